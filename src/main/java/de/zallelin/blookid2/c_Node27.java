/*
 * Int-keyed node for a c_RenderLayer. m_Node_new sets key, value, colour and parent and returns
 * this, and p_Count2 counts the subtree by recursing into both children.
 */
package de.zallelin.blookid2;

/**
 * Tree node keyed by int holding a c_RenderLayer.
 */
class c_Node27 {
	int m_key = 0;
	c_Node27 m_right = null;
	c_Node27 m_left = null;
	c_RenderLayer m_value = null;
	int m_color = 0;
	c_Node27 m_parent = null;
	public final c_Node27 m_Node_new(int t_key, c_RenderLayer t_value, int t_color, c_Node27 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	// Adds the number of nodes in this subtree to t_n
	public final int p_Count2(int t_n) {
		// A node whose only child is a leaf on the right, called with t_n 0: the right leaf gives
		// 1, then 2 is returned.
		if (this.m_left != null) {
			t_n = this.m_left.p_Count2(t_n);
		}
		if (this.m_right != null) {
			t_n = this.m_right.p_Count2(t_n);
		}
		return t_n + 1;
	}
}
