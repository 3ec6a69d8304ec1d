/*
 * An inactive actor, with no gravity or world collision, that emits a particle every m_delay while
 * on screen and, at render quality 1, draws a pulsing glow texture. The constructor fetches both
 * resources. p_Update2 counts down m_count to pace the particles and advances m_blink, which
 * p_Render turns into the glow's scale.
 */
package de.zallelin.blookid2;

class c_FireBase extends c_Actor
{
	boolean m_startRotated = false;
	int m_layerName = 0;
	float m_delay = 0.0f;
	float m_speed = 0.0f;
	c_ResourceParticle m_particleResource = null;
	c_ResourceTexture m_glow = null;
	float m_blink = 0.0f;
	float m_count = 0.0f;
	public final c_FireBase m_FireBase_new(String arg_animName,String arg_particleName,String arg_glowName,float arg_delay,boolean arg_startRotated,float arg_speed,int arg_layer){
		super.m_Actor_new();
		p_InitAnim(arg_animName);
		this.m_isActive = false;
		this.m_applyGravity = false;
		this.m_hasWorldCollision = false;
		this.m_startRotated = arg_startRotated;
		this.m_layerName = arg_layer;
		this.m_delay = arg_delay;
		this.m_speed = arg_speed;
		this.m_sortIndex = -1;
		this.m_particleResource = bb_std_lang.as(c_ResourceParticle.class,bb_icemonkey.g_eng.p_GetResource(arg_particleName,false));
		this.m_glow = bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource(arg_glowName,false));
		return this;
	}
	public final c_FireBase m_FireBase_new2(){
		super.m_Actor_new();
		return this;
	}
	public final void p_InitWorldPosition(float arg_x,float arg_y){
		// Raises the placement by 30% of a tile height; with 16-pixel tiles that is 4.8.
		super.p_InitWorldPosition(arg_x,arg_y - bb_icemonkey.g_eng.m_map.m_tileSize.m_y * 0.3f);
	}
	public final void p_Render(){
		if(bb_icemonkey.g_eng.m_renderQuality==1){
			// m_blink is used as degrees, so the scale swings between 0.875 and 0.925 as it grows
			// 250 per sync unit.
			float t_scale=0.9f + (float)(Math.sin(this.m_blink * bb_std_lang.D2R)) * 0.025f;
			this.m_glow.p_Render2(this.m_screenPosition.m_x,this.m_screenPosition.m_y - 4.0f,0,0.0f,t_scale,t_scale,-1.0f,-1);
		}
	}
	public final void p_Update2(){
		super.p_Update2();
		if(m_isOnScreen){
			this.m_blink += bb_icemonkey.g_eng.m_sync * 250.0f;
			this.m_count -= bb_icemonkey.g_eng.m_sync;
			// m_count starts at 0, so the first on-screen update spawns at once; after that, one
			// particle per m_delay sync units.
			if(this.m_count < 0.0f){
				this.m_count = this.m_delay;
				// Horizontal velocity is random in -0.5 to 0.5, vertical in -3 to -2 times
				// m_speed; speed 2 gives -6 to -4.
				c_ParticleInstance t_particle=bb_icemonkey.g_eng.p_SpawnParticle(this.m_particleResource,this.m_position.m_x,this.m_position.m_y,bb_random.g_Rnd2(-0.5f,0.5f),bb_random.g_Rnd2(-3.0f * this.m_speed,-2.0f * this.m_speed),this.m_layerName,true,1.0f,1.0f);
				// Without m_startRotated, each particle's rotation is forced to 0.
				if(!this.m_startRotated){
					t_particle.m_rotation = 0.0f;
				}
			}
		}
	}
}
