/*
 * Acts only on event 3 from c_AnimationInstance, the end of a once-played animation, and uses the
 * boss's current action id to pick the boss's next step. Frame and loop events are ignored.
 */
package de.zallelin.blookid2;

/**
 * Green knight animation ends: the dash wind-up dashes, the throw wind-up sends the sword; landing
 * after the sit, the dash stop and the throw preparation go on to the next attack.
 */
class c_AnimCallback6 implements c_Callback{
	c_GreenKnightBoss m_boss=null;
	public final c_AnimCallback6 m_AnimCallback_new(c_GreenKnightBoss t_boss){
		m_boss=t_boss;
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		if(t_meta==3){
			int t_action=m_boss.m_action;
			// In c_AnimationLookup, 78 is prepare_dash and 86 is throw, while 6, 23 and 50 are
			// sit_land, dash_stop and prepare_throw.
			if(t_action==78){
				m_boss.p_DoDash();
			}else if(t_action==86){
				m_boss.p_StartSword();
			}else if(t_action==6 || t_action==23 || t_action==50){
				m_boss.p_NextAttack();
			}
		}
	}
}
