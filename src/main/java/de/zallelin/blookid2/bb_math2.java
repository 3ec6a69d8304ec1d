/*
 * Abs, min, max and clamp in int and float forms, using comparisons only.
 */
package de.zallelin.blookid2;

class bb_math2 {
	public static int g_Abs(int t_x) {
		// Integer.MIN_VALUE negates to itself and stays negative.
		return t_x < 0 ? -t_x : t_x;
	}

	public static float g_Abs2(float t_x) {
		return t_x < 0.0f ? -t_x : t_x;
	}

	public static int g_Min(int t_x, int t_y) {
		return t_x < t_y ? t_x : t_y;
	}

	public static float g_Min2(float t_x, float t_y) {
		// With NaN as t_x, t_y comes back, since the comparison is false.
		return t_x < t_y ? t_x : t_y;
	}

	public static int g_Max(int t_x, int t_y) {
		return t_x > t_y ? t_x : t_y;
	}

	public static float g_Max2(float t_x, float t_y) {
		return t_x > t_y ? t_x : t_y;
	}

	public static int g_Clamp(int t_n, int t_min, int t_max) {
		// With t_min above t_max, the lower bound wins: Clamp(5,10,0) gives 10.
		return t_n < t_min ? t_min : t_n > t_max ? t_max : t_n;
	}

	public static float g_Clamp2(float t_n, float t_min, float t_max) {
		return t_n < t_min ? t_min : t_n > t_max ? t_max : t_n;
	}
}
