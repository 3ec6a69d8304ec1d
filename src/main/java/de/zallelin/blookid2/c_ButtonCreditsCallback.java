/*
 * Button callback that casts game state 1 to the menu state and shows the credits.
 */
package de.zallelin.blookid2;

class c_ButtonCreditsCallback implements c_Callback
{
	public final c_ButtonCreditsCallback m_ButtonCreditsCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_ShowCredits();
	}
	public c_ButtonCreditsCallback()
	{
	}
}
