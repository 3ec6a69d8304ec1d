/*
 * A flying enemy that starts moving horizontally at 10, without gravity, slope collision or
 * moving-platform contact. It plays bee.sound on activation after preloading it.
 */
package de.zallelin.blookid2;

class c_Bee extends c_Enemy{
	public final c_Bee m_Bee_new(){
		super.m_Enemy_new();
		p_InitAnim("bee.anim");
		this.m_velocity.m_x = 10.0f;
		this.m_maxSpeed.m_x = 10.0f;
		this.m_applyGravity = false;
		this.m_onGround = false;
		this.m_hasSlopeCollision = false;
		this.m_canStandOnMovingPlatform = false;
		return this;
	}
	
	@Override
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("bee.sound", false);
	}
	
	@Override
	public final void p_OnActivated(){
		super.p_OnActivated();
		bb_icemonkey.g_eng.p_PlaySound("bee.sound", -1, 1.0f, 0.0f, 1.0f, 0);
	}
}
