/*
 * Button callback that casts game state 1 to the menu state and passes the meta value as the
 * chosen difficulty.
 */
package de.zallelin.blookid2;

class c_ButtonDifficultyCallback implements c_Callback
{
	public final c_ButtonDifficultyCallback m_ButtonDifficultyCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_DifficultySelected(t_meta);
	}
	public c_ButtonDifficultyCallback()
	{
	}
}
