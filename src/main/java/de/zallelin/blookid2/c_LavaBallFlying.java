/*
 * A lava ball enemy that flies in a straight line, either sideways or downward, at speed 15 once
 * it is activated. It trails smoke particles and explodes when it hits a floor or a wall. It is
 * destroyed once it leaves its activation radius. Gravity is off, so the velocity set on
 * activation is what carries it.
 */
package de.zallelin.blookid2;

class c_LavaBallFlying extends c_Enemy{
	boolean m_horizontal;
	c_ResourceParticle m_smokeParticle;
	c_ResourceTexture m_glow;
	float m_particleDelay;
	public c_LavaBallFlying(){
		m_horizontal=false;
		m_smokeParticle=null;
		m_glow=null;
		m_particleDelay=.0f;
	}
	public final c_LavaBallFlying m_LavaBallFlying_new(boolean t_horizontal){
		super.m_Enemy_new();
		p_InitAnim("lavaball.anim");
		m_horizontal=t_horizontal;
		m_renderMirrored=false;
		m_canBeJumpedOn=false;
		m_hasWorldCollision=true;
		m_hasSlopeCollision=false;
		m_applyGravity=false;
		m_countAsEnemy=false;
		return this;
	}
	/**
	 * This initializer skips the animation and the flags, so m_horizontal keeps its field default
	 * of false.
	 */
	public final c_LavaBallFlying m_LavaBallFlying_new2(){
		super.m_Enemy_new();
		return this;
	}
	@Override
	public final void p_PreloadAssets(){
		bb_icemonkey.g_eng.p_GetResource("fire.sound",false);
		// m_smokeParticle and m_glow are assigned only here, so Render and Update2 depend on this
		// having run first.
		m_smokeParticle=bb_std_lang.as(c_ResourceParticle.class, bb_icemonkey.g_eng.p_GetResource("lava_smoke.particle",false));
		m_glow=bb_std_lang.as(c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource("lavaball_glow.texture",false));
	}
	@Override
	public final void p_Render(){
		if(bb_icemonkey.g_eng.m_renderQuality==1){
			m_glow.p_Render3(m_screenPosition,0,.0f,1.0f,1.0f,-1.0f,-1);
		}
		super.p_Render();
	}
	@Override
	public final void p_OnActivated(){
		super.p_OnActivated();
		// Turning first sets m_facing, which gives the sign of the speed and the angle. For
		// example, facing -1 gives an x velocity of -15 and a rotation of 90.
		p_TurnTowardsTarget();
		if(m_horizontal){
			m_velocity.m_x=m_facing*15.0f;
			m_maxSpeed.m_x=15.0f;
			m_rotation=m_facing*-90.0f;
		}else{
			m_velocity.m_y=15.0f;
			m_rotation=180.0f;
		}
		bb_icemonkey.g_eng.p_PlaySound("fire.sound",-1,1.0f,0.0f,1.0f,0);
	}
	@Override
	public final void p_Update2(){
		super.p_Update2();
		if(!p_IsInsideActivationRadius()){
			p_Destroy();
		}else{
			if(bb_icemonkey.g_eng.m_renderQuality>=1){
				m_particleDelay-=bb_icemonkey.g_eng.m_sync;
				// m_particleDelay starts at 0, so the first smoke puff comes on the first update.
				// After that, one puff appears every 0.4 of accumulated m_sync.
				if(m_particleDelay<=.0f){
					m_particleDelay=0.4f;
					if(m_horizontal){
						// The smoke drifts against the flight direction. With facing 1, its x
						// velocity is somewhere between -6 and -4.
						bb_icemonkey.g_eng.p_SpawnParticle(m_smokeParticle,m_position.m_x,m_position.m_y,bb_random.g_Rnd2(4.0f,6.0f)*m_facing*-1.0f,bb_random.g_Rnd2(-4.0f,-2.0f),101,true,1.0f,1.0f);
					}else{
						bb_icemonkey.g_eng.p_SpawnParticle(m_smokeParticle,m_position.m_x,m_position.m_y,bb_random.g_Rnd2(-4.0f,4.0f),bb_random.g_Rnd2(-4.0f,-6.0f),101,true,1.0f,1.0f);
					}
				}
			}
		}
	}
	@Override
	public final void p_OnCollisionFloor(boolean t_justHitFloor,int t_collisionIndex){
		p_Explode();
	}
	@Override
	public final void p_OnCollisionSide(int t_direction,int t_collisionIndex){
		p_Explode();
	}
}
