/*
 * Callback bound to one boss that starts its next attack when fired, ignoring data and meta.
 */
package de.zallelin.blookid2;

class c_BossReadyCallback implements c_Callback
{
	c_Boss m_boss;
	public final c_BossReadyCallback m_BossReadyCallback_new(c_Boss t_boss)
	{
		m_boss = null;
		m_boss = t_boss;
		return this;
	}
	public c_BossReadyCallback()
	{
		m_boss = null;
	}
	public final c_BossReadyCallback m_BossReadyCallback_new2()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		// m_boss must have been set through the one-argument constructor, or this call hits null.
		m_boss.p_NextAttack();
	}
}
