/*
 * Callback that ignores its arguments and makes the global pause menu enable its buttons according
 * to the current state.
 */
package de.zallelin.blookid2;

//Extends Callback
//${TRANSCODE_BEGIN}

class c_UnlockGUICallback extends Object implements c_Callback{
	public final c_UnlockGUICallback m_UnlockGUICallback_new(){
		return this;
	}
	public final void p_call(Object t__obj,int t__val){
		bb_blooLogic.g_PAUSE_MENU.p_EnabledButtonsAccordingToState();
	}
}
//${TRANSCODE_END}
