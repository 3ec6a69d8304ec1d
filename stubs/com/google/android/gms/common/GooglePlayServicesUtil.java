package com.google.android.gms.common;

import android.content.Context;

/** Stands in for Google Play services' GooglePlayServicesUtil: the services are never available. */
public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		// Always SERVICE_MISSING, unlike the real check of the device.
		return ConnectionResult.SERVICE_MISSING;
	}
}
