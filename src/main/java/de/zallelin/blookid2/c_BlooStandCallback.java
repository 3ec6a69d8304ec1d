/*
 * Sets the menu state's Bloo to action 44, which is idle in c_AnimationLookup, and loops it at
 * speed 1. The caller and the data are ignored.
 */
package de.zallelin.blookid2;

/**
 * Ends Bloo's walk in the menu with the stand animation; both the walk and the Facebook button's move raise it.
 */
class c_BlooStandCallback implements c_Callback{
	public final c_BlooStandCallback m_BlooStandCallback_new(){
		return this;
	}
	public final void p_call(Object t_caller,int t_data){
		c_MenuState t_m=bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1));
		t_m.m_bloo.m_anim.p_SetAnimation2(44);
		t_m.m_bloo.m_anim.p_Play2(2,1.0f);
	}
}
