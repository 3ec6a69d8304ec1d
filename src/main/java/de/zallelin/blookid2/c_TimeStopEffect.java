/*
 * Starts a time stop by pausing the engine under the "timestop" key, counts it down by the
 * engine's sync value on each update, and at zero unpauses that key and fires the optional
 * callback.
 */
package de.zallelin.blookid2;

// time stop is used by the green knight boss
class c_TimeStopEffect
{
	float m_count = 0;
	
	c_Callback m_callback = null;
	
	public final c_TimeStopEffect m_TimeStopEffect_new()
	{
		return this;
	}

    public final void p_Update2()
    {
    	if (m_count > 0)
    	{
    		m_count -= bb_icemonkey.g_eng.m_sync;
    		if (m_count <= 0)
    		{
    			bb_icemonkey.g_eng.p_Unpause("timestop");
    			if (m_callback != null)
    				m_callback.p_call(null, -1);
    		}
    	}
    }
    
    public final void p_StopTime(float _count, c_Callback _callback)
    {
    	m_count = _count;
    	m_callback = _callback;
    	bb_icemonkey.g_eng.p_Pause("timestop");
    }
}
