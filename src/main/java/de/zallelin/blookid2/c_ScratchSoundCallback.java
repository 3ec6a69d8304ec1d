/*
 * A callback that, whenever it is invoked, stops the music and plays the scratch sound; it ignores
 * the sender and the value.
 */
package de.zallelin.blookid2;

class c_ScratchSoundCallback implements c_Callback{
	public final c_ScratchSoundCallback m_ScratchSoundCallback_new(){
		return this;
	}
	public final void p_call(Object t_sender,int t_value){
		bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		bb_icemonkey.g_eng.p_PlaySound("scratch.sound",-1,1.0f,0.0f,1.0f,0);
		return;
	}
}
