// Stand-in for the OpenGL wallpaper host's engine (the GL wallpaper library is not part of this
// project). There is no device GL here: while resumed it hands the renderer a frame about 60 times
// a second on the main looper, with a GL10 that does nothing.
package com.brimero.lwextensiongls1;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.brimero.engine.graphics.view.Renderer;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GLEngine extends WallpaperService.Engine {

	private static final long FRAME_MILLIS = 16;
	private static final GL10 NO_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class[] { GL10.class }, (proxy, method, args) -> null);

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Renderer renderer;
	private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
	private boolean resumed;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if(!resumed) {
				return;
			}
			renderer.onDrawFrame(NO_GL);
			if(renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public GLEngine(WallpaperService service) {
		service.super();
	}

	// There is no GL debugging to turn on here.
	public void setDebugEnabled(boolean enabled) {
	}

	public void setRenderer(Renderer renderer) {
		this.renderer = renderer;
	}

	public void setRenderMode(int renderMode) {
		this.renderMode = renderMode;
	}

	public void onResume() {
		resumed = true;
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	public void onPause() {
		stopFrames();
	}

	private void stopFrames() {
		resumed = false;
		handler.removeCallbacks(frame);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		if(visible) {
			onResume();
		} else {
			onPause();
		}
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		renderer.onSurfaceChanged(NO_GL, width, height);
	}

	@Override
	public void onDestroy() {
		stopFrames();
		super.onDestroy();
	}
}
