/*
 * Animation listener for the snake boss. The head is body part 0, and its rotation is truncated
 * when passed on, so 12.7 degrees resumes at 12.
 */
package de.zallelin.blookid2;

/**
 * Snake boss head: a once-played animation (the hit) ends back in the looping idle, keeping rotation and facing.
 */
class c_AnimCallback4 implements c_Callback{
	c_SnakeBoss m_boss=null;
	public final c_AnimCallback4 m_AnimCallback_new(c_SnakeBoss t_boss){
		m_boss=t_boss;
		return this;
	}
	public final void p_call(Object t_caller,int t_meta){
		if(t_meta==3){
			c_SnakeBossBody t_head=m_boss.m_bodyParts[0];
			m_boss.p_AnimHead(44,(int)t_head.m_rotation,t_head.m_facing);
		}
	}
}
