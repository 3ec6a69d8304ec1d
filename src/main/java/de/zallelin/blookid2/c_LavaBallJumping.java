/*
 * A lava ball that hides in lava and leaps out in time with the map's rhythm. It registers itself
 * with the map's rhythm actors. Its start delay comes from how deep the lava lies below its spawn
 * point. While the action is 44, it waits until m_rhythmOffset reaches m_rhythmStart, then jumps
 * at speed 52 under gravity and tilts with its vertical speed. When it falls back to m_startY it
 * hides again. p_RhythmReset clears m_running so the next cycle can trigger another jump.
 */
package de.zallelin.blookid2;

class c_LavaBallJumping extends c_Enemy implements c_RhythmResetable{
	float m_startY;
	float m_rhythmStart;
	c_ResourceParticle m_smokeParticle;
	c_ResourceTexture m_glow;
	boolean m_running;
	float m_particleDelay;
	public c_LavaBallJumping(){
		m_startY=.0f;
		m_rhythmStart=.0f;
		m_smokeParticle=null;
		m_glow=null;
		m_running=false;
		m_particleDelay=0.0f;
	}
	public final c_LavaBallJumping m_LavaBallJumping_new(){
		super.m_Enemy_new();
		p_InitAnim("lavaball.anim");
		m_renderMirrored=true;
		m_hasWaterCollision=true;
		m_hasWorldCollision=false;
		m_canBeJumpedOn=false;
		m_hasSlopeCollision=false;
		m_facePlayerOnActivate=false;
		m_createSplashIfEnteringWater=true;
		m_dieInLava=false;
		m_isActive=true;
		m_jumpSpeed.m_y=52.0f;
		m_isVisible=false;
		m_canStandOnMovingPlatform=false;
		m_applyGravity=false;
		m_countAsEnemy=false;
		m_makesBubbles=false;
		m_waterSoundMultiplier=0.4f;
		// Being in m_rhythmActors is what lets p_RhythmReset re-arm the jump.
		bb_icemonkey.g_eng.m_map.m_rhythmActors.p_AddFirst4(this);
		return this;
	}
	public final void p_DetermineStartValue(){
		int t_x=(int)(m_position.m_x/bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
		int t_yStart=(int)(m_position.m_y/bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
		// scan downwards for the first lava tile; the start delay grows with the distance to it
		for(int t_y=t_yStart;t_y<=bb_icemonkey.g_eng.m_map.m_mapSize.m_y;t_y=t_y+1){
			int t_index=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_x,t_y);
			// Bits 1024 and 2048 mark lava. If no lava tile is found down to m_mapSize.m_y
			// inclusive, m_startY and m_rhythmStart stay at 0.
			if((t_index&1024)!=0 || (t_index&2048)!=0){
				int t_distance=t_y-t_yStart;
				// Example: spawning in tile row 5 with lava in row 8 gives a distance of 3 and an
				// m_rhythmStart of 6. m_startY is set to the top of row 8 plus half the frame
				// height.
				m_startY=(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y*t_y)+m_anim.m_template.m_texture.m_frameSize.m_y*0.5f;
				m_position.m_y=m_startY;
				m_inLiquid=2;
				m_rhythmStart=(float)(t_distance*2);
				return;
			}
		}
	}
	@Override
	public final void p_InitWorldPosition(float t_x,float t_y){
		super.p_InitWorldPosition(t_x,t_y);
		// This runs after the base call, because the scan reads the position that call sets.
		p_DetermineStartValue();
	}
	@Override
	public final void p_PreloadAssets(){
		bb_icemonkey.g_eng.p_GetResource("water_in.sound",false);
		bb_icemonkey.g_eng.p_GetResource("water_out.sound",false);
		m_smokeParticle=bb_std_lang.as(c_ResourceParticle.class, bb_icemonkey.g_eng.p_GetResource("lava_smoke.particle",false));
		m_glow=bb_std_lang.as(c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource("lavaball_glow.texture",false));
	}
	@Override
	public final void p_Render(){
		if(m_isVisible){
			if(bb_icemonkey.g_eng.m_renderQuality==1){
				m_glow.p_Render3(m_screenPosition,0,.0f,1.0f,1.0f,-1.0f,-1);
			}
			super.p_Render();
		}
	}
	@Override
	public final void p_Update2(){
		super.p_Update2();
		if(m_action==44){
			// m_running stays true until p_RhythmReset, so it jumps only once per rhythm cycle.
			if(!m_running && bb_icemonkey.g_eng.m_map.m_rhythmOffset>=m_rhythmStart){
				m_isVisible=true;
				m_running=true;
				m_applyGravity=true;
				m_position.m_y=m_startY;
				m_velocity.m_y=-m_jumpSpeed.m_y;
				m_rotation=0.0f;
				m_particleDelay=.0f;
				p_TurnTowardsTarget();
				p_StartAnim(45,2);
			}
		}else{
			if(m_action==45 || m_action==31){
				if(m_isOnScreen && bb_icemonkey.g_eng.m_renderQuality>=1){
					m_particleDelay-=bb_icemonkey.g_eng.m_sync;
					if(m_particleDelay<=.0f){
						m_particleDelay=0.3f;
						bb_icemonkey.g_eng.p_SpawnParticle(m_smokeParticle,m_position.m_x,m_position.m_y,bb_random.g_Rnd2(-2.0f,2.0f),0.0f,101,true,1.0f,1.0f);
					}
				}
				// Rotation follows the vertical speed. A speed of -52 gives -45, which clamps to
				// 0. A speed of 0 gives 90. A speed of 52 gives 225, which clamps to 180. The
				// result is then mirrored by -m_facing.
				float t_factor=m_velocity.m_y/52.0f;
				m_rotation=180.0f*t_factor*0.75f+90.0f;
				m_rotation=bb_math2.g_Clamp2(m_rotation,0.0f,180.0f)*(-m_facing);
				// Landing needs both a downward velocity and a position back at m_startY. Without
				// the velocity check it would stop at the very start of the jump. After landing it
				// returns to waiting in action 44.
				if(m_velocity.m_y>.0f && m_position.m_y>=m_startY){
					m_applyGravity=false;
					m_isVisible=false;
					m_velocity.m_y=.0f;
					p_StartAnim(44,2);
				}
			}
		}
	}
	@Override
	public final void p_RhythmReset(){
		m_running=false;
	}
}
