/*
 * A button holding a checked flag. Releasing inside it flips the flag, and p_SetChecked sets it
 * directly without touching release handling. Rendering draws the "on" or "off" texture to match
 * the flag, and adds a second pass when the GUI handler reports this element as focused.
 */
package de.zallelin.blookid2;

class c_Checkbox extends c_Button{
	c_ResourceTexture m_textureOn;
	c_ResourceTexture m_textureOff;
	boolean m_checked;
	public c_Checkbox(){
		m_textureOn=null;
		m_textureOff=null;
		m_checked=false;
	}
	/**
	 * The button's size and touch offset come from the "on" texture only. The "off" texture is
	 * drawn at the same screen position and scale.
	 */
	public final c_Checkbox m_Checkbox_new(int t__x,int t__y,c_Callback t__callback,String t__textureOn,String t__textureOff){
		super.m_Button_new2();
		m_textureOn=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource(t__textureOn,false));
		m_textureOff=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource(t__textureOff,false));
		p_Init8(t__x,t__y,m_textureOn.m_frameSize.m_x,m_textureOn.m_frameSize.m_y,t__callback,"",1.0f,-1);
		m_touchOffset=m_textureOn.m_handle;
		return this;
	}
	public final c_Checkbox m_Checkbox_new2(){
		super.m_Button_new2();
		return this;
	}
	public final void p_Render(){
		if(m_isVisible){
			bb_color.g_WHITE.p_Set12();
			c_ResourceTexture t_texture=null;
			if(m_checked){
				t_texture=m_textureOn;
			}else{
				t_texture=m_textureOff;
			}
			t_texture.p_Render3(m_screenPosition,0,0.0f,m_scale.m_x,m_scale.m_y,m_alpha*bb_icemonkey.g_eng.m_globalAlpha,-1);
			if(bb_icemonkey.g_eng.m_guiHandler.m_focusedElement==this){
				// The extra focus pass uses the handler's focus alpha and passes 1 where the
				// normal pass passes -1.
				t_texture.p_Render3(m_screenPosition,0,0.0f,m_scale.m_x,m_scale.m_y,m_alpha*bb_icemonkey.g_eng.m_globalAlpha*bb_icemonkey.g_eng.m_guiHandler.p_FocusedAlpha(),1);
			}
		}
	}
	public final void p_Toggle(){
		m_checked=!m_checked;
	}
	public final boolean p_OnRelease(c_TouchEvent t__event,boolean t__stillInside){
		// Toggles before the base button handles the release; the base result is returned
		// unchanged. A release outside leaves the flag as it was.
		if(t__stillInside){
			p_Toggle();
		}
		return super.p_OnRelease(t__event,t__stillInside);
	}
	public final void p_SetChecked(boolean t__checked){
		m_checked=t__checked;
	}
}
