/*
 * An enemy that rises out of a wall in a direction chosen from its neighbouring tiles and then
 * sinks back. It registers itself with the map's rhythm actors and starts a cycle once the map's
 * rhythm offset passes its own start point. Update2 steps through the states: 0 wobble, 1 rise, 2
 * hold, 3 sink and 4 idle. RhythmReset clears m_running so that a new cycle can begin.
 */
package de.zallelin.blookid2;

class c_Manos extends c_Enemy implements c_RhythmResetable{
	float m_rhythmStart=.0f;
	int m_riseState=0;
	int m_startX=0;
	int m_startY=0;
	c_Vector2 m_dir=new c_Vector2().m_Vector_new2();
	boolean m_running=false;
	float m_offset=.0f;
	public final c_Manos m_Manos_new(float t_rhythmOffsetFactor){
		super.m_Enemy_new();
		p_InitAnim("manos.anim");
		m_hasWorldCollision=false;
		m_applyGravity=false;
		m_canBeJumpedOn=false;
		m_hasSlopeCollision=false;
		m_facePlayerOnActivate=false;
		m_dieInLava=false;
		m_isActive=true;
		m_countAsEnemy=false;
		// Start point in rhythm units: a factor of 0.5 gives 16, so the cycle starts once
		// m_rhythmOffset exceeds 16.
		m_rhythmStart=32.0f*t_rhythmOffsetFactor;
		m_riseState=4;
		p_StartAnim(44,2);
		bb_icemonkey.g_eng.m_map.m_rhythmActors.p_AddFirst4(this);
		return this;
	}
	public final c_Manos m_Manos_new2(){
		super.m_Enemy_new();
		return this;
	}
	/**
	 * Tests collision bit 1 of the left, right, upper and lower neighbour tiles in that order, and
	 * the first solid one sets a direction pointing away from it. The start then moves 26 units
	 * against that direction. For example, a wall on the left gives dir.x 1, and startX 100
	 * becomes 74.
	 */
	public final void p_DetermineEntryValue(){
		int t_x=(int)(m_position.m_x/bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
		int t_y=(int)(m_position.m_y/bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
		if((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_x-1,t_y)&1)!=0){
			m_facing=1.0f;
			m_dir.m_x=1.0f;
		}else{
			if((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_x+1,t_y)&1)!=0){
				m_facing=-1.0f;
				m_dir.m_x=-1.0f;
			}else{
				if((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_x,t_y-1)&1)!=0){
					p_InitAnim("manos_vertical.anim");
					m_rotation=90.0f;
					m_dir.m_y=1.0f;
				}else{
					if((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t_x,t_y+1)&1)!=0){
						p_InitAnim("manos_vertical.anim");
						m_rotation=270.0f;
						m_dir.m_y=-1.0f;
					}
				}
			}
		}
		m_startX=(int)(m_startX-m_dir.m_x*26.0f);
		m_startY=(int)(m_startY-m_dir.m_y*26.0f);
		m_position.m_x=(float)(m_startX);
		m_position.m_y=(float)(m_startY);
	}
	/**
	 * m_startX and m_startY must be set before p_DetermineEntryValue runs, because it shifts them.
	 */
	public final void p_InitWorldPosition(float t_x,float t_y){
		super.p_InitWorldPosition(t_x,t_y);
		m_startX=(int)(t_x);
		m_startY=(int)(t_y);
		p_DetermineEntryValue();
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("wosh.sound",false);
		bb_icemonkey.g_eng.p_GetResource("dig.sound",false);
		bb_icemonkey.g_eng.p_GetResource("graveyard_dirt.particle",false);
	}
	public final void p_Start(){
		m_offset=.0f;
		m_running=true;
		m_riseState=0;
		p_StartAnim(44,2);
	}
	public final void p_Update2(){
		super.p_Update2();
		if(m_isDead){
			return;
		}
		// Only an idle actor that has not yet started can start, so one cycle runs per rhythm
		// reset.
		if(m_riseState==4 && !m_running && bb_icemonkey.g_eng.m_map.m_rhythmOffset>m_rhythmStart){
			p_Start();
		}
		if(m_riseState==0){
			m_offset+=bb_icemonkey.g_eng.m_sync;
			// Shakes by at most one unit along dir around the start point.
			m_position.m_x=(float)(m_startX)+(float)Math.sin(m_offset*8.0f)*m_dir.m_x;
			m_position.m_y=(float)(m_startY)+(float)Math.sin(m_offset*8.0f)*m_dir.m_y;
			if(m_offset>3.0f){
				m_riseState=1;
				m_offset=.0f;
				if(m_isOnScreen){
					bb_icemonkey.g_eng.p_PlaySound("dig.sound",-1,1.0f,0.0f,1.0f,0);
				}
			}
		}else{
			if(m_riseState==1){
				m_offset+=bb_icemonkey.g_eng.m_sync*10.0f;
				m_position.m_x=(float)(m_startX)+m_offset*m_dir.m_x;
				m_position.m_y=(float)(m_startY)+m_offset*m_dir.m_y;
				if(m_offset>20.0f && m_action!=18){
					p_StartAnim(18,1);
				}
				if(m_offset>38.0f){
					m_riseState=2;
					m_offset=.0f;
				}
			}else{
				if(m_riseState==2){
					m_offset+=bb_icemonkey.g_eng.m_sync;
					if(m_offset>5.0f){
						m_riseState=3;
						// Sinking starts from the full rise height of 38 and ends at 0, back in
						// state 4.
						m_offset=38.0f;
					}
				}else{
					if(m_riseState==3){
						m_offset-=bb_icemonkey.g_eng.m_sync*5.0f;
						m_position.m_x=(float)(m_startX)+m_offset*m_dir.m_x;
						m_position.m_y=(float)(m_startY)+m_offset*m_dir.m_y;
						if(m_offset<34.0f && m_action==18){
							p_StartAnim(55,1);
						}
						if(m_offset<=0.0f){
							m_riseState=4;
							m_offset=0.0f;
							p_StartAnim(44,1);
						}
					}
				}
			}
		}
	}
	public final void p_RhythmReset(){
		m_running=false;
	}
}
