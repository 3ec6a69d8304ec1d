/*
 * Button callback that casts game state 1 to the menu state and reports the Google button press.
 */
package de.zallelin.blookid2;

class c_ButtonGoogleCallback implements c_Callback
{
	public final c_ButtonGoogleCallback m_ButtonGoogleCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_GooglePressed();
	}
	public c_ButtonGoogleCallback()
	{
	}
}
