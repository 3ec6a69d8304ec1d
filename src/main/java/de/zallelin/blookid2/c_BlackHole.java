/*
 * An entity that draws the blackhole texture at its scale. While shrunk below 1 on either axis, it
 * covers the rest of the screen with four black rectangles so only the hole's square stays open.
 */
package de.zallelin.blookid2;

class c_BlackHole extends c_Entity{
	c_ResourceTexture m_hole = null;
	
	public final c_BlackHole m_BlackHole_new(){
		super.m_Entity_new();
		this.m_hole = bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("blackhole.texture", false));
		return this;
	}
	
	@Override
	public final void p_Render(){
		if(this.m_isVisible){
			super.p_Render();
			this.m_hole.p_Render2(this.m_screenPosition.m_x, this.m_screenPosition.m_y, 0, 0.0f, this.m_scale.m_x, this.m_scale.m_y, -1.0f, -1);
			// The world position is made camera-relative only when the render layer follows the
			// camera.
			float x = this.m_position.m_x;
			float y = this.m_position.m_y;
			if(this.m_renderLayer.m_useCamera){
				x -= bb_icemonkey.g_eng.m_camera.m_topLeftCorner.m_x;
				y -= bb_icemonkey.g_eng.m_camera.m_topLeftCorner.m_y;
			}
			// These are half-extents of the scaled frame. For example, a 64-wide frame at scale
			// 0.5 gives sizeX 16.
			float sizeX = this.m_hole.m_frameSize.m_x * 0.5f * this.m_scale.m_x;
			float sizeY = this.m_hole.m_frameSize.m_y * 0.5f * this.m_scale.m_y;
			float offsetX = bb_icemonkey.g_eng.p_screenOffset(0).m_x;
			float offsetY = bb_icemonkey.g_eng.p_screenOffset(0).m_y;
			// While shrunk, black out everything around the hole texture
			if(this.m_scale.m_x < 1.0f || this.m_scale.m_y < 1.0f){
				bb_color.g_BLACK.p_Set12();
				// Left strip, then right strip, then top and bottom strips spanning the hole's
				// column. Each strip overlaps the texture edge by one unit and is multiplied by
				// the engine scale factor.
				bb_graphics.g_DrawRect(0.0f, 0.0f, (x - sizeX + 1.0f + offsetX) * bb_icemonkey.g_eng.m_scaleFactor, bb_icemonkey.g_eng.p_deviceSizeScaled(0).m_y);
				bb_graphics.g_DrawRect((x + sizeX - 1.0f + offsetX) * bb_icemonkey.g_eng.m_scaleFactor, 0.0f, (bb_icemonkey.g_eng.p_deviceSize(0).m_x - x - sizeX + 1.0f - offsetX) * bb_icemonkey.g_eng.m_scaleFactor, bb_icemonkey.g_eng.p_deviceSizeScaled(0).m_y);
				bb_graphics.g_DrawRect((x - sizeX - 1.0f + offsetX) * bb_icemonkey.g_eng.m_scaleFactor, 0.0f, (1.0f + sizeX) * 2.0f * bb_icemonkey.g_eng.m_scaleFactor, (y - sizeY + 1.0f + offsetY) * bb_icemonkey.g_eng.m_scaleFactor);
				bb_graphics.g_DrawRect((x - sizeX - 1.0f + offsetX) * bb_icemonkey.g_eng.m_scaleFactor, (y + sizeY - 1.0f + offsetY) * bb_icemonkey.g_eng.m_scaleFactor, (1.0f + sizeX) * 2.0f * bb_icemonkey.g_eng.m_scaleFactor, (bb_icemonkey.g_eng.p_deviceSize(0).m_y - sizeY + 1.0f) * bb_icemonkey.g_eng.m_scaleFactor);
			}
		}
	}
}
