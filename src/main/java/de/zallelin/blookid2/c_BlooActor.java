/*
 * Actor for enemies that can be killed and blown up. p_Kill counts the kill and records it for the
 * save point. It then removes the actor from collisions, starts a death animation and sets it
 * falling under gravity with a random facing. While dead, and when m_destroyIfDeadAndOffscreen is
 * set, each p_Update2 spins the actor and runs any countdown begun by p_StartExplosion. It also
 * destroys an active actor that has left the screen.
 */
package de.zallelin.blookid2;

class c_BlooActor extends c_Actor{
	boolean m_destroyIfDeadAndOffscreen=true;
	boolean m_countAsEnemy=true;
	/**
	 * Remaining explosion countdown; zero or below means none is pending.
	 */
	float m_explosionCount=0.0f;
	public c_BlooActor(){
	}
	public final c_BlooActor m_BlooActor_new(){
		super.m_Actor_new();
		return this;
	}
	public void p_PreloadAssets(){
		super.p_PreloadAssets();
	}
	public void p_Explode(){
		// The explosion sound plays only when the actor is on screen, but it is destroyed either
		// way.
		if(super.m_isOnScreen){
			bb_icemonkey.g_eng.p_PlaySound("explode.sound", -1, 1.0f, 0.0f, 1.0f, 0);
		}
		p_Destroy();
		float t_speed=60.0f;
		if(bb_icemonkey.g_eng.m_renderQuality==1 && !p_IsInLiquid()){
			// six fire particles spread evenly around the circle
			int t_counter=0;
			while(t_counter<=5){
				float t_direction=(float)(t_counter*60);
				float t_xspeed=(float)Math.sin(bb_std_lang.D2R*t_direction)*t_speed;
				// Direction 0 points along negative y; at 60 degrees with speed 60 this gives
				// roughly x 52, y -30.
				float t_yspeed=-(float)Math.cos(bb_std_lang.D2R*t_direction)*t_speed;
				bb_icemonkey.g_eng.p_SpawnParticle2("enemy_red_fire.particle", super.m_position.m_x, super.m_position.m_y, t_xspeed, t_yspeed, 95, true, 1.0f, 0.6f);
				t_counter=t_counter+1;
			}
		}
		if(p_IsInLiquid()){
			bb_icemonkey.g_eng.p_SpawnParticle2("bubble.particle", super.m_position.m_x, super.m_position.m_y, 0.0f, 0.0f, 95, true, 1.0f, 1.0f);
		}else{
			bb_icemonkey.g_eng.p_SpawnParticle2("firebloo_smoke.particle", super.m_position.m_x, super.m_position.m_y, 0.0f, 0.0f, 95, true, 1.0f, 1.0f);
		}
	}
	public final void p_CheckExplosion(){
		if(m_explosionCount>0.0f){
			// Counting down from 2 by the frame sync, the explosion fires once, when the count
			// reaches zero or below. After that the count stays non-positive.
			this.m_explosionCount=this.m_explosionCount-bb_icemonkey.g_eng.m_sync;
			if(m_explosionCount<=0.0f){
				p_Explode();
			}
		}
	}
	public final void p_CheckDestroy(){
		if(!super.m_isOnScreen){
			p_Destroy();
		}
	}
	public void p_Update2(){
		super.p_Update2();
		if(super.m_isDead && m_destroyIfDeadAndOffscreen){
			// Spins opposite to the facing, scaled by frame sync.
			super.m_rotation+=bb_icemonkey.g_eng.m_sync*30.0f*-super.m_facing;
			p_CheckExplosion();
			if(super.m_isActive){
				p_CheckDestroy();
			}
		}
	}
	public void p_Kill(boolean t__playerOnFire){
		super.p_Kill(t__playerOnFire);
		if(m_countAsEnemy){
			GameGlobals.g_GAME.m_logic.p_IncEnemyKillCountThisLevel();
		}
		if(!bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED){
			bb_icemonkey.g_eng.m_map.p_AddToSavePoint(super.m_savePointID);
		}
		bb_icemonkey.g_eng.m_collisionHandler.p_Remove5(this);
		// Uses animation 24 if the template contains it, otherwise 44.
		if(super.m_anim.m_template.m_animList.p_Contains(bb_icemonkey.g_eng.m_animationLookup.m_lookupTable[24])){
			p_StartAnim(24, 2);
		}else{
			p_StartAnim(44, 2);
		}
		super.m_onGround=false;
		super.m_isDead=true;
		super.m_applyGravity=true;
		super.m_weight=1.0f;
		super.m_acceleration.m_x=0.0f;
		super.m_acceleration.m_y=0.0f;
		// Caps horizontal speed to between -10 and 10 while forcing the vertical speed to -10.
		super.m_velocity.m_x=bb_math2.g_Clamp2(super.m_velocity.m_x, -10.0f, 10.0f);
		super.m_velocity.m_y=-10.0f;
		// Rnd2 over 0 to 2 splits the facing into two roughly even halves.
		if(bb_random.g_Rnd2(0.0f, 2.0f)>=1.0f){
			super.m_facing=-1.0f;
		}else{
			super.m_facing=1.0f;
		}
		if(!p_IsInLiquid()){
			bb_icemonkey.g_eng.p_GetRenderLayer("70").p_Add2(this, true);
		}
	}
	public final void p_StartExplosion(){
		this.m_explosionCount=2.0f;
	}
}
