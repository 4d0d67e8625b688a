/*
 * Answers a click on its preference by calling the settings screen's shareApp, returning true to
 * mark the click handled.
 */
package com.cysavan.blue;

import android.preference.Preference;

class SettingsClickListener implements Preference.OnPreferenceClickListener {

	final Settings settings;

	SettingsClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		settings.shareApp();
		return true;
	}
}
