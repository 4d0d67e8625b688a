// Stand-in for the 2D engine's renderer (com.brimero.engine is not part of this project): it hands
// each frame to the engine.
package com.brimero.engine.graphics.view;

import com.brimero.engine.core.CoreEngine;

import javax.microedition.khronos.opengles.GL10;

public class EngineRenderer implements Renderer {

	private final CoreEngine engine;

	public EngineRenderer(CoreEngine engine) {
		this.engine = engine;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		engine.onDrawFrame(gl);
	}
}
