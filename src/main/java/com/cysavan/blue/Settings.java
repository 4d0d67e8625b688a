/*
 * Preference screen whose choices are mirrored into static fields that the wallpaper code reads.
 * Changes in the galaxygbluepf preferences are copied into the statics as they happen. onPause
 * writes the statics back under separate s-prefixed keys, which LiveWallpaper reads when it builds
 * its scene. It then re-applies sprite placement, mascot display, rays and firefly positions on
 * the running scene. The screen also loads a banner ad and wires the share and shortcut
 * preferences to click listeners.
 */
package com.cysavan.blue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/**
	 * Defaults used until LiveWallpaper overwrites them from the stored s-prefixed keys when its
	 * scene loads.
	 */
	static boolean settingsShortcut = true;
	static boolean adsEnabled = true;
	static boolean fireFliesEnabled = true;
	static boolean screenScrolling = true;
	static boolean sunBeamsEnabled = true;
	static int appVersionCode;
	static int buttonPlacement = 50;

	final void shareApp() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent
				.putExtra(Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id=com.cysavan.blue");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Check out my new live wallpaper <3");
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so the views created from here on use it.
		this.setTheme(android.R.style.Theme_Black);

		super.onCreate(savedInstanceState);

		// The name is set before the XML is inflated, so those preferences read and write this
		// file instead of the default one.
		getPreferenceManager().setSharedPreferencesName("galaxygbluepf");

		addPreferencesFromResource(R.xml.wallpaper_settings);

		setContentView(R.layout.main);

		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		// Fixed each time the screen opens and persisted in onPause; WallpaperScene hides its
		// trail sprite while this equals 101.
		appVersionCode = 101;
		
		AdView adView = (AdView) this.findViewById(R.id.adView);

		// initializing AdRequest
		AdRequest adReq = new AdRequest();
		// start loading ad request
		adView.loadAd(adReq);
		
		// share button
		Preference sharePref = findPreference("cbp_share");

		 sharePref.setOnPreferenceClickListener(new SettingsClickListener(
		 this));

		Preference spPref = findPreference("checkBoxSettingsInfo");

		spPref.setOnPreferenceClickListener(new ShortcutClickListener(this));

	}
	
	@Override
	protected void onDestroy() {
		// Unregistered before the activity is torn down, matching the registration in onCreate.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);

		super.onDestroy();

	}
	
	@Override
	protected void onPause() {
		Log.i(">>>>>>>>>>>>>>", "Settings.onPause");

		super.onPause();

		SharedPreferences settings = getSharedPreferences("galaxygbluepf", MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();

		editor.putBoolean("sScreenScrolling", screenScrolling);
		editor.putBoolean("sSunBeams", sunBeamsEnabled);
		editor.putBoolean("sFireFlies", fireFliesEnabled);
		editor.putBoolean("sSettingsShortcut", settingsShortcut);
		editor.putInt("sCurAppVersion", appVersionCode);
		editor.putInt("sButtonPlacement", buttonPlacement);

		// commit writes synchronously, so the values are on disk before the wallpaper reloads
		// them.
		editor.commit();
		
		// These calls assume the wallpaper's scene has been built, because alignToCamera and the
		// effect layers use sprites that build creates.
		LiveWallpaper.sceneController.alignToCamera();
		LiveWallpaper.mascot.show();
		LiveWallpaper.sceneController.beamLayer.updateRays();
		LiveWallpaper.sceneController.fireflyLayer.resetPositions();
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Keys other than these four leave the statics unchanged.
		if(key.equals("cbp_screen_scroling")) {
			screenScrolling = sharedPreferences
					.getBoolean("cbp_screen_scroling", true);
		}
		if(key.equals("cbp_sunbeams")) {
			sunBeamsEnabled = sharedPreferences
					.getBoolean("cbp_sunbeams", true);
		}
		if(key.equals("cbp_fireflies")) {
			fireFliesEnabled = sharedPreferences.getBoolean(
					"cbp_fireflies",
					true);
		}
		if (key.equals("lp_buttons")){
			// The list preference stores a string, so it is parsed here, with 50 as the default; a
			// non-numeric value would throw NumberFormatException.
			buttonPlacement = Integer.parseInt(sharedPreferences.getString("lp_buttons", "50"));
		}
	}
	
}
