/*
 * Callback that ignores its arguments and tells the menu state, fetched as state 1 from the
 * engine, that the credits finished.
 */
package de.zallelin.blookid2;

class c_CreditsFinishedCallback implements c_Callback {
	public final c_CreditsFinishedCallback m_CreditsFinishedCallback_new() {
		return this;
	}
	
	@Override
	public final void p_call(Object t__object, int t__meta) {
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_CreditsFinished();
	}
}
