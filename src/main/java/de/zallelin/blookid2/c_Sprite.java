/*
 * An entity that draws one texture frame at its screen position with its rotation, scale and
 * alpha, and takes its size from the texture's frame size whenever a texture is set.
 */
package de.zallelin.blookid2;

class c_Sprite extends c_Entity{
	c_ResourceTexture m_texture;
	@Override
	public final void p_Render() {
		// Drawing is skipped when the sprite is hidden or when either scale is zero.
		if((this.m_isVisible) && (this.m_scale.m_x!=0.0f) && (this.m_scale.m_y!=0.0f)){
			super.p_Render();
			// Resets the draw colour to white before the texture is drawn.
			bb_color.g_WHITE.p_Set12();
			this.m_texture.p_BeginRender(-1.0f,-1);
			this.m_texture.p_Render3(this.m_screenPosition,0,this.m_rotation,this.m_scale.m_x,this.m_scale.m_y,this.m_alpha,-1);
		}
	}
	public c_Sprite() {
		m_texture=null;
	}
	public final void p_SetSizeFromTexture() {
		this.m_size.m_x = this.m_texture.m_frameSize.m_x;
		this.m_size.m_y = this.m_texture.m_frameSize.m_y;
	}
	public final void p_SetTexture(String t_textureId) {
		// Unlike p_SetTexture2 there is no null check here, so the id must name a texture resource
		// that can be loaded.
		this.m_texture=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource(t_textureId,false));
		this.p_SetSizeFromTexture();
	}
	public final void p_SetTexture2(c_ResourceTexture t_t) {
		this.m_texture=t_t;
		// A null texture is accepted and leaves m_size unchanged.
		if (this.m_texture!=null) {
			this.p_SetSizeFromTexture();
		}
	}
	public final c_Sprite m_Sprite_new(String t_textureId) {
		super.m_Entity_new();
		this.p_SetTexture(t_textureId);
		this.m_isActive=true;
		this.m_isVisible=true;
		return this;
	}
	public final c_Sprite m_Sprite_new2(c_ResourceTexture t_t) {
		super.m_Entity_new();
		this.p_SetTexture2(t_t);
		this.m_isActive=true;
		this.m_isVisible=true;
		return this;
	}
	public final c_Sprite m_Sprite_new3() {
		super.m_Entity_new();
		return this;
	}
}
