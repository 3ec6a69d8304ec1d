/*
 * Int-to-int tree node. m_Node_new copies key, value, colour and parent and returns this, leaving
 * the child links null for the tree to fill.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by int holding an int.
 */
class c_Node16 {
	int m_key = 0;
	c_Node16 m_right = null;
	c_Node16 m_left = null;
	int m_value = 0;
	int m_color = 0;
	c_Node16 m_parent = null;
	public final c_Node16 m_Node_new(int t_key, int t_value, int t_color, c_Node16 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
