/*
 * Background entity that draws a texture scrolled against the camera and also by its own constant
 * speed. Construction loads the texture by name, zeroes its handle, makes only index 0 active and
 * visible, and records whether the frame width equals the source screen width. p_Update2 adds
 * speed times p_Sync into m_speedOffset. p_Render combines that offset with the camera position to
 * draw either one narrow texture stretched across the screen or a slice offset by the scroll
 * position.
 */
package de.zallelin.blookid2;

class c_Parallax extends c_Entity {
	c_ResourceTexture m_texture = null;
	c_Vector2 m_scrollFactor = null;
	c_Vector m_offset = null;
	c_Vector2 m_speed = null;
	int m_index = 0;
	boolean m_isRepeating = false;
	boolean m_isScrolling = false;
	c_Vector2 m_speedOffset = new c_Vector2().m_Vector_new2();
	c_Parallax() {
	}
	public final c_Parallax m_Parallax_new(String t__textureName, int t__index, c_Vector2 t__scrollFactor, c_Vector t__offset, c_Vector2 t__speed) {
		super.m_Entity_new();
		// The lines below dereference the result, so the name must resolve to a c_ResourceTexture.
		this.m_texture = bb_std_lang.as(c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource(t__textureName, false));
		this.m_texture.m_image.p_SetHandle(0.0f, 0.0f);
		this.m_texture.m_handle.m_x = 0.0f;
		this.m_texture.m_handle.m_y = 0.0f;
		this.m_scrollFactor = t__scrollFactor;
		this.m_offset = t__offset;
		this.m_speed = t__speed;
		this.m_index = t__index;
		this.m_isActive = this.m_index == 0;
		this.m_isVisible = this.m_isActive;
		this.m_isRepeating = this.m_texture.m_frameSize.m_x == bb_icemonkey.g_eng.p_sourceScreenSize().m_x;
		// Counts as scrolling if any scroll factor or speed component is nonzero.
		this.m_isScrolling = this.m_scrollFactor.m_x != .0f || this.m_scrollFactor.m_y != .0f || this.m_speed.m_x != .0f || this.m_speed.m_y != .0f;
		return this;
	}
	public final c_Parallax m_Parallax_new2() {
		super.m_Entity_new();
		return this;
	}
	@Override
	public final void p_Render() {
		if (!this.m_isVisible) {
			return;
		}
		super.p_Render();
		this.m_texture.p_BeginRender(-1.0f, -1);
		c_ScreenInfo t_screenInfo = bb_icemonkey.g_eng.m_screenInfos.p_Get2(this.m_renderLayer.m_screenIndex);
		// The horizontal source offset wraps into one frame width; for example camera x 500,
		// factor 0.5, speed offset 10 and width 256 give 260 % 256 = 4.
		float t_xOffset = bb_math2.g_Abs2(((bb_icemonkey.g_eng.m_camera.m_position.m_x * this.m_scrollFactor.m_x) + this.m_speedOffset.m_x)) % this.m_texture.m_frameSize.m_x;
		// The vertical offset is map height minus camera y minus half the source screen height,
		// times the negated factor, plus the offsets; for example 1000 - 400 - 100 with factor 0.2
		// gives -100 before the offsets.
		float t_yOffset = (((bb_icemonkey.g_eng.m_map.m_pixelSize.m_y - bb_icemonkey.g_eng.m_camera.m_position.m_y) - ((float)bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f)) * -this.m_scrollFactor.m_y) + (float)bb_icemonkey.g_eng.p_screenOffset(0).m_y + t_screenInfo.m_cameraOffsetForParallaxInSourceSpace.m_y;
		if (this.m_offset != null) {
			t_xOffset += (float)this.m_offset.m_x;
			t_yOffset += (float)this.m_offset.m_y;
		}
		// Fractional device-pixel remainder of the scaled x offset; for example scale 2 and offset
		// 4.3 give 8.6 % 2 = 0.6, which shifts the draw left because the source x is truncated.
		float t_subX = ((bb_icemonkey.g_eng.m_scaleFactor * t_xOffset) % bb_icemonkey.g_eng.m_scaleFactor);
		float t_absScreenOffset = bb_math2.g_Abs2((float)bb_icemonkey.g_eng.p_screenOffset(0).m_x);
		// Narrow textures are stretched across the whole screen width
		if (this.m_texture.m_frameSize.m_x <= 16) {
			// Drawn from x -1 with a horizontal scale of (scaled device width + 2) divided by
			// frame width, so the texture overhangs each edge by a pixel.
			bb_graphics.g_DrawImageRect2(this.m_texture.m_image, -1.0f, bb_icemonkey.g_eng.m_scaleFactor * t_yOffset, 0, 0, this.m_texture.m_frameSize.m_x, this.m_texture.m_frameSize.m_y, 0.0f, (bb_icemonkey.g_eng.p_deviceSizeScaled(0).m_x + 2.0f) / (float)this.m_texture.m_frameSize.m_x, bb_icemonkey.g_eng.m_scaleFactor, 0);
		} else {
			// Draw coordinates are floored to whole pixels, and the source width is device width
			// plus the truncated offset plus twice the absolute screen offset.
			bb_graphics.g_DrawImageRect2(this.m_texture.m_image, (float)Math.floor((-t_absScreenOffset - t_subX)), (float)Math.floor((bb_icemonkey.g_eng.m_scaleFactor * t_yOffset)), (int)t_xOffset, 0, (int)(bb_icemonkey.g_eng.p_deviceSize(0).m_x + (int)t_xOffset + 2.0f * t_absScreenOffset), this.m_texture.m_frameSize.m_y, 0.0f, bb_icemonkey.g_eng.m_scaleFactor, bb_icemonkey.g_eng.m_scaleFactor, 0);
		}
	}
	@Override
	public final void p_CheckIfOnScreen() {
		// Always reported as on screen, whatever its position.
		this.m_isOnScreen = true;
	}
	@Override
	public final void p_Update2() {
		super.p_Update2();
		if (this.m_speed != null) {
			// The offset grows by speed times p_Sync on each update; for example speed 30 and sync
			// 0.5 add 15.
			this.m_speedOffset.m_x += bb_icemonkey.g_eng.p_Sync() * this.m_speed.m_x;
			this.m_speedOffset.m_y += bb_icemonkey.g_eng.p_Sync() * this.m_speed.m_y;
		}
	}
}
