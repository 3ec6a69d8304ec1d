/*
 * Whenever it is invoked, it plays the jump sound and then stops the music; it ignores caller and
 * meta.
 */
package de.zallelin.blookid2;

class c_JumpSoundCallback implements c_Callback{
	public final c_JumpSoundCallback m_JumpSoundCallback_new(){
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		bb_icemonkey.g_eng.p_PlaySound("jump.sound",-1,1.0f,0.0f,1.0f,0);
		bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
	}
}
