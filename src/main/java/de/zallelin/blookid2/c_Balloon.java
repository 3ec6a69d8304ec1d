/*
 * A collectible balloon power-up that starts inactive and plays a spawn sound when activated.
 * Collecting it sets the shared BALLOON_COLLECTED flag, with an explosion particle and a sound.
 */
package de.zallelin.blookid2;

class c_Balloon extends c_PowerUp{
	int m_movement = 0;
	float m_XSPEED = 0.0f;
	float m_YSPEED = 0.0f;
	float m_XACCELERATION = 0.0f;
	
	public final c_Balloon m_Balloon_new(c_Vector2 position, int movement){
		super.m_PowerUp_new("balloon.anim", position, null, false);
		this.m_anim.p_Play2(2, 1.0f);
		this.m_movement = movement;
		// Movement 4 starts rising at -6. Movement 3 starts at +12 with y acceleration -1, so it
		// slows and reverses until the -6 cap in p_Update2 takes over. Any other value leaves
		// speeds at 0.
		if(this.m_movement == 4){
			this.m_XSPEED = 3.0f;
			this.m_YSPEED = -6.0f;
			this.m_XACCELERATION = 1.0f;
			this.m_maxSpeed.m_x = this.m_XSPEED;
			this.m_velocity.m_x = 0.0f;
			this.m_velocity.m_y = this.m_YSPEED;
			this.m_acceleration.m_x = this.m_XACCELERATION;
		}else{
			if(this.m_movement == 3){
				this.m_XSPEED = 3.0f;
				this.m_YSPEED = -6.0f;
				this.m_XACCELERATION = 1.0f;
				this.m_maxSpeed.m_x = this.m_XSPEED;
				this.m_velocity.m_x = 0.0f;
				this.m_velocity.m_y = -this.m_YSPEED * 2.0f;
				this.m_acceleration.m_x = this.m_XACCELERATION;
				this.m_acceleration.m_y = -1.0f;
			}
		}
		this.m_hasWorldCollision = false;
		this.m_hasSlopeCollision = false;
		this.m_isActive = false;
		return this;
	}
	
	public final c_Balloon m_Balloon_new2(){
		super.m_PowerUp_new2();
		return this;
	}
	
	@Override
	public final void p_PreloadAssets(){
		bb_icemonkey.g_eng.p_GetResource("balloon.sound", false);
		bb_icemonkey.g_eng.p_GetResource("balloon_spawn.sound", false);
		bb_icemonkey.g_eng.p_GetResource("explosion.particle", false);
	}
	
	@Override
	public final void p_Update2(){
		super.p_Update2();
		if((this.m_movement == 4) || (this.m_movement == 3)){
			// The sway bounces between plus and minus XSPEED. For example, with XACCELERATION 1,
			// vx climbs to 3, then the acceleration flips to -1 until vx reaches -3.
			if(this.m_acceleration.m_x > 0.0f && this.m_velocity.m_x >= this.m_XSPEED){
				this.m_acceleration.m_x = -this.m_XACCELERATION;
			}else if(this.m_acceleration.m_x < 0.0f && this.m_velocity.m_x <= -this.m_XSPEED){
				this.m_acceleration.m_x = this.m_XACCELERATION;
			}
		}
		// Caps upward speed at YSPEED and stops y acceleration. With YSPEED left at 0, any upward
		// velocity is cancelled.
		if(this.m_velocity.m_y < this.m_YSPEED){
			this.m_velocity.m_y = this.m_YSPEED;
			this.m_acceleration.m_y = 0.0f;
		}
	}
	
	@Override
	public final void p_OnCollected(){
		super.p_OnCollected();
		bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle", this.m_position.m_x, this.m_position.m_y - 8.0f, 0.0f, -1.0f, 70, true, 1.0f, 1.0f);
		bb_icemonkey.g_eng.p_PlaySound("balloon.sound", -1, 1.0f, 0.0f, 1.0f, 0);
	}
	
	@Override
	public final void p_ApplyEffect(){
		bb_blooLogic.g_DATA.m_BALLOON_COLLECTED = true;
	}
	
	@Override
	public final void p_OnActivated(){
		super.p_OnActivated();
		bb_icemonkey.g_eng.p_PlaySound("balloon_spawn.sound", -1, 1.0f, 0.0f, 1.0f, 0);
	}
}
