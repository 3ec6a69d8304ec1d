/*
 * Pause button handler. It disables the HUD pause button and shows the pause menu in state 0.
 */
package de.zallelin.blookid2;

class c_PauseButtonCallback implements c_Callback{
	public final c_PauseButtonCallback m_PauseButtonCallback_new(){
		return this;
	}
	public final void p_call(Object caller,int meta){
		bb_blooLogic.g_HUD.m_buttonPause.m_enabled=false;
		bb_blooLogic.g_PAUSE_MENU.p_SetState(0);
		bb_blooLogic.g_PAUSE_MENU.p_Show2(false);
	}
}
