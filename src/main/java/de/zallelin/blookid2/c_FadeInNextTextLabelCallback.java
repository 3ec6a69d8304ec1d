/*
 * Callback that casts engine game state 4 to the final-credits state and fades in its next text
 * label.
 */
package de.zallelin.blookid2;

class c_FadeInNextTextLabelCallback implements c_Callback{

	//Functions
	public final c_FadeInNextTextLabelCallback m_FadeInNextTextLabelCallback_new() {
		return this;
	}

	@Override
	public final void p_call(Object context, int tag) {
		bb_std_lang.as(c_FinalCreditsState.class,bb_icemonkey.g_eng.p_GetGameState(4)).p_FadeInNextTextLabel();
	}
}
