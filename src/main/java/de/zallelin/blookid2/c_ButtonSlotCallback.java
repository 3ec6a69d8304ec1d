/*
 * Button callback that hands the pressed button, cast to a textured button, and the meta value to
 * the menu state's slot selection.
 */
package de.zallelin.blookid2;

class c_ButtonSlotCallback implements c_Callback
{
	public final c_ButtonSlotCallback m_ButtonSlotCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_SlotSelected(bb_std_lang.as(c_ButtonTextured.class, t_data),t_meta);
	}
	public c_ButtonSlotCallback()
	{
	}
}
