/*
 * Static helpers the game calls for platform queries and fixed-function GLES 1.1 state. They check
 * whether any activity can view a URL, toggle alpha and depth testing, read the default locale's
 * country, and detect a device from build fields.
 */
package de.zallelin.blookid2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.opengl.GLES11;
import android.os.Build;

import java.util.List;
import java.util.Locale;

class helper {

	static boolean CanOpenURL(String _URL)
	{
		Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_URL));
		
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		PackageManager packageManager = activity.getPackageManager();
		// Only counts the activities that resolve a VIEW intent for the parsed URI, so nothing is
		// launched; one or more matches means the URL can be opened.
		List<ResolveInfo> handlers = packageManager.queryIntentActivities(openIntent, 0);
        
        return (handlers.size() > 0);
	}

	static void SetAlphaFunc(boolean _enabled, int _func, float _ref)
	{
		if (_enabled)
		{
	        GLES11.glEnable(GLES11.GL_ALPHA_TEST);
	        GLES11.glAlphaFunc(_func, _ref);
		}
		else
		{
			GLES11.glDisable(GLES11.GL_ALPHA_TEST);
		}
	}

	static void SetDepthBufferEnabled(boolean _enabled)
	{
		if (_enabled)
		{
	        // Enabling also turns on alpha testing with GL_GREATER 0.5, so fragments with alpha at
	        // or below 0.5 are discarded before writing depth. Disabling leaves alpha testing
	        // unchanged.
	        GLES11.glClearDepthf(1.0f);
	        GLES11.glDepthMask(true);
	        GLES11.glDepthFunc(GLES11.GL_LESS);
	        GLES11.glEnable(GLES11.GL_ALPHA_TEST);
	        GLES11.glAlphaFunc(GLES11.GL_GREATER, 0.5f);
	        GLES11.glEnable(GLES11.GL_DEPTH_TEST);
		}
		else
		{
			GLES11.glDepthMask(false);
	        GLES11.glDisable(GLES11.GL_DEPTH_TEST);
		}
	}
	
	static void SetImmersiveMode()
	{
	}

	static String GetSystemLocale()
	{
		Locale l = Locale.getDefault();
		// Returns just the country code, which is an empty string when the default locale has no
		// country.
		return l.getCountry();
	}

	static boolean IsFireTV()
	{
		String MANUFACTURER = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Keeps the first three characters, or the whole model if it is shorter; for example,
		// "AFTB" becomes "AFT". Both comparisons are case-sensitive.
		String MODEL = model.length() >= 3 ? model.substring(0, 3) : model;
		
		return (MANUFACTURER.equals("Amazon") && MODEL.equals("AFT"));
	}
}
