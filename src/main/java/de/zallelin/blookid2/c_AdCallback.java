/*
 * Passes the callback's meta value to the engine's ad handler, ignoring the caller.
 */
package de.zallelin.blookid2;

class c_AdCallback implements c_Callback
{
	public final c_AdCallback m_AdCallback_new(){
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		bb_icemonkey.g_eng.p_AdCallbackCalled(t_meta);
	}
}
