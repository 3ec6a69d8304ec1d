/*
 * Plain tree node that maps a string key to a c_RenderLayer, with left, right and parent links and
 * an int colour; it has no behaviour beyond holding these fields.
 */
package de.zallelin.blookid2;

class c_Node6 {
	String m_key = "";
	c_Node6 m_right = null;
	c_Node6 m_left = null;
	c_RenderLayer m_value = null;
	int m_color = 0;
	c_Node6 m_parent = null;
	c_Node6() {
	}
	public final c_Node6 m_Node_new(String t_key, c_RenderLayer t_value, int t_color, c_Node6 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node6 m_Node_new2() {
		return this;
	}
}
