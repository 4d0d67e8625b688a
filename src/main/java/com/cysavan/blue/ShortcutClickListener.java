/*
 * Opens a cancelable dialog about the settings shortcut whenever its preference is clicked. The
 * dialog's checkbox starts at Settings.settingsShortcut, and CheckBoxClickListener writes each
 * change back to it.
 */
package com.cysavan.blue;

import android.app.Dialog;
import android.preference.Preference;
import android.view.WindowManager;
import android.widget.CheckBox;

class ShortcutClickListener implements Preference.OnPreferenceClickListener {

	final Settings settings;

	ShortcutClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		Dialog dialog = new Dialog(settings);
		dialog.setContentView(R.layout.layout_settings_shortcut);
		dialog.setTitle("Info about settings shortcut");
		dialog.setCancelable(true);

		// Widens the dialog's window to the screen width.
		WindowManager.LayoutParams lp = dialog.getWindow()
				.getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		dialog.getWindow().setAttributes(lp);

		// The lookup must follow setContentView, because findViewById searches the layout set
		// there.
		CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkbox012);
		checkBox.setChecked(Settings.settingsShortcut);
		
		checkBox.setOnClickListener(new CheckBoxClickListener(this,checkBox));

		dialog.show();

		// Returning true marks the click handled.
		return true;
	}

}
