/*
 * Handles the exit-game dialog: it hides the box and reactivates render layers "25" and "24", and
 * on meta 0 it shuts down the game center and ends the app; otherwise it restores exit-game as the
 * menu's back button.
 */
package de.zallelin.blookid2;

class c_MessageBoxExitGameCallback implements c_Callback {

	public final c_MessageBoxExitGameCallback m_MessageBoxExitGameCallback_new() {
		return this;
	}
	public final void p_call(Object caller, int i) {
		bb_blooLogic.g_MESSAGE_BOX.p_Hide2(true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25", true, true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24", true, true);
		if (i == 0) {
			bb_icemonkey.g_eng.m_gamecenter.p_ShutDown();
			bb_app.g_EndApp();
		}
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_SetExitGameAsBackButton();
	}
}
