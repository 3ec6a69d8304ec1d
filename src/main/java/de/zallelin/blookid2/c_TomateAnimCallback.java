/*
 * Passes the tomate's animation events on and calls p_Shoot only when the tomate is in action 71,
 * the event data is 1 and the relative frame is 2.
 */
package de.zallelin.blookid2;

class c_TomateAnimCallback implements c_Callback
{
	c_Tomate m_tomate = null;
	
	public final c_TomateAnimCallback m_TomateAnimCallback_new(c_Tomate _tomate)
	{
		m_tomate = _tomate;
		return this;
	}

	public final c_TomateAnimCallback m_TomateAnimCallback_new2()
	{
		return this;
	}

	@Override
	public final void p_call(Object parent, int data)
	{
    	if (m_tomate.m_action == 71 &&  data == 1)
    	{
    		if (m_tomate.m_anim.p_GetRelativeFrame() == 2) // actual in tomate shot.
    			m_tomate.p_Shoot();
    	}
	}
}
