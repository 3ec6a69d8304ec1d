/*
 * A rolling, bouncing enemy that cannot be jumped on. On activation it measures the drop to the
 * floor below and takes its bounce speed from the map's JUMP_HEIGHT table. When asked to wait for
 * the rhythm, it also takes a start delay from its tile column. p_Update2 counts that delay down
 * before moving, and each floor contact bounces it back up.
 */
package de.zallelin.blookid2;

class c_SpikeBall extends c_Enemy{
	boolean m_waitForRhythm=false;
	float m_rhythmStart=0.0f;
	public c_SpikeBall(){
	}
	public final c_SpikeBall m_SpikeBall_new(float t__speed,boolean t__waitForRhythm){
		super.m_Enemy_new();
		p_InitAnim("spikeball.anim");
		this.m_turnOnWall=true;
		this.m_turnOnGap=false;
		this.m_canBeJumpedOn=false;
		this.m_hasSlopeCollision=false;
		this.m_renderMirrored=false;
		this.m_dieInLava=false;
		this.m_countAsEnemy=false;
		this.m_makesBubbles=false;
		// Horizontal speed is the argument times 2.5, so 2 gives 5, and it also caps the speed.
		this.m_velocity.m_x=t__speed*2.5f;
		this.m_maxSpeed.m_x=this.m_velocity.m_x;
		this.m_waitForRhythm=t__waitForRhythm;
		return this;
	}
	public final c_SpikeBall m_SpikeBall_new2(){
		super.m_Enemy_new();
		return this;
	}
	public final void p_PreloadAssets(){
		bb_icemonkey.g_eng.p_GetResource("spikeball.sound",false);
		bb_icemonkey.g_eng.p_GetResource("small_explosion.particle",false);
	}
	public final void p_DetermineJumpSpeed(){
		int t_x=(int)(m_position.m_x/bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
		int t_yStart=(int)(m_position.m_y/bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
		// Scans down its tile column for the first tile with collision bit 1, 2 or 4096. Standing
		// in row 10 with such a tile in row 13 gives distance 3 and JUMP_HEIGHT[3], clamped to the
		// table's last entry. Without a hit, m_jumpSpeed is unchanged.
		for(int t_y=t_yStart;t_y<=bb_icemonkey.g_eng.m_map.m_mapSize.m_y;t_y=t_y+1){
			int t_index=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_x,t_y);
			if((t_index&1)!=0 || (t_index&2)!=0 || (t_index&4096)!=0){
				int t_distance=t_y-t_yStart;
				t_distance=bb_math2.g_Min(t_distance,bb_std_lang.length(bb_icemonkey.g_eng.m_map.m_JUMP_HEIGHT)-1);
				this.m_jumpSpeed.m_y=bb_icemonkey.g_eng.m_map.m_JUMP_HEIGHT[t_distance];
				break;
			}
		}
	}
	public final void p_DetermineRhythmStart(){
		// The tile column modulo 32: x 1000 with 16-pixel tiles gives 62.5 % 32 = 30.5 sync units
		// of delay.
		this.m_rhythmStart=(m_position.m_x/bb_icemonkey.g_eng.m_map.m_tileSize.m_x % 32.0f);
	}
	public final void p_OnActivated(){
		super.p_OnActivated();
		p_DetermineJumpSpeed();
		if(this.m_waitForRhythm){
			p_DetermineRhythmStart();
		}
	}
	public final void p_InitWorldPosition(float t__x,float t__y){
		super.p_InitWorldPosition(t__x,t__y);
		// A zero horizontal speed triggers activation here, so the jump speed is measured at the
		// new position.
		if(this.m_velocity.m_x==0.0f){
			p_OnActivated();
		}
	}
	public final void p_Update2(){
		if(this.m_rhythmStart>0.0f){
			this.m_rhythmStart-=bb_icemonkey.g_eng.m_sync;
		}else{
			super.p_Update2();
			// Rotation follows the horizontal position, so the ball turns as it moves.
			this.m_rotation=-(this.m_position.m_x*8.0f) % 360.0f;
		}
	}
	public final void p_OnCollisionSide(int t__direction,int t__collisionIndex){
		super.p_OnCollisionSide(t__direction,0);
		if(this.m_isOnScreen){
			bb_icemonkey.g_eng.p_PlaySound("spikeball.sound",-1,1.0f,0.0f,1.0f,0);
		}
	}
	public final void p_OnCollisionFloor(boolean t__justHitFloor,int t__collisionIndex){
		super.p_OnCollisionFloor(t__justHitFloor,t__collisionIndex);
		// Each floor contact relaunches it upward at the measured jump speed.
		this.m_velocity.m_y=-this.m_jumpSpeed.m_y;
		if(this.m_isOnScreen){
			bb_icemonkey.g_eng.p_PlaySound("spikeball.sound",-1,1.0f,0.0f,1.0f,0);
			bb_icemonkey.g_eng.p_SpawnParticle2("small_explosion.particle",this.m_position.m_x,this.m_position.m_y+4.0f,0.0f,0.0f,95,true,1.0f,1.0f);
		}
	}
}
