package com.cysavan.blue;

import android.content.Context;

import com.brimero.engine.f.c.a_2;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GodRays {

	static float rayIntensityA = 0.5f;
	static float rayIntensityB = 0.0f;
	
	private Random random = new Random();
	
	private com.brimero.engine.f.c.a.b rayTexture;
	private com.brimero.engine.f.c.a.b smallRayTexture;
	
	private UvSprite rayOne;
	private UvSprite raySecond;
	
	private int direction = 1;
	
	private float speedFactor = 1.0f;
	
	private long lastChange = System.currentTimeMillis();
	private int randomValue = 2;
	
	/**
	 * Steps the value by a random rate, bouncing between 0.3 and 0.8; the same direction field is
	 * shared by both callers.
	 */
	private float nextIntensity(float previousValue){
	
		// Because the check is "< 5000", a new rate is picked on almost every call.
		if(System.currentTimeMillis() - lastChange < 5000){
			lastChange = System.currentTimeMillis();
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
		
		rayOne.a(Settings.sunBeamsEnabled);
		raySecond.a(Settings.sunBeamsEnabled);
		
	}
	
	public void loadTextures(a_2 palette, a_2 smallPalette, Context context){
	
		rayTexture = com.brimero.engine.f.c.a.c.a(palette, context, "godray.png", 0, 0);
		smallRayTexture = com.brimero.engine.f.c.a.c.a(smallPalette, context, "godray256.png", 0, 0);

	}
	
	public void init(com.brimero.engine.d.d.b layer){
			
			// Called with 500 on the ray texture before the sprites are built; loadTextures must
			// run first.
			rayTexture.a(500);

			rayOne = new UvSprite(330, -335, rayTexture);
			rayOne.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			rayOne.b(45);
			rayOne.d(0.1f);
			rayOne.f(1200);
			rayOne.g(1300);
			layer.a(1).b(rayOne);
			
			raySecond = new UvSprite(330, -335, smallRayTexture);
			raySecond.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			raySecond.b(45);
			raySecond.d(0.1f);
			raySecond.f(1200);
			raySecond.g(1300);
			layer.a(1).b(raySecond);
	
	}
	
	public void update(){
		
		if(Settings.sunBeamsEnabled == true){
			
			if(LiveWallpaper.landscape == false){
				LiveWallpaper.scene.a(2).a_(LiveWallpaper.scene.a(1).b(), 100);
			}

			if(LiveWallpaper.landscape == true){
				LiveWallpaper.scene.a(2).a_(0, 0);
			}
				
			rayIntensityA = nextIntensity(rayIntensityA);
			// speedFactor is used as the second ray's alpha.
			speedFactor = nextIntensity(speedFactor);

			rayOne.d(rayIntensityA);
			raySecond.d(speedFactor);	
					
			// Opposite scroll rates make the two rays drift against each other.
			rayOne.offsetTexCoords(LiveWallpaper.animationSpeed * 0.02f, 0);
			raySecond.offsetTexCoords(-LiveWallpaper.animationSpeed * 0.03f, 0);
			
		}
		
	}
	
}
