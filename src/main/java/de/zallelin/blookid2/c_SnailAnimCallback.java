/*
 * An animation callback that drives the spiked snail's closing and opening sequence. When the
 * animation reports data 3, it ends closing or opening.
 */
package de.zallelin.blookid2;

class c_SnailAnimCallback implements c_Callback{
	c_Snail m_snail=null;
	public final c_SnailAnimCallback m_SnailAnimCallback_new(c_Snail t_snail){
		this.m_snail=t_snail;
		return this;
	}
	public final c_SnailAnimCallback m_SnailAnimCallback_new2(){
		return this;
	}
	public final void p_call(Object t_caller,int t_data){
		// Any other action or data value is ignored, so stray animation events cannot change the
		// snail's state.
		if(m_snail.m_action==18 && t_data==3){
			m_snail.p_StartIsClosed();
		}else{
			if(m_snail.m_action==55 && t_data==3){
				m_snail.p_StartRun();
			}
		}
		return;
	}
}
