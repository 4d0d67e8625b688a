// Stand-in for the 2D engine's camera manager (com.brimero.engine is not part of this project):
// there is no camera device here, so it holds nothing to release.
package com.brimero.engine.resources.camera;

public class CameraManager {

	public void releaseAll() {
	}
}
