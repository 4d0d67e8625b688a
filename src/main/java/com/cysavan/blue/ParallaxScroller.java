/*
 * Eases a shared horizontal offset toward a target set by the scroll fraction, and moves the back
 * layer at half that offset for depth. It acts only in portrait with scrolling enabled.
 */
package com.cysavan.blue;

public class ParallaxScroller {

	public static float offset;
	
	private void updateOffset(float scrollPosition, float max){
		
		// The target spans 0 to −(800 − designWidth) as scrollPosition goes from 0 to 1.
		float parallaxOffset = scrollPosition * -(max - LiveWallpaper.designWidth);
		
		if(offset > parallaxOffset + 0.1){
			// Each frame this closes 3 × animationSpeed of the gap: a 100-unit gap at speed 0.02
			// shrinks by 6. Gaps within 0.1 are left alone.
			offset -= (offset - parallaxOffset) * LiveWallpaper.animationSpeed * 3.0f;
		}
		
		if(offset < parallaxOffset - 0.1){
			offset += (parallaxOffset - offset) * LiveWallpaper.animationSpeed * 3.0f;
		}
		
		
	}
	
	public void update(float scrollPosition){

			if(LiveWallpaper.landscape == false && Settings.screenScrolling == true){

				updateOffset(scrollPosition, 800.0f);

				LiveWallpaper.scene.getLayer(0).setPosition(offset * 0.5f, 0);
				LiveWallpaper.scene.getLayer(1).setPosition(offset, 0);
			
			}

		
	}
	
}
