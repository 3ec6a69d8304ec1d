/*
 * Tree node that maps a string key to a c_Resource and keeps a parent link, so p_NextNode can step
 * to the in-order successor without a stack; c_NodeEnumerator3 walks nodes this way.
 */
package de.zallelin.blookid2;

class c_Node7 {
	String m_key = "";
	c_Node7 m_right = null;
	c_Node7 m_left = null;
	c_Resource m_value = null;
	int m_color = 0;
	c_Node7 m_parent = null;
	c_Node7() {
	}
	public final c_Node7 m_Node_new(String t_key, c_Resource t_value, int t_color, c_Node7 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node7 m_Node_new2() {
		return this;
	}
	// In-order successor, or null at the end
	public final c_Node7 p_NextNode() {
		c_Node7 t_node = null;
		// When there is a right subtree, the successor is that subtree's leftmost node.
		if (this.m_right != null) {
			t_node = this.m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_Node7 t_parent = this.m_parent;
		// Otherwise climb while arriving from a right child; the first ancestor reached from its
		// left side is next, and running past the root returns null.
		while (t_parent != null && t_node == t_parent.m_right) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
	public final c_Resource p_Value() {
		return this.m_value;
	}
}
