package de.zallelin.blookid2;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Helper for querying the availability of Google Play services on the device.
 */
class GooglePlay {

	/** Checks if Google Play is installed and available. 
	 *  
	 * @return True for available services.
	 */
	static boolean IsGooglePlayAvailable() {
		// Needs the running game and its activity, so it must not be called before the game is set
		// up.
		Context ctx = BBAndroidGame.AndroidGame().GetActivity().getApplicationContext();
		// Any result other than SUCCESS counts as unavailable, including services that are present
		// but outdated or disabled.
		return GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx) == ConnectionResult.SUCCESS;
	}
}
