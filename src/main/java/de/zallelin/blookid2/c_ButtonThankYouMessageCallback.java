/*
 * Closes the thank-you message box, sets render layers 25 and 24 active and visible, and makes
 * exit-game the menu's back-button action.
 */
package de.zallelin.blookid2;

class c_ButtonThankYouMessageCallback implements c_Callback
{
	public final c_ButtonThankYouMessageCallback m_ButtonThankYouMessageCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_blooLogic.g_MESSAGE_BOX.p_Hide2(true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24",true,true);
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_SetExitGameAsBackButton();
	}
	public c_ButtonThankYouMessageCallback()
	{
	}
}
