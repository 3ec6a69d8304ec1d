package de.zallelin.blookid2;

public final class BuildConfig {
	// some game properties
	public final static boolean DEBUG = false;
}
