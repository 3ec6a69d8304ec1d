/*
 * A plain rectangular GUI button. p_Init8 adds it to render layer "20" and registers it for touch
 * and hover input; p_Destroy removes it from both input lists. A press only sets m_pressed. A
 * release clears it and, when still inside or when inside is not required, moves GUI focus to the
 * element's action and fires the callback with the button and m_callbackMeta. Each update shrinks
 * it to 75% while it is both hovered and pressed, and dims it to a quarter of its alpha while
 * disabled. Rendering draws a black rectangle with centred white text, scaled to the screen.
 */
package de.zallelin.blookid2;

class c_Button extends c_GUIElement implements c_Touchable,c_Hoverable
{
	boolean m_pressed;
	boolean m_mustBeInsideToPress;
	c_Callback m_callback;
	int m_callbackMeta;
	c_Vector2 m_touchOffset;
	boolean m_entered;
	float m_alphaMultiplier;
	String m_text;
	/**
	 * The click sound plays on every enabled release, even one outside the button, but the return
	 * value is true only when the touch ended inside.
	 */
	public boolean p_OnRelease(c_TouchEvent t_event,boolean t_stillInside)
	{
		boolean t_success = false;
		if(m_enabled)
		{
			m_pressed = false;
			if(t_stillInside || m_mustBeInsideToPress==false)
			{
				if(m_hasAction)
				{
					bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_action,true);
				}
				if(m_callback!=null)
				{
					m_callback.p_call(this,m_callbackMeta);
				}
			}
			bb_icemonkey.g_eng.p_PlaySound("button.sound",-1,1.0f,0.0f,1.0f,0);
			t_success = t_stillInside;
		}
		return t_success;
	}
	public final void p_Destroy()
	{
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveTouchListener(this);
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveHoverListener(this);
		super.p_Destroy();
	}
	public final boolean p_OnPress(c_TouchEvent t_event)
	{
		boolean t_success = true;
		if(m_enabled==false)
		{
			t_success = false;
		}else
		{
			m_pressed = true;
		}
		return t_success;
	}
	public boolean p_OnMove(c_TouchEvent t_event)
	{
		return m_enabled;
	}
	public final boolean p_IsExclusive()
	{
		return true;
	}
	public final c_Vector2 p_GetTouchOffset()
	{
		return m_touchOffset;
	}
	public final boolean p_OnEnter()
	{
		boolean t_success = true;
		if(m_enabled==false)
		{
			t_success = false;
		}else
		{
			m_entered = true;
		}
		return t_success;
	}
	public final boolean p_OnLeave()
	{
		boolean t_success = false;
		if(m_enabled)
		{
			m_entered = false;
			t_success = true;
		}
		return t_success;
	}
	public final c_Vector2 p_GetHoverOffset()
	{
		return m_touchOffset;
	}
	public c_Button()
	{
		m_pressed = false;
		m_mustBeInsideToPress = true;
		m_callback = null;
		m_callbackMeta = 0;
		m_touchOffset = null;
		m_entered = false;
		m_alphaMultiplier = .0f;
		m_text = "";
	}
	public final c_Button m_Button_new(int t_x,int t_y,int t_w,
		int t_h,c_Callback t_callback,String t_text,
		float t_alpha)
	{
		super.m_GUIElement_new();
		// This constructor always uses callback meta -1; use p_SetCallback to give one.
		p_Init8(t_x,t_y,t_w,t_h,t_callback,t_text,t_alpha,-1);
		m_type = "button";
		return this;
	}
	public void p_Render()
	{
		// Screen position plus the layer-0 screen offset, times the scale factor: position 100,
		// offset 10 and scale 2 give x 220.
		float t_x = (m_screenPosition.m_x+bb_icemonkey.g_eng.p_screenOffset(0).m_x)*bb_icemonkey.g_eng.m_scaleFactor;
		float t_y = (m_screenPosition.m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y)*bb_icemonkey.g_eng.m_scaleFactor;
		float t_w = m_size.m_x*bb_icemonkey.g_eng.m_scaleFactor;
		float t_h = m_size.m_y*bb_icemonkey.g_eng.m_scaleFactor;
		bb_color.g_BLACK.p_Set12();
		bb_icemonkey.g_eng.p_SetBlendMode(0);
		// Final alpha multiplies own alpha, the enabled/disabled multiplier and the engine's
		// global alpha, e.g. 0.8 × 0.25 × 1 = 0.2 when disabled.
		bb_icemonkey.g_eng.p_SetAlphaValue(m_alpha*m_alphaMultiplier*bb_icemonkey.g_eng.m_globalAlpha);
		bb_graphics.g_DrawRect((int)(t_x),(int)(t_y),(int)(t_w),(int)(t_h));
		bb_color.g_WHITE.p_Set12();
		// Text is anchored at its centre in the middle of the rectangle; width and height are
		// halved as integers.
		bb_graphics.g_DrawText(m_text,(int)(t_x)+(int)(t_w)/2,(int)(t_y)+(int)(t_h)/2,0.5f,0.5f);
	}
	public void p_Update2()
	{
		super.p_Update2();
		// The pressed look needs both flags, so dragging off the button restores full size while
		// it is still held.
		if(m_entered && m_pressed)
		{
			m_scale.m_x = 0.75f;
			m_scale.m_y = 0.75f;
		}else
		{
			m_scale.m_x = 1.0f;
			m_scale.m_y = 1.0f;
		}
		if(m_enabled==false)
		{
			m_alphaMultiplier = 0.25f;
		}else
		{
			m_alphaMultiplier = 1.0f;
		}
	}
	public final void p_Init8(int t_x,int t_y,int t_w,
		int t_h,c_Callback t_callback,String t_text,
		float t_alpha,int t_callbackMeta)
	{
		m_position.m_x = (float)t_x;
		m_position.m_y = (float)t_y;
		m_size.m_x = t_w;
		m_size.m_y = t_h;
		m_callback = t_callback;
		m_callbackMeta = t_callbackMeta;
		m_text = t_text;
		m_alpha = t_alpha;
		// A fresh offset vector, which subclasses may replace afterwards.
		m_touchOffset = new c_Vector2().m_Vector_new2();
		m_alphaMultiplier = 1.0f;
		bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(this,false);
		bb_icemonkey.g_eng.m_inputHandler.p_AddTouchListener(this);
		bb_icemonkey.g_eng.m_inputHandler.p_AddHoverListener(this);
	}
	public final c_Button m_Button_new2()
	{
		super.m_GUIElement_new();
		return this;
	}
	public final void p_SetText(String t_text)
	{
		m_text = t_text;
	}
	public final void p_SetCallback(c_Callback t_callback,int t_callbackMeta)
	{
		m_callback = t_callback;
		m_callbackMeta = t_callbackMeta;
	}
	public final void p_UnfocusTouch()
	{
		// Clearing the flag makes the next update restore full scale when touch focus is taken
		// away.
		m_pressed = false;
	}
	public final void p_UnfocusHover()
	{
		m_entered = false;
	}
}
