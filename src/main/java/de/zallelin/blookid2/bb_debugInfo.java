package de.zallelin.blookid2;

class bb_debugInfo {
	/**
	 * Text for the on-screen debug overlay, which this build does not have; callers add it every
	 * frame, so it is dropped.
	 */
	public static void g_AddDebugText(String p_text, String[] p_args, String p_group, int p_line, c_Color p_color) {
	}
}
