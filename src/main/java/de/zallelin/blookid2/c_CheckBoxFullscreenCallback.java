/*
 * Callback whose p_call is empty, so invoking it with any caller or meta does nothing.
 */
package de.zallelin.blookid2;

class c_CheckBoxFullscreenCallback implements c_Callback{
	public c_CheckBoxFullscreenCallback(){
	}
	public final c_CheckBoxFullscreenCallback m_CheckBoxFullscreenCallback_new(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
	}
}
