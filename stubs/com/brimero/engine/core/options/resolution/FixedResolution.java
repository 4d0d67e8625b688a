// Stand-in for the 2D engine's fixed resolution policy (com.brimero.engine is not part of this
// project): plain state.
package com.brimero.engine.core.options.resolution;

public class FixedResolution {

	private final int width;
	private final int height;

	public FixedResolution(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
