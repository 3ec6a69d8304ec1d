/*
 * GUI element that fills its rectangle with a solid colour, an alpha value and a blend mode, drawn
 * in device pixels.
 */
package de.zallelin.blookid2;

class c_Panel extends c_GUIElement {
	c_Color m_color = bb_color.g_BLACK;
	int m_blendMode = 0;
	c_Panel() {
	}
	public final c_Panel m_Panel_new(c_Vector2 t__position, c_Size t__size) {
		super.m_GUIElement_new();
		this.m_position = t__position;
		this.m_size = t__size;
		return this;
	}
	public final c_Panel m_Panel_new2() {
		super.m_GUIElement_new();
		return this;
	}
	public final void p_SetColor(c_Color t__color, float t__alpha) {
		this.m_color = t__color;
		this.m_alpha = t__alpha;
	}
	@Override
	public final void p_Render() {
		// Nothing is drawn when the panel is hidden or fully transparent; otherwise its alpha is
		// multiplied by the engine's global alpha.
		if (this.m_isVisible && this.m_alpha != .0f) {
			this.m_color.p_Set12();
			bb_icemonkey.g_eng.p_SetAlphaValue(this.m_alpha * bb_icemonkey.g_eng.m_globalAlpha);
			bb_icemonkey.g_eng.p_SetBlendMode(this.m_blendMode);
			// Position is shifted by screen offset 0 and then scaled, while size is only scaled;
			// for example x 10 with offset 5 and scale 2 draws at x 30.
			bb_graphics.g_DrawRect((this.m_screenPosition.m_x + (float)bb_icemonkey.g_eng.p_screenOffset(0).m_x) * bb_icemonkey.g_eng.m_scaleFactor, (this.m_screenPosition.m_y + (float)bb_icemonkey.g_eng.p_screenOffset(0).m_y) * bb_icemonkey.g_eng.m_scaleFactor, this.m_size.m_x * bb_icemonkey.g_eng.m_scaleFactor, this.m_size.m_y * bb_icemonkey.g_eng.m_scaleFactor);
		}
	}
}
