/*
 * An invisible actor that the camera is made to follow so that the level scrolls on its own. On
 * its first update it moves onto the camera's position, takes over the camera, sets the map's
 * scroll direction and switches to state 1. From then on, each update pushes it along one axis
 * while it tracks the player on the other. Sub-type 0 scrolls along x and sub-type 1 along y.
 */
package de.zallelin.blookid2;

class c_ScrollTrigger extends c_Actor{
	public final c_ScrollTrigger m_ScrollTrigger_new(int t_subType){
		super.m_Actor_new();
		this.p_InitAnim("exit.anim");
		this.m_anim.p_Play2(-1,1.0f);
		this.m_subType=t_subType;
		this.m_applyGravity=false;
		this.m_onGround=false;
		this.m_hasSlopeCollision=false;
		this.m_canStandOnMovingPlatform=false;
		this.m_hasWorldCollision=false;
		this.m_isVisible=false;
		this.m_isActive=true;
		return this;
	}
	public c_ScrollTrigger(){
		m_subType=0;
		m_state=0;
	}
	public final c_ScrollTrigger m_ScrollTrigger_new2(){
		super.m_Actor_new();
		return this;
	}
	int m_subType;
	int m_state;
	public final void p_InitCamera(){
		// Copying both the current and the last camera position makes the followed target start
		// exactly where the camera already is.
		this.m_position.m_x=bb_icemonkey.g_eng.m_camera.m_position.m_x;
		this.m_position.m_y=bb_icemonkey.g_eng.m_camera.m_position.m_y;
		this.m_lastPosition.m_x=bb_icemonkey.g_eng.m_camera.m_lastPosition.m_x;
		this.m_lastPosition.m_y=bb_icemonkey.g_eng.m_camera.m_lastPosition.m_y;
		if(this.m_subType==0){
			bb_icemonkey.g_eng.m_camera.p_Follow(this,2.0f,10.0f,6,-1,0,0);
			bb_icemonkey.g_eng.m_map.m_scrollDir=1;
		}else{
			if(this.m_subType==1){
				bb_icemonkey.g_eng.m_camera.p_Follow(this,2.0f,10.0f,7,-1,0,0);
				bb_icemonkey.g_eng.m_map.m_scrollDir=2;
			}
		}
		return;
	}
	public final void p_StartScroll(){
		this.m_state=1;
		return;
	}
	public final void p_RunWait(){
		this.p_InitCamera();
		this.p_StartScroll();
		return;
	}
	public final void p_RunScroll(){
		if(this.m_subType==0){
			// Speed scales with the frame sync factor. At sync 1.0, sub-type 0 moves 5 units in x
			// per update, and sub-type 1 moves 2.5 units toward smaller y.
			this.m_position.m_x+=5.0f*bb_icemonkey.g_eng.m_sync;
			this.m_position.m_y=bb_blooLogic.g_BLOO.m_position.m_y;
		}else{
			if(this.m_subType==1){
				this.m_position.m_x=bb_blooLogic.g_BLOO.m_position.m_x;
				this.m_position.m_y-=2.5f*bb_icemonkey.g_eng.m_sync;
			}
		}
		return;
	}
	public final void p_Update2(){
		super.p_Update2();
		if(this.m_state==0){
			this.p_RunWait();
		}else{
			if(this.m_state==1){
				this.p_RunScroll();
			}
		}
		return;
	}
}
