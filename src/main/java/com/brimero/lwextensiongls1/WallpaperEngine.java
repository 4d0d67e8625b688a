/*
 * GL-backed wallpaper engine that forwards system wallpaper callbacks into the static state of
 * BaseLiveWallpaperService and into its CoreEngine. The constructor wraps the service's engine in
 * an EngineRenderer that renders continuously, so service.renderer must already be set when
 * onCreateEngine runs. Touch events update the touch position, the action string and the
 * horizontal scroll position. Offset and surface callbacks update the matching static fields. Tap
 * commands are replayed as touches and drop commands go to onHomeDrop.
 */
package com.brimero.lwextensiongls1;

import android.app.WallpaperManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.brimero.engine.graphics.view.EngineRenderer;
import com.brimero.engine.graphics.view.Renderer;

public class WallpaperEngine extends GLEngine {

	private Renderer renderer;
	final BaseLiveWallpaperService service;

	// ===========================================================
	// Constructors
	// ===========================================================

	public WallpaperEngine(final BaseLiveWallpaperService pLiveWallpapersService) {
		super(pLiveWallpapersService);

		this.service = pLiveWallpapersService;

		// set up the renderer

		this.setDebugEnabled(false);
		this.renderer = new EngineRenderer(service.renderer);
		this.setRenderer(renderer);
		this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		// scrollPosition is static, so each newly created engine re-centres the scroll for every
		// engine of the service.
		service.scrollPosition = 0.5f;

	}

	@Override
	public void onResume() {
		super.onResume();
		// The core engine is resumed first, then resumeRendering starts it and runs the
		// onRenderResume hook; onPause mirrors this order.
		service.getRenderer().onResume();
		service.resumeRendering();
	}

	@Override
	public void onPause() {
		super.onPause();
		service.getRenderer().onPause();
		service.pauseRendering();
	}

	@Override
	public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
		// Either way the command is still passed to the superclass and its result is returned.
		if(action.equals(WallpaperManager.COMMAND_TAP)) {
			service.simulateTouch(x, y);
		}
		else if(action.equals(WallpaperManager.COMMAND_DROP)) {
			service.onHomeDrop(x, y);
		}
		return super.onCommand(action, x, y, z, extras, resultRequested);
	}

	@Override
	public void onCreate(final SurfaceHolder pSurfaceHolder) {
		super.onCreate(pSurfaceHolder);

		this.setTouchEventsEnabled(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		this.renderer = null;
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
		// Only the horizontal offsets are kept; the vertical values and step sizes are ignored.
		service.offsetX = xOffset;
		service.offsetPixelsX = xPixels;
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		service.surfaceReady = true;
		service.surfaceWidth = width;
		service.surfaceHeight = height;
		// Width must be strictly greater, so a square surface counts as portrait.
		if (width>height)
			service.landscape = true;
		else
			service.landscape = false;
		Log.i(">>>>>>>>>>>>", "Landscape = " + service.landscape);

	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if(event != null) {
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				service.touchAction = "down";
				service.touchX = event.getX();
				service.touchY = event.getY();
				// Recording the press x gives the first move a starting point for its delta.
				service.lastTouchX = event.getX();
			} else if(event.getAction() == MotionEvent.ACTION_UP) {
				service.touchAction = "up";
				service.touchX = event.getX();
				service.touchY = event.getY();
				// On release the snap target is recomputed from the current scroll position, only
				// when snapping is on.
				if(service.snapEnabled) {
					service.snapPosition = service.computeSnapPosition();
				}
			} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
				service.touchAction = "move";
				service.touchX = event.getX();
				service.touchY = event.getY();
				// screen scrolling
				service.currentTouchX = event.getX();
				// Example: a drag from x 300 to 252 gives (48 / 480) / 3 = 0.0333, so moving the
				// finger left scrolls forward. A full 480-pixel drag moves a third of the range.
				// The next line then clamps the sum to 0..1.
				service.scrollDelta = ((service.lastTouchX - service.currentTouchX)/480.0f)/3.0f;
				// Advancing the reference point makes each move add only its own delta, not the
				// distance from the press.
				service.lastTouchX = service.currentTouchX;
				// DO SCROLLING!!!!
				service.scrollPosition = Math.max(Math.min(service.scrollPosition + service.scrollDelta, 1.0f), 0.0f);
			}
		}
		// The superclass receives every event, including a null one.
		super.onTouchEvent(event);
	}
}
