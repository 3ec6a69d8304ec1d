/*
 * Tree node that maps a string key to an arbitrary Object value. It supports in-order stepping
 * through p_NextNode, which c_NodeEnumerator uses, and counting the nodes of its subtree through
 * p_Count2.
 */
package de.zallelin.blookid2;

class c_Node8 {
	String m_key = "";
	c_Node8 m_right = null;
	c_Node8 m_left = null;
	Object m_value = null;
	int m_color = 0;
	c_Node8 m_parent = null;
	c_Node8() {
	}
	public final c_Node8 m_Node_new(String t_key, Object t_value, int t_color, c_Node8 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node8 m_Node_new2() {
		return this;
	}
	// In-order successor, or null at the end
	public final c_Node8 p_NextNode() {
		c_Node8 t_node = null;
		// When there is a right subtree, the successor is that subtree's leftmost node.
		if (this.m_right != null) {
			t_node = this.m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_Node8 t_parent = this.m_parent;
		// Climb while coming up from a right child; the first ancestor entered from its left is
		// next, and a null result marks the last node.
		while (t_parent != null && t_node == t_parent.m_right) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
	public final Object p_Value() {
		return this.m_value;
	}
	public final String p_Key() {
		return this.m_key;
	}
	// Adds the number of nodes in this subtree to t_n
	public final int p_Count2(int t_n) {
		// Runs once: left count, right count, then one for this node, so a node with two leaf
		// children called with 0 returns 3.
		do {
			if (m_left != null) {
				t_n = m_left.p_Count2(t_n);
			}
			if (m_right != null) {
				t_n = m_right.p_Count2(t_n);
			}
			t_n += 1;
			break;
		} while(false);
		return t_n;
	}
}
