/*
 * Stores an RGBA colour built from a hex string or from components; Set12 makes it the current
 * drawing colour.
 */
package de.zallelin.blookid2;

class c_Color {
	int m_r = 0;
	int m_g = 0;
	int m_b = 0;
	float m_a = 0.0f;
	
	public final c_Color m_Color_new(String t__hexCode) {
		// After the '#' is stripped, two hex digits each give r, g, b and alpha. Alpha is scaled
		// to 0..1, so "FF" gives 1.0 and "80" gives 128/255 ≈ 0.502.
		String t_hexCode = bb_std_lang.replace(t__hexCode, "#", "");
		m_r = bb_functions.g_HexToDec(bb_std_lang.slice(t_hexCode, 0, 2));
		m_g = bb_functions.g_HexToDec(bb_std_lang.slice(t_hexCode, 2, 4));
		m_b = bb_functions.g_HexToDec(bb_std_lang.slice(t_hexCode, 4, 6));
		m_a = bb_functions.g_HexToDec(bb_std_lang.slice(t_hexCode, 6, 8)) / 255.0f;
		return this;
	}
	
	public final c_Color m_Color_new2(int t__r, int t__g, int t__b, float t__a) {
		this.m_r = t__r;
		this.m_g = t__g;
		this.m_b = t__b;
		this.m_a = t__a;
		return this;
	}
	
	public final c_Color m_Color_new3() {
		return this;
	}
	
	public final void p_Set12() {
		// Compares by identity with the cached current colour, so a distinct object with equal
		// values still triggers the graphics calls.
		if (bb_color.g_CURRENT_COLOR != this) {
			bb_color.g_CURRENT_COLOR = this;
			bb_icemonkey.g_eng.p_SetAlphaValue(this.m_a);
			bb_graphics.g_SetColor(this.m_r, this.m_g, this.m_b);
		}
	}
}
