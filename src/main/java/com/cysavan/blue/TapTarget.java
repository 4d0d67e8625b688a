/*
 * Sprite that acts as a button on the scene's top layer, driven by polling LiveWallpaper's static
 * touch state. onTouchDown hit-tests the last touch while the action is down and nudges the sprite
 * 2 units right and down. onTouchUp repeats that check, then, once the action is up after a press,
 * moves the sprite home and reports a single release. setHome moves both the sprite and the point
 * it returns to.
 */
package com.cysavan.blue;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

public class TapTarget extends Sprite{
	
	private boolean pressStarted;
	private boolean releaseTriggered;
	private boolean isPressed;
	private float homeX;
	private float homeY;
	private Scene scene;
	private boolean isHit;
	
	public TapTarget(final float pX, final float pY,
			final TextureRegion pTextureRegion, Scene pScene) {
		super(pX, pY, pTextureRegion);
		// attach to the top layer of the scene
		pScene.getLayer(pScene.getLayerCount() - 1).attachChild(this);	
		homeX = pX;
		homeY = pY;
		scene = pScene;
	}
	
	private boolean hitTest() {
		isHit = false;
		// only a visible target can be hit
		if(isVisible()) {
			// Touch coordinates are screen pixels; multiplying by scaleX and scaleY gives design
			// units. The scene offset is then removed and the point compared with the sprite edges
			// times the scene scale, edges excluded. Example: scaleX 0.5 and touch x 300 give 150,
			// inside a sprite at x 100 with width 80 when the scene is at 0 with scale 1.
			float x = LiveWallpaper.touchX;
			float y = LiveWallpaper.touchY;
			// map the touch point into scene coordinates and test it
			// against the sprite bounds
			if(LiveWallpaper.scaleX * x - scene.getX() > getX()
					* scene.getScaleX()
					&& LiveWallpaper.scaleX * x - scene.getX() < (getX() + getWidth())
							* scene.getScaleX()
					&& LiveWallpaper.scaleY * y - scene.getY() > getY()
							* scene.getScaleY()
					&& LiveWallpaper.scaleY * y - scene.getY() < (getY() + getHeight())
							* scene.getScaleY()) {
				isHit = true;
			}
		}
		return isHit;
	}
	
	public void setHome(float x, float y){
		this.setPosition(x, y);
		homeX = x;
		homeY = y;
	}
	
	public boolean onTouchDown() {
		pressStarted = false;
		if(LiveWallpaper.touchAction.equals("down")) {
			if(hitTest()) {
				isPressed = true;
				this.setPosition(homeX + 2.0f, homeY + 2.0f);
				pressStarted = true;
			}
		}
		return pressStarted;
	}

	public boolean onTouchUp() {
		// Running the press check first lets one call per update handle both pressing and
		// releasing.
		onTouchDown();
		releaseTriggered = false;
		if(LiveWallpaper.touchAction.equals("up")) {
			// A release counts only after a press was seen; clearing isPressed makes it report
			// once.
			if(isPressed) {
				isPressed = false;
				this.setPosition(homeX, homeY);
				releaseTriggered = true;
			}
		}
		return releaseTriggered;
	}


}
