/*
 * Runs a short-lived projectile that falls, lands and slides to a stop before it vanishes. Its
 * life counts down from 40 by the frame sync. It blinks during the last 10 units, and at 0 it
 * calls Destroy, which plays a sound and smoke only when on screen. The first landing switches to
 * action 49, and while in that action each update damps horizontal velocity toward zero.
 */
package de.zallelin.blookid2;

class c_Kotze extends c_Shot{
	float m_lifeTime=0.0f;
	public final c_Kotze m_Kotze_new(float t_x,float t_y,float t_vx,float t_vy){
		super.m_Shot_new("kotze.anim","",t_x,t_y,t_vx,t_vy,true,0.0f,false,0);
		p_StartAnim(37,1);
		m_hasWorldCollision=true;
		m_hasSlopeCollision=true;
		m_resolveOnCollision=true;
		m_renderMirrored=true;
		m_keepOutsideScreen=true;
		m_lifeTime=40.0f;
		// Facing follows the sign of vx, and a vx of 0 faces left.
		if(t_vx>0.0f){
			m_facing=1.0f;
		}else{
			m_facing=-1.0f;
		}
		return this;
	}
	public final c_Kotze m_Kotze_new2(){
		super.m_Shot_new2();
		return this;
	}
	public final void p_Destroy(){
		if(m_isOnScreen){
			bb_icemonkey.g_eng.p_PlaySound("kotze_disappear.sound",-1,1.0f,0.0f,1.0f,0);
			bb_icemonkey.g_eng.p_SpawnParticle2("lava_smoke.particle",m_position.m_x,m_position.m_y,0.0f,-4.0f,95,true,1.0f,1.0f);
		}
		super.p_Destroy();
	}
	public final void p_Update2(){
		super.p_Update2();
		if(m_action==49){
			m_velocity.m_x=bb_helper.g_CalcInterpolate(m_velocity.m_x,0.0f,0.9f);
		}
		// Destroy is reached on the first update after life is no longer positive.
		if(m_lifeTime>0.0f){
			m_lifeTime-=bb_icemonkey.g_eng.m_sync;
		}else{
			p_Destroy();
		}
		m_alpha=1.0f;
		if(m_lifeTime<10.0f){
			// Half alpha when the truncated value is 1. Life 7.6 gives 15.2 % 2 = 1.2, truncated
			// to 1, so half alpha; life 7.2 gives 0.4, so full alpha. The result flips every half
			// unit of life.
			if((int)(m_lifeTime*2.0f%2.0f)==1){
				m_alpha=0.5f;
			}
		}
	}
	public final void p_OnCollisionFloor(boolean t_justHitFloor,int t_ci){
		if(t_justHitFloor){
			// Only the first landing from the air starts action 49 and clears horizontal
			// acceleration; later floor contacts only pin vertical motion.
			if(!m_onGround){
				p_StartAnim(49,1);
				m_acceleration.m_x=0.0f;
				if(m_isOnScreen){
					bb_icemonkey.g_eng.p_PlaySound("land.sound",-1,1.0f,0.0f,1.0f,0);
				}
			}
		}
		m_velocity.m_y=0.0f;
		m_acceleration.m_y=0.0f;
		m_onGround=true;
	}
	public final boolean p_OnWorldCollision(float t_x,float t_y,int t_ci){
		return false;
	}
}
