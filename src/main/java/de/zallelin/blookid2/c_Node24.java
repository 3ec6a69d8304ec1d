/*
 * Tree node for c_WaterInfo that can also step through the tree in order. p_NextNode and
 * p_PrevNode both climb through m_parent, so it must be kept accurate.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by int holding a c_WaterInfo.
 */
class c_Node24 {
	int m_key = 0;
	c_Node24 m_right = null;
	c_Node24 m_left = null;
	c_WaterInfo m_value = null;
	int m_color = 0;
	c_Node24 m_parent = null;
	public final c_Node24 m_Node_new(int t_key, c_WaterInfo t_value, int t_color, c_Node24 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	// In-order successor, or null at the end
	public final c_Node24 p_NextNode() {
		c_Node24 t_node = null;
		// With a right subtree, the successor is its leftmost node. If key 2 has right child 5,
		// whose left child is 3, the result for 2 is 3.
		if (this.m_right != null) {
			t_node = this.m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_Node24 t_parent = this.m_parent;
		// Otherwise the walk climbs while arriving from a right child. The first parent reached
		// from its left side comes next, and running off the root returns null.
		while (t_parent != null && t_node == t_parent.m_right) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
	// In-order predecessor, or null at the start
	public final c_Node24 p_PrevNode() {
		c_Node24 t_node = null;
		if (this.m_left != null) {
			t_node = this.m_left;
			while (t_node.m_right != null) {
				t_node = t_node.m_right;
			}
			return t_node;
		}
		t_node = this;
		c_Node24 t_parent = this.m_parent;
		// Mirror of p_NextNode: the walk climbs while arriving from a left child, so for the
		// smallest key it runs off the root and returns null.
		while (t_parent != null && t_node == t_parent.m_left) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
	public final int p_Key() {
		return this.m_key;
	}
	public final c_WaterInfo p_Value() {
		return this.m_value;
	}
}
