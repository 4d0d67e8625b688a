/*
 * Holds and animates the wallpaper's own sprites: two pulsing drops on layer 0, pointer and trail
 * sprites on layer 3, and glow, ray and particle effect layers. build must run after
 * LiveWallpaper.regions holds at least five entries, since it reads indices 1 to 4. It must also
 * run before alignToCamera or updateScene, which use the sprites it creates. The pointer and trail
 * are placed relative to the mascot's sprite, so the mascot must exist first. updateScene advances
 * the effects, pulses the drops and hides sprites based on settings and touch state.
 */
package com.cysavan.blue;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.BaseSprite;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

public class WallpaperScene {
	
	public Particles fireflyLayer;
	public GlowEffect glowLayer;
	public GodRays beamLayer;
	
	public Sprite[] dropSprites;
	private Sprite pointerSprite;
	private Sprite trailSprite;
	/**
	 * Drop A starts dim and rising while drop B starts bright and falling, so the two alternate.
	 */
	public float pulseScaleA = 0.1f;
	private float pulseScaleB = 0.99f;
	private int pulseDirA = 1;
	private int pulseDirB = -1;
	
	// creating a pulsing drop sprite, enlarged four times
	private Sprite createDrop(TextureRegion texReg) {
		// Created at the origin, then enlarged four times in width and height.
		final Sprite water = new PulsingDrop(this, 0, 0, texReg);
		scaleSprite(water, 4);

		return water;
	}

	private void scaleSprite(BaseSprite sprite, float factor) {
		// Width and height are changed directly rather than a scale factor, so position is
		// unaffected.
		sprite.setWidth(sprite.getWidth() * factor);
		sprite.setHeight(sprite.getHeight() * factor);
	}

	public WallpaperScene() {
		
		// the design elements we need
		dropSprites = new Sprite[2];
		fireflyLayer = new Particles();
		glowLayer = new GlowEffect();
		beamLayer = new GodRays();
	
	}

	public void alignToCamera() {
		pointerSprite.setPosition(
				LiveWallpaper.mascot.sprite.getX() + 80.0f,
				LiveWallpaper.mascot.sprite.getY() + 10.0f);
		trailSprite.setPosition(
				LiveWallpaper.mascot.sprite.getX(),
				LiveWallpaper.mascot.sprite.getY() + 60.0f);
	}
	
	public void build(Scene theScene) {

		dropSprites[0] = createDrop(LiveWallpaper.regions
				.get(3));
		dropSprites[1] = createDrop(LiveWallpaper.regions
				.get(4));
		
		// drops go to the bottom layer
		
		for(int i = 0; i < 2; i++) {
			theScene.getLayer(0).attachChild(dropSprites[i]);
		}

		// now initialise effect layers
		
		glowLayer.init(theScene);
		beamLayer.init(theScene);
		fireflyLayer.init(theScene);

		// The start position is overwritten by alignToCamera, which places the pointer next to the
		// mascot.
		pointerSprite = new Sprite(80, 80,
				LiveWallpaper.regions.get(2));
		pointerSprite.setVisible(true);
		scaleSprite(pointerSprite, 1.26f);
		
		theScene.getLayer(3).attachChild(pointerSprite);
		
		trailSprite = new Sprite(5, 130,
				LiveWallpaper.regions.get(1));
		trailSprite.setVisible(true);
		theScene.getLayer(3).attachChild(trailSprite);
	}

	/**
	 * Same placement as alignToCamera: the pointer is at +80,+10 and the trail at +0,+60 relative
	 * to the mascot's sprite.
	 */
	public void alignToCameraOnResize() {
		pointerSprite.setPosition(LiveWallpaper.mascot.sprite.getX() + 80.0f, LiveWallpaper.mascot.sprite.getY() + 10.0f);
		trailSprite.setPosition(LiveWallpaper.mascot.sprite.getX(), LiveWallpaper.mascot.sprite.getY() + 60.0f);
	}

	public void pulseDrops() {
		// Each value is clamped to 0.1..1 and its direction reversed at a bound. With
		// animationSpeed 0.1 a step is 0.01, so one sweep from 0.1 to 1.0 takes about 90 calls.
		// The clamps run before the step, so the applied alpha can pass a bound by one step before
		// being pulled back on the next call.
		if(pulseScaleA > 1.0f) {
			pulseScaleA = 1.0f;
			pulseDirA = -1;
		}
		if(pulseScaleB > 1.0f) {
			pulseScaleB = 1.0f;
			pulseDirB = -1;
		}
		if(pulseScaleA < 0.1) {
			pulseScaleA = 0.1f;
			pulseDirA = 1;
		}
		if(pulseScaleB < 0.1) {
			pulseScaleB = 0.1f;
			pulseDirB = 1;
		}
		
		pulseScaleA += 0.1f * LiveWallpaper.animationSpeed * pulseDirA;
		pulseScaleB += 0.1f * LiveWallpaper.animationSpeed * pulseDirB;

		dropSprites[0].setAlpha(pulseScaleA);
		dropSprites[1].setAlpha(pulseScaleB);
	}

	public void updateScene() {
		
		fireflyLayer.update();
		
		glowLayer.update();
		
		beamLayer.update();
	
		pulseDrops();
		
		// Settings sets 101 whenever it opens, and nothing in this class makes the trail visible
		// again after build.
		if(Settings.appVersionCode == 101){
			trailSprite.setVisible(false); // hide the trail
		}

		// Once a touch down or move is seen, the pointer stays hidden; this class never shows it
		// again after build.
		if(LiveWallpaper.touchAction.equals("down")
				|| LiveWallpaper.touchAction.equals("move")) {
			pointerSprite.setVisible(false);
		}
	}
}
