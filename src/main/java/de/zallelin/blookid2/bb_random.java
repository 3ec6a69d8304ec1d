/*
 * Each call advances one shared linear congruential seed and turns its upper 24 bits into a float
 * in [0, 1), which the range helpers scale.
 */
package de.zallelin.blookid2;

class bb_random {
	static int g_Seed;

	public static float g_Rnd() {
		g_Seed = g_Seed * 1664525 + 1013904223 | 0;
		return (float)(g_Seed >> 8 & 16777215) / 1.6777216E7f;
	}

	public static float g_Rnd2(float f_lrange, float f_urange) {
		return g_Rnd3(f_urange - f_lrange) + f_lrange;
	}

	public static float g_Rnd3(float f_range) {
		return g_Rnd() * f_range;
	}
}
