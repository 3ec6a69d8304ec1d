package com.google.android.gms.common;

/** Stands in for Google Play services' ConnectionResult: only the result codes the game compares. */
public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
