/*
 * Lifecycle hooks of a game state: init, activate, per-frame update, deactivate, quit.
 */
package de.zallelin.blookid2;

interface c_GameState{
	abstract public void p_Init();
	abstract public void p_Activate();
	abstract public void p_Update2();
	abstract public void p_Deactivate();
	abstract public void p_Quit();
}
