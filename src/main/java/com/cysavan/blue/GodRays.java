/*
 * Draws two additively blended ray sprites whose opacity drifts up and down and whose textures
 * scroll sideways in opposite directions. loadTextures must run before init, since init builds the
 * sprites from those regions, and init must run before update or updateRays. update does nothing
 * while Settings.sunBeamsEnabled is off, and updateRays only applies that setting to the sprites'
 * visibility.
 */
package com.cysavan.blue;

import android.content.Context;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.graphics.texture.Texture;
import com.brimero.engine.graphics.texture.region.TextureRegion;
import com.brimero.engine.graphics.texture.region.TextureRegionFactory;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GodRays {

	static float rayIntensityA = 0.5f;
	static float rayIntensityB = 0.0f;
	
	private Random random = new Random();
	
	private TextureRegion rayTexture;
	private TextureRegion wideRayTexture;
	
	private UvSprite rayOne;
	private UvSprite raySecond;
	
	/**
	 * Both rays pass through nextIntensity, so this direction and the random rate are shared: a
	 * bounce by either ray flips both.
	 */
	private int direction = 1;
	
	/**
	 * This starts above 0.8, so the first nextIntensity call clamps it to 0.8 and turns the shared
	 * direction downward.
	 */
	private float secondRayIntensity = 1.0f;
	
	private long lastChange = System.currentTimeMillis();
	private int randomValue = 2;
	
	/**
	 * Moves the value by animationSpeed × direction × rate × 0.05 and bounces it between 0.3 and
	 * 0.8. With rate 4 and speed 0.02 the step is 0.004, so a full swing takes 125 frames. A rate
	 * of 0 holds the value still until the next pick.
	 */
	private float nextIntensity(float previousValue){
	
		// A new rate is picked once every 5 seconds.
		if(System.currentTimeMillis() - lastChange > 5000){
			lastChange = System.currentTimeMillis();
			// The rate is a whole number from 0 to 9.
			randomValue = random.nextInt(10);
		}
		
		float intensity = previousValue;
	
		intensity += LiveWallpaper.animationSpeed * direction * randomValue * 0.05f;
		
		if(intensity > 0.8f){
			direction = -1;
			intensity = 0.8f;
		}
		
		if(intensity < 0.3){
			direction = 1;
			intensity = 0.3f;
		}
		
		return intensity;
	
	}

	public void updateRays(){
		
		rayOne.setVisible(Settings.sunBeamsEnabled);
		raySecond.setVisible(Settings.sunBeamsEnabled);
		
	}
	
	public void loadTextures(Texture palette, Texture widePalette, Context context){
	
		rayTexture = TextureRegionFactory.createFromAsset(palette, context, "godray.png", 0, 0);
		wideRayTexture = TextureRegionFactory.createFromAsset(widePalette, context, "godray256.png", 0, 0);

	}
	
	public void init(Scene scene){
			
			rayTexture.setWidth(500);

			rayOne = new UvSprite(330, -335, rayTexture);
			rayOne.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			rayOne.setRotation(45);
			rayOne.setAlpha(0.1f);
			rayOne.setWidth(1200);
			rayOne.setHeight(1300);
			scene.getLayer(1).attachChild(rayOne);
			
			raySecond = new UvSprite(330, -335, wideRayTexture);
			raySecond.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			raySecond.setRotation(45);
			raySecond.setAlpha(0.1f);
			raySecond.setWidth(1200);
			raySecond.setHeight(1300);
			scene.getLayer(1).attachChild(raySecond);
	
	}
	
	public void update(){
		
		if(Settings.sunBeamsEnabled == true){
			
			if(LiveWallpaper.landscape == false){
				// In portrait, layer 2 follows layer 1's horizontal offset at a height of 100; in
				// landscape it stays at the origin.
				LiveWallpaper.scene.getLayer(2).setPosition(LiveWallpaper.scene.getLayer(1).getX(), 100);
			}

			if(LiveWallpaper.landscape == true){
				LiveWallpaper.scene.getLayer(2).setPosition(0, 0);
			}
				
			rayIntensityA = nextIntensity(rayIntensityA);
			secondRayIntensity = nextIntensity(secondRayIntensity);

			rayOne.setAlpha(rayIntensityA);
			raySecond.setAlpha(secondRayIntensity);	
					
			// The two rays scroll their UVs in opposite directions at different rates, so the
			// overlapping textures drift apart.
			rayOne.offsetTexCoords(LiveWallpaper.animationSpeed * 0.02f, 0);
			raySecond.offsetTexCoords(-LiveWallpaper.animationSpeed * 0.03f, 0);
			
		}
		
	}
	
}
