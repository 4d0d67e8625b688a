// Stand-in for the 2D engine's core (com.brimero.engine is not part of this project): plain
// state, no rendering of its own. Each frame advances the scene, then walks it for drawing.
package com.brimero.engine.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brimero.engine.core.camera.Camera;
import com.brimero.engine.core.options.EngineOptions;
import com.brimero.engine.entity.background.Background;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.resources.camera.CameraManager;
import com.brimero.engine.resources.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;

public class CoreEngine {

	private final EngineOptions engineOptions;
	private final TextureManager textureManager = new TextureManager();
	private final CameraManager cameraManager = new CameraManager();
	private Background background;
	private Scene scene;
	private boolean running;
	private long lastFrameTime = -1;

	public CoreEngine(EngineOptions engineOptions) {
		this.engineOptions = engineOptions;
	}

	public EngineOptions getEngineOptions() {
		return engineOptions;
	}

	public Camera getCamera() {
		return engineOptions.getCamera();
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public void setBackground(Background background) {
		this.background = background;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public void start() {
		running = true;
	}

	public void stop() {
		running = false;
		lastFrameTime = -1;
	}

	// No surface of its own to keep or restore.
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		stop();
	}

	// The scene has no touch areas, so no touch is taken.
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	// The renderer's frame: advance the scene by the seconds since the last frame, then draw it.
	public void onDrawFrame(GL10 gl) {
		if(!running || scene == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		float seconds = (lastFrameTime < 0) ? 0 : (now - lastFrameTime) / 1000.0f;
		lastFrameTime = now;
		scene.update(seconds);
		scene.draw(gl, getCamera());
	}
}
