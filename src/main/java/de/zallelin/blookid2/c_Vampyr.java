/*
 * Runs a teleporting enemy whose full opacity marks its normal phase. While running (action 63) it
 * teleports when the player jumps at it from close range. After TeleportDone it runs at alpha 0.2
 * without hurting the player, then reappears fully once the player is four tiles away. While
 * opaque it also starts an attack, and Shoot fires a bolt at the player. Update chooses the checks
 * from alpha, and both counters count down by the engine's sync step.
 */
package de.zallelin.blookid2;

//Extends Enemy
//${TRANSCODE_BEGIN}

class c_Vampyr extends c_Enemy{
	/**
	 * Countdown for the faded phase, set to 20 by TeleportDone; the reappear distance test waits
	 * until it reaches 0.
	 */
	float m_appearCount=0.0f;
	/**
	 * Countdown set to 16 by Shoot; CheckAttack starts no attack while it is above 0.
	 */
	float m_coolDown=0.0f;
	public final c_Vampyr m_Vampyr_new(){
		super.m_Enemy_new();
		this.p_InitAnim("vampyr.anim");
		this.m_turnOnWall=true;
		this.m_turnOnGap=true;
		this.m_canJumpStairs=true;
		this.m_turnIfPlayerIsBehind=true;
		this.m_canStandOnMovingPlatform=false;
		this.m_velocity.m_x=4.0f;
		this.m_maxSpeed.m_x=4.0f;
		this.m_jumpSpeed.m_y=25.0f;
		this.m_anim.m_callback=(new c_AnimCallback2()).m_AnimCallback_new(this);
		return this;
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		// Preloads the assets that Shoot, StartAttack and SpawnSmoke use later.
		bb_icemonkey.g_eng.p_GetResource("blitz.anim",false);
		bb_icemonkey.g_eng.p_GetResource("blitz.sound",false);
		bb_icemonkey.g_eng.p_GetResource("mantel.sound",false);
		bb_icemonkey.g_eng.p_GetResource("teleport.sound",false);
		bb_icemonkey.g_eng.p_GetResource("explosion.particle",false);
	}
	public final void p_Kill(boolean t_killedByFire){
		super.p_Kill(t_killedByFire);
		// Resets alpha so a vampyr killed in its faded phase is not left at 0.2.
		this.m_alpha=1.0f;
	}
	public final void p_Teleport(){
		this.m_canBeJumpedOn=false;
		this.m_canBeKilled=true;
		this.m_turnIfPlayerIsBehind=false;
		// While teleporting, the vampyr can be killed but not jumped on and does no damage; it
		// stops in place while animation 85 plays.
		this.m_hurtsPlayer=0;
		this.p_StartAnim(85,1);
		this.m_acceleration.m_x=0.0f;
		this.m_velocity.m_x=0.0f;
		this.m_specialAnimRunning=true;
	}
	public final void p_CheckTeleport(){
		// A teleport needs all of these: the running action, the player off the ground with
		// positive vertical velocity, and the player's y less than this one's.
		if((this.m_action!=63) || bb_blooLogic.g_BLOO.m_onGround || bb_blooLogic.g_BLOO.m_velocity.m_y<=0.0f || bb_blooLogic.g_BLOO.m_position.m_y>=this.m_position.m_y){
			return;
		}
		if(this.p_IsFacingTarget()){
			float t_dist=bb_math2.g_Abs2(this.m_position.m_x-bb_blooLogic.g_BLOO.m_position.m_x);
			float t_disty=bb_math2.g_Abs2(this.m_position.m_y-bb_blooLogic.g_BLOO.m_position.m_y);
			// Both distances must be under three tiles; with 16-unit tiles, that is under 48 units
			// each way.
			if(t_dist<bb_icemonkey.g_eng.m_map.m_tileSize.m_x*3 && t_disty<bb_icemonkey.g_eng.m_map.m_tileSize.m_y*3){
				this.p_Teleport();
			}
		}
	}
	public final void p_StartRun(){
		this.p_StartAnim(63,2);
		this.m_canBeJumpedOn=true;
		this.m_canBeKilled=true;
		this.m_hurtsPlayer=1;
		this.m_maxSpeed.m_x=4.0f;
		this.m_velocity.m_x=this.m_facing*4.0f;
		this.m_acceleration.m_x=0.0f;
		this.m_specialAnimRunning=false;
		this.m_alpha=1.0f;
		this.p_TurnTowardsTarget();
	}
	public final void p_SpawnSmoke(){
		bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",this.m_position.m_x,this.m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f).m_alpha=0.5f;
		bb_icemonkey.g_eng.p_PlaySound("teleport.sound",-1,1.0f,0.0f,1.0f,0);
	}
	public final void p_Reappear(){
		this.p_StartRun();
		this.p_SpawnSmoke();
	}
	public final void p_CheckReappear(){
		if(this.m_appearCount>0.0f){
			// With sync 1, the 20 set by TeleportDone lasts 20 updates before the distance test
			// starts.
			this.m_appearCount-=1.0f*bb_icemonkey.g_eng.m_sync;
		}else{
			float t_dist=bb_math2.g_Abs2(this.m_position.m_x-bb_blooLogic.g_BLOO.m_position.m_x);
			float t_disty=bb_math2.g_Abs2(this.m_position.m_y-bb_blooLogic.g_BLOO.m_position.m_y);
			// It reappears only once the player is at least four tiles away horizontally.
			if(t_dist>=bb_icemonkey.g_eng.m_map.m_tileSize.m_x*4){
				this.p_Reappear();
			}
		}
	}
	public final void p_StartAttack(){
		this.m_velocity.m_x=0.0f;
		this.m_acceleration.m_x=0.0f;
		this.p_StartAnim(2,1);
		bb_icemonkey.g_eng.p_PlaySound("mantel.sound",-1,1.0f,0.0f,1.0f,0);
	}
	public final void p_CheckAttack(){
		if(this.m_coolDown>0.0f){
			// The cooldown ticks on every update, even while faded, so it may already be used up
			// when the vampyr reappears.
			this.m_coolDown-=bb_icemonkey.g_eng.m_sync;
		}
		// Alpha exactly 1 is the opaque-phase test; any other alpha blocks attacks.
		if(this.m_alpha!=1.0f || this.m_action!=63 || this.m_coolDown>0.0f || !this.p_IsFacingTarget()){
			return;
		}
		float t_dist=bb_math2.g_Abs2(this.m_position.m_x-this.m_target.m_position.m_x);
		float t_disty=bb_math2.g_Abs2(this.m_position.m_y-this.m_target.m_position.m_y);
		// Attack range is under two tiles vertically and under eight tiles horizontally, with a
		// free horizontal line of sight at this one's height.
		if(t_disty<bb_icemonkey.g_eng.m_map.m_tileSize.m_y*2 && t_dist<bb_icemonkey.g_eng.m_map.m_tileSize.m_x*8 && bb_icemonkey.g_eng.m_map.p_FreeSightHorizontal(this.m_position.m_x,this.m_target.m_position.m_x,this.m_position.m_y)){
			this.p_StartAttack();
		}
	}
	public final void p_Update2(){
		super.p_Update2();
		if(this.m_alpha==1.0f){
			if(this.m_action==63){
				this.p_CheckTeleport();
			}
		}else{
			this.p_CheckReappear();
		}
		this.p_CheckAttack();
	}
	public final void p_TeleportDone(){
		this.p_StartAnim(63,2);
		this.m_maxSpeed.m_x=4.0f;
		this.m_velocity.m_x=this.m_facing*4.0f;
		this.m_acceleration.m_x=0.0f;
		this.m_specialAnimRunning=false;
		this.m_alpha=0.2f;
		this.m_appearCount=20.0f;
		this.p_SpawnSmoke();
	}
	public final void p_Shoot(){
		bb_icemonkey.g_eng.p_PlaySound("blitz.sound",-1,1.0f,0.0f,1.0f,0);
		this.m_coolDown=16.0f;
		// The bolt starts 8 units ahead in the facing direction and 1 unit further in y, and it
		// aims from that point rather than from the body centre.
		float t_shotposx=this.m_position.m_x+this.m_facing*8.0f;
		float t_shotposy=this.m_position.m_y+1.0f;
		float t_dx=bb_blooLogic.g_BLOO.m_position.m_x-t_shotposx;
		float t_dy=bb_blooLogic.g_BLOO.m_position.m_y-t_shotposy;
		// The angle is truncated to int; the velocity is 20 times the engine's sine and cosine of
		// it, and the sprite is rotated to the same angle.
		int t_angle=(int)bb_helper.g_GetAngleFromDirection(t_dx,t_dy);
		int t_i=0;
		c_Shot t_shot=(new c_Shot()).m_Shot_new("blitz.anim","small_explosion.particle",t_shotposx,t_shotposy,bb_icemonkey.g_eng.p_SinValue((int)((float)t_angle+(float)t_i*20.0f))*20.0f,bb_icemonkey.g_eng.p_CosValue((int)((float)t_angle+(float)t_i*20.0f))*20.0f,false,0.0f,false,0);
		t_shot.m_rotation=(float)t_angle+(float)t_i*20.0f;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(t_shot,false);
	}
}
//${TRANSCODE_END}
