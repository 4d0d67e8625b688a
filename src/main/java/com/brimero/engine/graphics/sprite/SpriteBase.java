/*
 * Base for a textured quad that shows a rectangle (origin, width, height) of a parent texture. The
 * constructor stores the rectangle, asks the subclass for its mesh through createMesh, registers
 * that mesh with the buffer object manager and then calls setup. Because this runs inside the
 * superclass constructor, createMesh executes before any subclass field initialisers. draw binds
 * the parent texture and points texture coordinates at the mesh.
 */
package com.brimero.engine.graphics.sprite;

import com.brimero.engine.graphics.buffer.BufferObjectManager;
import com.brimero.engine.graphics.texture.Texture;
import com.brimero.engine.graphics.texture.region.buffer.RegionBuffer;
import com.brimero.engine.graphics.util.SpliceGLHelper;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public abstract class SpriteBase {

	protected final Texture parent;
	protected int originX;
	protected int originY;

	protected int width;
	protected int height;

	protected final RegionBuffer mesh;

	public SpriteBase(Texture parent, int x, int y, int w, int h) {
		this.parent = parent;
		originX = x;
		originY = y;
		width = w;
		height = h;

		mesh = createMesh();

		BufferObjectManager.getInstance().loadBufferObject(mesh);

		setup();
	}

	protected void setup() {
		updateMesh();
	}

	/**
	 * The mesh is rebuilt so its coordinates follow the new width; height has no setter.
	 */
	public void setWidth(int width) {
		this.width = width;
		updateMesh();
	}

	protected abstract RegionBuffer createMesh();

	protected void updateMesh() {
		mesh.update();
	}

	public void draw(GL10 gl) {
		// With buffer object support, the mesh is selected on the hardware and the texture
		// coordinate pointer starts at offset zero in that buffer. Otherwise the mesh's
		// client-side float buffer is passed directly.
		if (SpliceGLHelper.vertexBufferObjectsSupported) {
			GL11 gl11 = (GL11) gl;

			mesh.selectOnHardware(gl11);

			SpliceGLHelper.bindTexture(gl, parent.getHardwareTextureID());

			SpliceGLHelper.texCoordZeroPointer(gl11);
		} else {
			SpliceGLHelper.bindTexture(gl, parent.getHardwareTextureID());
			SpliceGLHelper.texCoordPointer(gl, mesh.getFloatBuffer());
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getOriginX() {
		return originX;
	}

	public int getOriginY() {
		return originY;
	}

	public Texture getParent() {
		return parent;
	}
}
