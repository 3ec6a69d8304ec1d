/*
 * Callback that ignores both arguments and starts "cutscene.song" at volume 1.0.
 */
package de.zallelin.blookid2;

class c_ChangeMusicCallback implements c_Callback{
	public c_ChangeMusicCallback(){
	}
	public final c_ChangeMusicCallback m_ChangeMusicCallback_new(){
		return this;
	}
	public final void p_call(Object t__caller,int t__meta){
		bb_icemonkey.g_eng.p_PlayMusic("cutscene.song",1.0f,true);
	}
}
