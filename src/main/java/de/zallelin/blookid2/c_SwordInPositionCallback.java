/*
 * Callback bound to a green knight boss that ignores its arguments and calls the boss's
 * p_SwordInPosition.
 */
package de.zallelin.blookid2;

class c_SwordInPositionCallback implements c_Callback
{
	c_GreenKnightBoss m_boss=null;
	public c_SwordInPositionCallback(){
	}
	public final c_SwordInPositionCallback m_SwordInPositionCallback_new(c_GreenKnightBoss t__boss){
		m_boss=t__boss;
		return this;
	}
	/**
	 * This constructor leaves m_boss null, yet p_call uses it, so a boss must be set before any
	 * call.
	 */
	public final c_SwordInPositionCallback m_SwordInPositionCallback_new2(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
		m_boss.p_SwordInPosition();
	}
}
