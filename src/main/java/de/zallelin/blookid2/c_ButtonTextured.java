/*
 * A button drawn from a texture resource, with optional text in a font looked up from a text ID.
 * The full constructor loads the texture and sizes the button to one texture frame. It also uses
 * the texture's handle as the touch offset and fetches the initial text. Rendering skips invisible
 * buttons and draws the texture, then any text. While this enabled button holds GUI focus,
 * rendering adds a highlight drawn with the focused alpha.
 */
package de.zallelin.blookid2;

class c_ButtonTextured extends c_Button
{
	c_ResourceTexture m_texture;
	c_ResourceFont m_font;
	c_Color m_color;
	int m_alignment;
	String m_textID;
	public final void p_SetTexture(String t_ressourceName)
	{
		m_texture = bb_std_lang.as(c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource(t_ressourceName,false));
	}
	public final void p_Render()
	{
		if(m_isVisible)
		{
			bb_color.g_WHITE.p_Set12();
			m_texture.p_Render3(m_screenPosition,0,0.0f,
				m_scale.m_x,m_scale.m_y,m_alpha*m_alphaMultiplier*bb_icemonkey.g_eng.m_globalAlpha,
				-1);
			if(m_font!=null && m_text.length()>0)
			{
				// Text alpha follows the button alpha and the disabled dimming, but not the
				// engine's global alpha.
				m_color.m_a = m_alpha*m_alphaMultiplier;
				if(bb_icemonkey.g_eng.m_guiHandler.m_focusedElement==this && m_enabled)
				{
					m_texture.p_Render3(m_screenPosition,0,0.0f,
						m_scale.m_x,m_scale.m_y,m_alpha*m_alphaMultiplier*bb_icemonkey.g_eng.m_globalAlpha*bb_icemonkey.g_eng.m_guiHandler.p_FocusedAlpha(),
						1);
					bb_icemonkey.g_eng.p_SetBlendMode(0);
				}
				// Alignment 0 moves the text origin left by half a frame width: x 200 with an
				// 80-wide frame starts the text at 160.
				if(m_alignment==0)
				{
					bb_icemonkey.g_eng.m_fontManager.p_DrawText(m_text,m_screenPosition.m_x-m_texture.m_frameSize.m_x*0.5f,m_screenPosition.m_y,
						m_font,m_color,m_alignment,
						0,m_scale.m_x);
				}else
				{
					bb_icemonkey.g_eng.m_fontManager.p_DrawText(m_text,m_screenPosition.m_x,m_screenPosition.m_y,
						m_font,m_color,m_alignment,
						0,m_scale.m_x);
				}
			}
			if(bb_icemonkey.g_eng.m_guiHandler.m_focusedElement==this && m_enabled)
			{
				// The highlight is the same texture drawn with final argument 1, its alpha scaled
				// by the focused alpha; blend mode 0 is set again afterwards.
				m_texture.p_Render3(m_screenPosition,0,0.0f,
					m_scale.m_x,m_scale.m_y,m_alpha*m_alphaMultiplier*bb_icemonkey.g_eng.m_globalAlpha*bb_icemonkey.g_eng.m_guiHandler.p_FocusedAlpha(),
					1);
				bb_icemonkey.g_eng.p_SetBlendMode(0);
			}
		}
	}
	public final void p_UpdateText()
	{
		// An empty text ID leaves m_text unchanged, so text set some other way is kept.
		if(m_textID.compareTo("")!=0)
		{
			m_text = bb_icemonkey.g_eng.p_GetText(m_textID);
		}
	}
	public final c_ButtonTextured m_ButtonTextured_new(int t_x,int t_y,c_Callback t_callback,
		String t_textureName,String t_font,String t_textID,
		int t_callbackMeta)
	{
		super.m_Button_new2();
		m_texture = bb_std_lang.as(c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource(t_textureName,false));
		// The text ID is passed in as the initial text; p_UpdateText below swaps it for the
		// engine's text for that ID.
		p_Init8(t_x,t_y,m_texture.m_frameSize.m_x,m_texture.m_frameSize.m_y,t_callback,t_textID,1.0f,t_callbackMeta);
		// Replaces the offset vector made in p_Init8 with the texture handle, so touch and hover
		// offsets follow the texture.
		m_touchOffset = m_texture.m_handle;
		// With an empty font name m_font stays null and p_Render draws no text.
		if(t_font.compareTo("")!=0)
		{
			m_font = bb_icemonkey.g_eng.m_fontManager.p_GetFontResource(t_font);
		}
		m_textID = t_textID;
		m_color = new c_Color().m_Color_new2(255,255,255,1.0f);
		m_type = "buttonTextured";
		p_UpdateText();
		return this;
	}
	public final c_ButtonTextured m_ButtonTextured_new2()
	{
		super.m_Button_new2();
		return this;
	}
	public final void p_SetAlignment(int t_alignment)
	{
		m_alignment = t_alignment;
	}
	public final void p_SetTextID(String t_textID)
	{
		m_textID = t_textID;
		p_UpdateText();
	}
	public c_ButtonTextured()
	{
		m_texture = null;
		m_font = null;
		m_color = null;
		// The default alignment is 1, so text starts at the screen position unless alignment is
		// set to 0.
		m_alignment = 1;
		m_textID = "";
	}
}
