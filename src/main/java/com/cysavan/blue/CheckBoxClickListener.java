/*
 * Copies the checkbox's checked state into the static Settings.settingsShortcut flag on every
 * click, and Mascot.show applies that flag to the settings button's visibility.
 */
package com.cysavan.blue;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {

	private final CheckBox checkBox;
	
	CheckBoxClickListener(ShortcutClickListener shortcutClickListener, CheckBox checkBox){
	
		this.checkBox = checkBox;
	
	}
	
	@Override
	public void onClick(View v) {

		if (checkBox.isChecked()) {
			Settings.settingsShortcut = true;
		}

		else {
			Settings.settingsShortcut = false;
		}

	}
	
}
