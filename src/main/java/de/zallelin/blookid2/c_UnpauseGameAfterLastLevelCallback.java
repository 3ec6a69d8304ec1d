/*
 * Callback that gets game state 1, casts it to the menu state and asks it to show its coming-soon
 * or unlock screen, and only then unpauses the "game" state.
 */
package de.zallelin.blookid2;

//Extends Callback
//${TRANSCODE_BEGIN}

class c_UnpauseGameAfterLastLevelCallback extends Object implements c_Callback{
	public final c_UnpauseGameAfterLastLevelCallback m_UnpauseGameAfterLastLevelCallback_new(){
		return this;
	}
	public final void p_call(Object t__obj,int t__val){
		bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1)).p_ShowComingSoonOrUnlockFullVersion();
		bb_icemonkey.g_eng.p_Unpause("game");
	}
}
//${TRANSCODE_END}
