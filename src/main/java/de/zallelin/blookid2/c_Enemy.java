/*
 * Drives a ground enemy's per-frame behavior on top of the actor physics inherited from
 * c_BlooActor. p_Update2 runs the parent update and then a set of optional checks, each switched
 * by a boolean field: stair jumps, turning at gaps, jump attacks and turning toward a nearby
 * target. Each turn flips m_facing together with the sign of m_velocity.m_x, so the two stay
 * consistent. The collision callbacks adjust direction, velocity and animation when walls, floors
 * and ceilings are hit.
 */
package de.zallelin.blookid2;

class c_Enemy extends c_BlooActor{
	/**
	 * Starts inactive and facing left, and registers itself with the collision handler, so every
	 * instance is known to it from construction.
	 */
	public final c_Enemy m_Enemy_new(){
		super.m_BlooActor_new();
		m_facing = -1.0f;
		m_applyGravity = true;
		m_hasWorldCollision = true;
		m_hasSlopeCollision = true;
		m_hasObjectCollision = true;
		m_canStandOnMovingPlatform = true;
		m_createSplashIfEnteringWater = true;
		m_isActive = false;
		bb_icemonkey.g_eng.m_collisionHandler.p_Add9(1,this,false);
		// A sort index of 20 places enemies after entities with lower indices when a c_EntityList
		// is ordered by p_Compare7.
		m_sortIndex = 20;
		return this;
	}
	boolean m_facePlayerOnActivate=true;
	int m_hurtsPlayer=1;
	boolean m_canBeJumpedOn=true;
	boolean m_canJumpStairs=false;
	boolean m_jumpAttack=false;
	boolean m_turnOnGap=false;
	boolean m_turnIfPlayerIsBehind=false;
	c_Actor m_target=null;
	boolean m_turnOnWall=true;
	boolean m_chasePlayer=false;
	boolean m_makesBubbles=true;
	boolean m_specialAnimRunning=false;
	boolean m_canBeKilledWhenOnFire=false;
	boolean m_canBeKilled=true;
	/**
	 * Does nothing without a target, and a target at exactly the same x counts as being to the
	 * right. The speed magnitude is kept and only its sign follows m_facing: for example,
	 * m_velocity.m_x of 3 with the target on the left becomes -3.
	 */
	public void p_TurnTowardsTarget(){
		if((m_target)!=null){
			if(m_target.m_position.m_x<m_position.m_x){
				m_facing=-1.0f;
			}else{
				m_facing=1.0f;
			}
			m_velocity.m_x=bb_math2.g_Abs2(m_velocity.m_x)*m_facing;
		}
	}
	public void p_HitByPlayer(c_Actor t__player){
	}
	public void p_HitPlayer(){
	}
	public void p_OnCollisionSide(int t__direction, int t__collisionIndex){
		// Turns only when the blocked side matches the facing direction, so a hit from behind does
		// not reverse the enemy.
		if(m_turnOnWall && t__direction==m_facing){
			m_facing*=-1.0f;
			m_velocity.m_x*=-1.0f;
		}
	}
	// Jumps up a one-tile step in front of the enemy if the tile above it is free.
	public final void p_CheckStairs(){
		if(m_onGround && m_isOnSlope==0.0f){
			// Runs only on flat ground and during action 63. The movement area is recomputed first
			// so that its edges match the current position.
			if(m_action==63){
				bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,1,0.0f);
				int t_indexY=(int)(m_position.m_y/bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
				// Looks a quarter tile plus the current speed beyond the front edge, truncated to
				// whole pixels; with 16-pixel tiles and speed 2 that is 6 pixels.
				int t_lookAhead=(int)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x*0.25f+bb_math2.g_Abs2(m_velocity.m_x));
				int t_indexX=0;
				if(m_facing==-1.0f){
					t_indexX=(int)((m_movementArea.m_x-(float)t_lookAhead)/bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
				}else{
					t_indexX=(int)((m_movementArea.m_x+m_movementArea.m_w+(float)t_lookAhead)/bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
				}
				int t_sideIndex=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_indexX,t_indexY);
				int t_stairIndex=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_indexX,t_indexY-1);
				// Jumps only when the tile ahead has bits of mask 110595 and the tile above it has
				// none, launching at full speed in the facing direction.
				if((t_sideIndex & 110595)!=0 && (t_stairIndex & 110595)==0){
					m_acceleration.m_x=0.0f;
					m_velocity.m_x=m_maxSpeed.m_x*m_facing;
					p_Jump(1.0f,"enemy_jump.sound",false);
				}
			}
		}
	}
	public final void p_CheckQuicksandJump(){
		if(m_onGround){
			// Jumps whenever the ground collision index under the enemy has bit 8192 set.
			int t_index=p_DetermineGroundCollisionIndex(1);
			if((t_index & 8192)!=0){
				p_Jump(1.0f,"enemy_jump.sound",false);
			}
		}
	}
	// Turns around when there is no solid ground below or diagonally ahead within two tiles.
	public final void p_CheckGap(){
		if(m_onGround){
			if(m_action==63 || m_action==64){
				// Uses the tile holding the enemy's position. For each of the two rows below, it
				// ORs the tile underneath with the next tile in the facing direction.
				int t_indexX=(int)(m_position.m_x/bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
				int t_indexY=(int)(m_position.m_y/bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
				int t_sideIndex=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_indexX,t_indexY);
				int t_sideIndexBelow=(bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_indexX,t_indexY+1) | bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition((int)((float)t_indexX+m_facing),t_indexY+1));
				int t_sideIndexBelow2=(bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_indexX,t_indexY+2) | bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition((int)((float)t_indexX+m_facing),t_indexY+2));
				// Turns only when the current tile lacks the 98305 bits and neither row below has
				// any 110595 bit, which means there is no support within two tiles.
				if((98305 & t_sideIndex)==0 && (t_sideIndexBelow & 110595)==0 && (t_sideIndexBelow2 & 110595)==0){
					m_velocity.m_x*=-1.0f;
					m_facing*=-1.0f;
				}
			}
		}
	}
	/**
	 * Returns false when there is no target, or when the enemy and the target share the same x.
	 */
	public final boolean p_IsFacingTarget(){
		return m_target!=null && (((m_facing==-1.0f) && m_position.m_x>m_target.m_position.m_x) || ((m_facing==1.0f) && m_position.m_x<m_target.m_position.m_x));
	}
	/**
	 * Cooldown for jump attacks; it starts at 0, so the first attack can fire as soon as its
	 * conditions hold.
	 */
	float m_jumpAttackTimer=0.0f;
	public void p_CheckJumpAttack(){
		if(m_onGround){
			// The cooldown only runs down while the enemy is on the ground.
			if(m_jumpAttackTimer>0.0f){
				m_jumpAttackTimer-=bb_icemonkey.g_eng.m_sync;
			}
			if(p_IsFacingTarget() && m_jumpAttackTimer<=0.0f){
				float t_dx=bb_math2.g_Abs2(m_position.m_x-m_target.m_position.m_x);
				float t_dy=bb_math2.g_Abs2(m_position.m_y-m_target.m_position.m_y);
				// Jumps when the target is less than two tiles away horizontally and less than one
				// tile vertically, then blocks further attacks for 5 units of m_sync.
				if(t_dx<(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x*2) && t_dy<(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y*1)){
					p_Jump(1.0f,"enemy_jump.sound",false);
					m_jumpAttackTimer=5.0f;
				}
			}
		}
	}
	/**
	 * Requires a non-null m_target, since the target's position is read without a check.
	 */
	public final void p_CheckTurn(){
		if(m_action==63){
			float t_dx=bb_math2.g_Abs2(m_position.m_x-m_target.m_position.m_x);
			float t_dy=bb_math2.g_Abs2(m_position.m_y-m_target.m_position.m_y);
			// Turns only for a target more than half a tile and less than two and a half tiles
			// away horizontally, and within one tile vertically; with 16-pixel tiles that means
			// between 8 and 40 pixels.
			if(t_dx>bb_icemonkey.g_eng.m_map.m_tileSize.m_x*0.5f && t_dx<bb_icemonkey.g_eng.m_map.m_tileSize.m_x*2.5f && t_dy<bb_icemonkey.g_eng.m_map.m_tileSize.m_y){
				p_TurnTowardsTarget();
			}
		}
	}
	/**
	 * Starts at 0, so the first update in liquid spawns a bubble at once; after that each wait is
	 * a random 5 to 10 units.
	 */
	float m_breathCount=0.0f;
	public final void p_BreathUnderwater(){
		m_breathCount-=bb_icemonkey.g_eng.p_Sync();
		if(m_breathCount<=0.0f){
			m_breathCount=bb_random.g_Rnd2(5.0f,10.0f);
			bb_icemonkey.g_eng.p_SpawnParticle2("bubble.particle",m_position.m_x,m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
		}
	}
	/**
	 * Switches to animation 31 when airborne during action 63, or during action 45 once vertical
	 * velocity is positive.
	 */
	public final void p_CheckFallAnim(){
		if(!m_isDead && m_applyGravity && !m_onGround){
			if(m_action==63){
				p_StartAnim(31,2);
			}else if(m_action==45 && m_velocity.m_y>0.0f){
				p_StartAnim(31,2);
			}
		}
	}
	public void p_Update2(){
		super.p_Update2();
		// The parent update runs first, and the checks below read m_onGround and the velocity as
		// it leaves them.
		if(m_canJumpStairs){
			p_CheckStairs();
			p_CheckQuicksandJump();
		}
		if(m_turnOnGap){
			p_CheckGap();
		}
		if(m_jumpAttack){
			p_CheckJumpAttack();
		}
		if(m_turnIfPlayerIsBehind){
			p_CheckTurn();
		}
		// m_isMovingX is only ever set true here; this class never clears it.
		if(m_velocity.m_x!=0.0f){
			m_isMovingX=true;
		}
		if(m_makesBubbles && p_IsInLiquid()){
			p_BreathUnderwater();
		}
		p_CheckFallAnim();
	}
	public void p_OnCollisionFloor(boolean t__justHitFloor, int t__collisionIndex){
		super.p_OnCollisionFloor(t__justHitFloor,t__collisionIndex);
		// On landing, restarts action 63 unless a special animation is running or the enemy has no
		// horizontal speed.
		if(t__justHitFloor){
			if(!m_specialAnimRunning && m_velocity.m_x!=0.0f){
				p_StartAnim(63,2);
			}
		}
	}
	public void p_OnCollisionCeiling(){
		super.p_OnCollisionCeiling();
		// Clears upward velocity on a ceiling hit while airborne; when falling or on the ground,
		// velocity is left alone.
		if(!m_onGround && m_velocity.m_y<0.0f){
			m_velocity.m_y=0.0f;
		}
	}
	public void p_OnActivated(){
		super.p_OnActivated();
		if(m_facePlayerOnActivate){
			p_TurnTowardsTarget();
		}
	}
	public void p_Hurt(int t__bounceDirection){
		// Any hurt is fatal: after the parent reacts to the bounce direction, the enemy is killed.
		super.p_Hurt(t__bounceDirection);
		p_Kill(false);
	}
}
