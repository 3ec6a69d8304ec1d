/*
 * Enemy set up with the fish animation, horizontal speed and cap of 10, no gravity or slope
 * collision, and an in-liquid flag; activation starts its animation.
 */
package de.zallelin.blookid2;

class c_Fish extends c_Enemy
{
	public final c_Fish m_Fish_new()
	{
		super.m_Enemy_new();
		p_InitAnim("fish.anim");
		m_velocity.m_x = 10.0f;
		m_maxSpeed.m_x = m_velocity.m_x;
		m_applyGravity = false;
		m_hasSlopeCollision = false;
		m_inLiquid = 1;
		return this;
	}

	public final void p_OnActivated()
	{
		super.p_OnActivated();
		p_StartAnim(63, 2);
	}
}
