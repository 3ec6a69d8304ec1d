/*
 * Play button callback: through the menu state in game state 1, it first hides the main buttons
 * and then shows the profile slots with arguments 1.0 and true.
 */
package de.zallelin.blookid2;

class c_ButtonPlayCallback implements c_Callback
{
	public final c_ButtonPlayCallback m_ButtonPlayCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_HideMainButtons();
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_ShowProfilesDownToUp(1.0f,true);
	}
	public c_ButtonPlayCallback()
	{
	}
}
