// Stand-in for the 2D engine's options (com.brimero.engine is not part of this project): plain state.
package com.brimero.engine.core.options;

import com.brimero.engine.core.camera.Camera;
import com.brimero.engine.core.options.resolution.FixedResolution;

public class EngineOptions {

	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final FixedResolution resolution;
	private final Camera camera;
	private final RenderOptions renderOptions = new RenderOptions();
	private boolean needsTextureManager;
	private boolean needsCameraManager;

	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation, FixedResolution resolution, Camera camera) {
		this.fullscreen = fullscreen;
		this.screenOrientation = screenOrientation;
		this.resolution = resolution;
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

	public EngineOptions setNeedsTextureManager(boolean needsTextureManager) {
		this.needsTextureManager = needsTextureManager;
		return this;
	}

	public EngineOptions setNeedsCameraManager(boolean needsCameraManager) {
		this.needsCameraManager = needsCameraManager;
		return this;
	}

	public boolean needsTextureManager() {
		return needsTextureManager;
	}

	public boolean needsCameraManager() {
		return needsCameraManager;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	public static class RenderOptions {

		// There is no device renderer here, so there are no render settings to reset.
		public void applyDefaults() {
		}
	}
}
