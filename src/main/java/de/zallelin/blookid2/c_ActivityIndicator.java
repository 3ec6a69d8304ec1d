/*
 * A modal overlay layer dims the whole screen and shows a centred background, an animated sprite
 * and a text label. The constructor builds it once, registers it under "ACTIVITY_INDICATOR" and
 * leaves it hidden. p_Show pauses the engine under that name and blocks input, and p_Hide2 undoes
 * both.
 */
package de.zallelin.blookid2;

class c_ActivityIndicator extends c_RenderLayer
{
	c_AnimatedSprite m_bloo=null;
	c_Sprite m_background=null;
	c_TextLabel m_labelText=null;
	public c_ActivityIndicator m_ActivityIndicator_new()
	{
		super.m_RenderLayer_new(20, false, false, false, 0.0f, 0);
		// Everything loaded between here and the reset at the end is kept as permanent. Resetting
		// the flag keeps later loads unaffected.
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent=true;
		this.m_isVisible=false;
		// The layer keeps updating while p_Show has the engine paused, so the animation still
		// plays.
		this.m_updateEvenIfPaused=true;
		bb_icemonkey.g_eng.p_AddRenderLayer("ACTIVITY_INDICATOR",this);
		// The panel is placed past the screen offset and made one unit larger on each edge, so it
		// covers the full device area.
		c_Panel t_panel=new c_Panel().m_Panel_new(new c_Vector2().m_Vector_new(-bb_icemonkey.g_eng.p_screenOffset(0).m_x-1.0f,-bb_icemonkey.g_eng.p_screenOffset(0).m_y),new c_Size().m_Size_new((int)(bb_icemonkey.g_eng.p_deviceSize(0).m_x+2.0f),bb_icemonkey.g_eng.p_deviceSize(0).m_y+1));
		t_panel.p_SetColor(bb_color.g_BLACK,0.75f);
		this.p_Add2(t_panel,false);
		m_background=new c_Sprite().m_Sprite_new("activity_indicator_background.texture");
		m_background.m_position.m_x=bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f;
		m_background.m_position.m_y=bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f;
		this.p_Add2(m_background,false);
		m_bloo=new c_AnimatedSprite().m_AnimatedSprite_new("bloo.anim");
		m_bloo.m_anim.p_SetAnimation2(63);
		m_bloo.m_anim.p_Play2(2,1.0f);
		m_bloo.m_position.m_x=bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f;
		m_bloo.m_position.m_y=bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f;
		this.p_Add2(m_bloo,false);
		m_labelText=new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.3f,"ACTIVITY_INDICATOR_TEXT","menufont.font",1);
		this.p_Add2(m_labelText,false);
		this.m_isActive=false;
		this.m_isVisible=false;
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent=false;
		return this;
	}
	public final void p_Show()
	{
		bb_icemonkey.g_eng.p_Pause("ACTIVITY_INDICATOR");
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveFocus();
		bb_icemonkey.g_eng.m_inputHandler.m_blocked=true;
		this.m_isActive=true;
		this.m_isVisible=true;
		m_bloo.m_anim.p_Play2(2,1.0f);
	}
	public final void p_Hide2(boolean t__fade)
	{
		// Unpause uses the same key that p_Show passed to Pause.
		bb_icemonkey.g_eng.p_Unpause("ACTIVITY_INDICATOR");
		this.m_isActive=false;
		this.m_isVisible=false;
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveFocus();
		bb_icemonkey.g_eng.m_inputHandler.m_blocked=false;
	}
}
