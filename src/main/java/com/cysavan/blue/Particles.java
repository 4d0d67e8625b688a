/*
 * Simulates 35 drifting points of light held in a static array of Particle records, each with an
 * additively blended sprite on layer 1. init must run first, since it creates the records and
 * sprites that resetPositions and update use. While fireflies are enabled, each update moves every
 * particle vertically with a sine or cosine side drift. It then wraps the particle to the far edge
 * once it leaves the visible band, steps its fade, and copies x and y to its sprite.
 */
package com.cysavan.blue;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Particles {
	
	//stores the particles
	public static Particle [] particles = new Particle[35];
	
	//texture region that all particle sprites share
	private TextureRegion texture;
	
	private Random random = new Random();
	
	/**
	 * nextFloat lies in [0, 1), so the result lies in [min, max).
	 */
	private float randomRange(float min, float max){
		return min + (max - min) * random.nextFloat();
	}
	
	/**
	 * Alpha moves by animationSpeed each frame and reverses at 0 and 1; at speed 0.02 a fade from
	 * 0 to 1 takes 50 frames.
	 */
	private void fadeParticle(Particle particle){

		if(particle.fadingIn){
			particle.alpha += LiveWallpaper.animationSpeed;
		}
		
		if(particle.fadingIn == false){
			particle.alpha -= LiveWallpaper.animationSpeed;
		}
		
		if(particle.alpha > 1){
			particle.fadingIn = false;
			particle.alpha = 1;
		}
		
		if(particle.alpha < 0){
			particle.fadingIn = true;
			particle.alpha = 0;
		}
		
		particle.sprite.setAlpha(particle.alpha);
		
	}

	/**
	 * sW and sH are not read; bounds come from the design size and layer 1's getX() and getY().
	 */
	private void respawnParticle(Particle particle, float sW, float sH){
		
		//position of layer 1
		float layerX = LiveWallpaper.scene.getLayer(1).getX();
		float layerY = LiveWallpaper.scene.getLayer(1).getY();
		
		// A downward particle past the visible bottom, which shifts with layer 1's offset,
		// restarts just above the top at a random x within the visible width and with a fresh
		// random alpha.
		if(particle.direction == 0 && particle.y > LiveWallpaper.designHeight - layerY){
			particle.x = randomRange(-layerX, -layerX + LiveWallpaper.designWidth);
			particle.y = -10;
			particle.alpha = random.nextFloat();
		}
		
		// Upward particles above -10 minus layerY wrap to just below the design height.
		if(particle.direction == 1 && particle.y < -10 - layerY){
			particle.x = randomRange(-layerX, -layerX + LiveWallpaper.designWidth);
			particle.y = LiveWallpaper.designHeight + 10;
			particle.alpha = random.nextFloat();
		}
		
	}
	
	/**
	 * Vertical speed is (size + 30) × animationSpeed: size 1.5 at speed 0.02 moves 0.63 per frame.
	 * The side drift uses the same factor times amplitude × 0.25, so with amplitude 4 it peaks at
	 * 0.63.
	 */
	private void moveParticle(Particle particle){
		
		if(particle.direction == 0){
			particle.y += (particle.size + 30) * LiveWallpaper.animationSpeed;
		}
		
		if(particle.direction == 1){
			particle.y -= (particle.size + 30) * LiveWallpaper.animationSpeed;
		}
		
		// Phase grows with the distance moved, so larger particles sway faster: 31.5 × 0.02 × 0.01
		// adds 0.0063 per frame.
		particle.phase += ((particle.size + 30) * LiveWallpaper.animationSpeed) * 0.01;
		
		if(particle.axis == 0){
			particle.x += Math.sin(particle.phase) * particle.amplitude * LiveWallpaper.animationSpeed * (particle.size + 30) * 0.25;
		}
		
		if(particle.axis == 1){
			particle.x += Math.cos(particle.phase) * particle.amplitude * LiveWallpaper.animationSpeed * (particle.size + 30) * 0.25;
		}
		
	}
	
	//applies the visibility setting and scatters the particles again
	public void resetPositions(){
	
		// Every slot is null until init runs, so this must follow init.
		for(int i = 0; i < particles.length; i++){
			particles[i].sprite.setVisible(Settings.fireFliesEnabled);
		}
		
		for(int i = 0; i < particles.length; i++){
			// x spans 0 to 1000 divided by the scene's horizontal scale, and y spans 100 to the
			// scaled design height plus layer 1's vertical offset.
			particles[i].x = randomRange(0, 1000.0f / LiveWallpaper.scene.getScaleX());
			particles[i].y = randomRange(100, LiveWallpaper.designHeight / LiveWallpaper.scene.getScaleY() + LiveWallpaper.scene.getLayer(1).getY());
		}
	
	}
	
	//initialize all particles
	public void init(Scene scene){
		
		texture = LiveWallpaper.regions.get(9);
		
		for(int i = 0; i < particles.length; i++){
	
			particles[i] = new Particle();
			
			//random position
			particles[i].x = random.nextInt(LiveWallpaper.designWidth);
			particles[i].y = random.nextInt(LiveWallpaper.designHeight);

			//random scale
			particles[i].scale = 0.1f + random.nextFloat();
			particles[i].baseSpeed = texture.getWidth() * particles[i].scale;
			// size runs from 0.3 to 3.3 and sets both vertical speed and sway in moveParticle.
			particles[i].size = particles[i].scale * 3.0f;
			
			//fade in
			if(random.nextInt(2) == 0){
				particles[i].fadingIn = true;
			}

			//fade out
			if(random.nextInt(2) == 1){
				particles[i].fadingIn = false;
			}

			//opacity
			particles[i].alpha = random.nextFloat();

			//direction

			//increasing y
			if(random.nextInt(2) == 0){
				particles[i].direction = 0;
			}

			//decreasing y
			else {
				particles[i].direction = 1;
			}
			
			//particle amplitude
			particles[i].amplitude = (float) (random.nextInt(20) * 0.5);
			
			//particle phase
			particles[i].phase = 1.56 + random.nextInt(100) * 0.01;
			
			//particle axis
			if(random.nextInt(2) == 0){
				particles[i].axis = 0;
			}
			
			else {
				particles[i].axis = 1;
			}
			
			// GL_SRC_ALPHA with GL_ONE adds each sprite's light to what is behind it, so
			// overlapping particles brighten.
			particles[i].sprite = new Sprite(particles[i].x, particles[i].y, texture);
			particles[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			particles[i].sprite.setScale(particles[i].scale);
			scene.getLayer(1).attachChild(particles[i].sprite);
		}
		
	}
	
	//updates the particles
	public void update(){
		if(Settings.fireFliesEnabled == true){
			for(int i  = 0; i < particles.length; i++){
			
				// Respawn runs after the move so the wrap uses the new position, and the sprite is
				// placed at the wrapped spot in the same frame.
				moveParticle(particles[i]);
				respawnParticle(particles[i], particles[i].baseSpeed, particles[i].baseSpeed);
				fadeParticle(particles[i]);
			
				particles[i].sprite.setPosition(particles[i].x, particles[i].y);
			
			}
		}
	}
	
}
