/*
 * Tree node from an int key to a c_CollisionGroup. m_Node_new fills key, value, colour and parent
 * and returns this, and the left and right links start empty.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by int holding a c_CollisionGroup.
 */
class c_Node39 {
	int m_key = 0;
	c_Node39 m_right = null;
	c_Node39 m_left = null;
	c_CollisionGroup m_value = null;
	int m_color = 0;
	c_Node39 m_parent = null;
	public final c_Node39 m_Node_new(int t_key, c_CollisionGroup t_value, int t_color, c_Node39 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
