/*
 * Callback that switches the engine to game state 1, ignoring the context and tag it receives.
 */
package de.zallelin.blookid2;

class c_FadeOutFinishedCallback implements c_Callback{

	//Functions
	public final c_FadeOutFinishedCallback m_FadeOutFinishedCallback_new() {
		return this;
	}

	@Override
	public final void p_call(Object context, int tag) {
		bb_icemonkey.g_eng.p_ChangeGameState(1, true, false);
	}
}
