/*
 * An actor whose anim file is picked by index, so index 3 loads "flower3.anim"; it plays action 44
 * with no gravity or world collision and sorts at -10.
 */
package de.zallelin.blookid2;

class c_Flower extends c_Actor
{
	public final c_Flower m_Flower_new(int t__index)
	{
		super.m_Actor_new();
		p_InitAnim("flower" + String.valueOf(t__index) + ".anim");
		m_anim.p_SetAnimation2(44);
		m_anim.p_Play2(2, 1.0f);
		m_facing = -1.0f;
		m_applyGravity = false;
		m_onGround = false;
		m_hasSlopeCollision = false;
		m_canStandOnMovingPlatform = false;
		m_hasWorldCollision = false;
		m_sortIndex = -10;
		return this;
	}
	public final c_Flower m_Flower_new2()
	{
		super.m_Actor_new();
		return this;
	}
}
