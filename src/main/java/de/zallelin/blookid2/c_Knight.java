/*
 * Drives an enemy that walks and then dashes at its target. When the cooldown is over and the
 * target is within 2.5 tiles horizontally and 1 vertically, Update2 starts action 1, and the
 * animation callback calls Dash on that action's meta 3 event. The dash ends through StopDash,
 * which starts a 4-unit cooldown. That happens when velocity stops pointing the way the knight
 * faces, or on a side collision. Subtype 1 is shielded while grounded and not dashing. A hit then
 * plays action 11, whose meta 3 event also leads to StopDash.
 */
package de.zallelin.blookid2;

class c_Knight extends c_Enemy{
	int m_subType=0;
	float m_coolDown=0.0f;
	float m_smokeCount=0.0f;
	public final c_Knight m_Knight_new(int t_subType){
		super.m_Enemy_new();
		switch(t_subType){
		case 0:
			p_InitAnim("knight.anim");
			break;
		case 1:
			p_InitAnim("fireknight.anim");
			m_canBeKilledWhenOnFire=true;
			break;
		}
		// The callback holds this knight and routes its animation events back into Dash and
		// StopDash.
		m_anim.m_callback=(new c_KnightAnimCallback()).m_KnightAnimCallback_new(this);
		m_turnOnWall=true;
		m_turnOnGap=true;
		m_canJumpStairs=true;
		m_velocity.m_x=4.0f;
		m_maxSpeed.m_x=4.0f;
		m_jumpSpeed.m_y=20.0f;
		m_subType=t_subType;
		return this;
	}
	public final c_Knight m_Knight_new2(){
		super.m_Enemy_new();
		return this;
	}
	public final void p_PreloadAssets(){
		bb_icemonkey.g_eng.p_GetResource("dash.sound",false);
		bb_icemonkey.g_eng.p_GetResource("small_explosion.particle",false);
		bb_icemonkey.g_eng.p_GetResource("fireknight_shield.particle",false);
	}
	public final void p_StopDash(){
		p_StartAnim(63,2);
		m_maxSpeed.m_x=4.0f;
		m_velocity.m_x=m_facing*4.0f;
		m_acceleration.m_x=0.0f;
		m_coolDown=4.0f;
		m_specialAnimRunning=false;
	}
	public final void p_Update2(){
		super.p_Update2();
		// The cooldown drains by the frame sync value, so 4 units reach zero after four updates at
		// sync 1.
		if(m_coolDown>0.0f){
			m_coolDown-=bb_icemonkey.g_eng.m_sync;
		}
		if(m_action==63 && m_coolDown<=0.0f){
			float t_dx=bb_math2.g_Abs2(m_position.m_x-m_target.m_position.m_x);
			float t_dy=bb_math2.g_Abs2(m_position.m_y-m_target.m_position.m_y);
			if(t_dx<bb_icemonkey.g_eng.m_map.m_tileSize.m_x*2.5f && t_dy<bb_icemonkey.g_eng.m_map.m_tileSize.m_y*1.0f){
				p_TurnTowardsTarget();
				m_velocity.m_x=0.0f;
				p_StartAnim(1,1);
			}
		}
		if(m_action==22){
			// The smoke budget drains in step with speed: at velocity 25 and sync 1 it drops by
			// 2.5 per update. Since it is refilled by only 1, at most one particle spawns per
			// update.
			m_smokeCount-=bb_icemonkey.g_eng.m_sync*bb_math2.g_Abs2(m_velocity.m_x*0.1f);
			if(m_smokeCount<=0.0f){
				m_smokeCount+=1.0f;
				bb_icemonkey.g_eng.p_SpawnParticle2("small_explosion.particle",m_position.m_x,m_position.m_y+8.0f,m_velocity.m_x*-0.25f,-2.0f,101,true,1.0f,1.0f);
			}
			// The dash ends once horizontal velocity stops pointing the way the knight faces, for
			// example after the opposing acceleration set in Dash wears 25 down to 0.
			if((m_facing==-1.0f && m_velocity.m_x>=0.0f) || (m_facing==1.0f && m_velocity.m_x<=0.0f)){
				p_StopDash();
			}
		}
		if(m_subType==1){
			// Recomputed on every update, so subtype 1 can be killed only while airborne or
			// dashing.
			m_canBeKilled=true;
			if(m_onGround && m_action!=22){
				m_canBeKilled=false;
			}
		}
	}
	public final void p_HitByPlayer(c_Actor t_player){
		if(m_subType==1 && !m_canBeKilled){
			m_velocity.m_x=0.0f;
			p_StartAnim(11,1);
			bb_blooLogic.g_BLOO.m_enemyBounceCount=0;
		}
	}
	public final void p_Kill(boolean t_isOnFire){
		if(m_subType==1){
			bb_icemonkey.g_eng.p_SpawnParticle2("fireknight_shield.particle",m_position.m_x,m_position.m_y,-5.0f*m_facing,-15.0f,70,true,1.0f,1.0f);
		}
		super.p_Kill(t_isOnFire);
	}
	public final void p_OnCollisionSide(int t_dir,int t_colIdx){
		super.p_OnCollisionSide(t_dir,0);
		// A wall hit during a dash ends it, hops at 0.75 of jump speed, and resumes walking at 4
		// in the facing direction.
		if(m_action==22){
			p_StopDash();
			p_Jump(0.75f,"enemy_jump.sound",false);
			m_velocity.m_x=4.0f*m_facing;
		}
	}
	public final void p_Dash(){
		bb_icemonkey.g_eng.p_PlaySound("dash.sound",-1,1.0f,0.0f,1.0f,0);
		p_StartAnim(22,2);
		// Max speed rises to 25 along with the velocity; StopDash puts both back to 4.
		m_maxSpeed.m_x=25.0f;
		m_velocity.m_x=m_facing*25.0f;
		m_acceleration.m_x=-4.0f*m_facing;
		m_smokeCount=0.0f;
		m_specialAnimRunning=true;
	}
}
