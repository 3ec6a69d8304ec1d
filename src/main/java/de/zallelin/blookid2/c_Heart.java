/*
 * Heart power-up that raises health through the HUD. It spawns with the explode flag only when the
 * player is below maximum health. If the player is at full health and moving when it is collected,
 * it is not consumed: it hops up with a collect delay. Otherwise it shows a particle and plays a
 * sound, the base collection runs, and time stops briefly.
 */
package de.zallelin.blookid2;

class c_Heart extends c_PowerUp{
	public final c_Heart m_Heart_new( c_Vector2 position, c_Vector2 direction, boolean explode ){
		// The explode flag is forced off at full health, so with HEALTH 3 and MAX_HEALTH 3 false
		// is passed even if explode is true.
		super.m_PowerUp_new( "heart.anim", position, direction, ( explode && bb_blooLogic.g_DATA.m_HEALTH < bb_blooLogic.g_DATA.m_MAX_HEALTH ) );
		m_renderMirrored=false;
		m_sortIndex=110;
		return this;
	}
	public final c_Heart m_Heart_new2(){
		super.m_PowerUp_new2();
		return this;
	}
	@Override
	public final void p_DoCollect(){
		// An exploding heart skips the base collection step.
		if( !m_explode ){
			super.p_DoCollect();
		}
	}
	@Override
	public final void p_OnCollected(){
		if( bb_blooLogic.g_DATA.m_HEALTH == bb_blooLogic.g_DATA.m_MAX_HEALTH ){
			// The bounce happens only when the player has velocity; a player standing still at
			// full health triggers nothing.
			if( bb_blooLogic.g_BLOO.m_velocity.m_x != .0f || bb_blooLogic.g_BLOO.m_velocity.m_y != .0f ){
				bb_blooLogic.g_HUD.p_AllHeartsFull();
				bb_icemonkey.g_eng.p_PlaySound( "heart_not_collectable.sound", -1, 1.0f, 0.0f , 1.0f, 0 );
				// 240/60 gives a collect delay of 4.0.
				m_collectDelay=240.0f / 60.0f ;
				m_applyGravity=true;
				m_hasWorldCollision=true;
				// A negative y velocity together with gravity and world collision makes the heart
				// hop and fall back.
				m_velocity.m_y=-20.0f;
				m_onGround=false;
			}
		}else{
			bb_icemonkey.g_eng.p_SpawnParticle2( "heart_blink.particle", m_position.m_x, m_position.m_y, 0.0f, 0.0f, 98, true, 1.0f, 1.0f );
			bb_icemonkey.g_eng.p_PlaySound( "specialstar.sound", -1, 1.0f, 0.0f , 1.0f, 0 );
			super.p_OnCollected();
			// 30/60 passes 0.5 to p_StopTime.
			bb_icemonkey.g_eng.p_StopTime( 30.0f / 60.0f , null );
		}
	}
	@Override
	public final void p_ApplyEffect(){
		bb_blooLogic.g_HUD.p_IncreaseHealth();
	}
}
