/*
 * String-keyed node holding a c_ResourceFont. m_Node_new sets key, value, colour and parent and
 * returns this, and both children begin null for the tree to set.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by String holding a c_ResourceFont.
 */
class c_Node41 {
	String m_key = "";
	c_Node41 m_right = null;
	c_Node41 m_left = null;
	c_ResourceFont m_value = null;
	int m_color = 0;
	c_Node41 m_parent = null;
	public final c_Node41 m_Node_new(String t_key, c_ResourceFont t_value, int t_color, c_Node41 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
