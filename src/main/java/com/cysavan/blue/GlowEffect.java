package com.cysavan.blue;

import java.util.Random;

/**
 * Swaying light beams whose intensity pulses from time to time.
 */
public class GlowEffect {

	private Oscillator oscillator = new Oscillator();
	static float swayAngle;
	
	private Random random = new Random();
	
	private float maxSway = 5.0f;
	
	private float randomRange (float min, float max){
		return min + (max - min) * random.nextFloat();
	}
	
	static float intensity = 0.5f;
	
	private com.brimero.engine.d.f.b lowerRight;
	private com.brimero.engine.d.f.b leftBeam;
	private com.brimero.engine.d.f.b bottomBeam;
	private com.brimero.engine.d.f.b centerGlow;
	
	private float timer;
	private float nextPulseTime = 3.0f;
	private float pulseStep = 0.001f;
	
	private void scaleSprite(com.brimero.engine.d.f.a sprite, float s){

		sprite.f(sprite.o() * s);
		sprite.g(sprite.p() * s);
		
	}

	/**
	 * After nextPulseTime, intensity rises at 0.5 per second for 3 seconds, then falls at 0.2 per
	 * second until the next pulse 20 to 30 seconds later.
	 */
	private void updateIntensity(){
		
		timer += LiveWallpaper.animationSpeed;
		
		if(timer > nextPulseTime && timer < nextPulseTime + 3){
			pulseStep = 0.5f;
		}
		
		if(timer > nextPulseTime + 3){
			timer = 0;
			nextPulseTime = randomRange(20, 30);
			pulseStep = -0.2f;
		}
		
		intensity += pulseStep * LiveWallpaper.animationSpeed;
		
		// Keeps intensity within 0.5..2, so the sway amplitude stays within 16.5..21.
		intensity = Math.max(Math.min(intensity, 2.0f), 0.5f);
		
	}

	public void update(){
		
		updateIntensity();
		
		//swing back and forth; amplitude and speed grow with the intensity
		swayAngle = oscillator.oscillate(15.0f + intensity * 3.0f, 1.0f + intensity * 2.0f);
		
		centerGlow.b(swayAngle * 0.25f);
		lowerRight.b(-swayAngle * 0.2f);
		leftBeam.b(swayAngle * 0.2f);
		bottomBeam.b(-swayAngle * 0.2f);
		
		// Child l() turns 12 times as far as its parent.
		centerGlow.l().a(swayAngle * 3.0f);
		
	}
	
	public void init(com.brimero.engine.d.d.b layer){
		
		lowerRight = new com.brimero.engine.d.f.b(447, 560, (com.brimero.engine.f.c.a.b) LiveWallpaper.sprites.get(5));
		scaleSprite(lowerRight, 2);
		// Puts the pivot at the bottom centre so the beams swing from their base.
		lowerRight.b(lowerRight.o() * 0.5f, lowerRight.p());
		layer.a(0).b(lowerRight);
		
		leftBeam = new com.brimero.engine.d.f.b(-48, 452, (com.brimero.engine.f.c.a.b) LiveWallpaper.sprites.get(6));
		scaleSprite(leftBeam, 2);
		leftBeam.b(leftBeam.o() * 0.5f, leftBeam.p());
		layer.a(0).b(leftBeam);
		
		bottomBeam = new com.brimero.engine.d.f.b(151, 672, (com.brimero.engine.f.c.a.b) LiveWallpaper.sprites.get(7));
		scaleSprite(bottomBeam, 2);
		bottomBeam.b(bottomBeam.o() * 0.5f, bottomBeam.p());
		layer.a(0).b(bottomBeam);
		
		centerGlow = new com.brimero.engine.d.f.b(136, 257, (com.brimero.engine.f.c.a.b) LiveWallpaper.sprites.get(8));
		// centerGlow is not scaled and sits on layer 1, not layer 0.
		centerGlow.b(centerGlow.o() * 0.5f, centerGlow.p());
		layer.a(1).b(centerGlow);
		
	}
	
}
