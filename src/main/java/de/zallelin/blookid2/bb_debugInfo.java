/*
 * Debug text sink whose only method discards its input, so the calls cost almost nothing.
 */
package de.zallelin.blookid2;

class bb_debugInfo {
	/**
	 * Text for the on-screen debug overlay, which this build does not have; callers add it every
	 * frame, so it is dropped.
	 */
	public static void g_AddDebugText(String t_text, String[] t_args, String t_group, int t_line, c_Color t_color) {
	}
}
