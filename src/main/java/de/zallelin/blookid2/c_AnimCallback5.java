/*
 * Animation listener for the wolfman boss. Meta 2 feeds the fire ball check during attack 8. Meta
 * 3 marks an action's end, and the boss's current action picks the next move.
 */
package de.zallelin.blookid2;

/**
 * Wolfman animation events: each punch loop throws a fire ball; the ends of rush wind-up, superman,
 * uppercut wind-up and recover start the next move; the uppercut landing idles briefly (as NextAttack
 * does after attack 10), keeping the last attack so the cycle goes on.
 */
class c_AnimCallback5 implements c_Callback{
	c_WolfmanBoss m_boss=null;
	public final c_AnimCallback5 m_AnimCallback_new(c_WolfmanBoss t_boss){
		m_boss=t_boss;
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		int t_action=m_boss.m_action;
		if(t_meta==2 && m_boss.m_attack==8){
			m_boss.p_CheckFireBall();
		}
		if(t_meta==3){
			if(t_action==65){
				m_boss.p_RushJump();
			}else if(t_action==84){
				m_boss.p_TakeOff();
			}else if(t_action==88){
				m_boss.p_Jump(1.0f,"",false);
				m_boss.p_StartAnim(89,2);
			}else if(t_action==60){
				m_boss.p_RecoverJump();
			}else if(t_action==49 && m_boss.m_attack==10){
				m_boss.p_StartIdle(2.0f);
			}
		}
	}
}
