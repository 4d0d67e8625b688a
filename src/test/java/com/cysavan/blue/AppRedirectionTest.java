/*
 * Checks the launcher activity under Robolectric. Starting it shows an alert dialog titled Blue.
 * Pressing the positive button must start the live wallpaper chooser, show a toast naming the
 * wallpaper and finish the activity.
 */
package com.cysavan.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {

	@Test
	public void continueOpensTheWallpaperChooserAndCloses() {
		AppRedirection activity = Robolectric.buildActivity(AppRedirection.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Blue", shadowOf(dialog).getTitle().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the click posted to the main looper before the started intent, the toast
		// and the finishing state are read; the three checks below depend on that work having run.
		ShadowLooper.idleMainLooper();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("Please select 'Blue'!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
