/*
 * Callback that plays the explosion sound and spawns an explosion particle at the position of the
 * object it receives, which is cast to c_Entity; the meta value is not used.
 */
package de.zallelin.blookid2;

class c_ExplosionCallback implements c_Callback{
	public final c_ExplosionCallback m_ExplosionCallback_new(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
		bb_icemonkey.g_eng.p_PlaySound("ratingstar_explosion.sound",-1,1.0f,0.0f,1.0f,0);
		c_Entity t_star=bb_std_lang.as(c_Entity.class,t__object);
		bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",t_star.m_position.m_x,t_star.m_position.m_y,0.0f,0.0f,19,true,1.0f,1.0f);
	}
}
