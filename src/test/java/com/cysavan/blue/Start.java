package com.cysavan.blue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.brimero.engine.entity.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the program as Android would (`mvn -B test -Dtest=Start`): the launcher opens AppRedirection,
 * then the wallpaper chooser starts the wallpaper on a portrait surface and shows it for a few
 * seconds. Prints what the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Asserts nothing; it prints the wallpaper's state once a second for five seconds for a person
	 * to read.
	 */
	@Test
	public void run() {
		// No dialog button is pressed; the wallpaper is started below directly, as the chooser
		// would.
		Robolectric.buildActivity(AppRedirection.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog '" + shadowOf(dialog).getTitle() + "': " + shadowOf(dialog).getMessage());

		WallpaperRun run = WallpaperRun.portrait();
		WallpaperScene scene = LiveWallpaper.sceneController;
		// The rays are private fields of the beam layer, so they are read by reflection.
		Entity rayOne = (Entity) WallpaperRun.field(scene.beamLayer, "rayOne");
		Entity raySecond = (Entity) WallpaperRun.field(scene.beamLayer, "raySecond");
		for(int second = 1; second <= 5; second++) {
			// Runs every frame scheduled in the next 1000 ms of main looper time.
			WallpaperRun.frames(1000);
			System.out.printf("%ds: button scale %.3f, drops alpha %.3f %.3f, firefly at %.1f,%.1f, rays alpha %.3f %.3f, parallax %.1f%n",
					second, LiveWallpaper.mascot.sprite.getScaleX(),
					scene.dropSprites[0].getAlpha(), scene.dropSprites[1].getAlpha(),
					Particles.particles[0].x, Particles.particles[0].y,
					rayOne.getAlpha(), raySecond.getAlpha(), ParallaxScroller.offset);
		}
		run.end();
	}
}
