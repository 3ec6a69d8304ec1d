/*
 * The shell left behind by a killed snail. The player kicks it, and it then rolls, flies and
 * bounces. While moving it collides with collision groups 1 and 2 and reports each hit through the
 * running game state's m_hitByShellCallback. Before the normal wall and floor handling, it first
 * tries to reflect off sloped tiles at five probe points around its body. Flying shells can
 * destroy certain tiles. Landings damp its speed until it settles. m_kickDelay sets how soon it
 * can be kicked or hopped again and whether it can be jumped on. m_soundDelay spaces out the
 * impact sounds.
 */
package de.zallelin.blookid2;

class c_SnailShell extends c_Enemy{
	int m_subType;
	/**
	 * Counts down by m_sync each frame. While above 0 it blocks p_SmallJump and kicks, and it
	 * makes m_canBeJumpedOn false.
	 */
	float m_kickDelay;
	/**
	 * Counts down each frame; p_PlayFloorSound plays only at or below 0 and then restarts it at
	 * 1.5.
	 */
	float m_soundDelay;
	/**
	 * When true, the next landing from the air stops the shell at once, whatever its bounce speed;
	 * p_StartWait clears it.
	 */
	boolean m_landAtOnce;
	public final c_SnailShell m_SnailShell_new(int t_subType){
		super.m_Enemy_new();
		c_SnailShell t_2=this;
		t_2.m_subType=0;
		t_2.m_kickDelay=0.0f;
		t_2.m_soundDelay=0.0f;
		t_2.m_landAtOnce=false;
		if(t_subType==0){
			p_InitAnim("snail_shell.anim");
		}else{
			if(t_subType==1){
				p_InitAnim("spikesnail_shell.anim");
			}
		}
		// This cap matches the kick speed of 14*2 = 28 set in p_HitPlayer.
		m_maxSpeed.m_x=28.0f;
		m_jumpSpeed.m_y=10.0f;
		m_canBeHurtByCollision=false;
		m_renderMirrored=false;
		t_2.m_subType=t_subType;
		m_countAsEnemy=false;
		m_canBeKilled=false;
		m_canBeKilledWhenOnFire=true;
		m_facePlayerOnActivate=false;
		m_hasSlopeCollision=false;
		m_hurtsPlayer=3;
		return this;
	}
	public final c_SnailShell m_SnailShell_new2(){
		super.m_Enemy_new();
		return this;
	}
	public final void p_SmallJump(){
		// The guard keeps a kick or a repeated player hit within the same delay window from
		// restarting the hop.
		if(m_kickDelay>0.0f){
			return;
		}
		m_velocity.m_x=0.0f;
		m_rotation=0.0f;
		m_kickDelay=1.0f;
		p_Jump(1.0f,"",false);
		return;
	}
	public final void p_HitPlayer(){
		super.p_HitPlayer();
		// A kick needs three things: the delay has run out, the player is moving faster than 1
		// horizontally, and the player is moving toward the shell from either side.
		if(m_kickDelay<=0.0f){
			if(bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_velocity.m_x)>1.0f){
				if((bb_blooLogic.g_BLOO.m_position.m_x<m_position.m_x && bb_blooLogic.g_BLOO.m_velocity.m_x>0.0f) || (bb_blooLogic.g_BLOO.m_position.m_x>m_position.m_x && bb_blooLogic.g_BLOO.m_velocity.m_x<0.0f)){
					bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(bb_blooLogic.g_BLOO,1,0.0f);
					bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,1,0.0f);
					// After both movement areas are recomputed, the player's bottom edge (y + h)
					// must reach at least 1 unit past the shell's top, so a player above the shell
					// does not kick it.
					if(bb_blooLogic.g_BLOO.m_movementArea.m_y+bb_blooLogic.g_BLOO.m_movementArea.m_h>=m_movementArea.m_y+1.0f){
						m_kickDelay=1.0f;
						bb_icemonkey.g_eng.p_SpawnParticle2("hit.particle",m_position.m_x,m_position.m_y,0.0f,0.0f,70,false,1.0f,1.0f);
						bb_icemonkey.g_eng.p_PlaySound("shell_kick.sound",-1,1.0f,0.0f,1.0f,0);
						p_LeaveSlope();
						// For example, if the player moves right, the shell gets 14*dir*2 = 28 in
						// x and -16 in y. A player rising at -10 from below then adds -5, for -21.
						m_velocity.m_x=14.0f*bb_helper.g_GetDirFromXVelocity(bb_blooLogic.g_BLOO.m_velocity.m_x)*2.0f;
						m_velocity.m_y=-16.0f;
						if(bb_blooLogic.g_BLOO.m_velocity.m_y<0.0f && bb_blooLogic.g_BLOO.m_position.m_y>m_position.m_y){
							m_velocity.m_y+=bb_blooLogic.g_BLOO.m_velocity.m_y*0.5f;
						}
					}
				}
			}
		}
		return;
	}
	public final boolean p_IsMoving(){
		// Any nonzero velocity on either axis counts as moving; a shell at rest skips object
		// collision and slope bouncing.
		return bb_math2.g_Abs2(m_velocity.m_x)+bb_math2.g_Abs2(m_velocity.m_y)!=0.0f;
	}
	public final void p_Update2(){
		super.p_Update2();
		m_soundDelay-=bb_icemonkey.g_eng.m_sync*1.0f;
		m_kickDelay-=bb_icemonkey.g_eng.m_sync*1.0f;
		// The spin follows horizontal speed; at 28 units and a sync of 1 the rotation drops 140
		// per frame.
		m_rotation-=m_velocity.m_x*5.0f*bb_icemonkey.g_eng.m_sync;
		if(p_IsMoving()){
			bb_icemonkey.g_eng.m_collisionHandler.p_Collide(1,this,bb_std_lang.as(c_GameRunningState.class,bb_icemonkey.g_eng.p_GetGameState(3)).m_hitByShellCallback,0.0f,false);
			bb_icemonkey.g_eng.m_collisionHandler.p_Collide(2,this,bb_std_lang.as(c_GameRunningState.class,bb_icemonkey.g_eng.p_GetGameState(3)).m_hitByShellCallback,0.0f,false);
		}
		// The shell can be jumped on only after the kick delay has run out.
		m_canBeJumpedOn=m_kickDelay<=0.0f;
		return;
	}
	public final void p_PlayFloorSound(){
		if(m_isOnScreen){
			if(m_soundDelay<=0.0f){
				bb_icemonkey.g_eng.p_PlaySound("shell_wall.sound",-1,1.0f,0.0f,1.0f,0);
				m_soundDelay=1.5f;
			}
		}
		return;
	}
	public final boolean p_CheckSlopeBounceAtPos(float t_x,float t_y){
		int t_info=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(t_x,t_y);
		// Only collision indices with a bit of mask 252 set are treated as slope entries; the
		// masked value is also the entry index used for the angle lookup.
		if((t_info&252)>0){
			int t_entryIndex=t_info&252;
			c_CollisionMaskEntry t_entry=bb_icemonkey.g_eng.m_map.m_collisionMask.p_GetEntryByCollisionIndex(t_entryIndex);
			float t_dx=t_x%(float)bb_icemonkey.g_eng.m_map.m_tileSize.m_x;
			float t_h=t_entry.p_GetHeight(t_dx);
			// ry is the row below the point's tile, and t_ty is that row's top edge minus the
			// slope height at this x. For example, with 16-unit tiles, y = 45 and h = 5: ry = 3,
			// t_ty = 48 - 5 = 43, and since 45 > 43 the shell bounces.
			int t_ry=(int)(t_y/(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y))+1;
			float t_ty=((float)((t_ry)*(bb_icemonkey.g_eng.m_map.m_tileSize.m_y)))-t_h;
			if(t_y>t_ty){
				// The shell is snapped so its collision shape's bottom sits on the slope surface,
				// and m_lastPosition is reset to match.
				m_position.m_y=t_ty-m_anim.m_template.m_texture.m_tileCollisionShape.m_size.m_y*0.5f;
				m_lastPosition.m_x=m_position.m_x;
				m_lastPosition.m_y=m_position.m_y;
				float t_a=bb_helper.g_GetAngleFromDirection(m_velocity.m_x,m_velocity.m_y);
				float t_speed=(float)(Math.sqrt((double)(m_velocity.m_x*m_velocity.m_x+m_velocity.m_y*m_velocity.m_y)));
				if(p_IsInLiquid()){
					t_speed*=0.8f;
				}
				bb_icemonkey.g_eng.m_collisionHandler.p_GetSlopeBounceCollisionInfo(1);
				float t_a2=bb_icemonkey.g_eng.m_collisionHandler.p_GetSlopeBounceCollisionInfo(t_entryIndex).m_angle;
				// The velocity angle is mirrored about the slope by subtracting twice its angle.
				// Speed is kept, apart from a 0.8 loss in liquid. By the sin and negative cos
				// below, angle 0 points toward negative y.
				t_a-=t_a2*2.0f;
				m_velocity.m_x=(float)Math.sin(t_a*bb_std_lang.D2R)*t_speed;
				m_velocity.m_y=-(float)Math.cos(t_a*bb_std_lang.D2R)*t_speed;
				if(t_speed>8.0f){
					p_PlayFloorSound();
				}
				// Moving one step along the new velocity right away carries the shell off the
				// surface it just bounced from.
				m_position.m_x+=m_velocity.m_x*bb_icemonkey.g_eng.m_sync;
				m_position.m_y+=m_velocity.m_y*bb_icemonkey.g_eng.m_sync;
				return true;
			}
		}
		return false;
	}
	public final boolean p_CheckSlopeForBounce(){
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,1,0.0f);
		c_Vector2 t_size=m_anim.m_template.m_texture.m_tileCollisionShape.m_size;
		// The probes are checked in a fixed order and the first bounce wins: bottom-left,
		// bottom-centre 1 unit lower, bottom-right, then the left and right sides at centre
		// height. The side probes sit 0.75 of the shape width out.
		if(p_CheckSlopeBounceAtPos(m_position.m_x-t_size.m_x*0.75f,m_position.m_y+t_size.m_y*0.5f)){
			return true;
		}
		if(p_CheckSlopeBounceAtPos(m_position.m_x,m_position.m_y+t_size.m_y*0.5f+1.0f)){
			return true;
		}
		if(p_CheckSlopeBounceAtPos(m_position.m_x+t_size.m_x*0.75f,m_position.m_y+t_size.m_y*0.5f)){
			return true;
		}
		if(p_CheckSlopeBounceAtPos(m_position.m_x-t_size.m_x*0.75f,m_position.m_y)){
			return true;
		}
		if(p_CheckSlopeBounceAtPos(m_position.m_x+t_size.m_x*0.75f,m_position.m_y)){
			return true;
		}
		return false;
	}
	public final void p_CheckWorldCollision(){
		if(p_IsMoving()){
			// When a slope bounce happened, the base collision is skipped for this frame, so it
			// cannot undo the reflected velocity.
			if(p_CheckSlopeForBounce()){
				return;
			}
		}
		super.p_CheckWorldCollision();
		return;
	}
	public final boolean p_OnWorldCollision(float t_x,float t_y,int t_info){
		super.p_OnWorldCollision(t_x,t_y,t_info);
		// When the tile carries flag 32768 and the shell is moving vertically while airborne, it
		// destroys that tile and returns true. Every other case returns false after the base
		// handling.
		if((t_info&32768)!=0){
			bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,1,0.0f);
			if(m_velocity.m_y!=0.0f && !m_onGround){
				bb_icemonkey.g_eng.m_collisionHandler.p_DestroyTile((int)(t_x),(int)(t_y));
				return true;
			}
		}
		return false;
	}
	public final void p_OnCollisionSide(int t_dir,int t_info){
		// The slope check comes first here as well, so hitting a sloped tile edge-on gives a
		// reflection and not a wall bounce.
		if(p_CheckSlopeForBounce()){
			return;
		}
		super.p_OnCollisionSide(t_dir,0);
		if(m_isOnScreen){
			if(m_soundDelay<=0.0f){
				bb_icemonkey.g_eng.p_PlaySound("shell_wall.sound",-1,1.0f,0.0f,1.0f,0);
			}
		}
		// A wall hit reverses the horizontal speed and keeps 75% of it, so 28 becomes -21.
		m_velocity.m_x*=-0.75f;
		return;
	}
	public final void p_HitByPlayer(c_Actor t_player){
		super.p_HitByPlayer(t_player);
		p_SmallJump();
		return;
	}
	public final void p_StartWait(){
		m_velocity.m_x=0.0f;
		m_velocity.m_y=0.0f;
		m_rotation=0.0f;
		m_landAtOnce=false;
		return;
	}
	/**
	 * A landing from the air bounces back at 60% of the fall speed. The shell settles once the
	 * bounce speed falls below 1: a fall at 10 gives -6 and keeps bouncing, while 1.5 gives -0.9
	 * and settles.
	 */
	public final void p_OnCollisionFloor(boolean t_fromAir,int t_groundInfo){
		if(p_CheckSlopeForBounce()){
			return;
		}
		if(t_fromAir){
			p_PlayFloorSound();
			if(m_velocity.m_y>0.0f){
				m_velocity.m_y*=-0.6f;
			}
			// Horizontal speed is damped by 0.75 only when the ground info has none of the bits in
			// mask 253.
			if((t_groundInfo&253)==0){
				m_velocity.m_x*=0.75f;
			}
			p_LeaveSlope();
			if(bb_math2.g_Abs2(m_velocity.m_y)<1.0f || m_landAtOnce){
				super.p_OnCollisionFloor(t_fromAir,t_groundInfo);
				p_StartWait();
			}
		}else{
			super.p_OnCollisionFloor(t_fromAir,t_groundInfo);
		}
		return;
	}
}
