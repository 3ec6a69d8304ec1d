package de.zallelin.blookid2;

class bb_functions {
	/**
	 * Rounds half up: 2.5 gives 3.
	 */
	public static int g_Round(float p_value) {
		return (int)Math.floor(p_value + 0.5f);
	}

	/**
	 * Hex digits of either case to a number; "" gives 0.
	 */
	public static int g_HexToDec(String p_hex) {
		return p_hex.length() == 0 ? 0 : Integer.parseInt(p_hex, 16);
	}
}
