/*
 * Pooled particle actor. p_Init6 copies a resource's metadata into actor fields each time an
 * instance is handed out. After that, p_Update2 runs every frame: it damps velocity and, scaled by
 * the engine's sync step, counts down lifetime, fades, rotates and scales the particle. p_Update2
 * calls p_Destroy once the particle is off screen, out of lifetime or fully faded, or when its
 * animation has finished with more than one frame and a loop type other than 2. p_Destroy calls
 * the engine's particle removal before the actor teardown. Collision handlers reflect velocity
 * using the metadata's bounce and friction.
 */
package de.zallelin.blookid2;

//Particle Instances - the physical realisation of a particle and its values
class c_ParticleInstance extends c_Actor{
	//types of this particle
	c_ParticleMetaData m_data=null;
	
	//particle specific values
	float m_lifeTime=1.0f;
	float m_damping=1.0f;
	boolean m_hasSpecialMovement=false;
	int m_rotationDir=-1;
	
	//constructor
	public final c_ParticleInstance m_ParticleInstance_new(){
		super.m_Actor_new();
		return this;
	}
	//init particle (called when allocated)
	public final void p_Init6(c_ResourceParticle r,float startSpeed,float damping,boolean bRandomRotationDir){
		// A reused instance may still be on a render layer from its previous use, so it is removed
		// from that layer before being set up again.
		if(m_renderLayer!=null){
			m_renderLayer.p_Remove(this);
		}
		m_data=r.m_data;
		//setup actor
		m_anim.p_SetTemplate(r.m_animation.m_name);
		m_anim.p_Play2(-1,startSpeed);
		m_inLiquid=0;
		m_weight=m_data.m_weight;
		m_alpha=m_anim.m_template.m_texture.m_alpha;
		m_lifeTime=m_data.m_lifeTime;
		m_size=m_data.m_size;
		m_maxSpeed.m_x=m_data.m_xSpeed.m_max;
		m_maxSpeed.m_y=m_data.m_ySpeed.m_max;
		m_scale.m_x=m_data.m_startScale;
		m_scale.m_y=m_data.m_startScale;
		
		//our values
		m_damping=damping;
		m_applyGravity=m_data.m_applyGravity;
		m_hasWorldCollision=m_data.m_hasWorldCollision;
		// Any non-empty movement name turns on p_SpecialMovement during updates, but only "sin"
		// changes anything there.
		m_hasSpecialMovement=m_data.m_movement.compareTo("")!=0;
		
		//water dependent flags
		m_destroyInWater=false;
		m_destroyOutsideWater=false;
		if(m_data.m_destroyInWater){
			m_destroyInWater=true;
		}
		if(m_data.m_destroyOutsideWater){
			// Particles destroyed outside water start with m_inLiquid set to 1 instead of 0.
			m_inLiquid=1;
			m_destroyOutsideWater=true;
		}
		
		//rotation
		if(m_data.m_rotationSpeed!=0){
			// Only particles that rotate get a random start angle, drawn with 360 as the bound.
			m_rotation=bb_random.g_Rnd3(360.0f);
		}else{
			m_rotation=0;
		}
		m_rotationDir=-1;
		if(bRandomRotationDir){
			// A draw from 0 to 2 that is at most 1 switches the direction to +1; otherwise it
			// stays -1.
			if(bb_random.g_Rnd2(0.0f,2.0f)<=1.0f){
				m_rotationDir=1;
			}
		}
		//vector
		m_velocity.m_x=0;
		m_velocity.m_y=0;
		m_acceleration.m_x=0;
		m_acceleration.m_y=0;
		bb_icemonkey.g_eng.p_AddToUpdateQueue(this);//make sure we're updated
	}
	public final void p_SpecialMovement(){
		// With "sin", the x acceleration flips sign whenever x velocity reaches plus or minus
		// m_maxSpeed.m_x, so x velocity swings back and forth. For example, with max 2 and
		// acceleration -0.1, the acceleration becomes +0.1 once velocity hits -2. If acceleration
		// is 0, as p_Init6 leaves it, neither branch fires.
		if(m_data.m_movement.compareTo("sin")==0){
			//change acceleration if speed reached
			if(m_acceleration.m_x<0 && m_velocity.m_x<=-m_maxSpeed.m_x){
				m_acceleration.m_x=m_acceleration.m_x*-1.0f;
			}else{
				if(m_acceleration.m_x>0 && m_velocity.m_x>=m_maxSpeed.m_x){
					m_acceleration.m_x=m_acceleration.m_x*-1.0f;
				}
			}
		}
	}
	public final void p_Destroy(){
		bb_icemonkey.g_eng.p_RemoveParticle(this);
		super.p_Destroy();
	}
	//update this particle
	public final void p_Update2(){
		super.p_Update2();
		if(m_isActive){
			// A damping of 1 means no change, so the multiply is skipped. A value of 0.9 cuts
			// velocity by a tenth per update, independent of sync.
			if(m_damping!=1.0f){
				m_velocity.m_x=m_velocity.m_x*m_damping;
				m_velocity.m_y=m_velocity.m_y*m_damping;
			}
			//life time
			m_lifeTime=m_lifeTime-bb_icemonkey.g_eng.p_Sync();
			//fading
			m_alpha=m_alpha-m_data.m_fadeSpeed*bb_icemonkey.g_eng.m_sync;
			// Alpha stops at 0 rather than going negative, and the destroy check below fires at 0.
			m_alpha=bb_math2.g_Max2(0.0f,m_alpha);
			//rotation
			m_rotation=m_rotation+m_data.m_rotationSpeed*(float)m_rotationDir*bb_icemonkey.g_eng.m_sync;
			//scaling
			m_scale.m_x=m_scale.m_x+m_data.m_scaleSpeed*bb_icemonkey.g_eng.m_sync;
			m_scale.m_y=m_scale.m_y+m_data.m_scaleSpeed*bb_icemonkey.g_eng.m_sync;
			//specials
			if(m_hasSpecialMovement==true){
				p_SpecialMovement();
			}
			if(m_data.m_directionIsAngle==true){
				p_SetRotationFromDirection();
			}
			//check
			if(!m_isOnScreen || m_lifeTime<=0 || m_alpha<=0 ||
					(m_anim.m_finished==true && m_anim.m_current.m_count>1 && m_anim.m_loopType!=2)){
				p_Destroy();
			}
		}
	}
	public final void p_CapVelocity(){
		// Speeds under 0.01 in magnitude snap to zero so repeated bounces settle. A settled
		// vertical speed also clears vertical acceleration.
		if(bb_math2.g_Abs2(m_velocity.m_x)<0.01f){
			m_velocity.m_x=0.0f;
		}
		if(bb_math2.g_Abs2(m_velocity.m_y)<0.01f){
			m_velocity.m_y=0.0f;
			m_acceleration.m_y=0.0f;
		}
	}
	public final void p_OnCollisionCeiling(){
		//bounce a little
		m_velocity.m_x=m_velocity.m_x*m_data.m_friction;
		// Multiplying by minus bounce reverses vertical direction, so velocity 4 with bounce 0.5
		// becomes -2. Friction scales the horizontal part.
		m_velocity.m_y=m_velocity.m_y*-m_data.m_bounce;
		p_CapVelocity();
	}
	public final void p_Render(){
		m_anim.p_Render4(m_screenPosition,m_rotation,(int)m_facing,m_alpha,m_scale,m_data.m_blend);
	}
	public final void p_OnCollisionFloor(boolean bLandedFromAir,int landedY){
		m_velocity.m_x=m_velocity.m_x*m_data.m_friction;
		m_velocity.m_y=m_velocity.m_y*-m_data.m_bounce;
		p_CapVelocity();
	}
	public final void p_OnCollisionSide(int facing,int wallX){
		// A side hit reflects horizontal speed with bounce and scales vertical speed with
		// friction, the reverse of the floor and ceiling cases.
		m_velocity.m_x=m_velocity.m_x*-m_data.m_bounce;
		m_velocity.m_y=m_velocity.m_y*m_data.m_friction;
		p_CapVelocity();
	}
	public final void p_CheckIfOnScreen(){
		// The render layer decides whether visibility is tested against the camera view or without
		// it.
		if(m_renderLayer.m_useCamera==true){
			p_CheckIfOnScreenWithCamera();
		}else{
			p_CheckIfOnScreenNoCamera();
		}
	}
}
