/*
 * Abstract live wallpaper service that owns a CoreEngine and drives its loading sequence. onCreate
 * calls onLoadEngine, onSceneReady, onLoadResources and onLoadScene in that order. It then hands
 * the scene to the engine, calls onLoadComplete and only then starts the engine. onDestroy tears
 * the engine down and releases the managers it was configured to need. Touch, scroll, surface and
 * orientation state is kept in public static fields that WallpaperEngine writes and scene code
 * reads, so every instance shares one copy.
 */
package com.brimero.lwextensiongls1;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.brimero.engine.core.CoreEngine;
import com.brimero.engine.core.options.EngineOptions;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.resources.camera.CameraManager;
import com.brimero.engine.resources.texture.TextureManager;
import com.brimero.engine.ui.EngineLifecycle;

public abstract class BaseLiveWallpaperService
	extends GLWallpaperServiceA
	implements EngineLifecycle
{
	/**
	 * Touch and scrolling state shared with the wallpaper engine.
	 */

	public static float touchX = 0;
	public static float touchY = 0;
	public static float offsetX = 0;
	public static float offsetPixelsX = 0;
	public static boolean landscape;
	public static float scrollPosition = 0.5f;
	public static boolean surfaceReady; // set by the engine in onSurfaceChanged()
	public static int surfaceWidth; // set by the engine in onSurfaceChanged()
	public static int surfaceHeight; // set by the engine in onSurfaceChanged()
	public static float snapSteps = 7.0f;
	/**
	 * Static initialisers run in textual order, so scrollPosition and snapSteps already hold 0.5
	 * and 7 here; moving this line above them would compute with zeros.
	 */
	public static float snapPosition = computeSnapPosition();
	public static boolean snapEnabled = true;
	public static String touchAction = "";
	protected CoreEngine renderer;
	float lastTouchX;
	float currentTouchX;
	float scrollDelta;

	// returns the snap step nearest to the current scroll position
	public static float computeSnapPosition() {
		// Example: scrollPosition 0.3 with 7 steps gives step 0.1429, nearest round(2.1) = 2 steps
		// = 0.2857, neighbour 0.4286. The distances are 0.0143 and 0.1286, so 0.2857 is returned.
		// The neighbour wins only when its distance is not larger. The result is not clamped to
		// 0..1.
		float step = 1.0f / snapSteps;
		float nearest = Math.round(scrollPosition / step) * step;
		float neighbour = 0;
		if(scrollPosition > nearest) {
			neighbour = nearest + step;
		}
		if(scrollPosition <= nearest) {
			neighbour = nearest - step;
		}
		float snapDelta1 = Math.abs(scrollPosition - nearest);
		float snapDelta2 = Math.abs(scrollPosition - neighbour);
		return (snapDelta1 < snapDelta2) ? nearest : neighbour;
	}

	protected void simulateTouch(int x, int y) {
		// Builds a synthetic ACTION_DOWN at (x, y) with down time and event time both set to now,
		// and passes it to the engine with a null view.
		renderer.onTouch(null, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Empty hook, called with the engine's options after the engine is created and before
	 * resources load.
	 */
	protected void onSceneReady(final EngineOptions pEngineOptions) {

	}

	/**
	 * Empty hook for drop commands received by the wallpaper engine.
	 */
	protected void onHomeDrop(final int pX, final int pY) {

	}

	public CoreEngine getRenderer() {
		return renderer;
	}

	public CameraManager getCameraManager() {
		return renderer.getCameraManager();
	}

	public TextureManager getTextureManager() {
		return renderer.getTextureManager();
	}

	/**
	 * The engine is stopped before the subclass hook runs; resumeRendering mirrors this with
	 * start.
	 */
	protected void pauseRendering() {
		renderer.stop();
		onRenderPause();
	}

	protected void resumeRendering() {
		renderer.start();
		onRenderResume();
	}

	public void onRenderPause() {

	}

	public void onRenderResume() {

	}

	/**
	 * Only managers enabled in the engine options are released, so a disabled manager is never
	 * touched.
	 */
	public void releaseResources() {
		if(renderer.getEngineOptions().needsTextureManager()) {
			this.getTextureManager().releaseAll();
		}

		if(renderer.getEngineOptions().needsCameraManager()) {
			this.getCameraManager().releaseAll();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		renderer = onLoadEngine();
		this.onSceneReady(renderer.getEngineOptions());
		onLoadResources();
		Scene scene = onLoadScene();
		renderer.setScene(scene);
		onLoadComplete();
		renderer.start();
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The engine is destroyed before its texture and camera managers are released.
		this.renderer.onDestroy();
		this.releaseResources();
	}

}
