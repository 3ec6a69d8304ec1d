/*
 * Declares a z-depth setter whose empty body ignores its argument.
 */
package de.zallelin.blookid2;

class bb_renderHelper {
	public static void g_SetZDepth(float t_zCoordinate) {
	}
}
