/*
 * Animation listener holding the boss and its mouth sprite. The attack check comes first, so mouth
 * events outside attack 6 are ignored whatever their code.
 */
package de.zallelin.blookid2;

/**
 * Tree boss mouth during the spit attack (6): the wind-up's end starts spitting, each loop spits once.
 */
class c_AnimCallback3 implements c_Callback{
	c_TreeBoss m_boss=null;
	c_AnimatedSprite m_mouth=null;
	public final c_AnimCallback3 m_AnimCallback_new(c_TreeBoss t_boss,c_AnimatedSprite t_mouth){
		m_boss=t_boss;
		m_mouth=t_mouth;
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		if(m_boss.m_attack==6){
			if(t_meta==3){
				m_boss.p_StartSpit();
			}else if(t_meta==2){
				m_boss.p_Spit();
			}
		}
	}
}
