/*
 * Error reporting that only writes to the Android error log.
 */
package de.zallelin.blookid2;

class bb_error {
	/**
	 * Logs the error; the caller ends the app itself.
	 */
	public static void g_IceError(String t_message, boolean t_fatal) {
		android.util.Log.e("[Monkey]", t_message);
	}
}
