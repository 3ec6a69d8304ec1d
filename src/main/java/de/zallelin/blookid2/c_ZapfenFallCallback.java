/*
 * A callback with unused arguments that triggers p_ZapfenFall on game state 2, which must be a
 * c_CutScene.
 */
package de.zallelin.blookid2;

class c_ZapfenFallCallback implements c_Callback{
	public final c_ZapfenFallCallback m_ZapfenFallCallback_new(){
		return this;
	}
	public final void p_call(Object t_caller,int t_data){
		bb_std_lang.as(c_CutScene.class,bb_icemonkey.g_eng.p_GetGameState(2)).p_ZapfenFall();
	}
}
