/*
 * Ignores both call arguments; every call goes straight to the shared pause menu held in
 * bb_blooLogic.g_PAUSE_MENU.
 */
package de.zallelin.blookid2;

/**
 * Callback that leaves the level for the menu through the pause menu.
 */
class c_MenuButton implements c_Callback{
	public final c_MenuButton m_MenuButton_new(){
		return this;
	}
	public final void p_call(Object t_pRes,int t_pCode){
		bb_blooLogic.g_PAUSE_MENU.p_BackToMenu();
	}
}
