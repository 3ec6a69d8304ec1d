/*
 * Callback that casts engine game state 1 to the menu state and calls its p_BlooFall.
 */
package de.zallelin.blookid2;

class c_BlooFallCallback implements c_Callback{
	public final c_BlooFallCallback m_BlooFallCallback_new(){
		return this;
	}
	public final void p_call(Object t__object, int t__meta){
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_BlooFall();
		return;
	}
}
