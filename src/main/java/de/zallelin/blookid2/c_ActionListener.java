/*
 * Declares down, release and hit handlers, each taking an action code and returning a boolean.
 */
package de.zallelin.blookid2;

interface c_ActionListener {
	boolean p_OnDown(int t_action);
	boolean p_OnRelease2(int t_action);
	boolean p_OnHit(int t_action);
}
