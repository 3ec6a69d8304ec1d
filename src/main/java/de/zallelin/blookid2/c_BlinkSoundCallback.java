/*
 * Callback that plays the sword blink sound on the shared engine, ignoring both arguments.
 */
package de.zallelin.blookid2;

class c_BlinkSoundCallback implements c_Callback{
	public final c_BlinkSoundCallback m_BlinkSoundCallback_new(){
		return this;
	}
	public final void p_call(Object t__caller, int t__meta){
		bb_icemonkey.g_eng.p_PlaySound("sword_blink.sound", -1, 1.0f, 0.0f, 1.0f, 0);
		return;
	}
}
