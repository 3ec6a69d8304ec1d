/*
 * A wall-crawling hazard that moves one tile at a time around solid map tiles, spinning as it
 * goes. p_InitWorldPosition sets the target to the spawn position, and p_DetermineNewTarget reads
 * the eight neighbouring collision tiles to pick a one-tile step. p_Update2 then moves toward that
 * target each frame, and p_TargetReached snaps onto it and picks the next step. Gravity, world
 * collision and most enemy behaviours are switched off, so the position changes only through this
 * target loop. p_PreloadAssets must run before p_Render, which draws the spike texture before the
 * body.
 */
package de.zallelin.blookid2;

class c_SpikeHead extends c_Enemy{
	float m_moveSpeed=0.0f;
	/**
	 * Either -1 or 1 once the speed constructor has run; it mirrors which side counts as left or
	 * right in p_DetermineNewTarget and sets the spin direction.
	 */
	int m_moveDir=0;
	c_ResourceTexture m_spikes=null;
	/**
	 * After p_TargetReached or p_InitWorldPosition this equals m_position; a step then moves only
	 * one axis by one tile, and an unchanged target means standing still.
	 */
	c_Vector2 m_targetPos=new c_Vector2().m_Vector_new2();
	float m_spikeRotation=0.0f;
	/**
	 * A negative speed reverses the crawl direction, and the magnitude goes into m_moveSpeed and
	 * m_maxSpeed.m_x; a speed of 0 gives m_moveDir 1 but no motion.
	 */
	public final c_SpikeHead m_SpikeHead_new(float t_speed) {
		super.m_Enemy_new();
		this.p_InitAnim("spikehead.anim");
		this.m_turnOnWall=false;
		this.m_turnOnGap=false;
		this.m_canBeJumpedOn=false;
		this.m_hasSlopeCollision=false;
		this.m_hasWorldCollision=false;
		this.m_renderMirrored=false;
		this.m_dieInLava=false;
		this.m_countAsEnemy=false;
		this.m_makesBubbles=false;
		this.m_applyGravity=false;
		this.m_moveSpeed=bb_math2.g_Abs2(t_speed);
		this.m_maxSpeed.m_x=this.m_moveSpeed;
		if (t_speed<0.0f){
			this.m_moveDir=-1;
		} else {
			this.m_moveDir=1;
		}
		return this;
	}
	/**
	 * Leaves m_moveSpeed and m_moveDir at 0, so p_Update2 neither moves nor spins this head.
	 */
	public final c_SpikeHead m_SpikeHead_new2() {
		super.m_Enemy_new();
		return this;
	}
	@Override
	public final void p_PreloadAssets() {
		bb_icemonkey.g_eng.p_GetResource("spikehead_spikes.texture",false);
		// p_Render dereferences m_spikes, so this must have run before the first draw.
		m_spikes=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("spikehead_spikes.texture",false));
	}
	public final void p_DetermineNewTarget() {
		boolean t_tl=false;
		boolean t_t=false;
		boolean t_tr=false;
		boolean t_l=false;
		boolean t_r=false;
		boolean t_bl=false;
		boolean t_b=false;
		boolean t_br=false;
		// The int cast truncates, so a position of 40 with 16-pixel tiles gives tile 2.
		int t_tx=(int)(this.m_position.m_x / bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
		int t_ty=(int)(this.m_position.m_y / bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
		// Solid neighbours; left/right are mirrored by the move direction
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tx-(this.m_moveDir*1),t_ty-1) & 1)>0) {
			t_tl=true;
		}
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tx,t_ty-1) & 1)>0) {
			t_t=true;
		}
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tx+(this.m_moveDir*1),t_ty-1) & 1)>0) {
			t_tr=true;
		}
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tx-(this.m_moveDir*1),t_ty) & 1)>0) {
			t_l=true;
		}
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tx+(this.m_moveDir*1),t_ty) & 1)>0) {
			t_r=true;
		}
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tx-(this.m_moveDir*1),t_ty+1) & 1)>0) {
			t_bl=true;
		}
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tx,t_ty+1) & 1)>0) {
			t_b=true;
		}
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tx+(this.m_moveDir*1),t_ty+1) & 1)>0) {
			t_br=true;
		}
		// The first matching rule wins and sets only one axis, so the other axis keeps its snapped
		// value. With m_moveDir 1 and only the tile below solid, the rules fall through to t_b &&
		// !t_r and the target moves one tile right. When the floor ends and only bl is solid, t_bl
		// && !t_b sends it one tile down around the edge. If no rule matches, the target keeps its
		// old values and the head stays put.
		if (t_tl && !t_l) {
			this.m_targetPos.m_x=this.m_position.m_x - (bb_icemonkey.g_eng.m_map.m_tileSize.m_x)*this.m_moveDir;
		} else if (t_t && !t_l) {
			this.m_targetPos.m_x=this.m_position.m_x - (bb_icemonkey.g_eng.m_map.m_tileSize.m_x)*this.m_moveDir;
		} else if (t_tr && !t_t) {
			this.m_targetPos.m_y=this.m_position.m_y - bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
		} else if (t_r && !t_t) {
			this.m_targetPos.m_y=this.m_position.m_y - bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
		} else if (t_br && !t_r && !t_b) {
			this.m_targetPos.m_x=this.m_position.m_x + (bb_icemonkey.g_eng.m_map.m_tileSize.m_x)*this.m_moveDir;
		} else if (t_b && !t_r) {
			this.m_targetPos.m_x=this.m_position.m_x + (bb_icemonkey.g_eng.m_map.m_tileSize.m_x)*this.m_moveDir;
		} else if (t_bl && !t_b) {
			this.m_targetPos.m_y=this.m_position.m_y + bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
		} else if (!t_b && t_l) {
			this.m_targetPos.m_y=this.m_position.m_y + bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
		}
	}
	@Override
	public final void p_OnActivated() {
		super.p_OnActivated();
		this.p_DetermineNewTarget();
	}
	@Override
	public final void p_InitWorldPosition(float t_x, float t_y) {
		// Ground check below the start tile; its result is not used
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(t_x,t_y+bb_icemonkey.g_eng.m_map.m_tileSize.m_y) & 1)>0) {
		}
		super.p_InitWorldPosition(t_x,t_y);
		// With the target on the spawn point, p_Update2 does nothing until p_DetermineNewTarget,
		// reached through p_OnActivated below, sets a step.
		this.m_targetPos.m_x=this.m_position.m_x;
		this.m_targetPos.m_y=this.m_position.m_y;
		this.p_OnActivated();
		// Registers the head for drawing on render layer "70".
		bb_icemonkey.g_eng.p_GetRenderLayer("70").p_Add2(this,false);
	}
	public final void p_TargetReached() {
		// Snapping removes any overshoot from the last frame's step before the next tile is
		// chosen.
		this.m_position.m_x=this.m_targetPos.m_x;
		this.m_position.m_y=this.m_targetPos.m_y;
		this.p_DetermineNewTarget();
	}
	@Override
	public final void p_Update2() {
		super.p_Update2();
		if(!this.m_isDead){
			// The spikes turn twice as fast as the body, and both rates scale with speed,
			// direction and the engine's m_sync factor.
			this.m_spikeRotation-=this.m_moveSpeed*(float)this.m_moveDir*6.0f*bb_icemonkey.g_eng.m_sync;
			this.m_rotation-=this.m_moveSpeed*(float)this.m_moveDir*3.0f*bb_icemonkey.g_eng.m_sync;
			// Each axis steps by m_moveSpeed times m_sync and calls p_TargetReached once it
			// reaches or passes the target. For example, x at 100 moving toward 96 with a step of
			// 3 goes to 97, then 94, which snaps to 96. The y block reads the updated target, so a
			// turn onto the other axis can start in the same frame.
			if (this.m_position.m_x>this.m_targetPos.m_x) {
				this.m_position.m_x-=this.m_moveSpeed*bb_icemonkey.g_eng.m_sync;
				if (this.m_position.m_x<=this.m_targetPos.m_x) {
					this.p_TargetReached();
				}
			}else if (this.m_position.m_x<this.m_targetPos.m_x) {
				this.m_position.m_x+=this.m_moveSpeed*bb_icemonkey.g_eng.m_sync;
				if (this.m_position.m_x>=this.m_targetPos.m_x) {
					this.p_TargetReached();
				}
			}
			if (this.m_position.m_y>this.m_targetPos.m_y) {
				this.m_position.m_y-=this.m_moveSpeed*bb_icemonkey.g_eng.m_sync;
				if (this.m_position.m_y<=this.m_targetPos.m_y) {
					this.p_TargetReached();
				}
			}else if (this.m_position.m_y<this.m_targetPos.m_y) {
				this.m_position.m_y+=this.m_moveSpeed*bb_icemonkey.g_eng.m_sync;
				if (this.m_position.m_y>=this.m_targetPos.m_y) {
					this.p_TargetReached();
				}
			}
		}
	}
	@Override
	public final void p_Render() {
		// The spikes are drawn first, so the body drawn by super.p_Render appears on top of them.
		this.m_spikes.p_Render2(this.m_screenPosition.m_x,this.m_screenPosition.m_y,0,this.m_spikeRotation,1.0f,1.0f,-1.0f,-1);
		super.p_Render();
	}
}
