/*
 * When called, fetches game state 2 as a c_CutScene and calls its p_FireBugAppear; caller and meta
 * are ignored.
 */
package de.zallelin.blookid2;

class c_FireBugAppearCallback implements c_Callback
{
	public final c_FireBugAppearCallback m_FireBugAppearCallback_new(){
		return this;
	}
	public final void p_call(Object arg_caller,int arg_meta){
		bb_std_lang.as(c_CutScene.class,bb_icemonkey.g_eng.p_GetGameState(2)).p_FireBugAppear();
	}
}
