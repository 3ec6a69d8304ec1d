package de.zallelin.blookid2;

class bb_debugInfo {
	/**
	 * Debug text goes to the log; there is no on-screen debug overlay.
	 */
	public static void g_AddDebugText(String p_text, String[] p_args, String p_group, int p_line, c_Color p_color) {
		android.util.Log.d("[Monkey]", p_text);
	}
}
