/*
 * Rounding and hex parsing helpers.
 */
package de.zallelin.blookid2;

class bb_functions {
	/**
	 * Rounds half up: 2.5 gives 3.
	 */
	public static int g_Round(float t_value) {
		// Halves round toward positive infinity: -2.5 gives -2.
		return (int)Math.floor(t_value + 0.5f);
	}

	/**
	 * Hex digits of either case to a number; "" gives 0.
	 */
	public static int g_HexToDec(String t_hex) {
		// Non-hex characters, or values above 7FFFFFFF, throw NumberFormatException.
		return t_hex.length() == 0 ? 0 : Integer.parseInt(t_hex, 16);
	}
}
