/*
 * Tree node that maps a string key to a c_AnimationMetaData, with a parent link so p_NextNode can
 * step through nodes in key order; c_NodeEnumerator4 walks these nodes.
 */
package de.zallelin.blookid2;

class c_Node9 {
	String m_key = "";
	c_Node9 m_right = null;
	c_Node9 m_left = null;
	c_AnimationMetaData m_value = null;
	int m_color = 0;
	c_Node9 m_parent = null;
	c_Node9() {
	}
	public final c_Node9 m_Node_new(String t_key, c_AnimationMetaData t_value, int t_color, c_Node9 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node9 m_Node_new2() {
		return this;
	}
	// In-order successor, or null at the end
	public final c_Node9 p_NextNode() {
		c_Node9 t_node = null;
		// When there is a right subtree, the successor is that subtree's leftmost node.
		if (this.m_right != null) {
			t_node = this.m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_Node9 t_parent = this.m_parent;
		// Otherwise climb while arriving from a right child; the first ancestor reached from the
		// left is next, and null means this was the last node.
		while (t_parent != null && t_node == t_parent.m_right) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
	public final String p_Key() {
		return this.m_key;
	}
}
