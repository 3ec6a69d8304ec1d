/*
 * A callback that ignores its sender and data and tells the global background zone to load its
 * cutscene.
 */
package de.zallelin.blookid2;

class c_LoadCutsceneCallback extends Object implements c_Callback{
	public final c_LoadCutsceneCallback m_LoadCutsceneCallback_new(){
		return this;
	}
	public final void p_call(Object t_sender,int t_data){
		bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_LoadCutscene();
	}
}
