/*
 * Checks the settings screen while a portrait wallpaper runs. Setting a preference changes the
 * static Settings fields at once. After the activity pauses, the values are in shared preferences
 * and the running scene shows them, and a wallpaper created later starts from them. It also checks
 * the share preference's chooser intent and the shortcut info dialog. The wallpaper is built
 * before the activity and ended after each test, as on a device.
 */
package com.cysavan.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.brimero.engine.entity.Entity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private WallpaperRun run;
	private ActivityController<Settings> controller;
	private Settings settings;

	@Before
	public void openSettings() {
		// as on a device, the wallpaper runs before its settings open
		run = WallpaperRun.portrait();
		controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
	}

	@After
	public void end() {
		run.end();
	}

	/**
	 * Calls the preference's click listener directly, as a tap would, then idles the main looper
	 * so any dialog or started activity it posted is in place before the test looks for it.
	 */
	private void click(String key) {
		Preference preference = settings.findPreference(key);
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void changedSettingsReachTheWallpaperAndAreSavedOnLeaving() {
		// The list holds six rows, and each static field below changes as soon as its preference
		// is set, before any pause.
		assertEquals(6, settings.getListView().getAdapter().getCount());
		((CheckBoxPreference) settings.findPreference("cbp_screen_scroling")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("cbp_sunbeams")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("cbp_fireflies")).setChecked(false);
		((ListPreference) settings.findPreference("lp_buttons")).setValue("700");
		assertFalse(Settings.screenScrolling);
		assertFalse(Settings.sunBeamsEnabled);
		assertFalse(Settings.fireFliesEnabled);
		assertEquals(700, Settings.buttonPlacement);

		// The saved values are read only after the activity pauses, together with the scene: by
		// then the first ray and the first firefly sprite are hidden.
		controller.pause();
		SharedPreferences saved = settings.getSharedPreferences("galaxygbluepf", 0);
		assertFalse(saved.getBoolean("sScreenScrolling", true));
		assertFalse(saved.getBoolean("sSunBeams", true));
		assertFalse(saved.getBoolean("sFireFlies", true));
		assertEquals(700, saved.getInt("sButtonPlacement", 0));
		assertEquals(101, saved.getInt("sCurAppVersion", 0));
		assertFalse(((Entity) WallpaperRun.field(LiveWallpaper.sceneController.beamLayer, "rayOne")).isVisible());
		assertFalse(Particles.particles[0].sprite.isVisible());

		// a wallpaper created afterwards starts from the saved values
		run.end();
		// Setting the field back to true shows that the new wallpaper takes false from the saved
		// file rather than keeping the static value; the button then sits at y 700, the saved
		// placement.
		Settings.sunBeamsEnabled = true;
		run = WallpaperRun.portrait();
		assertFalse(Settings.sunBeamsEnabled);
		assertEquals(700.0f, LiveWallpaper.mascot.sprite.getY(), 0.0f);
	}

	@Test
	public void shareSendsTheStoreLinkThroughAChooser() {
		click("cbp_share");
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.cysavan.blue"));
	}

	@Test
	public void shortcutInfoDialogShowsAndSetsTheButton() {
		click("checkBoxSettingsInfo");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
		CheckBox checkBox = dialog.findViewById(R.id.checkbox012);
		assertTrue(checkBox.isChecked());

		// Unticking the box clears the static shortcut flag at once; the button sprite is checked
		// as hidden after the pause.
		checkBox.performClick();
		assertFalse(Settings.settingsShortcut);
		controller.pause();
		assertFalse(LiveWallpaper.mascot.sprite.isVisible());
	}
}
