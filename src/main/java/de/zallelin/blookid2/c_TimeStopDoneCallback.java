/*
 * Forwards a callback to the stored green knight boss by calling its p_TimeStopDone, ignoring the
 * parent and data arguments.
 */
package de.zallelin.blookid2;

class c_TimeStopDoneCallback implements c_Callback
{
	c_GreenKnightBoss m_boss = null;

	public final c_TimeStopDoneCallback m_TimeStopDoneCallback_new(c_GreenKnightBoss _boss)
	{
		m_boss = _boss;
		return this;
	}
	public final c_TimeStopDoneCallback m_TimeStopDoneCallback_new2()
	{
		return this;
	}
	@Override
	public final void p_call(Object _parent, int _data)
	{
		m_boss.p_TimeStopDone();
	}
}
