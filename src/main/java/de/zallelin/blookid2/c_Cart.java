/*
 * A rail cart that a player rides. It is built idle, with rail data index 1 for every rail slot.
 * It starts running when an actor lands on it. From then on, each p_Update2 fades the headlight,
 * eases the rotation toward the current rail angle, drives the speed toward the rail's limit and
 * jumps when the cart leaves the ground. m_lastRailInfo and m_wasOnGround are stored at the end of
 * each update, so the next frame's checks compare against the previous frame. A side collision or
 * p_Kill ejects the player, spawns debris, may stop the music and destroys the cart.
 */
package de.zallelin.blookid2;

class c_Cart extends c_Platform2{
	c_CartCollisionInfo m_railInfo;
	c_Actor m_cameraSpot;
	c_CartCollisionInfo m_railInfoForCamera;
	c_ResourceTexture m_light;
	boolean m_running;
	boolean m_startWithPassengerSpeed;
	c_SnowEffect m_snowEffect;
	float m_lightAlpha;
	c_CartCollisionInfo m_lastRailInfo;
	float m_targetRotation;
	boolean m_wasOnGround;
	c_Vector2 m_lightOffset;
	public c_Cart(){
		m_railInfo=null;
		m_cameraSpot=null;
		m_railInfoForCamera=null;
		m_light=null;
		m_running=false;
		m_startWithPassengerSpeed=false;
		m_snowEffect=null;
		m_lightAlpha=.0f;
		m_lastRailInfo=null;
		m_targetRotation=.0f;
		m_wasOnGround=false;
		m_lightOffset=(new c_Vector2()).m_Vector_new2();
	}
	/**
	 * Every rail slot starts as collision info 1, so rotation, speed and camera code have data
	 * before any slope is touched. m_wasOnGround starts true, so the first running frame does not
	 * trigger a jump.
	 */
	public final c_Cart m_Cart_new(boolean t__startWithPassengerSpeed,int t__startDirection){
		super.m_Platform_new();
		m_anim.p_SetTemplate("cart.anim");
		m_anim.p_Play2(-1,1.0f);
		m_startWithPassengerSpeed=t__startWithPassengerSpeed;
		m_maxSpeed.m_x=35.0f;
		m_jumpSpeed.m_y=25.0f;
		m_canTravelRails=true;
		m_applyGravity=true;
		m_hasWorldCollision=true;
		m_lightAlpha=0.0f;
		m_facing=t__startDirection;
		m_isActive=false;
		m_hasSlopeCollision=true;
		m_railInfo=bb_icemonkey.g_eng.m_collisionHandler.p_GetCartCollisionInfo(1);
		m_railInfoForCamera=m_railInfo;
		m_lastRailInfo=m_railInfo;
		m_wasOnGround=true;
		m_cameraSpot=(new c_Actor()).m_Actor_new();
		m_cameraSpot.m_isVisible=false;
		m_snowEffect=bb_std_lang.as(c_SnowEffect.class,bb_icemonkey.g_eng.p_GetRenderLayer("21"));
		p_SetSortOrderBehindPlayer();
		return this;
	}
	public final c_Cart m_Cart_new2(){
		super.m_Platform_new();
		return this;
	}
	/**
	 * Shifts the spawn 4 units in the facing direction (facing -1 at x=100 gives 96), then calls
	 * p_OnActivated.
	 */
	public final void p_InitWorldPosition(float t__x,float t__y){
		super.p_InitWorldPosition(t__x+4.0f*m_facing,t__y);
		p_OnActivated();
	}
	/**
	 * Pins the passenger horizontally to the cart plus a standing offset mirrored by facing. It
	 * also copies the cart's x velocity, so the passenger moves with it.
	 */
	public final void p_CheckPassengerPosition(c_Actor t__passenger){
		if(t__passenger!=null){
			t__passenger.m_position.m_x=m_position.m_x+m_standingOffset.m_x*m_facing;
			t__passenger.m_velocity.m_x=m_velocity.m_x;
		}
	}
	/**
	 * The camera target sits halfway between passenger and cart in y, but at most 50 below the
	 * passenger. For example, passenger y=0 and cart y=120 gives a midpoint of 60, which is
	 * clamped to 50.
	 */
	public final void p_UpdateCameraDistance(c_Actor t__passenger){
		m_cameraSpot.m_facing=m_facing;
		m_cameraSpot.m_position.m_x=m_position.m_x;
		m_cameraSpot.m_position.m_y=(t__passenger.m_position.m_y+m_position.m_y)*0.5f;
		m_cameraSpot.m_position.m_y=bb_math2.g_Min2(m_cameraSpot.m_position.m_y,t__passenger.m_position.m_y+50.0f);
		// On a slope or without a passenger, the offset comes from the rail data. Otherwise it
		// follows vertical speed, so velocity.y=-4 gives 20+20=40.
		if(m_isOnSlope!=.0f || m_passenger==null){
			bb_icemonkey.g_eng.m_camera.p_SetYOffset(20.0f+m_railInfoForCamera.m_yOffset*m_facing);
		}else{
			bb_icemonkey.g_eng.m_camera.p_SetYOffset(20.0f+m_velocity.m_y*-5.0f);
		}
	}
	/**
	 * Re-sorting layer "100" is what applies the new m_sortIndex; without it the draw order would
	 * not change.
	 */
	public final void p_SetSortOrderBehindPlayer(){
		m_sortIndex=99;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Sort();
	}
	public final void p_PassengerLeft(){
		super.p_PassengerLeft();
		p_SetSortOrderBehindPlayer();
	}
	public final boolean p_CanTransportEntityType(c_Entity t__entity){
		c_BlooPlayer t_player=bb_std_lang.as(c_BlooPlayer.class,t__entity);
		if(t_player!=null){
			return true;
		}
		return false;
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("explosion.particle",false);
		bb_icemonkey.g_eng.p_GetResource("cartwheel.particle",false);
		bb_icemonkey.g_eng.p_GetResource("cart_broken.particle",false);
		bb_icemonkey.g_eng.p_GetResource("cart_spark.particle",false);
		bb_icemonkey.g_eng.p_GetResource("cart_explode.sound",false);
		bb_icemonkey.g_eng.p_GetResource("land_on_cart.sound",false);
		bb_icemonkey.g_eng.p_GetResource("cart_land.sound",false);
		m_light=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("cartlight.texture",false));
	}
	public final void p_SetSortOrderInFrontOfPlayer(){
		m_sortIndex=101;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Sort();
	}
	/**
	 * Only the first landing, while not yet running and with m_startWithPassengerSpeed set,
	 * carries over momentum. A player attached to another cart contributes 0.75 of that cart's
	 * speed, so 40 becomes 30. The speed is only taken if it points the way the cart faces;
	 * otherwise the velocity is left unchanged.
	 */
	public final void p_ActorLanded(c_Actor t__actor){
		super.p_ActorLanded(t__actor);
		if(!m_running && m_startWithPassengerSpeed){
			float t_actorVelX=t__actor.m_velocity.m_x;
			c_BlooPlayer t_actorAsBloo=bb_std_lang.as(c_BlooPlayer.class,t__actor);
			if(t_actorAsBloo!=null && t_actorAsBloo.m_connectedToCart!=null){
				t_actorVelX=t_actorAsBloo.m_connectedToCart.m_velocity.m_x*0.75f;
			}
			if((t_actorVelX>0.0f && m_facing==1.0f) || (t_actorVelX<0.0f && m_facing==-1.0f)){
				m_velocity.m_x=bb_math2.g_Abs2(t_actorVelX)*m_facing;
			}
		}
		m_running=true;
		m_anim.p_SetAnimation2(63);
		m_anim.p_Play2(2,1.0f);
		// Zeroes the rider's own horizontal motion, since p_CheckPassengerPosition drives it from
		// now on.
		t__actor.m_velocity.m_x=0.0f;
		t__actor.m_acceleration.m_x=0.0f;
		p_SetSortOrderInFrontOfPlayer();
		bb_icemonkey.g_eng.m_camera.p_Follow(m_cameraSpot,2.0f,10.0f,5,-1,110,20);
		// Starts the ride song only if the current song's name does not contain "cart", so a ride
		// song already playing is not restarted.
		if(bb_icemonkey.g_eng.m_soundManager.m_currentSong.indexOf("cart",0)==-1){
			bb_icemonkey.g_eng.p_PlayMusic("cart_ride.song",1.0f,true);
		}
		bb_icemonkey.g_eng.p_PlaySound("land_on_cart.sound",-1,1.0f,0.0f,1.0f,0);
	}
	public final void p_SpawnExplosionParticles(){
		c_ParticleInstance t_brokenCart=bb_icemonkey.g_eng.p_SpawnParticle2("cart_broken.particle",m_position.m_x,m_position.m_y,m_velocity.m_x*0.5f,-30.0f,70,true,1.0f,1.0f);
		t_brokenCart.m_rotationDir=(int)-m_facing;
		// The loop bounds are inclusive, giving 13 sparks. The four wheels below fly in mirrored
		// pairs.
		for(int t_i=0;t_i<=12;t_i=t_i+1){
			bb_icemonkey.g_eng.p_SpawnParticle2("cart_spark.particle",m_position.m_x+bb_random.g_Rnd2(-10.0f,10.0f),m_position.m_y+bb_random.g_Rnd2(-10.0f,10.0f),bb_random.g_Rnd2(-15.0f,15.0f),bb_random.g_Rnd2(-30.0f,-15.0f),70,true,1.0f,1.0f);
		}
		bb_icemonkey.g_eng.p_SpawnParticle2("cartwheel.particle",m_position.m_x,m_position.m_y,-10.0f,-25.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("cartwheel.particle",m_position.m_x,m_position.m_y,10.0f,-25.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("cartwheel.particle",m_position.m_x,m_position.m_y,-6.0f,-15.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("cartwheel.particle",m_position.m_x,m_position.m_y,6.0f,-15.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",m_position.m_x,m_position.m_y,0.0f,0.0f,70,true,1.0f,1.0f);
	}
	public final void p_CheckIfMusicMustStop(){
		c_Entity t_exitTrigger=bb_icemonkey.g_eng.p_GetRenderLayer("100").p_FindObject("exit");
		if(t_exitTrigger!=null && t_exitTrigger.m_isActive){
			bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		}
	}
	/**
	 * Detaches the player first, so the rider is ejected before p_Destroy removes the cart.
	 */
	public final void p_MakeExplodeAndDestroy(){
		bb_blooLogic.g_BLOO.p_LeaveCartWithImpact(this);
		if(m_isOnScreen){
			bb_icemonkey.g_eng.m_camera.p_Shake(1.0f,1.0f);
		}
		bb_icemonkey.g_eng.p_PlaySound("cart_explode.sound",-1,1.0f,0.0f,1.0f,0);
		p_SpawnExplosionParticles();
		p_CheckIfMusicMustStop();
		p_Destroy();
	}
	public final void p_OnCollisionSide(int t__direction,int t__collisionIndex){
		// Always passes index 0 to the base class. Any side hit destroys the cart.
		super.p_OnCollisionSide(t__direction,0);
		p_MakeExplodeAndDestroy();
	}
	public final void p_OnCollisionFloor(boolean t__justHitFloor,int t__collisionIndex){
		super.p_OnCollisionFloor(t__justHitFloor,t__collisionIndex);
		// Sparks and sound fire only on the frame the floor is first hit, and only while active
		// and on screen.
		if(t__justHitFloor && m_isActive && m_isOnScreen){
			for(int t_i=0;t_i<=7;t_i=t_i+1){
				bb_icemonkey.g_eng.p_SpawnParticle2("cart_spark.particle",m_position.m_x+(bb_random.g_Rnd2(-2.0f,2.0f)-6.0f)*m_facing,m_position.m_y+6.0f+bb_random.g_Rnd2(-2.0f,2.0f),bb_random.g_Rnd2(-10.0f,5.0f),bb_random.g_Rnd2(-20.0f,-5.0f),95,true,1.0f,1.0f);
			}
			bb_icemonkey.g_eng.p_PlaySound("cart_land.sound",-1,1.0f,0.0f,1.0f,0);
		}
	}
	/**
	 * The light fades in while the snow effect is hidden and fades out otherwise, at 0.05 per sync
	 * unit. The clamp catches overshoot: 0.68 plus 0.05 gives 0.73, which is clamped to 0.7.
	 */
	public final void p_CheckLight(){
		if(m_snowEffect.m_hidden){
			if(m_lightAlpha<0.7f){
				m_lightAlpha+=bb_icemonkey.g_eng.m_sync*0.05f;
			}
		}else{
			if(m_lightAlpha>.0f){
				m_lightAlpha-=bb_icemonkey.g_eng.m_sync*0.05f;
			}
		}
		m_lightAlpha=bb_math2.g_Clamp2(m_lightAlpha,.0f,0.7f);
	}
	public final void p_DetermineTargetRotation(){
		if(m_lastRailInfo!=null && m_railInfo!=null){
			// On the first flat-rail frame, the previous frame's rail is used, so a slope angle is
			// held for one frame before flattening. If m_railInfo is null, the camera rail info
			// keeps its old value.
			if(m_railInfo.m_angle==.0f){
				m_railInfoForCamera=m_lastRailInfo;
			}else{
				m_railInfoForCamera=m_railInfo;
			}
		}else{
			if(m_railInfo!=null){
				m_railInfoForCamera=m_railInfo;
			}
		}
		m_targetRotation=m_railInfoForCamera.m_angle;
	}
	/**
	 * Slope collisions that have cart data win. Plain ground uses info 1. In the air, the cart
	 * tilts to 22.5 times facing.
	 */
	public final void p_DetermineAngle(){
		if(bb_icemonkey.g_eng.m_collisionHandler.p_HasCartCollisionInfo(m_slopeCollisionIndex)){
			m_railInfo=bb_icemonkey.g_eng.m_collisionHandler.p_GetCartCollisionInfo(m_slopeCollisionIndex);
			p_DetermineTargetRotation();
		}else{
			if(m_onGround){
				m_railInfo=bb_icemonkey.g_eng.m_collisionHandler.p_GetCartCollisionInfo(1);
				p_DetermineTargetRotation();
			}else{
				m_targetRotation=22.5f*m_facing;
			}
		}
		m_rotation=bb_helper.g_CalcInterpolate(m_rotation,m_targetRotation,0.95f);
		// The standing offset follows the tilt. Rotation 20 with facing 1 gives x=-2 and y=-0.5.
		m_standingOffset.m_x=-m_rotation*0.1f*m_facing;
		m_standingOffset.m_y=-m_rotation*0.025f;
	}
	public final void p_CheckAcceleration(float t__multiply){
		// When the rail's facing differs from the cart's, acceleration is halved, giving 2 instead
		// of 4 per multiplier unit.
		if(m_railInfo.m_facing==m_facing){
			m_acceleration.m_x=m_facing*4.0f*t__multiply;
		}else{
			m_acceleration.m_x=m_facing*4.0f*t__multiply*0.5f;
		}
	}
	public final void p_SetSpeed(){
		float t_targetSpeed=m_railInfo.m_maxSpeed*1.0f;
		// Below the rail's max speed, the multiplier is +1; at or above it, -1, which reverses the
		// facing-signed acceleration.
		if(m_velocity.m_x<t_targetSpeed){
			m_velocity.m_x=bb_math2.g_Min2(m_velocity.m_x,t_targetSpeed);
			p_CheckAcceleration(1.0f);
		}else{
			m_velocity.m_x=bb_math2.g_Max2(m_velocity.m_x,t_targetSpeed);
			p_CheckAcceleration(-1.0f);
		}
	}
	public final void p_CheckJump(){
		// Leaving the ground between two frames launches a jump. It uses the last frame's rail,
		// because the current one may already have changed.
		if(m_wasOnGround && !m_onGround){
			p_Jump(m_lastRailInfo.m_jumpMultiplier,"enemy_jump.sound",false);
		}
	}
	public final void p_Update2(){
		super.p_Update2();
		if(m_running){
			p_CheckLight();
			p_DetermineAngle();
			p_SetSpeed();
			p_CheckJump();
			// These two fields must be stored after the checks above, because p_CheckJump and
			// p_DetermineTargetRotation read them as previous-frame values.
			m_lastRailInfo=m_railInfo;
			m_wasOnGround=m_onGround;
		}
	}
	public final void p_Kill(boolean t__specialAnim){
		// Explodes before the base kill runs.
		p_MakeExplodeAndDestroy();
		super.p_Kill(t__specialAnim);
	}
	public final void p_Render(){
		if(m_isVisible){
			super.p_Render();
			// Rotates the point (2,-2) by the cart's rotation and facing into m_lightOffset. The
			// light is then drawn there, mirrored by facing, at m_lightAlpha.
			bb_helper.g_RotatePoint(2.0f,-2.0f,m_rotation,m_facing,m_lightOffset);
			m_light.p_Render2(m_screenPosition.m_x+m_lightOffset.m_x,m_screenPosition.m_y+m_lightOffset.m_y,0,m_rotation,m_facing*1.0f,1.0f,m_lightAlpha,-1);
		}
	}
}
