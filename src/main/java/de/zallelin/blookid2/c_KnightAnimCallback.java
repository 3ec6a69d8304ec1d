/*
 * Routes animation events for one knight. Meta 3 during action 1 starts a dash, meta 3 during
 * action 11 stops one, and every other event is ignored.
 */
package de.zallelin.blookid2;

class c_KnightAnimCallback implements c_Callback{
	c_Knight m_knight=null;
	public final c_KnightAnimCallback m_KnightAnimCallback_new(c_Knight t_knight){
		m_knight=t_knight;
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		if(m_knight.m_action==1 && t_meta==3){
			m_knight.p_Dash();
		}else{
			if(m_knight.m_action==11 && t_meta==3){
				m_knight.p_StopDash();
			}
		}
	}
	public final c_KnightAnimCallback m_KnightAnimCallback_new2(){
		return this;
	}
}
