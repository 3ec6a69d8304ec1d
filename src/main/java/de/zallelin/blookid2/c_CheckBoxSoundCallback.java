/*
 * Ignores its arguments, casts game state 1 to the menu state and calls its p_SoundSwitched.
 */
package de.zallelin.blookid2;

class c_CheckBoxSoundCallback implements c_Callback{
	public c_CheckBoxSoundCallback(){
	}
	public final c_CheckBoxSoundCallback m_CheckBoxSoundCallback_new(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
		bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1)).p_SoundSwitched();
	}
}
