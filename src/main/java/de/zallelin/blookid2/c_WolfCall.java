/*
 * Callback that ignores its arguments and plays "wolfman.sound" through the engine.
 */
package de.zallelin.blookid2;

//Extends Callback
//${TRANSCODE_BEGIN}

class c_WolfCall extends Object implements c_Callback{
	public final c_WolfCall m_WolfCall_new(){
		return this;
	}
	public final void p_call(Object t__obj,int t__val){
		bb_icemonkey.g_eng.p_PlaySound("wolfman.sound",-1,1.0f,0.0f,1.0f,0);
	}
}
//${TRANSCODE_END}
