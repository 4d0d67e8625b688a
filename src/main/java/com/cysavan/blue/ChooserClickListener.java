/*
 * Handles the redirect dialog's Continue button: it opens the system live wallpaper chooser, shows
 * a long toast with the activity's app_name, and finishes the activity so the user is left in the
 * chooser.
 */
package com.cysavan.blue;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ChooserClickListener implements DialogInterface.OnClickListener {
	final AppRedirection activity;

	ChooserClickListener(AppRedirection activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		activity.startActivity(intent);
		Toast.makeText(activity.getApplicationContext(), "Please select '"
				+ activity.app_name + "'!", Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
