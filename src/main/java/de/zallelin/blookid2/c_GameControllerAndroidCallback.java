/*
 * Adapter that receives controller events from the platform base class and forwards pause toggles,
 * connects and disconnects unchanged to the wrapped c_GameControllerCallbackBase.
 */
package de.zallelin.blookid2;

class c_GameControllerAndroidCallback extends GameControllerAndroidCallbackBase{
	c_GameControllerCallbackBase m_gameControllerCallback=null;
	public final c_GameControllerAndroidCallback m_GameControllerAndroidCallback_new( c_GameControllerCallbackBase gameControllerCallback ){
		m_gameControllerCallback=gameControllerCallback;
		return this;
	}
	/**
	 * Leaves m_gameControllerCallback null, and every event handler below calls through it.
	 */
	public final c_GameControllerAndroidCallback m_GameControllerAndroidCallback_new2(){
		return this;
	}
	@Override
	public final void TogglePause(){
		m_gameControllerCallback.p_TogglePause();
	}
	@Override
	public final void Connected(){
		m_gameControllerCallback.p_Connected();
	}
	@Override
	public final void Disconnected(){
		m_gameControllerCallback.p_Disconnected();
	}
}
