/*
 * Callback that ignores its arguments and unpauses the engine's "game" state.
 */
package de.zallelin.blookid2;

//Extends Callback
//${TRANSCODE_BEGIN}

class c_UnpauseGameCallback extends Object implements c_Callback{
	public final c_UnpauseGameCallback m_UnpauseGameCallback_new(){
		return this;
	}
	public final void p_call(Object t__obj,int t__val){
		bb_icemonkey.g_eng.p_Unpause("game");
	}
}
//${TRANSCODE_END}
