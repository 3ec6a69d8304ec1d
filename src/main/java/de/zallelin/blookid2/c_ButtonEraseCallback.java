/*
 * Button callback that asks the menu state (game state 1) to confirm erasing the slot whose number
 * is the meta value.
 */
package de.zallelin.blookid2;

class c_ButtonEraseCallback implements c_Callback
{
	public final c_ButtonEraseCallback m_ButtonEraseCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_AskToEraseSlot(t_meta);
	}
	public c_ButtonEraseCallback()
	{
	}
}
