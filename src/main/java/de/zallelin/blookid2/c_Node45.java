/*
 * Tree node with parent, left and right links that maps an int key to a c_ObjectRunInfo and can
 * count the nodes in its subtree by recursion.
 */
package de.zallelin.blookid2;

class c_Node45 {
	int m_key = 0;
	c_Node45 m_right = null;
	c_Node45 m_left = null;
	c_ObjectRunInfo m_value = null;
	int m_color = 0;
	c_Node45 m_parent = null;
	c_Node45() {
	}
	public final c_Node45 m_Node_new(int t_key, c_ObjectRunInfo t_value, int t_color, c_Node45 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node45 m_Node_new2() {
		return this;
	}
	// Adds the number of nodes in this subtree to t_n
	public final int p_Count2(int t_n) {
		// The body runs exactly once, counting the left subtree, then the right subtree, then this
		// node, so a leaf called with 3 returns 4.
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
