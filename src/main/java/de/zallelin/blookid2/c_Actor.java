/*
 * Moves a game object under gravity, acceleration and capped speed, then reconciles it with the
 * tile collision map, slopes, liquids and moving platforms on each update. p_Update2 fixes the
 * order. It snapshots last position and velocity, integrates motion scaled by the engine's sync
 * factor, and runs world collision. It then runs the slope, fall, quicksand, hurt and ice checks,
 * then the liquid and platform checks. These steps share state through m_onGround, m_isOnSlope,
 * m_groundCollisionIndex, m_inLiquid and m_onPlatform, and several read map collision indices as
 * bit sets. Empty overridable hooks such as p_Hurt, p_Kill and p_OnCollisionSide let extending
 * classes react.
 */
package de.zallelin.blookid2;

class c_Actor extends c_Entity
{
	boolean m_isDead=false;
	float m_facing=-1.0f;
	boolean m_onGround=false;
	c_Vector2 m_velocity=new c_Vector2().m_Vector_new2();
	c_Platform2 m_onPlatform=null;
	boolean m_wasOnGroundInPreviousFrame=false;
	c_AnimationInstance m_anim=new c_AnimationInstance().m_AnimationInstance_new(null);
	boolean m_canBeStuckInDestructible=false;
	c_Vector m_stuckPosition=new c_Vector().m_Vector_new2();
	boolean m_applyGravity=false;
	float m_weight=1.0f;
	boolean m_onIce=false;
	/**
	 * 0 when out of liquid; p_CheckWater sets 1 for a tile with the 256 or 512 bit and 2 for one
	 * with the 1024 or 2048 bit, and 2 wins when both groups are present.
	 */
	int m_inLiquid=0;
	float m_waterMultiplier=0.5f;
	int m_groundCollisionIndex=0;
	c_Vector2 m_maxSpeed=new c_Vector2().m_Vector_new2();
	float m_slopeSpeedMultiplier=1.0f;
	c_Vector2 m_acceleration=new c_Vector2().m_Vector_new2();
	boolean m_hasWorldCollision=false;
	boolean m_resolveOnCollision=true;
	/**
	 * Holds the mask height under the actor while on a slope; 0 means not on a slope, which lets
	 * p_Update2 run the fall and quicksand checks.
	 */
	float m_isOnSlope=0.0f;
	c_Rect2 m_movementArea=new c_Rect2().m_Rect_new2();
	boolean m_canTravelRails=false;
	boolean m_noPlatformCollision=false;
	boolean m_canDestroyTiles=false;
	boolean m_destroyInWater=false;
	boolean m_destroyOutsideWater=false;
	boolean m_hasSlopeCollision=false;
	int m_slopeCollisionIndex=0;
	c_Rect2 m_groundCollisionMovementRect=new c_Rect2().m_Rect_new2();
	int m_action=0;
	boolean m_applyQuickSand=true;
	boolean m_canBeHurtByCollision=true;
	boolean m_hasWaterCollision=false;
	boolean m_dieInLava=true;
	boolean m_createSplashIfEnteringWater=false;
	float m_waterSoundMultiplier=1.0f;
	int m_collisionGroupIndex=-1;
	boolean m_canStandOnMovingPlatform=false;
	boolean m_hasObjectCollision=true;
	boolean m_renderMirrored=true;
	c_Vector2 m_jumpSpeed=new c_Vector2().m_Vector_new2();
	c_IntMap5 m_inputActions=new c_IntMap5().m_IntMap_new();
	public final c_Actor m_Actor_new()
	{
		super.m_Entity_new();
		p_PreloadAssets();
		return this;
	}
	public void p_PreloadAssets(){
	}
	public void p_OnUnstuck(){
	}
	/**
	 * Called on every update while m_canBeStuckInDestructible is set, so p_OnUnstuck fires on each
	 * call while the stored tile's 32768 bit is clear, not only once.
	 */
	public void p_UpdateStuck(){
		int t_index=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(m_stuckPosition.m_x,m_stuckPosition.m_y);
		if((t_index&32768)==0){
			p_OnUnstuck();
		}
	}
	public void p_Kill(boolean t_special){
	}
	public void p_OnCollisionSide(int t_direction,int t_collisionIndex){
	}
	public void p_OnCollisionFloor(boolean t_hardFall,int t_collisionIndex){
		// Rounds y only off slopes and only for indices with one of the 110595 bits, so slope
		// heights keep their fractions.
		if((t_collisionIndex&110595)!=0 && m_isOnSlope==0.0f){
			m_position.m_y=bb_functions.g_Round(m_position.m_y);
		}
		m_acceleration.m_y=0.0f;
		m_velocity.m_y=0.0f;
		m_onGround=true;
	}
	public void p_OnCollisionCeiling(){
		if(m_onPlatform!=null){
			m_onPlatform.p_OnCollisionCeiling();
		}
	}
	public boolean p_OnWorldCollision(float t_x,float t_y,int t_collisionIndex){
		return false;
	}
	public void p_CheckWorldCollision(){
		bb_icemonkey.g_eng.m_map.p_CheckCollision(this,m_resolveOnCollision,m_isOnSlope);
	}
	public final void p_LeaveSlope(){
		m_isOnSlope=0.0f;
		m_slopeCollisionIndex=0;
		m_slopeSpeedMultiplier=1.0f;
	}
	public final void p_CheckSlopes(){
		// Probe point is the actor's x and the last pixel row of the mode-1 movement area. Example
		// with 16-pixel tiles: x 40 and bottom 47 give tile column 2, row 2 and tileY 32.
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,1,0.0f);
		c_Vector t_tileSize=bb_icemonkey.g_eng.m_map.m_tileSize;
		float t_collisionPositionX=m_position.m_x;
		float t_collisionPositionY=m_movementArea.m_y+m_movementArea.m_h-1.0f;
		int t_tilePositionX=(int)(t_collisionPositionX/(float)(t_tileSize.m_x));
		int t_tilePositionY=(int)(t_collisionPositionY/(float)(t_tileSize.m_y));
		int t_tileY=t_tilePositionY*t_tileSize.m_y;
		int t_index1=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tilePositionX,t_tilePositionY);
		int t_index2=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tilePositionX,t_tilePositionY+1);
		int t_offset=0;
		int t_index=0;
		// Clears the bits 256 to 2048 that p_CheckWater reads as liquid, so they never take part
		// in choosing a slope tile.
		t_index1&=~3840;
		t_index2&=~3840;
		// The tile below is used if its index is above 2 and not 4096; the probe tile overrides it
		// when non-zero; the tile below wins back when its 1 bit is set and the probe tile is
		// empty. t_offset adds one tile height whenever the lower tile is chosen.
		if(t_index2>2 && t_index2!=4096){
			t_index=t_index2;
			t_offset=t_tileSize.m_y;
		}
		if(t_index1>0){
			t_index=t_index1;
			t_offset=0;
		}
		if((t_index2&1)!=0 && t_index1==0){
			t_index=t_index2;
			t_offset=t_tileSize.m_y;
		}
		// Reset first, so every early return below leaves the actor off any slope.
		p_LeaveSlope();
		// Stops when the chosen index has the 262144 bit and m_canTravelRails is false.
		if((m_canTravelRails || (t_index& 262144)==0)==false){
			return;
		}
		// Keeps the low eight bits except the 2 bit; zero means there is no mask entry to look up.
		m_slopeCollisionIndex=t_index&253;
		if(m_slopeCollisionIndex==0){
			return;
		}
		c_CollisionMaskEntry t_mask=bb_icemonkey.g_eng.m_map.m_collisionMask.p_GetEntryByCollisionIndex(m_slopeCollisionIndex);
		// Column inside the tile: from the example above, 40 % 16 = 8 is what the mask turns into
		// a surface height.
		float t_slopeCollisionPositionX=t_collisionPositionX%(float)(t_tileSize.m_x);
		float t_height=t_mask.p_GetHeight(t_slopeCollisionPositionX);
		m_slopeSpeedMultiplier=t_mask.m_speedModifier;
		// Surface is the tile's bottom edge minus the mask height: tileY 32, 16-pixel tiles and
		// height 5 give 43. t_newY then moves the centre up so the collision shape's bottom sits
		// on it.
		float t_y=(float)(t_tileY+t_tileSize.m_y)-t_height;
		c_ResourceShape t_shape=m_anim.m_template.m_texture.m_tileCollisionShape;
		// A grounded actor always snaps to the surface; an airborne one only once its y exceeds
		// t_newY. p_OnCollisionFloor gets hardFall true only when the actor was airborne.
		boolean t_hardFall=m_onGround;
		float t_newY=t_y-(t_shape.m_size.m_y*0.5f-t_shape.m_offset.m_y)+(float)(t_offset);
		if(m_onGround==false){
			if(m_position.m_y>t_newY){
				t_hardFall=true;
			}else{
				t_hardFall=false;
			}
		}
		if(t_hardFall){
			m_position.m_y=t_newY;
			p_OnCollisionFloor(!m_onGround,m_slopeCollisionIndex);
		}
		m_isOnSlope=t_height;
		// Indices with any 110595 bit leave m_isOnSlope at 0, so p_Update2 still runs fall and
		// quicksand checks on them.
		if((m_slopeCollisionIndex&110595)!=0){
			m_isOnSlope=0.0f;
		}
	}
	/**
	 * Returns the index of a strip t_collisionHeight tall directly under the movement area: an
	 * area at y 10 with height 20 and a height of 1 probes the single row at y 30.
	 */
	public final int p_DetermineGroundCollisionIndex(int t_collisionHeight){
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,1,0.0f);
		m_groundCollisionMovementRect.m_x=m_movementArea.m_x;
		m_groundCollisionMovementRect.m_y=m_movementArea.m_y;
		m_groundCollisionMovementRect.m_w=m_movementArea.m_w;
		m_groundCollisionMovementRect.m_h=m_movementArea.m_h;
		m_groundCollisionMovementRect.m_y+=m_groundCollisionMovementRect.m_h;
		m_groundCollisionMovementRect.m_h=(float)(t_collisionHeight);
		return bb_icemonkey.g_eng.m_map.p_GetCollisionIndex(m_groundCollisionMovementRect);
	}
	public final void p_StartAnim(int t_action,int t_loopMode){
		m_anim.p_SetAnimation2(t_action);
		m_anim.p_Play2(t_loopMode,1.0f);
		m_action=t_action;
	}
	public void p_OnFall(){
		m_wasOnGroundInPreviousFrame=m_onGround;
		m_onGround=false;
		// Action 63 switches to action 31 as soon as the actor starts falling.
		if(m_action==63){
			p_StartAnim(31,2);
		}
	}
	public final void p_CheckFall(){
		// Only ground not supplied by a platform is probed, one row below the shape. The result is
		// kept in m_groundCollisionIndex for p_CheckIce and p_Update2. The actor falls when the
		// strip has none of the 110595 bits, or has the 262144 bit without m_canTravelRails.
		if(m_onPlatform==null && m_onGround){
			m_groundCollisionIndex=p_DetermineGroundCollisionIndex(1);
			if((m_groundCollisionIndex& 110595)==0 || (m_canTravelRails==false && (m_groundCollisionIndex& 262144)!=0)){
				p_OnFall();
			}
		}
	}
	public void p_Hurt(int t_bounceDirection){
	}
	public final void p_CheckQuicksand(){
		// First probes half a tile above the position; the 8192 bit there calls p_Hurt, and a
		// resulting death ends the check.
		if((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x,m_position.m_y-bb_icemonkey.g_eng.m_map.m_tileSize.m_y*0.5f) & 8192)!=0){
			p_Hurt((int)(m_facing));
			if(m_isDead){
				return;
			}
		}
		int t_index=0;
		if(m_onGround){
			t_index=p_DetermineGroundCollisionIndex(1);
		}else{
			// Airborne actors probe a quarter of the visible shape's height below the position
			// instead of the ground strip.
			t_index=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x,m_position.m_y+m_anim.m_template.m_texture.m_visibleCollisionShape.m_size.m_y*0.25f);
		}
		if((t_index&8192)!=0){
			// On the ground the 8192 bit sinks the actor by 2 times the sync factor each update;
			// from the air it counts as a hard floor landing.
			if(m_onGround){
				m_position.m_y+=2.0f*bb_icemonkey.g_eng.m_sync;
			}else{
				p_OnCollisionFloor(true,t_index);
			}
		}
	}
	public final void p_CheckHurtCollision(){
		if((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x,m_position.m_y) & 16384)!=0){
			p_Hurt((int)(m_facing));
		}
	}
	public final void p_CheckIce(){
		// Slopes never count as ice; the 131072 bit is read from m_groundCollisionIndex as last
		// set by p_CheckFall or p_Jump.
		boolean t_standingOnIce=(m_isOnSlope==0.0f && m_onGround && (m_groundCollisionIndex & 131072)==131072);
		boolean t_onSlidingPlatform=(m_onPlatform!=null && m_onPlatform.m_isSlippery);
		m_onIce=(t_standingOnIce || t_onSlidingPlatform);
	}
	public void p_Destroy(){
		// Unregisters from the collision handler before the base teardown runs.
		bb_icemonkey.g_eng.m_collisionHandler.p_Remove5(this);
		super.p_Destroy();
	}
	public void p_OnEnterWater(float t_positionX,float t_positionY){
		// Receives the tile coordinates p_CheckWater computed; passes m_weight and -4, where
		// p_OnLeaveWater passes +4.
		bb_icemonkey.g_eng.m_map.p_AddWaterImpact(t_positionX,t_positionY,3,m_weight,-4.0f);
		if(m_isOnScreen && m_createSplashIfEnteringWater){
			// Particles spawn only for m_inLiquid 1 while airborne; the sound plays for either
			// liquid value.
			if(m_inLiquid==1 && m_onGround==false){
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,-2.0f,-18.0f,95,true,1.0f,1.0f);
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,2.0f,-18.0f,95,true,1.0f,1.0f);
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,-6.0f,-15.0f,95,true,1.0f,1.0f);
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,6.0f,-15.0f,95,true,1.0f,1.0f);
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,-7.0f,-11.0f,95,true,1.0f,1.0f);
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,7.0f,-11.0f,95,true,1.0f,1.0f);
			}
			bb_icemonkey.g_eng.p_PlaySound("water_in.sound",-1,m_waterSoundMultiplier,0.0f,1.0f,0);
		}
		// Can destroy the actor in the middle of p_Update2; p_CheckWater returns right after this
		// call.
		if(m_destroyInWater){
			p_Destroy();
		}
	}
	public final boolean p_IsInLiquid(){
		return m_inLiquid!=0;
	}
	public void p_OnLeaveWater(float t_x,float t_y){
		bb_icemonkey.g_eng.m_map.p_AddWaterImpact(t_x,t_y,3,m_weight,4.0f);
		if(m_isOnScreen && m_createSplashIfEnteringWater){
			if(m_inLiquid==1 && m_onGround==false){
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,-2.0f,-18.0f,95,true,1.0f,1.0f);
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,2.0f,-18.0f,95,true,1.0f,1.0f);
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,-6.0f,-15.0f,95,true,1.0f,1.0f);
				bb_icemonkey.g_eng.p_SpawnParticle(bb_icemonkey.g_eng.m_map.m_waterParticle,m_position.m_x,m_position.m_y-6.0f,6.0f,-15.0f,95,true,1.0f,1.0f);
			}
			bb_icemonkey.g_eng.p_PlaySound("water_out.sound",-1,m_waterSoundMultiplier,0.0f,1.0f,0);
		}
		if(m_destroyOutsideWater){
			p_Destroy();
		}
	}
	public final void p_CheckWater(){
		// Tile coordinates stay fractional for the impact position; only truncated copies pick the
		// tile.
		float t_tileX=m_position.m_x/(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
		float t_tileY=m_position.m_y/(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
		int t_index=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition((int)(t_tileX),(int)(t_tileY));
		boolean t_waterDetected=(t_index&512)!=0 || (t_index&256)!=0;
		boolean t_lavaDetected=(t_index&1024)!=0 || (t_index&2048)!=0;
		// Hurts on every update spent in such a tile, not only on entry.
		if(t_lavaDetected && m_dieInLava){
			p_Hurt((int)(m_facing));
		}
		if(t_waterDetected || t_lavaDetected){
			// Entry fires only on the change from 0, so moving from one liquid value to the other
			// without leaving fires nothing.
			if(m_inLiquid==0){
				if(t_waterDetected){
					m_inLiquid=1;
				}
				if(t_lavaDetected){
					m_inLiquid=2;
				}
				p_OnEnterWater(t_tileX,t_tileY);
			}
			return;
		}
		if(p_IsInLiquid()){
			// The leave position is reported one tile below the actor's tile.
			t_tileY+=1.0f;
			p_OnLeaveWater(t_tileX,t_tileY);
			m_inLiquid=0;
		}
	}
	public final void p_SetPlatformYPosition(){
		c_ResourceShape t_platformShape=m_onPlatform.m_anim.m_template.m_texture.m_actorCollisionShape;
		// Platform y minus half its shape height plus its shape offset gives the platform top;
		// half the actor's shape height and the standing offset follow. Example: platform at 100
		// with a 20-tall shape, offset 0, and a 16-tall actor give y 82.
		m_position.m_y=m_onPlatform.m_position.m_y-t_platformShape.m_size.m_y*0.5f+t_platformShape.m_offset.m_y-m_anim.m_template.m_texture.m_actorCollisionShape.m_size.m_y*0.5f+m_onPlatform.m_standingOffset.m_y;
	}
	public final void p_PositionOnPlatform(){
		// Carries the actor by the platform's horizontal velocity for this update.
		m_position.m_x+=m_onPlatform.m_velocity.m_x*bb_icemonkey.g_eng.p_Sync();
		p_SetPlatformYPosition();
	}
	public final void p_CheckPlatform(){
		// Grounded actors without a platform skip the test. Otherwise, when the group-5 collision
		// through the platform callback reports nothing, the actor drops its platform and clears
		// the passenger link.
		if((m_onGround==false || m_onPlatform!=null) && bb_icemonkey.g_eng.m_collisionHandler.p_Collide(5,this,bb_icemonkey.g_eng.m_collisionHandler.m_platformCollisionCallback,1.0f,false)==false){
			if(m_onPlatform!=null){
				m_onPlatform.m_passenger=null;
			}
			m_onPlatform=null;
		}
		if(m_onPlatform!=null){
			p_PositionOnPlatform();
		}
	}
	public void p_Update2(){
		super.p_Update2();
		// Snapshots are taken before any movement; p_SetRotationFromDirection compares against
		// m_lastPosition.
		m_wasOnGroundInPreviousFrame=m_onGround;
		m_anim.p_Update2();
		m_lastPosition.m_x=m_position.m_x;
		m_lastPosition.m_y=m_position.m_y;
		m_lastVelocity.m_x=m_velocity.m_x;
		m_lastVelocity.m_y=m_velocity.m_y;
		if(m_canBeStuckInDestructible){
			p_UpdateStuck();
		}
		// Gravity scales with m_weight and applies only while airborne.
		if(m_applyGravity && m_onGround==false){
			m_velocity.m_y+=bb_icemonkey.g_eng.m_gravity*bb_icemonkey.g_eng.p_Sync()*m_weight;
		}
		float t_speedFactorX=1.0f;
		float t_speedFactorY=1.0f;
		float t_accSpeedFactor=1.0f;
		// Ice scales only acceleration, while liquid scales only the position step: with
		// m_waterMultiplier 0.5 the step is 0.5 on x and 0.4 on y.
		if(m_onIce){
			t_accSpeedFactor=0.4f;
		}
		if(m_inLiquid!=0 && !m_isDead){
			t_speedFactorX=m_waterMultiplier;
			t_speedFactorY=m_waterMultiplier*0.8f;
		}
		// Exact equality: only an index of exactly 8192 halves x movement, not one that also
		// carries other bits.
		if(m_groundCollisionIndex==8192){
			t_speedFactorX*=0.5f;
		}
		// The clamp runs before acceleration is added, so stored x velocity can exceed the limit
		// by one update of acceleration. Max 3 with multiplier 0.5 clamps to -1.5..1.5.
		m_velocity.m_x=bb_math2.g_Clamp2(m_velocity.m_x,-m_maxSpeed.m_x*m_slopeSpeedMultiplier,m_maxSpeed.m_x*m_slopeSpeedMultiplier);
		m_velocity.m_x+=m_acceleration.m_x*t_accSpeedFactor*bb_icemonkey.g_eng.m_sync;
		m_velocity.m_y+=m_acceleration.m_y*t_accSpeedFactor*bb_icemonkey.g_eng.m_sync;
		m_position.m_x+=m_velocity.m_x*t_speedFactorX*bb_icemonkey.g_eng.m_sync;
		m_position.m_y+=m_velocity.m_y*t_speedFactorY*bb_icemonkey.g_eng.m_sync;
		if(m_hasWorldCollision && !m_isDead){
			p_CheckWorldCollision();
			if(m_hasSlopeCollision){
				// Slopes are tested only while not moving upward, so a rising actor is never
				// snapped onto a slope surface.
				if(m_velocity.m_y>=0.0f){
					p_CheckSlopes();
				}
			}
			// Fall and quicksand checks run only off slopes, where p_CheckSlopes is not the source
			// of support.
			if(m_isOnSlope==0.0f){
				p_CheckFall();
				if(m_applyQuickSand && bb_icemonkey.g_eng.m_map.m_quicksandActive){
					p_CheckQuicksand();
				}
			}
			if(m_canBeHurtByCollision){
				p_CheckHurtCollision();
			}
			p_CheckIce();
		}
		// Actors with only m_hasWaterCollision still get liquid checks.
		if((m_hasWorldCollision || m_hasWaterCollision) && !m_isDead){
			p_CheckWater();
		}
		if(m_canStandOnMovingPlatform){
			p_CheckPlatform();
		}
	}
	public void p_Render(){
		super.p_Render();
		if(m_isVisible){
			int t_mirror=1;
			if(m_renderMirrored){
				// Mirror is m_facing cast to int, for example -1, unless m_renderMirrored is
				// false.
				t_mirror=(int)(m_facing);
			}
			m_anim.p_Render4(m_screenPosition,m_rotation,t_mirror,m_alpha,m_scale,-1);
		}
	}
	public void p_CheckIfOnScreenWithCamera(){
		// Mode-3 movement area against the engine's screen rectangle; m_isOnScreen then gates
		// splashes and jump sounds.
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,3,0.0f);
		m_isOnScreen=bb_icemonkey.g_eng.m_screenRect.p_Collides(m_movementArea);
	}
	public void p_CheckIfOnScreen(){
		p_CheckIfOnScreenWithCamera();
	}
	public final void p_SetRotationFromDirection(){
		// Angle of the vector from the current position back to the snapshot taken at the start of
		// p_Update2.
		m_rotation=bb_helper.g_GetAngleFromDirection((m_lastPosition.m_x-m_position.m_x),(m_lastPosition.m_y-m_position.m_y));
	}
	public void p_LandedOnPlatform(c_Platform2 t_platform){
		// A first landing counts as a floor collision with index 2 and stops all motion unless
		// moving horizontally. Landing on another platform only clears the old platform's
		// passenger link.
		if(m_onPlatform==null){
			m_onPlatform=t_platform;
			p_OnCollisionFloor(true,2);
			if(m_isMovingX==false){
				m_acceleration.m_x=0.0f;
				m_acceleration.m_y=0.0f;
				m_velocity.m_x=0.0f;
				m_velocity.m_y=0.0f;
			}
		}else{
			m_onPlatform.m_passenger=null;
		}
		m_onPlatform=t_platform;
		m_onPlatform.p_ActorLanded(this);
		bb_icemonkey.g_eng.m_collisionHandler.p_ResolveCollision2(this,t_platform,false,true,true,2,0,0);
	}
	public void p_InputActionHit(int t_inputAction,int t_inputActionType){
		// Marks the action as held until p_InputActionRelease clears it; the hit type is not
		// stored.
		m_inputActions.p_Set10(t_inputAction,true);
	}
	public void p_InputActionRelease(int t_inputAction){
		m_inputActions.p_Set10(t_inputAction,false);
	}
	public void p_Jump(float t_multiplier,String t_soundName,boolean t_forcePlay){
		// Drops slope, platform and ground state so the next update treats the actor as airborne.
		p_LeaveSlope();
		if(m_onPlatform!=null){
			m_onPlatform.p_PassengerLeft();
		}
		m_onPlatform=null;
		m_wasOnGroundInPreviousFrame=m_onGround;
		m_onGround=false;
		m_groundCollisionIndex=0;
		// Negative of m_jumpSpeed.m_y times the multiplier: 6 and 0.5 give -3.
		m_velocity.m_y=-m_jumpSpeed.m_y*t_multiplier;
		if(p_IsInLiquid()){
			p_StartAnim(79,2);
		}else{
			p_StartAnim(45,2);
		}
		// Sound needs a non-empty name and either an on-screen actor or t_forcePlay.
		if(m_isOnScreen || t_forcePlay){
			if(t_soundName.compareTo("")!=0){
				bb_icemonkey.g_eng.p_PlaySound(t_soundName,-1,1.0f,0.0f,1.0f,0);
			}
		}
	}
	public final void p_InitAnim(String t_animationName){
		m_anim.p_SetTemplate(t_animationName);
		p_StartAnim(44,2);
	}
	public void p_InitWorldPosition(float t_x,float t_y){
		m_position.m_x=t_x;
		m_position.m_y=t_y;
		if(m_canBeStuckInDestructible){
			// Records the starting tile for p_UpdateStuck: 40,70 with 16-pixel tiles gives tile
			// 2,4.
			m_stuckPosition=(new c_Vector().m_Vector_new((int)(t_x/(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x)),(int)(t_y/(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y))));
		}
	}
}
