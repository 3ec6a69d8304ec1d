/*
 * A spike block that drops down its tile column in time with the map's rhythm and then climbs
 * back. The constructor adds it to the front of the map's m_rhythmActors. p_InitWorldPosition
 * finds its top and bottom stops and its rhythm start. p_Update2 then steps through actions 44
 * (wait), 69 (shake), 31 (fall), 60 and 70 (hold) and 62 (rise), then returns to 44.
 */
package de.zallelin.blookid2;

class c_SpikeBlock extends c_Enemy implements c_RhythmResetable{
	float m_startXWorld=0.0f;
	int m_startY=0;
	int m_endY=0;
	boolean m_hasDockingSound=false;
	float m_rhythmStart=0.0f;
	boolean m_running=false;
	float m_delay=.0f;
	public c_SpikeBlock(){
	}
	public final c_SpikeBlock m_SpikeBlock_new(){
		super.m_Enemy_new();
		p_InitAnim("spikeblock.anim");
		this.m_hasWorldCollision=false;
		this.m_hasWaterCollision=true;
		this.m_applyGravity=false;
		this.m_canBeJumpedOn=false;
		this.m_hasSlopeCollision=false;
		this.m_renderMirrored=false;
		this.m_facePlayerOnActivate=false;
		this.m_jumpSpeed.m_y=40.0f;
		this.m_createSplashIfEnteringWater=true;
		this.m_dieInLava=false;
		this.m_isActive=true;
		this.m_countAsEnemy=false;
		this.m_makesBubbles=false;
		bb_icemonkey.g_eng.m_map.m_rhythmActors.p_AddFirst4(this);
		return this;
	}
	public final void p_DetermineEntryValue(){
		int t_x=(int)(m_position.m_x/bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
		int t_yStart=(int)(m_position.m_y/bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
		// An upward hit puts the top stop just below the blocking tile and enables the docking
		// sound; without a hit, m_startY keeps the p_InitWorldPosition value.
		for(int t_y=t_yStart;t_y>=0;t_y=t_y-1){
			int t_index=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_x,t_y);
			if((t_index&98305)!=0){
				this.m_hasDockingSound=true;
				this.m_startY=t_y+1;
				break;
			}
		}
		for(int t_y2=t_yStart;t_y2<=bb_icemonkey.g_eng.m_map.m_mapSize.m_y;t_y2=t_y2+1){
			int t_index2=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_x,t_y2);
			if((t_index2&110595)!=0){
				this.m_endY=t_y2;
				break;
			}
		}
		// Stops in rows 4 and 10 with the block in row 7 give 3/5 = 0.6, so the rhythm start is
		// 19.2 of the 32-unit cycle.
		float t_totalLength=(float)(this.m_endY-this.m_startY-1);
		float t_percentage=(float)(t_yStart-this.m_startY)/t_totalLength;
		this.m_rhythmStart=32.0f*t_percentage % 32.0f;
		// Rows become pixels one row inside each stop: with 16-pixel tiles, rows 4 and 10 give 80
		// and 144, and the block snaps to the top.
		this.m_startY=(this.m_startY+1)*bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
		this.m_endY=(this.m_endY-1)*bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
		this.m_position.m_y=(float)(this.m_startY);
		p_StartAnim(44,2);
	}
	public final void p_InitWorldPosition(float t__x,float t__y){
		// Shifts 8 pixels right and keeps that x, which the shake, the fall and the rise restore.
		float t_finalX=t__x+8.0f;
		super.p_InitWorldPosition(t_finalX,t__y);
		this.m_startXWorld=t_finalX;
		this.m_startY=(int)(t__y/(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y)-1.0f);
		this.m_endY=(int)(t__y);
		p_DetermineEntryValue();
	}
	public final void p_PreloadAssets(){
		bb_icemonkey.g_eng.p_GetResource("spikeblock.sound",false);
		bb_icemonkey.g_eng.p_GetResource("spikeball.sound",false);
		bb_icemonkey.g_eng.p_GetResource("wosh.sound",false);
	}
	public final void p_SetShakePos(){
		// Jitters x by at most one pixel, driven by the rhythm offset.
		this.m_position.m_x=this.m_startXWorld+(float)Math.sin((double)(bb_icemonkey.g_eng.m_map.m_rhythmOffset*10.0f));
	}
	public final void p_Update2(){
		super.p_Update2();
		if(this.m_action==44){
			// m_running stays true after a drop until p_RhythmReset clears it, so there is one
			// drop per reset.
			if(!this.m_running && bb_icemonkey.g_eng.m_map.m_rhythmOffset>=this.m_rhythmStart){
				this.m_running=true;
				p_StartAnim(69,2);
				this.m_delay=5.0f;
			}
		}else{
			if(this.m_action==69){
				p_SetShakePos();
				this.m_delay-=bb_icemonkey.g_eng.m_sync;
				if(this.m_delay<=0.0f){
					// After 5 sync units of shaking, falls with gravity from a downward speed of
					// m_jumpSpeed.m_y, which the constructor sets to 40.
					p_StartAnim(31,2);
					this.m_position.m_x=this.m_startXWorld;
					this.m_velocity.m_y=this.m_jumpSpeed.m_y;
					this.m_applyGravity=true;
					if(this.m_isOnScreen){
						bb_icemonkey.g_eng.p_PlaySound("wosh.sound",-1,1.0f,0.0f,1.0f,0);
					}
				}
			}else{
				if(this.m_action==31){
					// Clamps at the bottom stop, turns gravity off and holds for 4 units; the
					// sound and camera shake play only on screen.
					if(this.m_position.m_y>=(float)(this.m_endY)){
						p_StartAnim(60,1);
						this.m_applyGravity=false;
						this.m_position.m_y=(float)(this.m_endY);
						this.m_velocity.m_y=0.0f;
						this.m_delay=4.0f;
						if(this.m_isOnScreen){
							bb_icemonkey.g_eng.p_PlaySound("spikeblock.sound",-1,1.0f,0.0f,1.0f,0);
							bb_icemonkey.g_eng.m_camera.p_Shake(1.0f,2.0f);
						}
					}
				}else{
					if(this.m_action==60){
						this.m_delay-=bb_icemonkey.g_eng.m_sync;
						if(this.m_delay<=0.0f){
							p_StartAnim(70,2);
							this.m_delay=4.0f;
						}
					}else{
						if(this.m_action==70){
							this.m_delay-=bb_icemonkey.g_eng.m_sync;
							if(this.m_delay<=0.0f){
								p_StartAnim(62,2);
								this.m_position.m_x=this.m_startXWorld;
								// Rises without gravity at 30% of the drop speed, 12 with the
								// constructor value.
								this.m_velocity.m_y=-this.m_jumpSpeed.m_y*0.3f;
							}
						}else{
							if(this.m_action==62){
								// At the top stop it returns to waiting.
								if(this.m_position.m_y<=(float)(this.m_startY)){
									this.m_position.m_y=(float)(this.m_startY);
									this.m_velocity.m_y=0.0f;
									p_StartAnim(44,2);
									if(this.m_hasDockingSound){
										if(this.m_isOnScreen){
											bb_icemonkey.g_eng.p_PlaySound("spikeball.sound",-1,1.0f,0.0f,1.0f,0);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	public final void p_RhythmReset(){
		this.m_running=false;
	}
}
