/*
 * Contract for a game controller: connection state, per-action press queries, event callback
 * registration and a per-frame update.
 */
package de.zallelin.blookid2;

interface c_GameController{
	abstract public boolean p_IsConnected();
	abstract public boolean p_IsPressed( int action );
	abstract public void p_SetGameControllerCallback( c_GameControllerCallbackBase gameControllerCallback );
	abstract public void p_Update2();
}
