/*
 * Animation listener for one vampyr. On meta code 3, its current action picks the follow-up, and
 * other codes or actions are ignored.
 */
package de.zallelin.blookid2;

/**
 * Vampyr animation ends: after the teleport it runs on faded, after the attack it shoots and runs.
 */
class c_AnimCallback2 implements c_Callback{
	c_Vampyr m_vampyr=null;
	public final c_AnimCallback2 m_AnimCallback_new(c_Vampyr t_vampyr){
		m_vampyr=t_vampyr;
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		if(t_meta==3){
			if(m_vampyr.m_action==85){
				m_vampyr.p_TeleportDone();
			}else if(m_vampyr.m_action==2){
				m_vampyr.p_Shoot();
				m_vampyr.p_StartRun();
			}
		}
	}
}
