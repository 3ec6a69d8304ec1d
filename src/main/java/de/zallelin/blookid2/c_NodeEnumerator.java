/*
 * Forward cursor over c_Node8 nodes: p_NextObject returns the current node and advances through
 * p_NextNode until the cursor holds null.
 */
package de.zallelin.blookid2;

class c_NodeEnumerator {
	c_Node8 m_node = null;
	c_NodeEnumerator() {
	}
	public final c_NodeEnumerator m_NodeEnumerator_new(c_Node8 t_node) {
		this.m_node = t_node;
		return this;
	}
	public final c_NodeEnumerator m_NodeEnumerator_new2() {
		return this;
	}
	public final boolean p_HasNext() {
		return this.m_node != null;
	}
	public final c_Node8 p_NextObject() {
		// Only call this while p_HasNext is true, because the current node is dereferenced.
		c_Node8 t_t = this.m_node;
		this.m_node = this.m_node.p_NextNode();
		return t_t;
	}
}
