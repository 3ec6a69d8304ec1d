/*
 * Slippery platform made from a fallen c_Eiszapfen. In water it bobs: p_StartSwim2 sets a downward
 * speed and an opposing acceleration. Each update, p_CheckSwimming halves and flips that
 * acceleration whenever it pushes away from m_entryPos, and stops once the acceleration is under
 * 0.5. p_InitWorldPosition must run before the first update, because it sets m_entryPos.
 * p_MakeExplode shatters the platform into particles, makes any passenger jump and destroys it.
 */
package de.zallelin.blookid2;

class c_EiszapfenPlatform extends c_Platform2{
	boolean m_inWater;
	boolean m_swimming;
	float m_entryPos;
	public c_EiszapfenPlatform(){
		m_inWater=false;
		m_swimming=false;
		m_entryPos=.0f;
	}
	
	public final void p_StartSwim2( float t__velocity,float t__acceleration ){
		// Any upward speed is cleared before the push is added. For example, −5 plus 16 gives 16,
		// not 11.
		if(m_velocity.m_y<0){
			m_velocity.m_y=0;
		}
		m_velocity.m_y+=t__velocity;
		// The speed is capped at 30, e.g. 25 plus 16 gives 30.
		m_velocity.m_y=bb_math2.g_Min2(m_velocity.m_y,30.0f);
		m_swimming=true;
		m_acceleration.m_y=t__acceleration;
	}
	public final c_EiszapfenPlatform m_EiszapfenPlatform_new( int t__liquidType,float t__velocityY ){
		super.m_Platform_new();
		p_InitAnim("eiszapfenPlatform.anim");
		m_isSlippery=true;
		m_hasSlopeCollision=false;
		m_hasWorldCollision=false;
		m_canTransport=true;
		m_renderMirrored=false;
		m_applyGravity=false;
		m_inLiquid=t__liquidType;
		// Only liquid type 1 counts as water. There, the bob starts with the fall speed as its
		// push and its negative as acceleration, e.g. 20 and −20.
		m_inWater=t__liquidType==1;
		m_type="eiszapfen_platform";
		if(m_inWater){
			p_StartSwim2(t__velocityY,-t__velocityY);
		}
		// The platform puts itself into render layer "100" during construction.
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(this,true);
		return this;
	}
	/**
	 * This constructor runs only the base setup, with no animation, layer or swim state.
	 */
	public final c_EiszapfenPlatform m_EiszapfenPlatform_new2(){
		super.m_Platform_new();
		return this;
	}
	public final void p_InitWorldPosition( float t__x,float t__y ){
		super.p_InitWorldPosition(t__x,t__y);
		// The rest height in water is three quarters of a tile below y, e.g. 12 units with 16-unit
		// tiles.
		m_entryPos=bb_icemonkey.g_eng.m_map.m_tileSize.m_y*0.75f+t__y;
	}
	public final void p_MakeExplode(){
		bb_icemonkey.g_eng.m_camera.p_Shake(0.5f,0.5f);
		bb_icemonkey.g_eng.p_PlaySound("explode.sound",-1,1.0f,0.0f,1.0f,0);
		bb_icemonkey.g_eng.p_SpawnParticle2("zapfen_splitter.particle",m_position.m_x-6.0f,m_position.m_y-14.0f,-12.0f,-32.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("zapfen_splitter.particle",m_position.m_x+6.0f,m_position.m_y-16.0f,12.0f,-28.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("zapfen_splitter.particle",m_position.m_x-4.0f,m_position.m_y-12.0f,-8.0f,-24.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("zapfen_splitter.particle",m_position.m_x+4.0f,m_position.m_y-8.0f,8.0f,-20.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("zapfen_splitter.particle",m_position.m_x-2.0f,m_position.m_y,-6.0f,-16.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("zapfen_splitter.particle",m_position.m_x+2.0f,m_position.m_y,4.0f,-12.0f,70,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("zapfen_splitter.particle",m_position.m_x,m_position.m_y+8.0f,-2.0f,-8.0f,70,true,1.0f,1.0f);
		if((m_passenger)!=null){
			m_passenger.p_Jump(1.0f,"jump.sound",false);
		}
		p_Destroy();
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("zapfen_splitter.particle",false);
		bb_icemonkey.g_eng.p_GetResource("explode.sound",false);
	}
	public final void p_ActorLanded( c_Actor t__actor ){
		super.p_ActorLanded(t__actor);
		if(m_inWater){
			// A landing in water pushes the platform down with speed 16 and acceleration −8.
			p_StartSwim2(16.0f,-8.0f);
		}
	}
	/**
	 * The platform snaps to m_entryPos with zero speed, so the bob ends exactly at the rest
	 * height.
	 */
	public final void p_StopSwimming(){
		m_swimming=false;
		m_velocity.m_y=0.0f;
		m_acceleration.m_y=0.0f;
		m_position.m_y=m_entryPos;
	}
	public final void p_CheckSwimming(){
		// Above the rest height while still pulled up, or below it while still pulled down, the
		// acceleration and speed are halved and the acceleration flips. Starting from −8, the
		// acceleration goes 4, −2, 1, −0.5, then 0.25, which ends the bob.
		if(m_position.m_y<m_entryPos && m_acceleration.m_y<0){
			m_acceleration.m_y*=-0.5f;
			m_velocity.m_y*=0.5f;
		}else{
			if(m_position.m_y>m_entryPos && m_acceleration.m_y>0){
				m_acceleration.m_y*=-0.5f;
				m_velocity.m_y*=0.5f;
			}
		}
		if(bb_math2.g_Abs2(m_acceleration.m_y)<0.5f){
			p_StopSwimming();
		}
	}
	public final void p_Update2(){
		super.p_Update2();
		if(m_swimming){
			p_CheckSwimming();
		}
	}
}
