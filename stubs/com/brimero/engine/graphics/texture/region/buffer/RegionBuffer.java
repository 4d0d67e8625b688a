// Stand-in for the 2D engine's region buffer (com.brimero.engine is not part of this project): the
// region's texture coordinates in its texture, as a client float buffer.
package com.brimero.engine.graphics.texture.region.buffer;

import com.brimero.engine.graphics.texture.Texture;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL11;

public class RegionBuffer {

	private final TextureRegion region;
	private final FloatBuffer floatBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

	public RegionBuffer(TextureRegion region) {
		this.region = region;
	}

	// Corners in triangle-strip order: left top, left bottom, right top, right bottom.
	public void update() {
		Texture texture = region.getParent();
		float left = (float) region.getOriginX() / texture.getWidth();
		float top = (float) region.getOriginY() / texture.getHeight();
		float right = (float) (region.getOriginX() + region.getWidth()) / texture.getWidth();
		float bottom = (float) (region.getOriginY() + region.getHeight()) / texture.getHeight();
		floatBuffer.position(0);
		floatBuffer.put(new float[] { left, top, left, bottom, right, top, right, bottom });
		floatBuffer.position(0);
	}

	// There are no device buffer objects here (SpliceGLHelper.vertexBufferObjectsSupported is
	// false), so nothing is selected.
	public void selectOnHardware(GL11 gl) {
	}

	public FloatBuffer getFloatBuffer() {
		return floatBuffer;
	}
}
