// Stand-in for the 2D engine's base sprite (com.brimero.engine is not part of this project): plain
// state, no rendering of its own. Drawing runs the three steps that subclasses override.
package com.brimero.engine.entity.sprite;

import com.brimero.engine.core.camera.Camera;
import com.brimero.engine.entity.Entity;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class BaseSprite extends Entity {

	protected final TextureRegion textureRegion;
	private float width;
	private float height;
	private int blendSource = GL10.GL_ONE;
	private int blendDestination = GL10.GL_ONE_MINUS_SRC_ALPHA;

	public BaseSprite(float x, float y, float width, float height, TextureRegion textureRegion) {
		super(x, y);
		this.width = width;
		this.height = height;
		this.textureRegion = textureRegion;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setBlendFunction(int source, int destination) {
		blendSource = source;
		blendDestination = destination;
	}

	@Override
	protected void onDraw(GL10 gl, Camera camera) {
		onInitDraw(gl);
		textureRegion.draw(gl);
		drawVertices(gl, camera);
	}

	protected void onInitDraw(GL10 gl) {
		gl.glBlendFunc(blendSource, blendDestination);
	}

	// The quad itself is not drawn here.
	protected void drawVertices(GL10 gl, Camera camera) {
	}
}
