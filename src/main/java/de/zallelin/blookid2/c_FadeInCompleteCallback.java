/*
 * Callback that ignores its arguments and tells the global g_FADING object that the fade-in has
 * finished.
 */
package de.zallelin.blookid2;

class c_FadeInCompleteCallback implements c_Callback{
	public final c_FadeInCompleteCallback m_FadeInCompleteCallback_new(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
		bb_blooLogic.g_FADING.p_FadeInComplete();
	}
}
