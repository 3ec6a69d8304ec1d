/*
 * Callback that forwards to the fade-out-complete handler of the global fading layer, ignoring
 * context and tag.
 */
package de.zallelin.blookid2;

class c_FadeOutCompleteCallback implements c_Callback{

	//Functions
	public final c_FadeOutCompleteCallback m_FadeOutCompleteCallback_new() {
		return this;
	}

	@Override
	public final void p_call(Object context, int tag) {
		bb_blooLogic.g_FADING.p_FadeOutComplete();
	}
}
