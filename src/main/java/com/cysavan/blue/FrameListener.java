/*
 * Runs once per engine update. It turns the time since the previous frame into
 * LiveWallpaper.animationSpeed, then advances the mascot, the scene and the parallax layers, and
 * opens settings after a mascot tap.
 */
package com.cysavan.blue;

import com.brimero.engine.core.handler.UpdateHandler;

class FrameListener implements UpdateHandler {

	final LiveWallpaper wallpaper;

	FrameListener(LiveWallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {

		// Subtracts the stamp left at the end of the last frame to get the elapsed milliseconds: a
		// 16 ms gap sets a speed of 0.016, while a zero gap keeps the old speed.
		wallpaper.startTime = System.currentTimeMillis() - wallpaper.startTime;

		if (wallpaper.startTime > 0) {
			LiveWallpaper.animationSpeed = (float) (wallpaper.startTime * 0.001f);
		}

		// A gap over 0.7 s is replaced by a fixed 0.04 rather than capped at 0.7.
		if(LiveWallpaper.animationSpeed > 0.7){
			LiveWallpaper.animationSpeed = 0.04f;
		}
		
		LiveWallpaper.mascot.update();
		
		if(Mascot.tapped == true){
			wallpaper.openSettings(Settings.class);
		}

		LiveWallpaper.sceneController.updateScene();

		wallpaper.parallaxScroller.update(LiveWallpaper.scrollPosition);

		LiveWallpaper.touchAction = "none";

		wallpaper.startTime = System.currentTimeMillis();
	}

}
