/*
 * Callback that advances the pause menu to the next level, ignoring its arguments.
 */
package de.zallelin.blookid2;

class c_NextButton implements c_Callback {

	public final c_NextButton m_NextButton_new() {
		return this;
	}
	public final void p_call(Object caller, int i) {
		bb_blooLogic.g_PAUSE_MENU.p_NextLevel();
	}
}
