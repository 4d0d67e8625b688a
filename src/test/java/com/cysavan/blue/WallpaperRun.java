package com.cysavan.blue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * The wallpaper as Android runs it: the service created, its engine on a surface and visible;
 * frames run while the main looper idles.
 */
class WallpaperRun {

	final ServiceController<? extends LiveWallpaper> controller;
	final LiveWallpaper service;
	final WallpaperService.Engine engine;

	/**
	 * Same order as Android: service, engine, onCreate, then surface size, then visible. Frames
	 * run only after the last step.
	 */
	WallpaperRun(Class<? extends LiveWallpaper> type, int width, int height) {
		controller = Robolectric.buildService(type).create();
		service = controller.get();
		engine = service.onCreateEngine();
		// There is no SurfaceHolder here, so null is passed.
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
	}

	static WallpaperRun portrait() {
		return new WallpaperRun(LiveWallpaper.class, 480, 800);
	}

	static void frames(long millis) {
		// Moves the looper clock forward by millis and runs everything scheduled up to then.
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	void touch(int action, float x, float y) {
		// Down time, event time and meta state are all 0.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	// a touch at a point of the 480x800 design, turned into screen pixels
	void touchDesign(int action, float x, float y) {
		// Divides by the scale, so with scaleX 0.5 the design x 300 becomes screen x 600.
		touch(action, x / LiveWallpaper.scaleX, y / LiveWallpaper.scaleY);
	}

	void end() {
		// The engine is destroyed before its service.
		engine.onDestroy();
		controller.destroy();
	}

	/**
	 * Finds only fields declared on the owner's own class, not inherited ones. A wrong name fails
	 * the test with an AssertionError.
	 */
	static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
