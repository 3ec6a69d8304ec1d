/*
 * Ignores the caller and data it receives and only asks the global engine bb_icemonkey.g_eng to
 * check button focus again.
 */
package de.zallelin.blookid2;

/**
 * End of the main buttons' slide: buttons may take controller focus again if a controller is connected.
 */
class c_MenuReadyCallback implements c_Callback{
	public final c_MenuReadyCallback m_MenuReadyCallback_new(){
		return this;
	}
	public final void p_call(Object t_caller,int t_data){
		bb_icemonkey.g_eng.p_CheckCanFocusButtons();
	}
}
