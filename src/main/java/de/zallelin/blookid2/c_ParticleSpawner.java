/*
 * Spawns a particle from a named resource at a fixed position plus a random offset, repeating
 * every m_spawnDelay of engine sync time, on the given layer.
 */
package de.zallelin.blookid2;

class c_ParticleSpawner{
	c_ResourceParticle m_particleResource=null;
	float m_spawnDelay;
	c_Vector2 m_position;
	int m_layer;
	c_Range m_xOffset;
	c_Range m_yOffset;
	float m_count;
	
	public c_ParticleSpawner(){
		m_particleResource=null;
		m_spawnDelay=0;
		m_position=null;
		m_layer=0;
		m_xOffset=null;
		m_yOffset=null;
		m_count=0;
	}
	public final c_ParticleSpawner m_ParticleSpawner_new(String particleName,c_Vector2 position,c_Range xOffset,c_Range yOffset,float delay,int layer){
		m_particleResource=bb_std_lang.as(c_ResourceParticle.class,bb_icemonkey.g_eng.p_GetResource(particleName,false));
		m_spawnDelay=delay;
		m_position=position;
		m_layer=layer;
		m_xOffset=xOffset;
		m_yOffset=yOffset;
		return this;
	}
	public final c_ParticleSpawner m_ParticleSpawner_new2(){
		return this;
	}
	public final void p_Update2(){
		// m_count counts down and starts at 0, so the first update spawns immediately. Adding the
		// delay instead of resetting keeps leftover time: delay 10 and count -1.5 give 8.5. At
		// most one particle spawns per update.
		m_count-=bb_icemonkey.g_eng.m_sync;
		if(m_count<=0){
			m_count+=m_spawnDelay;
			bb_icemonkey.g_eng.p_SpawnParticle(m_particleResource,m_position.m_x+bb_random.g_Rnd2(m_xOffset.m_min,m_xOffset.m_max),m_position.m_y+bb_random.g_Rnd2(m_yOffset.m_min,m_yOffset.m_max),0.0f,0.0f,m_layer,true,1.0f,1.0f);
		}
	}
}
