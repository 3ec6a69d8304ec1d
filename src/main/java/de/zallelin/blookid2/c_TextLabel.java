/*
 * GUI label that looks up its text ID through the engine and falls back to the ID itself when the
 * lookup returns "". It splits the text on "#" into lines. Its size comes from the first line's
 * width and the font's frame height. The font must be set before any text, since every text change
 * reads m_font to update the size.
 */
package de.zallelin.blookid2;

class c_TextLabel extends c_GUIElement
{
	String m_textID="";
	String[] m_text=bb_std_lang.stringArray(1);
	c_ResourceFont m_font=null;
	c_Color m_color=bb_color.g_WHITE;
	int m_alignment=0;
	int m_blendMode=0;
	float m_oldAlpha=.0f;
	int m_spacing=0;
	public c_TextLabel(){
	}
	public final void p_UpdateSize(){
		// Only the first line sets the width; for example, "Hi#World" is as wide as "Hi".
		m_size.m_x=bb_icemonkey.g_eng.m_fontManager.p_GetTextWidth(m_text[0],m_font,0);
		m_size.m_y=m_font.m_data.m_texture.m_frameSize.m_y;
	}
	public final void p_SetText(String t__text){
		m_text=bb_std_lang.split(t__text,"#");
		p_UpdateSize();
	}
	public final void p_UpdateText(){
		String t_tempText=bb_icemonkey.g_eng.p_GetText(m_textID);
		if(t_tempText.compareTo("")!=0){
			p_SetText(t_tempText);
		}else{
			p_SetText(m_textID);
		}
	}
	public final void p_SetTextID2(String t__textID,boolean t__forceUpdate){
		// The text is reloaded only when the ID differs or the force flag is set, so callers can
		// refresh an unchanged ID.
		if(t__textID.compareTo(m_textID)!=0 || t__forceUpdate){
			m_textID=t__textID;
			p_UpdateText();
		}
	}
	public final void p_SetColor(c_Color t__color,float t__alpha){
		m_color=t__color;
		m_alpha=t__alpha;
	}
	public final void p_SetFont(String t__fontName){
		m_font=bb_std_lang.as(c_ResourceFont.class,bb_icemonkey.g_eng.p_GetResource(t__fontName,false));
		p_UpdateSize();
	}
	public final c_TextLabel m_TextLabel_new(float t__x,float t__y,String t__textID,String t__fontName,int t__alignment){
		super.m_GUIElement_new();
		m_position.m_x=t__x;
		m_position.m_y=t__y;
		m_alignment=t__alignment;
		m_textID=t__textID;
		p_SetFont(t__fontName);
		p_UpdateText();
		return this;
	}
	/**
	 * This constructor leaves m_font null, so p_SetFont must run before p_SetText or p_UpdateText.
	 */
	public final c_TextLabel m_TextLabel_new2(){
		super.m_GUIElement_new();
		return this;
	}
	public final void p_Render(){
		bb_icemonkey.g_eng.p_SetBlendMode(m_blendMode);
		bb_icemonkey.g_eng.p_SetAlphaValue(m_alpha*bb_icemonkey.g_eng.m_globalAlpha);
		// m_color starts as the shared white color object, so its alpha is saved here and restored
		// after drawing to keep other users of that object unaffected.
		m_oldAlpha=m_color.m_a;
		m_color.m_a=m_alpha*bb_icemonkey.g_eng.m_globalAlpha;
		bb_icemonkey.g_eng.m_fontManager.p_DrawText4(m_text,m_screenPosition.m_x,m_screenPosition.m_y,m_font,m_color,m_alignment,m_spacing,m_scale.m_x);
		m_color.m_a=m_oldAlpha;
	}
}
