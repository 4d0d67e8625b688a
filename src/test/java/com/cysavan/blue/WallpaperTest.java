/*
 * Drives the live wallpaper through WallpaperRun under Robolectric and checks its scene. The
 * checks cover what it builds from assets and saved settings, frames that animate only while
 * visible, and drag scrolling with clamping and snapping. They also cover parallax easing, the
 * settings button, landscape versus portrait layout, home screen commands and teardown. Most
 * checks read static fields of LiveWallpaper, Settings, Particles, GodRays and related classes,
 * and several set those fields to put the scene in a known state. The After method ends whatever
 * run is still open, so a test that tears its run down itself leaves the field null.
 */
package com.cysavan.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.MotionEvent;
import android.view.View;

import com.brimero.engine.core.CoreEngine;
import com.brimero.engine.entity.Entity;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private WallpaperRun run;

	@After
	public void end() {
		// A test that destroyed its run by hand sets the field to null, so its teardown is not
		// repeated here.
		if(run != null) {
			run.end();
		}
	}

	private static Entity layer(int i) {
		return LiveWallpaper.scene.getLayer(i);
	}

	@Test
	public void startBuildsTheSceneFromAssetsAndSavedSettings() {
		// The preferences are committed before the wallpaper starts, so the scene is built with
		// sun beams off and the button at y 380.
		RuntimeEnvironment.getApplication().getSharedPreferences("galaxygbluepf", 0).edit()
				.putBoolean("sSunBeams", false).putInt("sButtonPlacement", 380).commit();
		run = WallpaperRun.portrait();

		assertEquals(10, LiveWallpaper.regions.size());
		// The firefly region is the last of the ten, index 9.
		TextureRegion firefly = LiveWallpaper.regions.get(9);
		assertEquals(480, firefly.getOriginX());
		assertEquals(16, firefly.getWidth());
		TextureRegion wideRay = (TextureRegion) WallpaperRun.field(LiveWallpaper.sceneController.beamLayer, "wideRayTexture");
		assertEquals(256, wideRay.getWidth());
		assertEquals(128, wideRay.getHeight());
		assertEquals(4, LiveWallpaper.scene.getLayerCount());
		assertEquals(35, Particles.particles.length);
		assertFalse(Settings.sunBeamsEnabled);
		assertFalse(((Entity) WallpaperRun.field(LiveWallpaper.sceneController.beamLayer, "rayOne")).isVisible());
		assertEquals(380, Settings.buttonPlacement);
		assertEquals(380.0f, LiveWallpaper.mascot.sprite.getY(), 0.0f);
	}

	@Test
	public void configReaderReadsOneRegionPerLineAndKeepsWhatItReadOnError() throws Exception {
		// One reader is reused for three loads. Loading a missing asset adds nothing and keeps the
		// ten earlier entries, and clear empties it before the hand-made asset is read.
		ConfigReader reader = new ConfigReader();
		reader.load(RuntimeEnvironment.getApplication(), "blue.txt");
		assertEquals(10, reader.size());
		// Each entry's four fields take the numbers of one config line in order.
		ConfigEntry drop = reader.get(3);
		assertEquals(192, drop.first);
		assertEquals(0, drop.second);
		assertEquals(32, drop.third);
		assertEquals(32, drop.fourth);
		assertEquals(480, reader.get(9).first);

		reader.load(RuntimeEnvironment.getApplication(), "missing.txt");
		assertEquals(10, reader.size());

		// Repeated and trailing spaces end no field of their own.
		File apk = File.createTempFile("spaced", ".zip");
		apk.deleteOnExit();
		// The zip must be closed, which writes its directory, before the asset manager can read
		// it.
		try(ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/spaced.txt"));
			zip.write("drop =  1 2  3 4 \n".getBytes("UTF-8"));
		}
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		reader.clear();
		// The anonymous ContextWrapper answers only getAssets with the temporary zip; everything
		// else comes from the application.
		reader.load(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		}, "spaced.txt");
		// The line gives one entry whose first and fourth numbers are 1 and 4; had the extra
		// spaces produced empty fields, the fourth value would differ.
		assertEquals(1, reader.size());
		assertEquals(1, reader.get(0).first);
		assertEquals(4, reader.get(0).fourth);
	}

	@Test
	public void visibleWallpaperAnimatesAndHiddenStops() {
		run = WallpaperRun.portrait();
		Particle firefly = Particles.particles[0];
		// The array itself is held, not copied, so its first value can be compared after the
		// frames have run.
		float[] rayTexCoords = (float[]) WallpaperRun.field(WallpaperRun.field(LiveWallpaper.sceneController.beamLayer, "rayOne"), "texture");
		float fireflyY = firefly.y;
		float fireflyAlpha = firefly.alpha;
		float drop = LiveWallpaper.sceneController.pulseScaleA;
		float sway = GlowEffect.swayAngle;
		float rayU = rayTexCoords[0];
		float buttonScale = LiveWallpaper.mascot.sprite.getScaleX();

		// One simulated second of frames must move every captured value: firefly position and
		// alpha, drop pulse, glow sway, ray texture coordinate and button scale.
		WallpaperRun.frames(1000);
		assertNotEquals(fireflyY, firefly.y, 0.0f);
		// The sprite's y follows the particle's y after each update.
		assertEquals(firefly.y, firefly.sprite.getY(), 0.0f);
		assertNotEquals(fireflyAlpha, firefly.alpha, 0.0f);
		assertNotEquals(drop, LiveWallpaper.sceneController.pulseScaleA, 0.0f);
		assertNotEquals(sway, GlowEffect.swayAngle, 0.0f);
		assertNotEquals(rayU, rayTexCoords[0], 0.0f);
		assertNotEquals(buttonScale, LiveWallpaper.mascot.sprite.getScaleX(), 0.0f);

		// While hidden, a further second leaves the firefly where it was; once visible again, it
		// moves.
		run.engine.onVisibilityChanged(false);
		fireflyY = firefly.y;
		WallpaperRun.frames(1000);
		assertEquals(fireflyY, firefly.y, 0.0f);

		run.engine.onVisibilityChanged(true);
		WallpaperRun.frames(1000);
		assertNotEquals(fireflyY, firefly.y, 0.0f);
	}

	@Test
	public void dragScrollsClampsAndSnaps() {
		run = WallpaperRun.portrait();
		// A drag from x 300 to 150 on the 480-wide surface moves 150 px, expected as 0.5 + 150 /
		// 480 / 3 ≈ 0.604. Release then snaps to the nearest seventh: 0.604 × 7 ≈ 4.23, giving
		// 4/7.
		run.touch(MotionEvent.ACTION_DOWN, 300, 400);
		run.touch(MotionEvent.ACTION_MOVE, 150, 400);
		assertEquals(0.5f + 150 / 480.0f / 3.0f, LiveWallpaper.scrollPosition, 0.0001f);
		run.touch(MotionEvent.ACTION_UP, 150, 400);
		assertEquals(4.0f / 7.0f, LiveWallpaper.snapPosition, 0.0001f);

		// After a second of easing, layer 1 has moved left and layer 0 sits at half its offset.
		WallpaperRun.frames(1000);
		assertTrue(layer(1).getX() < 0);
		assertEquals(layer(1).getX() * 0.5f, layer(0).getX(), 0.0001f);

		run.touch(MotionEvent.ACTION_DOWN, 300, 400);
		// Drags far past either edge clamp the position to 1.0 and 0.0.
		run.touch(MotionEvent.ACTION_MOVE, -5000, 400);
		assertEquals(1.0f, LiveWallpaper.scrollPosition, 0.0f);
		run.touch(MotionEvent.ACTION_MOVE, 5000, 400);
		assertEquals(0.0f, LiveWallpaper.scrollPosition, 0.0f);

		// a tie between two steps goes to the lower one
		LiveWallpaper.scrollPosition = 0.5f;
		// 0.5 × 7 = 3.5 lies midway between steps 3 and 4, and 3/7 is expected.
		assertEquals(3.0f / 7.0f, LiveWallpaper.computeSnapPosition(), 0.0001f);
	}

	@Test
	public void screenScrollingOffKeepsTheLayers() {
		run = WallpaperRun.portrait();
		// The flag is cleared after the run starts, so a full drag to x 0 and a second of frames
		// leave layer 1 in place and layer 0 at half of it.
		Settings.screenScrolling = false;
		float x = layer(1).getX();
		run.touch(MotionEvent.ACTION_DOWN, 300, 400);
		run.touch(MotionEvent.ACTION_MOVE, 0, 400);
		WallpaperRun.frames(1000);
		assertEquals(x, layer(1).getX(), 0.0f);
		assertEquals(x * 0.5f, layer(0).getX(), 0.0f);
	}

	@Test
	public void parallaxEasesTowardsTheScrollAndRestsInItsDeadZone() {
		run = WallpaperRun.portrait();
		ParallaxScroller scroller = run.service.parallaxScroller;
		// Fixing animationSpeed at 0.1 and the offset at 0 makes one update with scroll 0.5 give
		// exactly -48, which layer 1 takes and layer 0 halves to -24.
		LiveWallpaper.animationSpeed = 0.1f;
		ParallaxScroller.offset = 0;

		scroller.update(0.5f);
		assertEquals(-48.0f, ParallaxScroller.offset, 0.001f);
		assertEquals(-48.0f, layer(1).getX(), 0.001f);
		assertEquals(-24.0f, layer(0).getX(), 0.001f);

		// An offset of -160.05 is left exactly as it is by the same update, so at that offset the
		// scroller no longer eases.
		ParallaxScroller.offset = -160.05f;
		scroller.update(0.5f);
		assertEquals(-160.05f, ParallaxScroller.offset, 0.0f);
	}

	@Test
	public void buttonPressAndReleaseOpenSettingsAndATouchElsewhereDoesNot() {
		run = WallpaperRun.portrait();
		TapTarget button = LiveWallpaper.mascot.sprite;
		Entity pointer = (Entity) WallpaperRun.field(LiveWallpaper.sceneController, "pointerSprite");
		// A tenth of a second of frames places the pointer hint at the button's y plus 10.
		WallpaperRun.frames(100);
		// the pointer hint points at the button once the wallpaper has resumed
		assertEquals(button.getY() + 10.0f, pointer.getY(), 0.0f);

		// touchDesign turns design coordinates into surface pixels. A press and release at 300,400
		// misses the button, starts nothing, leaves it at x 5 and hides the pointer.
		run.touchDesign(MotionEvent.ACTION_DOWN, 300, 400);
		WallpaperRun.frames(100);
		run.touchDesign(MotionEvent.ACTION_UP, 300, 400);
		WallpaperRun.frames(100);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(5.0f, button.getX(), 0.0f);
		assertFalse(pointer.isVisible());

		// A press at 60,70 hits the button and moves it to 7,52 within 20 ms. On release its y
		// returns to 50 and the Settings activity is started.
		run.touchDesign(MotionEvent.ACTION_DOWN, 60, 70);
		WallpaperRun.frames(20);
		assertEquals(7.0f, button.getX(), 0.0f);
		assertEquals(52.0f, button.getY(), 0.0f);
		run.touchDesign(MotionEvent.ACTION_UP, 60, 70);
		WallpaperRun.frames(20);
		assertEquals(50.0f, button.getY(), 0.0f);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());

		// a hidden button takes no touch
		Settings.settingsShortcut = false;
		// Shown with the shortcut off, the button stays at x 5 when pressed, so it took no touch.
		LiveWallpaper.mascot.show();
		run.touchDesign(MotionEvent.ACTION_DOWN, 60, 70);
		WallpaperRun.frames(20);
		assertEquals(5.0f, button.getX(), 0.0f);
	}

	@Test
	public void surfaceShapeChoosesTheLayout() {
		run = new WallpaperRun(LiveWallpaper.class, 800, 480);
		WallpaperRun.frames(100);
		assertEquals(800, LiveWallpaper.designWidth);
		assertEquals(-220.0f, layer(0).getY(), 0.0f);
		assertEquals(0.0f, layer(1).getX(), 0.0f);
		assertEquals(-220.0f, layer(1).getY(), 0.0f);
		assertEquals(0.0f, layer(2).getY(), 0.0f);
		// Ended here because the After method only ends the run held in the field, which is
		// replaced just below.
		run.end();

		run = WallpaperRun.portrait();
		WallpaperRun.frames(100);
		assertEquals(480, LiveWallpaper.designWidth);
		assertEquals(0.0f, layer(1).getY(), 0.0f);
		assertEquals(100.0f, layer(2).getY(), 0.0f);
	}

	/**
	 * Records the last touch passed to its engine, which still handles it, and stores home screen
	 * drop coordinates in place of the normal drop handling.
	 */
	public static class RecordingWallpaper extends LiveWallpaper {

		MotionEvent touch;
		int[] drop;

		@Override
		public CoreEngine onLoadEngine() {
			// Builds a new CoreEngine on the normal engine's options, whose onTouch keeps the
			// event before passing it on.
			return new CoreEngine(super.onLoadEngine().getEngineOptions()) {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					touch = event;
					return super.onTouch(view, event);
				}
			};
		}

		@Override
		protected void onHomeDrop(int x, int y) {
			drop = new int[] { x, y };
		}
	}

	@Test
	public void homeScreenCommandsReachTheEngineAndTheDropHandler() {
		run = new WallpaperRun(RecordingWallpaper.class, 480, 800);
		RecordingWallpaper wallpaper = (RecordingWallpaper) run.service;

		// A tap command returns null and arrives as a touch down at the same point, with no drop
		// recorded; a drop command passes its x and y to onHomeDrop.
		assertNull(run.engine.onCommand(WallpaperManager.COMMAND_TAP, 12, 34, 0, null, false));
		assertEquals(MotionEvent.ACTION_DOWN, wallpaper.touch.getAction());
		assertEquals(12.0f, wallpaper.touch.getX(), 0.0f);
		assertEquals(34.0f, wallpaper.touch.getY(), 0.0f);
		assertNull(wallpaper.drop);

		assertNull(run.engine.onCommand(WallpaperManager.COMMAND_DROP, 56, 78, 0, null, false));
		assertEquals(56, wallpaper.drop[0]);
		assertEquals(78, wallpaper.drop[1]);
	}

	@Test
	public void destroyStopsFramesAndClearsTheRegions() {
		run = WallpaperRun.portrait();
		// While the wallpaper runs, a frame resets touchAction from down to none. After the
		// service is destroyed a frame leaves it as down, so frames have stopped, and the regions
		// and sprite data are empty.
		LiveWallpaper.touchAction = "down";
		WallpaperRun.frames(100);
		assertEquals("none", LiveWallpaper.touchAction);

		run.controller.destroy();
		LiveWallpaper.touchAction = "down";
		WallpaperRun.frames(100);
		assertEquals("down", LiveWallpaper.touchAction);
		assertEquals(0, LiveWallpaper.regions.size());
		assertEquals(0, run.service.spriteData.size());
		// The engine is destroyed by hand and the field cleared, so the After method does not end
		// this run again.
		run.engine.onDestroy();
		run = null;
	}

	@Test
	public void dropsPulseBetweenTheirBounds() {
		run = WallpaperRun.portrait();
		WallpaperScene scene = LiveWallpaper.sceneController;
		// At animationSpeed 0.1 a pulse step is taken as 0.01. The first drop's alpha must reach
		// 0.1 and 1.0 within one step, since a turning point may fall up to one step past a bound.
		LiveWallpaper.animationSpeed = 0.1f;
		float step = 0.1f * LiveWallpaper.animationSpeed;
		float low = 1;
		float high = 0;
		for(int i = 0; i < 300; i++) {
			scene.pulseDrops();
			low = Math.min(low, scene.dropSprites[0].getAlpha());
			high = Math.max(high, scene.dropSprites[0].getAlpha());
		}
		assertEquals(0.1f, low, step + 0.0001f);
		assertEquals(1.0f, high, step + 0.0001f);
	}

	@Test
	public void firefliesWrapAtTheEdgesAndFreezeWhenOff() {
		run = WallpaperRun.portrait();
		Particles fireflies = LiveWallpaper.sceneController.fireflyLayer;
		Particle firefly = Particles.particles[0];

		// With direction 0, a y of 5000 past the far edge wraps to -10 and the sprite follows;
		// with direction 1, -5000 wraps to designHeight + 10.
		firefly.direction = 0;
		firefly.y = 5000;
		fireflies.update();
		assertEquals(-10.0f, firefly.y, 0.0f);
		assertEquals(-10.0f, firefly.sprite.getY(), 0.0f);

		firefly.direction = 1;
		firefly.y = -5000;
		fireflies.update();
		assertEquals(LiveWallpaper.designHeight + 10.0f, firefly.y, 0.0f);

		// With fireflies turned off, update leaves y where it was.
		Settings.fireFliesEnabled = false;
		fireflies.update();
		assertEquals(LiveWallpaper.designHeight + 10.0f, firefly.y, 0.0f);
	}

	@Test
	public void raysKeepOneRateBetweenChanges() {
		run = WallpaperRun.portrait();
		GodRays rays = LiveWallpaper.sceneController.beamLayer;
		LiveWallpaper.animationSpeed = 0.1f;
		// Starting from intensity 0.5 at animationSpeed 0.1, each of the four updates must change
		// it by the same size as the first, sign ignored, to within 0.0001.
		GodRays.rayIntensityA = 0.5f;
		float[] values = new float[5];
		values[0] = GodRays.rayIntensityA;
		for(int i = 1; i < values.length; i++) {
			rays.update();
			values[i] = GodRays.rayIntensityA;
		}
		for(int i = 2; i < values.length; i++) {
			assertEquals(Math.abs(values[1] - values[0]), Math.abs(values[i] - values[i - 1]), 0.0001f);
		}
	}
}
