/*
 * A projectile that keeps flying after a hit and draws two pulsing, translucent, enlarged copies
 * of its texture under the normal sprite. The constructor sets a fixed rotation signed by facing,
 * each update advances the shared phase that drives both pulses, and the on-screen test uses a
 * widened movement area.
 */
package de.zallelin.blookid2;

//BBClass WolfmanWall extends Shot
class c_WolfmanWall extends c_Shot
{
	public final c_WolfmanWall m_WolfmanWall_new(String t__animName,String t__explosionName, float t__x,float t__y,
			float t__dx, float t__dy,boolean t__applyGravity,float t__rotSpeed)
	{
		super.m_Shot_new(t__animName,t__explosionName,t__x,t__y,t__dx,t__dy,t__applyGravity,0.0f,false,0);
		m_destroyOnHit=false;
		// The sign of m_facing sets the direction: rotSpeed 5 with facing -1 gives a rotation of
		// -5.
		m_rotation=m_facing*t__rotSpeed;
		return this;
	}
	public final c_WolfmanWall m_WolfmanWall_new2()
	{
		super.m_Shot_new2();
		return this;
	}
	float m_flickerOffset=1.0f;
	//BBMethod
	public final void p_CheckIfOnScreenWithCamera()
	{
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,3,40.0f);
		m_isOnScreen = bb_icemonkey.g_eng.m_screenRect.p_Collides(m_movementArea);
	}
	//BBMethod
	public final void p_Render()
	{
		// With amplitude 0.1 this scale stays within 0.9 to 1.1; the second copy is offset by 500
		// degrees with amplitude 0.2, so its scale stays within 0.8 to 1.2.
		float t_scale=1.0f-(float)Math.sin((m_flickerOffset)*bb_std_lang.D2R)*0.1f;
		m_anim.m_template.m_texture.p_Render2(m_screenPosition.m_x,m_screenPosition.m_y,0,m_rotation,1.75f,
			1.0f*t_scale,0.2f,1);
		t_scale=1.0f-(float)Math.sin((m_flickerOffset+500.0f)*bb_std_lang.D2R)*0.2f;
		m_anim.m_template.m_texture.p_Render2(m_screenPosition.m_x,m_screenPosition.m_y,0,m_rotation,2.5f,
			0.75f*t_scale,0.3f,1);
		// The base sprite is drawn last, so it sits on top of both pulsing copies.
		super.p_Render();
	}
	//BBMethod
	public final void p_Update2()
	{
		super.p_Update2();
		// The phase is in degrees, so at sync 1 it advances 500 degrees, about 1.4 sine cycles,
		// per update.
		m_flickerOffset+=500.0f*bb_icemonkey.g_eng.m_sync;
	}
	public c_WolfmanWall()
	{
	}
}
