/*
 * Hanging hazard that stays still and harmless until the player is at or below it, close enough
 * and in clear vertical sight; then it falls and hurts the player. On the way down it destroys
 * tiles whose collision index has bit 32768. On hitting any other floor, or on entering water, it
 * replaces itself with a c_EiszapfenPlatform that receives its liquid type and fall speed, then
 * destroys itself.
 */
package de.zallelin.blookid2;

class c_Eiszapfen extends c_Enemy{
	float m_minDistance;
	public c_Eiszapfen(){
		m_minDistance=.0f;
	}
	
	public final c_Eiszapfen m_Eiszapfen_new(){
		super.m_Enemy_new();
		p_InitAnim("eiszapfen.anim");
		m_hasSlopeCollision=false;
		m_hasWorldCollision=false;
		m_applyGravity=false;
		m_canBeJumpedOn=false;
		m_canBeHurtByCollision=false;
		m_canStandOnMovingPlatform=false;
		m_canBeKilled=false;
		m_countAsEnemy=false;
		m_renderMirrored=false;
		// The icicle is harmless while hanging; p_StartFall2 raises m_hurtsPlayer to 2.
		m_hurtsPlayer=0;
		m_minDistance=2.0f;
		m_type="eiszapfen";
		return this;
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("eiszapfenPlatform.anim",false);
		bb_icemonkey.g_eng.p_GetResource("ice_smoke.particle",false);
		bb_icemonkey.g_eng.p_GetResource("spikeblock.sound",false);
		bb_icemonkey.g_eng.p_GetResource("wosh.sound",false);
	}
	public final void p_InitWorldPosition( float t__x,float t__y ){
		super.p_InitWorldPosition(t__x,t__y);
		m_position.m_x=m_position.m_x+8.0f;
		m_position.m_y=m_position.m_y+6.0f;
	}
	public final void p_StartFall2(){
		bb_icemonkey.g_eng.p_PlaySound("wosh.sound",-1,1.0f,0.0f,1.0f,0);
		bb_icemonkey.g_eng.p_SpawnParticle2("ice_smoke.particle",m_position.m_x-4.0f,m_position.m_y-8.0f,-4.0f,-8.0f,95,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle2("ice_smoke.particle",m_position.m_x+4.0f,m_position.m_y-8.0f,4.0f,-8.0f,95,true,1.0f,1.0f);
		// Turning on gravity here also stops p_Update2 from checking again, so the fall starts
		// only once.
		m_hurtsPlayer=2;
		m_applyGravity=true;
		m_hasWorldCollision=true;
	}
	public final void p_Update2(){
		super.p_Update2();
		// The check runs only while still hanging and only when the player's y is not smaller than
		// the icicle's.
		if(!m_applyGravity && !((bb_blooLogic.g_BLOO.m_position.m_y)<(m_position.m_y))){
			int t_dx=(int)(bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_x-m_position.m_x));
			int t_dy=(int)(bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_y-m_position.m_y));
			// Distances are truncated to int. The trigger needs less than m_minDistance tiles
			// sideways and 8 tiles vertically. For example, with 16-unit tiles and the default of
			// 2, that means within 32 units sideways and 128 vertically.
			if(t_dx<bb_icemonkey.g_eng.m_map.m_tileSize.m_x*m_minDistance && t_dy<bb_icemonkey.g_eng.m_map.m_tileSize.m_y*8 && bb_icemonkey.g_eng.m_map.p_FreeSightVetical(m_position.m_x,m_position.m_y,bb_blooLogic.g_BLOO.m_position.m_y)){
				p_StartFall2();
			}
		}
	}
	public final boolean p_OnWorldCollision( float t__x,float t__y,int t__collisionIndex ){
		super.p_OnWorldCollision(t__x,t__y,t__collisionIndex);
		// Tiles with bit 32768 are destroyed and reported as handled, and p_OnCollisionFloor
		// ignores floors with this bit as well.
		if((t__collisionIndex&32768)!=0){
			bb_icemonkey.g_eng.m_collisionHandler.p_DestroyTile((int)(t__x),(int)(t__y));
			return true;
		}
		return false;
	}
	public final void p_MakePlatform(){
		// The platform gets the current liquid type and downward speed, which it uses as its first
		// push if it is in water.
		c_EiszapfenPlatform t_eiszapfenPlatform=new c_EiszapfenPlatform().m_EiszapfenPlatform_new(m_inLiquid,m_velocity.m_y);
		t_eiszapfenPlatform.p_InitWorldPosition(m_position.m_x,m_position.m_y);
		p_Destroy();
	}
	public final void p_OnCollisionFloor( boolean t__justHitFloor,int t__collisionIndex ){
		// Any other floor turns world collision off before the shake, sound, smoke and swap into a
		// platform.
		if((t__collisionIndex&32768)==0){
			super.p_OnCollisionFloor(t__justHitFloor,t__collisionIndex);
			m_hasWorldCollision=false;
			bb_icemonkey.g_eng.m_camera.p_Shake(1.0f,1.0f);
			bb_icemonkey.g_eng.p_PlaySound("spikeblock.sound",-1,1.0f,0.0f,1.0f,0);
			// Ice smoke is spawned only outside liquid.
			if(!p_IsInLiquid()){
				bb_icemonkey.g_eng.p_SpawnParticle2("ice_smoke.particle",m_position.m_x-4.0f,m_position.m_y+8.0f,-4.0f,-16.0f,95,true,1.0f,1.0f);
				bb_icemonkey.g_eng.p_SpawnParticle2("ice_smoke.particle",m_position.m_x+4.0f,m_position.m_y+8.0f,4.0f,-16.0f,95,true,1.0f,1.0f);
			}
			p_MakePlatform();
		}
	}
	public final void p_OnEnterWater( float t__x,float t__y ){
		super.p_OnEnterWater(t__x,t__y);
		p_MakePlatform();
	}
}
