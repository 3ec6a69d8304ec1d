/*
 * Pairs an int key with a c_GameState, plus a colour and a parent. m_Node_new sets these and
 * returns this, and the children start null.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by int holding a c_GameState.
 */
class c_Node33 {
	int m_key = 0;
	c_Node33 m_right = null;
	c_Node33 m_left = null;
	c_GameState m_value = null;
	int m_color = 0;
	c_Node33 m_parent = null;
	public final c_Node33 m_Node_new(int t_key, c_GameState t_value, int t_color, c_Node33 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
