// Stand-in for the 2D engine's camera (com.brimero.engine is not part of this project): plain state.
package com.brimero.engine.core.camera;

public class Camera {

	private float minX;
	private float minY;
	private float maxX;
	private float maxY;
	private float centerX;
	private float centerY;

	public Camera(float x, float y, float width, float height) {
		setBounds(x, y, x + width, y + height);
	}

	public void setBounds(float minX, float minY, float maxX, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		setCenter((minX + maxX) * 0.5f, (minY + maxY) * 0.5f);
	}

	public void setCenter(float x, float y) {
		centerX = x;
		centerY = y;
	}
}
