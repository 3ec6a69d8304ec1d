/*
 * A checkpoint pickup. The first time the player collects it, it records the game state that a
 * retry resumes from, then switches to its activated animation. p_OnCollected writes the shared
 * game data and calls p_SetActivated, which sets m_activated so later touches do nothing.
 */
package de.zallelin.blookid2;

class c_SavePoint extends c_PowerUp{
	boolean m_activated;
	c_SavePoint(){
		m_activated=false;
	}
	public final c_SavePoint m_SavePoint_new(c_Vector2 t_position){
		super.m_PowerUp_new("savepoint.anim",t_position,null,false);
		this.m_type="savepoint";
		this.m_renderMirrored=false;
		this.m_applyGravity=false;
		this.m_hasWorldCollision=false;
		this.p_StartAnim(44,2);
		return this;
	}
	public final c_SavePoint m_SavePoint_new2(){
		super.m_PowerUp_new2();
		return this;
	}
	public final void p_SetActivated(){
		this.p_StartAnim(92,1);
		this.m_activated=true;
		return;
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("savepoint.sound",false);
		return;
	}
	public final void p_InitWorldPosition(float t_x,float t_y){
		// Shifts the stored world y by +24 before the base placement.
		super.p_InitWorldPosition(t_x,t_y+24.0f);
		return;
	}
	public final void p_ApplyEffect(){
	}
	public final void p_OnCollected(){
		// Only the first touch counts; p_SetActivated below sets m_activated.
		if(this.m_activated==false){
			// Health is refilled only on difficulty 0.
			if(bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY==0){
				bb_blooLogic.g_DATA.m_HEALTH=bb_blooLogic.g_DATA.m_MAX_HEALTH;
				bb_blooLogic.g_HUD.p_AllHeartsFull();
			}
			bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED=true;
			// Level time is truncated to whole units here, so 12.9 is stored as 12.
			bb_blooLogic.g_DATA.m_SAVEPOINT_TIME=(int)bb_blooLogic.g_DATA.m_LEVEL_TIME;
			bb_blooLogic.g_DATA.m_SAVEPOINT_HEALTH=bb_blooLogic.g_DATA.m_HEALTH;
			// A retry after dying starts where the player touched the save point.
			bb_blooLogic.g_DATA.m_SAVEPOINT_POSITION=new c_Vector2().m_Vector_new(bb_blooLogic.g_BLOO.m_position.m_x,bb_blooLogic.g_BLOO.m_position.m_y);
			this.p_SetActivated();
			bb_icemonkey.g_eng.p_PlaySound("savepoint.sound",-1,1.0f,0.0f,1.0f,0);
			// Squashes the sprite to 1.5 by 0.75; the two transitions then bring it back to 1.0,
			// one over 2.0 and one over 4.0.
			this.m_scale.m_x=1.5f;
			this.m_scale.m_y=0.75f;
			bb_icemonkey.g_eng.p_TransitionTo(this,5,7,1.0f,2.0f,0.0f,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this,6,7,1.0f,4.0f,0.0f,null,0,false);
		}
		return;
	}
}
