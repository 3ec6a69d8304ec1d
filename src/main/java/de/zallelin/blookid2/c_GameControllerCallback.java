/*
 * Handles controller events for the game. A pause toggle presses the HUD pause button or the pause
 * menu unpause button. Connect and disconnect first re-evaluate whether elements may take focus,
 * then restore or clear the GUI focus.
 */
package de.zallelin.blookid2;

class c_GameControllerCallback implements c_GameControllerCallbackBase{
	public final c_GameControllerCallback m_GameControllerCallback_new(){
		return this;
	}
	@Override
	public final void p_TogglePause(){
		// Acts only in game state 3 while the zone-act background is hidden.
		if( bb_icemonkey.g_eng.p_GetCurrentGameStateIndex() == 3 && !bb_blooLogic.g_ZONE_ACT_BACKGROUND.m_isVisible ){
			// Inside the outer check the state is already 3, so this only requires that the player
			// is not dead.
			if( bb_icemonkey.g_eng.p_GetCurrentGameStateIndex() != 3 || !bb_blooLogic.g_BLOO.m_isDead ){
				if( bb_icemonkey.g_eng.p_IsPaused() ){
					bb_blooLogic.g_PAUSE_MENU.m_buttonUnpause.p_OnRelease( null, true );
				}else{
					bb_blooLogic.g_HUD.m_buttonPause.p_OnRelease( null, true );
				}
			}
		}
	}
	@Override
	public final void p_Connected(){
		bb_icemonkey.g_eng.p_CheckCanFocusButtons();
		// p_SetFocus records every non-null element here, so focus resumes on the element that
		// held it before the disconnect.
		if( bb_icemonkey.g_eng.m_guiHandler.m_focusedElementHidden != null ){
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus( bb_icemonkey.g_eng.m_guiHandler.m_focusedElementHidden, true );
		}
	}
	@Override
	public final void p_Disconnected(){
		bb_icemonkey.g_eng.p_CheckCanFocusButtons();
		if( !bb_icemonkey.g_eng.m_guiHandler.m_canFocusButtons ){
			// p_SetFocus always accepts null, so this clears the focus but keeps the remembered
			// element.
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus( null, true );
		}
		bb_blooLogic.g_HUD.p_SetControlsVisible( true, false );
	}
}
