/*
 * A callback that ignores its arguments, treats the engine's game state 1 as a c_MenuState, and
 * calls its BlooJump.
 */
package de.zallelin.blookid2;

class c_LogoLandedCallback extends Object implements c_Callback{
	public final c_LogoLandedCallback m_LogoLandedCallback_new(){
		return this;
	}
	public final void p_call(Object t_sender,int t_data){
		bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1)).p_BlooJump();
	}
}
