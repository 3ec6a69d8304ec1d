/*
 * Receives controller events: pause toggle, connection and disconnection.
 */
package de.zallelin.blookid2;

interface c_GameControllerCallbackBase{
	abstract public void p_TogglePause();
	abstract public void p_Connected();
	abstract public void p_Disconnected();
}
