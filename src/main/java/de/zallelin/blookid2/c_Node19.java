/*
 * Holds an int key with its c_CartCollisionInfo, a colour and a parent. m_Node_new returns this so
 * creation and use chain, and the children start null.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by int holding a c_CartCollisionInfo.
 */
class c_Node19 {
	int m_key = 0;
	c_Node19 m_right = null;
	c_Node19 m_left = null;
	c_CartCollisionInfo m_value = null;
	int m_color = 0;
	c_Node19 m_parent = null;
	public final c_Node19 m_Node_new(int t_key, c_CartCollisionInfo t_value, int t_color, c_Node19 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
