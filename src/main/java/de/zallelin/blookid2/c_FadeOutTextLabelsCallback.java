/*
 * Callback that casts engine game state 4 to the final-credits state and fades out its text
 * labels.
 */
package de.zallelin.blookid2;

class c_FadeOutTextLabelsCallback implements c_Callback{

	//Functions
	public final c_FadeOutTextLabelsCallback m_FadeOutTextLabelsCallback_new() {
		return this;
	}

	@Override
	public final void p_call(Object context, int tag) {
		bb_std_lang.as(c_FinalCreditsState.class,bb_icemonkey.g_eng.p_GetGameState(4)).p_FadeOutTextLabels();
	}
}
