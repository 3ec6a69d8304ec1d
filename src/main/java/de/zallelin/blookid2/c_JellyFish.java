/*
 * Drives an enemy that moves by hopping. On each Update2 it either chases the player or swims
 * idly, and both paths, like every floor contact, go through Jump. Jump only fires when the tile
 * directly above has collision bit 256 or 512 set. The subtype picks the animation and a speed
 * modifier that scales horizontal speed, weight, jump speed and the downward speed cap. Entering
 * or leaving water replaces the weight with fixed values.
 */
package de.zallelin.blookid2;

class c_JellyFish extends c_Enemy{
	float m_speedModifier=1.0f;
	int m_subType=0;
	public final c_JellyFish m_JellyFish_new(int t_subType){
		super.m_Enemy_new();
		// Only subtypes 0 and 1 set an animation; any other value leaves the modifier at 1.0.
		switch(t_subType){
		case 0:
			p_InitAnim("jellyfish.anim");
			m_speedModifier=1.0f;
			break;
		case 1:
			p_InitAnim("evil_jellyfish.anim");
			m_speedModifier=1.5f;
			break;
		}
		m_subType=t_subType;
		m_velocity.m_x=0.0f;
		m_maxSpeed.m_x=3.0f*m_speedModifier;
		m_applyGravity=true;
		m_weight=0.2f*m_speedModifier;
		m_jumpSpeed.m_y=10.0f*m_speedModifier;
		m_hasSlopeCollision=false;
		m_inLiquid=1;
		return this;
	}
	public final c_JellyFish m_JellyFish_new2(){
		super.m_Enemy_new();
		return this;
	}
	public final void p_OnActivated(){
		super.p_OnActivated();
		p_StartAnim(44,2);
	}
	public final void p_Jump(float t_jumpMulti,String t_jumpSound,boolean t_playSoundInWater){
		// Pixel position becomes tile coordinates by truncating division, and the check reads the
		// tile one row above.
		int t_tx=(int)(m_position.m_x/bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
		int t_ty=(int)(m_position.m_y/bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
		int t_ci=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_tx,t_ty-1);
		if((t_ci&512)!=0 || (t_ci&256)!=0){
			super.p_Jump(t_jumpMulti,t_jumpSound,t_playSoundInWater);
			p_StartAnim(45,1);
		}
	}
	public final void p_ChasePlayer(){
		// Hops only when the player is higher up and this fish is falling faster than 5. It then
		// steers toward the player at 3 times the modifier.
		if(bb_blooLogic.g_BLOO.m_position.m_y<m_position.m_y && m_velocity.m_y>5.0f){
			p_Jump(1.0f,"",false);
			if(bb_blooLogic.g_BLOO.m_position.m_x<m_position.m_x){
				m_velocity.m_x=-3.0f*m_speedModifier;
			}else{
				m_velocity.m_x=3.0f*m_speedModifier;
			}
		}
	}
	public final void p_Swim(){
		// The idle hop fires once downward speed reaches 10 times the modifier (10 for subtype 0,
		// 15 for subtype 1), and it cancels any horizontal drift.
		if(m_velocity.m_y>=10.0f*m_speedModifier){
			p_Jump(1.0f,"",false);
			m_velocity.m_x=0.0f;
		}
	}
	public final void p_Update2(){
		super.p_Update2();
		if(m_isDead){
			return;
		}
		if(m_velocity.m_y>1.0f && m_action!=44){
			p_StartAnim(44,2);
		}
		int t_dx=(int)bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_x-m_position.m_x);
		int t_dy=(int)bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_y-m_position.m_y);
		boolean t_playerVisible=false;
		// The player counts as visible only while in liquid and within 10 tiles horizontally and 6
		// vertically. The distances are truncated to ints first.
		if(bb_blooLogic.g_BLOO.p_IsInLiquid() && t_dx<bb_icemonkey.g_eng.m_map.m_tileSize.m_x*10 && t_dy<bb_icemonkey.g_eng.m_map.m_tileSize.m_y*6){
			t_playerVisible=true;
		}
		if(t_playerVisible){
			p_ChasePlayer();
		}else{
			p_Swim();
		}
		// Caps downward speed at 11 for subtype 0 and 16 for subtype 1. Min only limits larger
		// values, so negative (upward) jump velocities pass through unchanged.
		m_velocity.m_y=bb_math2.g_Min2(m_velocity.m_y,1.0f+10.0f*m_speedModifier);
	}
	public final void p_OnEnterWater(float t_x,float t_y){
		super.p_OnEnterWater(t_x,t_y);
		// This weight is not scaled by the modifier, so subtype 1 goes from 0.3 to 0.2 once it
		// enters water.
		m_weight=0.2f;
	}
	public final void p_OnLeaveWater(float t_x,float t_y){
		super.p_OnLeaveWater(t_x,t_y);
		m_weight=1.0f;
	}
	public final void p_OnCollisionFloor(boolean t_justHitFloor,int t_ci){
		super.p_OnCollisionFloor(t_justHitFloor,t_ci);
		p_Jump(1.0f,"",false);
	}
}
