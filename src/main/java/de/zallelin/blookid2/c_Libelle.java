/*
 * A dragonfly-like flying enemy with three states: 0 waits, 1 follows the target, and 2 flies back
 * to an earlier point. After waiting, it follows if the target is not in liquid and is in direct
 * sight. Otherwise it returns to its previous target point. It slows down once past its goal and
 * starts waiting again when nearly stopped. Water or lava just below it also forces a wait.
 */
package de.zallelin.blookid2;

class c_Libelle extends c_Enemy{
	c_Vector2 m_targetPos;
	c_Vector2 m_lastTargetPos;
	int m_state;
	boolean m_firstAppearance;
	float m_waitCount;
	public c_Libelle(){
		m_targetPos=new c_Vector2().m_Vector_new2();
		m_lastTargetPos=new c_Vector2().m_Vector_new2();
		m_state=0;
		m_firstAppearance=true;
		m_waitCount=.0f;
	}
	public final c_Libelle m_Libelle_new(){
		super.m_Enemy_new();
		p_InitAnim("libelle.anim");
		p_StartAnim(37,2);
		m_noPlatformCollision=true;
		m_turnOnWall=true;
		m_maxSpeed.m_x=16.0f;
		m_maxSpeed.m_y=16.0f;
		m_specialAnimRunning=true;
		m_renderMirrored=false;
		m_hasSlopeCollision=false;
		m_applyGravity=false;
		return this;
	}
	@Override
	public final void p_OnActivated(){
		super.p_OnActivated();
		m_targetPos.m_x=m_position.m_x;
		m_targetPos.m_y=m_position.m_y;
		m_lastTargetPos.m_x=m_position.m_x;
		m_lastTargetPos.m_y=m_position.m_y;
	}
	@Override
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("libelle.sound",false);
	}
	public final void p_FlyToTarget(){
		// The deltas are cut to integers before the angle is computed. The sine and cosine of that
		// angle, times 16, give a fixed flight speed of 16.
		int t_dx=(int)(m_targetPos.m_x-m_position.m_x);
		int t_dy=(int)(m_targetPos.m_y-m_position.m_y);
		int t_angle=(int)bb_helper.g_GetAngleFromDirection(t_dx,t_dy);
		m_velocity.m_x=bb_icemonkey.g_eng.p_SinValue(t_angle)*16.0f;
		m_velocity.m_y=bb_icemonkey.g_eng.p_CosValue(t_angle)*16.0f;
		if(m_isOnScreen || m_firstAppearance){
			bb_icemonkey.g_eng.p_PlaySound("libelle.sound",-1,1.0f,0.0f,1.0f,0);
		}else{
			// off screen: play quieter, and only when near enough
			if(p_IsInsideActivationRadius()){
				bb_icemonkey.g_eng.p_PlaySound("libelle.sound",-1,0.5f,0.0f,1.0f,0);
			}
		}
		m_firstAppearance=false;
	}
	/**
	 * The target and the last point swap, with the current position becoming the new last point.
	 * Repeated calls therefore make it shuttle between two places.
	 */
	public final void p_SetOldTargetPos(){
		m_state=2;
		m_targetPos.m_x=m_lastTargetPos.m_x;
		m_targetPos.m_y=m_lastTargetPos.m_y;
		m_lastTargetPos.m_x=m_position.m_x;
		m_lastTargetPos.m_y=m_position.m_y;
		p_FlyToTarget();
	}
	@Override
	public final void p_OnCollisionFloor(boolean t_justHitFloor,int t_collisionIndex){
		// Collisions only reverse the flight while returning in state 2. While following, they
		// change nothing here.
		if(m_state==2){
			p_SetOldTargetPos();
		}
	}
	@Override
	public final void p_OnCollisionCeiling(){
		if(m_state==2){
			p_SetOldTargetPos();
		}
	}
	@Override
	public final void p_OnCollisionSide(int t_direction,int t_collisionIndex){
		if(m_state==2){
			p_SetOldTargetPos();
		}
	}
	public final void p_CalcNewTargetPos(){
		// The goal being replaced is kept as the retreat point. The new goal is 10 units above the
		// target.
		m_lastTargetPos.m_x=m_targetPos.m_x;
		m_lastTargetPos.m_y=m_targetPos.m_y;
		m_targetPos.m_x=m_target.m_position.m_x;
		m_targetPos.m_y=m_target.m_position.m_y-10.0f;
		p_FlyToTarget();
	}
	public final void p_StartFollow(){
		m_state=1;
		p_CalcNewTargetPos();
	}
	public final void p_RunWait(){
		if(m_waitCount>.0f){
			m_waitCount-=bb_icemonkey.g_eng.m_sync;
		}else{
			// While the target is in liquid, it keeps waiting and checks again each frame. On its
			// first appearance with no sight line, it also keeps waiting, since there is no
			// earlier point to return to.
			if(!m_target.p_IsInLiquid()){
				if(bb_icemonkey.g_eng.m_map.p_FreeSightDirect(m_position.m_x,m_position.m_y,m_target.m_position.m_x,m_target.m_position.m_y)){
					p_StartFollow();
				}else{
					if(!m_firstAppearance){
						p_SetOldTargetPos();
					}
				}
			}
		}
	}
	public final void p_StartWait(){
		m_waitCount=1.0f;
		m_velocity.m_x=0.0f;
		m_velocity.m_y=0.0f;
		m_state=0;
	}
	public final void p_CheckForWater(){
		boolean t_water=false;
		float t_tilePosX=m_position.m_x/bb_icemonkey.g_eng.m_map.m_tileSize.m_x;
		// Adding 8 probes just below its position. Bits 256 and 512 mark water, and 1024 and 2048
		// mark lava.
		float t_tilePosY=(m_position.m_y+8.0f)/bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
		int t_index=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition((int)t_tilePosX,(int)t_tilePosY);
		if((t_index&512)!=0 || (t_index&256)!=0){
			t_water=true;
		}
		boolean t_isLava=false;
		if((t_index&1024)!=0 || (t_index&2048)!=0){
			t_isLava=true;
		}
		if(t_water || t_isLava){
			p_StartWait();
		}
	}
	public final void p_RunFollow(){
		// Each axis is damped by 0.9 per update once it has passed the goal. While following, it
		// is also damped once it passes the live target. A speed of 16 drops below 1 after 27
		// damped updates.
		if((m_velocity.m_x<0.0f && (m_position.m_x<m_targetPos.m_x || m_state==1 && m_position.m_x<m_target.m_position.m_x)) || (m_velocity.m_x>0.0f && (m_position.m_x>m_targetPos.m_x || m_state==1 && m_position.m_x>m_target.m_position.m_x))){
			m_velocity.m_x*=0.9f;
		}
		if((m_velocity.m_y<0.0f && (m_position.m_y<m_targetPos.m_y || m_state==1 && m_position.m_y<m_target.m_position.m_y)) || (m_velocity.m_y>0.0f && (m_position.m_y>m_targetPos.m_y || m_state==1 && m_position.m_y>m_target.m_position.m_y))){
			m_velocity.m_y*=0.9f;
		}
		// Only when both components are under 1 does it stop and wait.
		if(bb_math2.g_Abs2(m_velocity.m_x)<1.0f && bb_math2.g_Abs2(m_velocity.m_y)<1.0f){
			p_StartWait();
		}
		p_CheckForWater();
	}
	@Override
	public final void p_Update2(){
		super.p_Update2();
		// A dead instance skips the state machine entirely.
		if(!m_isDead){
			switch(m_state){
			case 0:
				p_RunWait();
				break;
			case 1:
			case 2:
				p_RunFollow();
				break;
			}
		}
	}
}
