// Stand-in for the 2D engine's entity (com.brimero.engine is not part of this project): plain
// state, no rendering of its own. Scenes, layers and sprites are entities.
package com.brimero.engine.entity;

import com.brimero.engine.core.camera.Camera;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Entity {

	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private float x;
	private float y;
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	private float red = 1.0f;
	private float green = 1.0f;
	private float blue = 1.0f;
	private float alpha = 1.0f;
	private boolean visible = true;

	public Entity() {
	}

	public Entity(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setRotationCenter(float x, float y) {
		rotationCenterX = x;
		rotationCenterY = y;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setColor(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void attachChild(Entity child) {
		children.add(child);
	}

	public Entity getFirstChild() {
		return children.get(0);
	}

	// One frame's update of this entity and its children.
	public final void update(float secondsElapsed) {
		onManagedUpdate(secondsElapsed);
	}

	protected void onManagedUpdate(float secondsElapsed) {
		for(Entity child : children) {
			child.update(secondsElapsed);
		}
	}

	// Draws this entity, then its children in attach order; hidden entities draw nothing.
	public final void draw(GL10 gl, Camera camera) {
		if(!visible) {
			return;
		}
		onDraw(gl, camera);
		for(Entity child : children) {
			child.draw(gl, camera);
		}
	}

	protected void onDraw(GL10 gl, Camera camera) {
	}
}
