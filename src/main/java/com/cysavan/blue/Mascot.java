package com.cysavan.blue;

public class Mascot {

	public TapTarget sprite;

	private float scale = 1.0f;
	private int direction = 1;
	static boolean finished;

	/**
	 * Pulses the scale between roughly 0.9 and 1.1.
	 */
	private void animateScale() {

		if (scale > 1.1f) {
			direction = -1;
		}

		if (scale < 0.9f) {
			direction = 1;
		}

		scale += direction * LiveWallpaper.animationSpeed;
		sprite.c(scale);

	}

	public void updatePosition() {

		// Subtracting the scene offset keeps the button fixed on screen while the scene scrolls.
		sprite.setHome(5.0f - LiveWallpaper.scene.b(),
				Settings.buttonPlacement - LiveWallpaper.scene.c());

	}

	public void init(com.brimero.engine.d.d.b layer) {

		sprite = new TapTarget(5.0f, 70.0f,
				(com.brimero.engine.f.c.a.b) LiveWallpaper.sprites.get(0), layer);

	}

	public void show() {
		sprite.a(Settings.settingsShortcut);
	}

	public void update() {

		// finished is true only on the frame of a tap.
		finished = false;

		if (Settings.appVersionCode != 101) {
			animateScale();
		}

		if (sprite.onTouchUp()) {
			finished = true;
		}

	}

}
