/*
 * Turns input actions into GUI changes through m_guiHandler. On a hit, action 6 first presses the
 * focused element; a focused scroll view then scrolls for actions 2 and 3, while any other focus
 * moves to the next element. While held, a focused checkbox with an enabled connected slider
 * nudges the slider for actions 2 and 3. On release, action 7 presses back, and the release is
 * always reported as handled.
 */
package de.zallelin.blookid2;

class c_GUIElementsNavigation implements c_ActionListener
{
	c_GUIHandler m_guiHandler = null;
	
	public final c_GUIElementsNavigation m_GUIElementsNavigation_new(c_GUIHandler t__guiHandler)
	{
		m_guiHandler = t__guiHandler;
		return this;
	}
	public final c_GUIElementsNavigation m_GUIElementsNavigation_new2()
	{
		return this;
	}
	public final boolean p_ProcessScrollView(c_ScrollView t__scrollView, int t__action)
	{
		boolean t_processed = false;
		if (t__scrollView.m_enabled == true)
		{
			if (t__action == 2)
			{
				t__scrollView.p_ScrollToIndex(t__scrollView.m_currentIndex - 1, 3.0f);
			}
			else if (t__action == 3)
			{
				t__scrollView.p_ScrollToIndex(t__scrollView.m_currentIndex + 1, 3.0f);
			}
			// The callback fires for any action while the view is enabled, even when nothing
			// scrolled.
			t__scrollView.m_callback.p_call(null, -1);
			t_processed = true;
		}
		return t_processed;
	}
	public final boolean p_OnHit(int t__action)
	{
		if (t__action == 6)
		{
			m_guiHandler.p_FocusedElementPressed();
		}
		boolean t_processed = false;
		if (bb_std_lang.as(c_ScrollView.class, m_guiHandler.m_focusedElement) != null)
		{
			t_processed = p_ProcessScrollView(bb_std_lang.as(c_ScrollView.class, m_guiHandler.m_focusedElement), t__action);
		}
		else
		{
			m_guiHandler.p_NavigateToNextElement(t__action);
			t_processed = true;
		}
		return t_processed;
	}
	public final boolean p_ProcessCheckbox(c_Checkbox t__checkbox, int t__action)
	{
		boolean t_processed = false;
		c_Slider t_slider = bb_std_lang.as(c_Slider.class, t__checkbox.m_connectedTo);
		if (t_slider != null && t_slider.m_enabled == true)
		{
			if (t__action == 2)
			{
				// The step scales with m_sync, so sync 2 moves the slider by 0.5.
				t_slider.p_SetValue5(t_slider.p_GetValue() - bb_icemonkey.g_eng.m_sync * 0.25f);
			}
			else if (t__action == 3)
			{
				t_slider.p_SetValue5(t_slider.p_GetValue() + bb_icemonkey.g_eng.m_sync * 0.25f);
			}
			t_slider.m_callback.p_call(null, -1);
			t_processed = true;
		}
		return t_processed;
	}
	public final boolean p_OnDown(int t__action)
	{
		boolean t_processed = false;
		if (bb_std_lang.as(c_Checkbox.class, m_guiHandler.m_focusedElement) != null)
		{
			t_processed = p_ProcessCheckbox(bb_std_lang.as(c_Checkbox.class, m_guiHandler.m_focusedElement), t__action);
		}
		return t_processed;
	}
	public final boolean p_OnRelease2(int t__action)
	{
		if (t__action == 7)
		{
			m_guiHandler.p_BackButtonPressed();
		}
		return true;
	}
}
