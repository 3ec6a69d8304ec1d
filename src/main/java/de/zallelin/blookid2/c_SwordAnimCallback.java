/*
 * Animation callback bound to an enemy. When meta is 2 and the enemy's action is 1, it spawns a
 * sword particle at the enemy's position, with the arguments shown, and copies the enemy's
 * rotation onto it. Any other combination does nothing.
 */
package de.zallelin.blookid2;

class c_SwordAnimCallback implements c_Callback
{
	c_Enemy m_sword=null;
	public c_SwordAnimCallback(){
	}
	public final c_SwordAnimCallback m_SwordAnimCallback_new(c_Enemy t__sword){
		m_sword=t__sword;
		return this;
	}
	public final c_SwordAnimCallback m_SwordAnimCallback_new2(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
		if(t__meta==2 && m_sword.m_action==1){
			c_ParticleInstance t_particle=bb_icemonkey.g_eng.p_SpawnParticle2("green_knight_sword.particle",m_sword.m_position.m_x,m_sword.m_position.m_y,0.0f,0.0f,70,true,1.0f,1.0f);
			t_particle.m_rotation=m_sword.m_rotation;
		}
	}
}
