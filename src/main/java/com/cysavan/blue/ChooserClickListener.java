package com.cysavan.blue;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ChooserClickListener implements DialogInterface.OnClickListener {
	final AppRedirection adActivity;

	ChooserClickListener(AppRedirection adActivity) {
		this.adActivity = adActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Opens the system live wallpaper chooser and then closes the redirect activity.
		Intent intent = new Intent();
		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		adActivity.startActivity(intent);
		Toast.makeText(adActivity.getApplicationContext(), "Please select '"
				+ adActivity.app_name + "'!", Toast.LENGTH_LONG).show();
		adActivity.finish();
	}
}
