/*
 * Button callback that casts game state 1 to the menu state and asks it to change the remote
 * style; arguments are ignored.
 */
package de.zallelin.blookid2;

class c_ButtonChangeRemoteStyleCallback implements c_Callback
{
	public final c_ButtonChangeRemoteStyleCallback m_ButtonChangeRemoteStyleCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_ChangeRemoteStyle();
	}
	public c_ButtonChangeRemoteStyleCallback()
	{
	}
}
