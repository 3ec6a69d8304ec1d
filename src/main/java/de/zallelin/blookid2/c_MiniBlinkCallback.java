/*
 * Callback that runs the mini blink step on the cut scene held as game state 2, ignoring meta.
 */
package de.zallelin.blookid2;

class c_MiniBlinkCallback implements c_Callback {

	public final c_MiniBlinkCallback m_MiniBlinkCallback_new() {
		return this;
	}
	public final void p_call(Object caller, int meta) {
		bb_std_lang.as(c_CutScene.class, bb_icemonkey.g_eng.p_GetGameState(2)).p_MiniBlink();
	}
}
