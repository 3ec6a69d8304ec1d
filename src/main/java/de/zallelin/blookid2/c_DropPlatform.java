/*
 * Platform that wobbles once the player is on it, drops after a short delay, vanishes when it hits
 * a floor while falling, and later reappears at its start position. m_state is 0 while waiting, 1
 * while wobbling, 2 while falling and 3 while gone. p_ActorLanded and p_Update2 enter state 1,
 * p_Update2 advances states 1 and 3, and p_OnCollisionFloor enters state 3. p_InitWorldPosition
 * must run before p_ReInit, because p_ReInit copies m_startPos.
 */
package de.zallelin.blookid2;

class c_DropPlatform extends c_Platform2{
	int m_state;
	c_Vector2 m_startPos;
	float m_count;
	public c_DropPlatform(){
		m_state=0;
		m_startPos=new c_Vector2().m_Vector_new2();
		m_count=.0f;
	}
	
	public final c_DropPlatform m_DropPlatform_new(){
		super.m_Platform_new();
		m_anim.p_SetTemplate("drop_platform.anim");
		m_anim.p_Play2(-1,1.0f);
		// Starts inactive, and p_OnActivated resets it through p_ReInit.
		m_isActive=false;
		return this;
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("throw.sound",false);
		bb_icemonkey.g_eng.p_GetResource("plop.sound",false);
	}
	/**
	 * Restores the resting setup: visible, solid, carrying, no gravity, state 0, at m_startPos
	 * with zero velocity, with m_lastPosition moved along.
	 */
	public final void p_ReInit(){
		m_state=0;
		m_isVisible=true;
		m_applyGravity=false;
		m_hasWorldCollision=true;
		m_hasWaterCollision=true;
		m_createSplashIfEnteringWater=true;
		m_canTransport=true;
		m_position.m_x=m_startPos.m_x;
		m_position.m_y=m_startPos.m_y;
		m_lastPosition.m_x=m_startPos.m_x;
		m_lastPosition.m_y=m_startPos.m_y;
		m_velocity.m_x=.0f;
		m_velocity.m_y=.0f;
	}
	public final void p_OnActivated(){
		super.p_OnActivated();
		p_ReInit();
	}
	public final void p_ActorLanded( c_Actor t__actor ){
		super.p_ActorLanded(t__actor);
		// Only a c_BlooPlayer landing while waiting starts the wobble; other actors leave it in
		// state 0.
		if((m_state)==0){
			if((bb_std_lang.as(c_BlooPlayer.class,t__actor))!=null){
				m_state=1;
				m_count=.0f;
			}
		}
	}
	public final void p_InitWorldPosition( float t__x,float t__y ){
		super.p_InitWorldPosition(t__x,t__y);
		m_startPos.m_x=t__x;
		m_startPos.m_y=t__y;
	}
	public final void p_Update2(){
		super.p_Update2();
		// Also starts the wobble whenever g_BLOO reports this platform as its m_onPlatform, not
		// only on a landing event.
		if(((m_state)==0) && bb_blooLogic.g_BLOO.m_onPlatform==this){
			m_state=1;
			m_count=.0f;
		}
		switch(m_state){
		case 1:
			// The sine takes degrees, so x moves within one unit of the start, driven by the map's
			// rhythm offset.
			m_position.m_x=m_startPos.m_x+(float)(Math.sin((m_startPos.m_x+500.0f*bb_icemonkey.g_eng.m_map.m_rhythmOffset)*bb_std_lang.D2R));
			m_count+=bb_icemonkey.g_eng.m_sync;
			// m_count grows by m_sync each update. Once it reaches 5, x snaps back and gravity
			// makes the platform fall.
			if(m_count>=5.0f){
				m_state=2;
				m_count=.0f;
				m_position.m_x=m_startPos.m_x;
				m_applyGravity=true;
				bb_icemonkey.g_eng.p_PlaySound("throw.sound",-1,1.0f,0.0f,1.0f,0);
			}
			break;
		case 3:
			m_count+=bb_icemonkey.g_eng.m_sync;
			// After 18 counted units the platform resets. If it is on screen, it starts at half
			// scale, runs two transitions and plays a sound.
			if(m_count>=18.0f){
				p_ReInit();
				p_CheckIfOnScreen();
				if(m_isOnScreen){
					m_scale.m_x=0.5f;
					m_scale.m_y=0.5f;
					bb_icemonkey.g_eng.p_TransitionTo(this,5,4,1.0f,2.0f,0.0f,null,0,false);
					bb_icemonkey.g_eng.p_TransitionTo(this,6,4,1.0f,2.0f,0.0f,null,0,false);
					bb_icemonkey.g_eng.p_PlaySound("plop.sound",-1,1.0f,0.0f,1.0f,0);
				}
			}
			break;
		}
	}
	public final void p_OnCollisionFloor( boolean t__justHitFloor,int t__collisionIndex ){
		if(t__justHitFloor){
			// Only a downward hit breaks it: it hides, stops colliding and carrying, and any
			// passenger is made to jump.
			if(m_velocity.m_y>0){
				m_isVisible=false;
				m_hasWorldCollision=false;
				m_applyGravity=false;
				m_canTransport=false;
				m_createSplashIfEnteringWater=false;
				m_state=3;
				if((m_passenger)!=null){
					m_passenger.p_Jump(1.0f,"",false);
				}
				if(m_isOnScreen){
					int t_layerId=70;
					// Collision bit 512 moves the debris particles from render layer 70 to layer
					// 100.
					if((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x,m_position.m_y)&512)!=0){
						t_layerId=100;
					}
					bb_icemonkey.g_eng.p_PlaySound("destructible.sound",-1,1.0f,0.0f,1.0f,0);
					bb_icemonkey.g_eng.p_SpawnParticle2("destructible.particle",m_position.m_x-3.0f,m_position.m_y-3.0f,-6.0f,-14.0f,t_layerId,true,1.0f,1.0f);
					bb_icemonkey.g_eng.p_SpawnParticle2("destructible.particle",m_position.m_x+3.0f,m_position.m_y-3.0f,6.0f,-14.0f,t_layerId,true,1.0f,1.0f);
				}
			}
		}
	}
}
