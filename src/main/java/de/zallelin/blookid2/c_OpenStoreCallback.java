/*
 * Callback that writes a debug line when its meta code is 0; it ignores the caller and every other
 * code.
 */
package de.zallelin.blookid2;

class c_OpenStoreCallback implements c_Callback {
	c_OpenStoreCallback() {
	}
	public final c_OpenStoreCallback m_OpenStoreCallback_new() {
		return this;
	}
	@Override
	final public void p_call(Object t__caller, int t__meta) {
		// 0 means the store opened successfully
		if (t__meta == 0) {
			bb_helper.g_DebugOut("store init successful", bb_std_lang.emptyStringArray);
		}
	}
}
