/*
 * Handles the answer from the erase message box. It hides the box, sets render layers 25 and 24
 * active and visible again, and erases the current slot only for choice 0.
 */
package de.zallelin.blookid2;

class c_ButtonEraseMessageBoxCallback implements c_Callback
{
	public final c_ButtonEraseMessageBoxCallback m_ButtonEraseMessageBoxCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		int t_choice = t_meta;
		bb_blooLogic.g_MESSAGE_BOX.p_Hide2(true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24",true,true);
		// Choice 0 is the first option of the box; any other value keeps the slot, and both paths
		// then set back-from-profiles as the back button.
		if(t_choice==0)
		{
			bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_EraseCurrentSlot();
		}
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_SetBackFromProfilesAsBackButton();
	}
	public c_ButtonEraseMessageBoxCallback()
	{
	}
}
