/*
 * An enemy that explodes on being killed, on a side collision or on hitting the player. Exploding
 * adds it to the save point while none is reached and raises the level's kill count. Subtype 0
 * starts running at activation. Subtype 1 waits hidden and harmless while p_Update2 checks each
 * frame for a nearby grounded target with clear sight and unbroken floor, then plays the appear
 * sound and particle and runs. p_StartRun sets the subtype to 0, which ends those checks.
 */
package de.zallelin.blookid2;

class c_FireBug extends c_Enemy
{
	int m_subType = 0;
	c_ResourceTexture m_glow = null;
	public final c_FireBug m_FireBug_new(int arg_subType){
		super.m_Enemy_new();
		p_InitAnim("firebug.anim");
		this.m_canBeJumpedOn = false;
		this.m_subType = arg_subType;
		// Subtype 1 is invisible, unkillable and harmless until p_StartRun sets these flags back.
		if(this.m_subType==1){
			this.m_isVisible = false;
			this.m_canBeJumpedOn = false;
			this.m_canBeKilled = false;
			this.m_hurtsPlayer = 0;
		}
		return this;
	}
	public final c_FireBug m_FireBug_new2(){
		super.m_Enemy_new();
		return this;
	}
	/**
	 * Caches the glow texture used by p_Render and requests the sound and particle used by
	 * p_Appear.
	 */
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		this.m_glow = bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("lavaball_glow.texture",false));
		bb_icemonkey.g_eng.p_GetResource("fire.sound",false);
		bb_icemonkey.g_eng.p_GetResource("explosion.particle",false);
	}
	public final void p_StartRun(){
		this.m_subType = 0;
		this.m_isVisible = true;
		this.m_canBeKilled = true;
		this.m_hurtsPlayer = 1;
		// Runs at 16 with the horizontal speed cap set to the same value, then turns toward the
		// target.
		this.m_velocity.m_x = 16.0f;
		this.m_maxSpeed.m_x = this.m_velocity.m_x;
		p_TurnTowardsTarget();
		p_StartAnim(63,2);
	}
	public final void p_OnActivated(){
		super.p_OnActivated();
		if(this.m_subType==0){
			p_StartRun();
		}
	}
	public final void p_Render(){
		super.p_Render();
		this.m_glow.p_Render2(this.m_screenPosition.m_x,this.m_screenPosition.m_y,0,0.0f,1.0f,1.0f,0.5f,-1);
	}
	public final void p_Explode(){
		super.p_Explode();
		if(!bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED){
			bb_icemonkey.g_eng.m_map.p_AddToSavePoint(this.m_savePointID);
		}
		GameGlobals.g_GAME.m_logic.p_IncEnemyKillCountThisLevel();
	}
	public final void p_Kill(boolean arg_playerOnFire){
		p_Explode();
	}
	public final void p_OnCollisionSide(int arg_direction,int arg_collisionIndex){
		p_Explode();
	}
	// True if every tile in the row below, between this bug and its target, has ground collision.
	public final boolean p_CoherentGround(){
		// Checks the tile row just below the bug, across every column from the left one of bug and
		// target to the right one inclusive; with 16-pixel tiles, x 40 and target x 100 check
		// columns 2 to 6.
		int t_y=(int)(this.m_position.m_y / bb_icemonkey.g_eng.m_map.m_tileSize.m_y + 1.0f);
		int t_x1=0;
		int t_x2=0;
		if(this.m_position.m_x < this.m_target.m_position.m_x){
			t_x1 = (int)(this.m_position.m_x / bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
			t_x2 = (int)(this.m_target.m_position.m_x / bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
		} else {
			t_x1 = (int)(this.m_target.m_position.m_x / bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
			t_x2 = (int)(this.m_position.m_x / bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
		}
		for(int t_i=t_x1;t_i<=t_x2;t_i=t_i+1){
			// A tile counts as ground when its collision index shares any bit with this mask.
			if((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_i,t_y) & 110595)==0){
				return false;
			}
		}
		return true;
	}
	public final void p_Appear(){
		bb_icemonkey.g_eng.p_PlaySound("fire.sound",-1,1.0f,0.0f,1.0f,0);
		bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",this.m_position.m_x,this.m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
	}
	public final void p_Update2(){
		super.p_Update2();
		if(this.m_subType==1){
			int t_dy=(int)(bb_math2.g_Abs2(this.m_target.m_position.m_y - this.m_position.m_y));
			// The target must be on ground now or in the previous frame, and within two tile
			// heights vertically.
			if((this.m_target.m_onGround || this.m_target.m_wasOnGroundInPreviousFrame) && t_dy < bb_icemonkey.g_eng.m_map.m_tileSize.m_y * 2){
				if(bb_icemonkey.g_eng.m_map.p_FreeSightDirect(this.m_position.m_x,this.m_position.m_y,this.m_target.m_position.m_x,this.m_target.m_position.m_y)){
					if(p_CoherentGround()){
						p_Appear();
						p_StartRun();
					}
				}
			}
		}
	}
	public final void p_HitPlayer(){
		super.p_HitPlayer();
		p_Explode();
	}
}
