// Stand-in for the 2D engine's renderer type (com.brimero.engine is not part of this project): what
// the GL wallpaper host hands its surface size and frames to.
package com.brimero.engine.graphics.view;

import javax.microedition.khronos.opengles.GL10;

public interface Renderer {

	void onSurfaceChanged(GL10 gl, int width, int height);

	void onDrawFrame(GL10 gl);
}
