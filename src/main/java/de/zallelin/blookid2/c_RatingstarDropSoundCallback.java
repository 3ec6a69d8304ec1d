/*
 * A callback that ignores both arguments and, on every call, plays "ratingstar_drop.sound" through
 * the shared engine.
 */
package de.zallelin.blookid2;

class c_RatingstarDropSoundCallback implements c_Callback{
	public c_RatingstarDropSoundCallback(){
	}
	public final c_RatingstarDropSoundCallback m_RatingstarDropSoundCallback_new(){
		return this;
	}
	@Override
	public final void p_call(Object t__object,int t__meta){
		bb_icemonkey.g_eng.p_PlaySound("ratingstar_drop.sound",-1,1.0f,0.0f,1.0f,0);
	}
}
