/*
 * Stores one String-to-String entry with a colour and a parent. m_Node_new sets those and returns
 * this, while m_left and m_right stay null until the tree links them.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by String holding a String.
 */
class c_Node12 {
	String m_key = "";
	c_Node12 m_right = null;
	c_Node12 m_left = null;
	String m_value = "";
	int m_color = 0;
	c_Node12 m_parent = null;
	public final c_Node12 m_Node_new(String t_key, String t_value, int t_color, c_Node12 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
