/*
 * Forwards input hits and releases to the bound actor's action map and ignores held-down events.
 * Every event is reported as handled, and the no-argument constructor leaves m_actor null.
 */
package de.zallelin.blookid2;

class c_ActorControllerHuman implements c_ActionListener
{
	c_Actor m_actor=null;
	public final c_ActorControllerHuman m_ActorControllerHuman_new(c_Actor t_actor){
		this.m_actor=t_actor;
		return this;
	}
	public final c_ActorControllerHuman m_ActorControllerHuman_new2(){
		return this;
	}
	public final boolean p_OnHit(int t_inputAction){
		m_actor.p_InputActionHit(t_inputAction,1);
		return true;
	}
	public final boolean p_OnDown(int t_inputAction){
		return true;
	}
	public final boolean p_OnRelease2(int t_inputAction){
		m_actor.p_InputActionRelease(t_inputAction);
		return true;
	}
}
