/*
 * Callback for leaving the pause menu: it hides the menu, resumes the music, and gives the
 * back-button role and the enabled flag back to the HUD's pause button.
 */
package de.zallelin.blookid2;

//Extends Callback
//${TRANSCODE_BEGIN}

class c_UnpauseButton extends Object implements c_Callback{
	public final c_UnpauseButton m_UnpauseButton_new(){
		return this;
	}
	public final void p_call(Object t__obj,int t__val){
		bb_blooLogic.g_PAUSE_MENU.p_Hide2(false);
		bb_icemonkey.g_eng.m_soundManager.p_SetMusicPaused(false);
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(bb_blooLogic.g_HUD.m_buttonPause);
		bb_blooLogic.g_HUD.m_buttonPause.m_enabled=true;
	}
}
//${TRANSCODE_END}
