/*
 * An enemy that runs the base enemy setup, then sets its own animation, speed, jump strength and
 * movement behaviours.
 */
package de.zallelin.blookid2;

class c_BlueBlob extends c_Enemy
{
	public final c_BlueBlob m_BlueBlob_new()
	{
		super.m_Enemy_new();
		p_InitAnim("blue_blob.anim");
		m_velocity.m_x = 3.0f;
		m_maxSpeed.m_x = 3.0f;
		m_jumpSpeed.m_y = 20.0f;
		m_canJumpStairs = true;
		m_jumpAttack = true;
		m_turnOnGap = true;
		m_turnIfPlayerIsBehind = true;
		return this;
	}
}
