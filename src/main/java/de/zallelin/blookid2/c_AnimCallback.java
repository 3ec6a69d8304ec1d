/*
 * Animation listener for one zombie. Only meta code 3 is acted on, and the zombie's current action
 * then picks the next state change; other actions and codes do nothing.
 */
package de.zallelin.blookid2;

/**
 * Zombie animation ends: rising from the grave walks, the puke wind-up pukes, the puke walks on.
 */
class c_AnimCallback implements c_Callback{
	c_Zombie m_zombie=null;
	public final c_AnimCallback m_AnimCallback_new(c_Zombie t_zombie){
		m_zombie=t_zombie;
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		if(t_meta==3){
			if(m_zombie.m_action==62){
				m_zombie.p_Rise();
			}else if(m_zombie.m_action==1){
				m_zombie.p_Puke();
			}else if(m_zombie.m_action==56){
				m_zombie.p_StopPuke();
			}
		}
	}
}
