/*
 * Plays the plop sound when invoked.
 */
package de.zallelin.blookid2;

class c_PlopCallback implements c_Callback{
	public final c_PlopCallback m_PlopCallback_new(){
		return this;
	}
	public final void p_call(Object caller,int meta){
		bb_icemonkey.g_eng.p_PlaySound("plop.sound",-1,1.0f,0.0f,1.0f,0);
	}
}
