package de.zallelin.blookid2;

/**
 * Each callback receives the action id and returns a boolean result.
 */
interface c_ActionListener {
	boolean p_OnDown(int p_action);
	boolean p_OnRelease2(int p_action);
	boolean p_OnHit(int p_action);
}
