/*
 * Button callback that casts game state 1 to the menu state and passes the meta value as the
 * selected game mode.
 */
package de.zallelin.blookid2;

class c_ButtonGameModeSelectedCallback implements c_Callback
{
	public final c_ButtonGameModeSelectedCallback m_ButtonGameModeSelectedCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_GameModeSelected(t_meta);
	}
	public c_ButtonGameModeSelectedCallback()
	{
	}
}
