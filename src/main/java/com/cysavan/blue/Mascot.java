/*
 * Drives the tappable settings button. init creates it, and show applies the shortcut setting to
 * its visibility. Each update clears the static tapped flag, pulses the button's scale unless the
 * version code is 101, and sets tapped on touch-up for FrameListener to act on.
 */
package com.cysavan.blue;

import com.brimero.engine.entity.scene.Scene;

public class Mascot {

	public TapTarget sprite;

	private float scale = 1.0f;
	private int direction = 1;
	static boolean tapped;

	private void animateScale() {

		if (scale > 1.1f) {
			direction = -1;
		}

		if (scale < 0.9f) {
			direction = 1;
		}

		scale += direction * LiveWallpaper.animationSpeed;
		sprite.setScale(scale);

	}

	public void updatePosition() {

		// Subtracts the scene offset so the button keeps the same screen spot as the scene moves.
		sprite.setHome(5.0f - LiveWallpaper.scene.getX(),
				Settings.buttonPlacement - LiveWallpaper.scene.getY());

	}

	public void init(Scene scene) {

		sprite = new TapTarget(5.0f, 70.0f,
				LiveWallpaper.regions.get(0), scene);

	}

	public void show() {
		sprite.setVisible(Settings.settingsShortcut);
	}

	public void update() {

		// tapped is true only on the frame of a tap.
		tapped = false;

		if (Settings.appVersionCode != 101) {
			animateScale();
		}

		if (sprite.onTouchUp()) {
			tapped = true;
		}

	}

}
