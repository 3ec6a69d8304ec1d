/*
 * Callback bound to one boss that reports it finally dead when fired, ignoring data and meta.
 */
package de.zallelin.blookid2;

class c_BossDeadCallback implements c_Callback
{
	c_Boss m_boss;
	public final c_BossDeadCallback m_BossDeadCallback_new(c_Boss t_boss)
	{
		m_boss = null;
		m_boss = t_boss;
		return this;
	}
	public c_BossDeadCallback()
	{
		m_boss = null;
	}
	public final c_BossDeadCallback m_BossDeadCallback_new2()
	{
		return this;
	}
	public final void p_call(Object t_data,int t_meta)
	{
		// m_boss must have been set through the one-argument constructor, or this call hits null.
		m_boss.p_FinallyDead();
	}
}
