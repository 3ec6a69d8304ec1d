/*
 * Button callback that casts game state 1 to the menu state and asks it to remove ads.
 */
package de.zallelin.blookid2;

class c_ButtonRemoveAdsCallback implements c_Callback
{
	public final c_ButtonRemoveAdsCallback m_ButtonRemoveAdsCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_RemoveAds();
	}
	public c_ButtonRemoveAdsCallback()
	{
	}
}
