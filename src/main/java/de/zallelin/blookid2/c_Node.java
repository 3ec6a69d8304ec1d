/*
 * Tree node that maps a string key to a c_ClassInfo, with left, right and parent links and an
 * integer color; the no-argument constructor keeps the defaults.
 */
package de.zallelin.blookid2;

class c_Node extends Object {

	String m_key = "";
	c_Node m_right = null;
	c_Node m_left = null;
	c_ClassInfo m_value = null;
	int m_color = 0;
	c_Node m_parent = null;
	public final c_Node m_Node_new(String key, c_ClassInfo value, int color, c_Node parent) {
		this.m_key = key;
		this.m_value = value;
		this.m_color = color;
		this.m_parent = parent;
		return this;
	}
	public final c_Node m_Node_new2() {
		return this;
	}
}
