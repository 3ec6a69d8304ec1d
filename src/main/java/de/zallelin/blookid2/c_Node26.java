/*
 * String-keyed node holding a float value. m_Node_new sets key, value, colour and parent and
 * returns this, and the children remain null until the tree attaches them.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by String holding a float.
 */
class c_Node26 {
	String m_key = "";
	c_Node26 m_right = null;
	c_Node26 m_left = null;
	float m_value = 0.0f;
	int m_color = 0;
	c_Node26 m_parent = null;
	public final c_Node26 m_Node_new(String t_key, float t_value, int t_color, c_Node26 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
