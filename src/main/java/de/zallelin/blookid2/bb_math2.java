package de.zallelin.blookid2;

class bb_math2 {
	public static int g_Abs(int p_x) {
		return p_x < 0 ? -p_x : p_x;
	}

	public static float g_Abs2(float p_x) {
		return p_x < 0.0f ? -p_x : p_x;
	}

	public static int g_Min(int p_x, int p_y) {
		return p_x < p_y ? p_x : p_y;
	}

	public static float g_Min2(float p_x, float p_y) {
		return p_x < p_y ? p_x : p_y;
	}

	public static int g_Max(int p_x, int p_y) {
		return p_x > p_y ? p_x : p_y;
	}

	public static float g_Max2(float p_x, float p_y) {
		return p_x > p_y ? p_x : p_y;
	}

	public static int g_Clamp(int p_n, int p_min, int p_max) {
		return p_n < p_min ? p_min : p_n > p_max ? p_max : p_n;
	}

	public static float g_Clamp2(float p_n, float p_min, float p_max) {
		return p_n < p_min ? p_min : p_n > p_max ? p_max : p_n;
	}
}
