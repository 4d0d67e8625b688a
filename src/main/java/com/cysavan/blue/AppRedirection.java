/*
 * Launcher activity that shows a non-cancelable dialog naming the wallpaper and asking the user to
 * continue to the live wallpaper chooser. Its single button hands off to ChooserClickListener.
 */
package com.cysavan.blue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class AppRedirection extends Activity {
	
	String app_name;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prepare dialog to redirect user to activate the live wallpaper
		app_name = getString(R.string.app_name);
		
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// The dialog cannot be dismissed with back, so the activity stays until Continue
				// is pressed.
				builder.setMessage("Thank you for installing '"+
		    			app_name +"' live wallpaper! \n\nTap 'Continue' and select it from the following screen to use it.")
		    	       .setTitle(app_name)
		    	       .setIcon(R.drawable.icon)
		    	       .setCancelable(false)
		    	       .setPositiveButton("Continue",new ChooserClickListener(this));
		    AlertDialog alert = builder.create();
		    alert.show();	
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
