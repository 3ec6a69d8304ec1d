/*
 * Callback bound to a green knight boss that ignores its arguments and calls the boss's
 * p_SwordBackInHand.
 */
package de.zallelin.blookid2;

class c_SwordBackInHandCallback implements c_Callback
{
	c_GreenKnightBoss m_boss=null;
	public c_SwordBackInHandCallback(){
	}
	public final c_SwordBackInHandCallback m_SwordBackInHandCallback_new(c_GreenKnightBoss t__boss){
		m_boss=t__boss;
		return this;
	}
	/**
	 * This constructor leaves m_boss null, yet p_call uses it, so a boss must be set before any
	 * call.
	 */
	public final c_SwordBackInHandCallback m_SwordBackInHandCallback_new2(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
		m_boss.p_SwordBackInHand();
	}
}
