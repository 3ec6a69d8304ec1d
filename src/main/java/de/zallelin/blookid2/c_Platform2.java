/*
 * Base actor for platforms. It registers with the collision handler at construction and records a
 * single passenger when an actor lands on it and clears it when that actor leaves.
 */
package de.zallelin.blookid2;

class c_Platform2 extends c_Actor{
	boolean m_isSlippery=false;
	c_Actor m_passenger=null;
	c_Vector2 m_standingOffset=new c_Vector2().m_Vector_new2();
	boolean m_canTransport=true;
	
	public boolean p_CanTransportEntityType(c_Entity entity){
		return true;
	}
	public void p_ActorLanded(c_Actor actor){
		m_passenger=actor;
	}
	public void p_PassengerLeft(){
		m_passenger=null;
	}
	public final c_Platform2 m_Platform_new(){
		super.m_Actor_new();
		// Registers in collision group 5, and platforms themselves cannot ride other moving
		// platforms.
		bb_icemonkey.g_eng.m_collisionHandler.p_Add9(5,this,false);
		m_canStandOnMovingPlatform=false;
		return this;
	}
}
