/*
 * Exit button callback. It saves the last main menu button and sets render layers 25 and 24 with
 * flags false and true. It then shows the exit-game message box with options 0 and 1, whose answer
 * goes to a message box callback created once in the constructor.
 */
package de.zallelin.blookid2;

class c_ButtonExitCallback implements c_Callback
{
	c_MessageBoxExitGameCallback m_messageBoxExitGameCallback;
	public final c_ButtonExitCallback m_ButtonExitCallback_new()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_SaveLastMainMenuButton();
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",false,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24",false,true);
		bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_EXIT_GAME",m_messageBoxExitGameCallback,new int[]{0,1});
	}
	public c_ButtonExitCallback()
	{
		m_messageBoxExitGameCallback = new c_MessageBoxExitGameCallback().m_MessageBoxExitGameCallback_new();
	}
}
