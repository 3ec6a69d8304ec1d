/*
 * Handles the corrupted-save notice the same way whichever button was pressed: it hides the
 * dialog, clears the corruption flag and blocks input.
 */
package de.zallelin.blookid2;

class c_MessageBoxSaveDataCorruptedCallback implements c_Callback {

	public final c_MessageBoxSaveDataCorruptedCallback m_MessageBoxSaveDataCorruptedCallback_new() {
		return this;
	}
	public final void p_call(Object caller, int i) {
		bb_blooLogic.g_MESSAGE_BOX.p_Hide2(true);
		bb_blooLogic.g_DATA.m_IS_CORRUPTED = false;
		bb_icemonkey.g_eng.m_inputHandler.m_blocked = true;
	}
}
