/*
 * Animates four glow sprites that sway back and forth and pulse in strength. init must run before
 * update, because update rotates the sprites that init creates. Each update first advances the
 * intensity pulse, then feeds it into an Oscillator, and each sprite turns by its own fraction of
 * the resulting angle. Intensity and sway angle are static, so every instance shares them and
 * other classes in the package can read them.
 */
package com.cysavan.blue;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.BaseSprite;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class GlowEffect {

	private Oscillator oscillator = new Oscillator();
	static float swayAngle;
	
	private Random random = new Random();
	
	private float maxSway = 5.0f;
	
	private float randomRange (float min, float max){
		return min + (max - min) * random.nextFloat();
	}
	
	/**
	 * After the first updateIntensity call this stays between 0.5 and 2.0.
	 */
	static float intensity = 0.5f;
	
	private Sprite lowerRight;
	private Sprite leftBeam;
	private Sprite bottomBeam;
	private Sprite centerGlow;
	
	private float timer;
	private float nextPulseTime = 3.0f;
	private float pulseStep = 0.001f;
	
	/**
	 * Multiplies the current size, so repeated calls compound: two calls with 2 give four times
	 * the size.
	 */
	private void scaleSprite(BaseSprite sprite, float s){

		sprite.setWidth(sprite.getWidth() * s);
		sprite.setHeight(sprite.getHeight() * s);
		
	}

	/**
	 * With speed 0.02 the timer passes 3 after about 150 frames. For the next 3 units the step is
	 * 0.5, adding 0.01 a frame until intensity caps at 2.0. The timer then resets, the next pulse
	 * is set 20 to 30 units away, and a step of -0.2 lets intensity sink back toward 0.5.
	 */
	private void updateIntensity(){
		
		timer += LiveWallpaper.animationSpeed;
		
		// Before the first pulse the step is 0.001, so intensity barely moves.
		if(timer > nextPulseTime && timer < nextPulseTime + 3){
			pulseStep = 0.5f;
		}
		
		if(timer > nextPulseTime + 3){
			timer = 0;
			nextPulseTime = randomRange(20, 30);
			pulseStep = -0.2f;
		}
		
		intensity += pulseStep * LiveWallpaper.animationSpeed;
		
		intensity = Math.max(Math.min(intensity, 2.0f), 0.5f);
		
	}

	public void update(){
		
		updateIntensity();
		
		//swing back and forth; amplitude and speed grow with the intensity
		swayAngle = oscillator.oscillate(15.0f + intensity * 3.0f, 1.0f + intensity * 2.0f);
		
		centerGlow.setRotation(swayAngle * 0.25f);
		lowerRight.setRotation(-swayAngle * 0.2f);
		leftBeam.setRotation(swayAngle * 0.2f);
		bottomBeam.setRotation(-swayAngle * 0.2f);
		
		// The first child turns 12 times as far as its parent.
		centerGlow.getFirstChild().setRotation(swayAngle * 3.0f);
		
	}
	
	/**
	 * The three beams go on layer 0 at double size and the center glow goes on layer 1, each
	 * pivoting at its bottom middle.
	 */
	public void init(Scene scene){
		
		lowerRight = new Sprite(447, 560, LiveWallpaper.regions.get(5));
		scaleSprite(lowerRight, 2);
		// The pivot is set after scaleSprite so that it uses the doubled width and height.
		lowerRight.setRotationCenter(lowerRight.getWidth() * 0.5f, lowerRight.getHeight());
		scene.getLayer(0).attachChild(lowerRight);
		
		leftBeam = new Sprite(-48, 452, LiveWallpaper.regions.get(6));
		scaleSprite(leftBeam, 2);
		leftBeam.setRotationCenter(leftBeam.getWidth() * 0.5f, leftBeam.getHeight());
		scene.getLayer(0).attachChild(leftBeam);
		
		bottomBeam = new Sprite(151, 672, LiveWallpaper.regions.get(7));
		scaleSprite(bottomBeam, 2);
		bottomBeam.setRotationCenter(bottomBeam.getWidth() * 0.5f, bottomBeam.getHeight());
		scene.getLayer(0).attachChild(bottomBeam);
		
		centerGlow = new Sprite(136, 257, LiveWallpaper.regions.get(8));
		centerGlow.setRotationCenter(centerGlow.getWidth() * 0.5f, centerGlow.getHeight());
		// The child reuses region 8 and turns relative to centerGlow in update.
		centerGlow.attachChild(new Sprite(0, 0, LiveWallpaper.regions.get(8)));
		scene.getLayer(1).attachChild(centerGlow);
		
	}
	
}
