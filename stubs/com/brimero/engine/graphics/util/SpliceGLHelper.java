// Stand-in for the 2D engine's GL helper (com.brimero.engine is not part of this project): each
// call hands one state change to the GL it is given.
package com.brimero.engine.graphics.util;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class SpliceGLHelper {

	// No device GL here, so no buffer objects.
	public static boolean vertexBufferObjectsSupported = false;

	public static void bindTexture(GL10 gl, int hardwareTextureID) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, hardwareTextureID);
	}

	public static void texCoordZeroPointer(GL11 gl) {
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);
	}

	public static void texCoordPointer(GL10 gl, FloatBuffer buffer) {
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffer);
	}

	public static void enableTextures(GL10 gl) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}

	public static void enableTexCoordArray(GL10 gl) {
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public static void enableVertexArray(GL10 gl) {
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
