package de.zallelin.blookid2;

/**
 * Forward iterator over c_Node9 nodes in key order; null means exhausted.
 */
class c_NodeEnumerator4 {
	c_Node9 m_node = null;
	c_NodeEnumerator4() {
	}
	public final c_NodeEnumerator4 m_NodeEnumerator_new(c_Node9 t_node) {
		this.m_node = t_node;
		return this;
	}
	public final c_NodeEnumerator4 m_NodeEnumerator_new2() {
		return this;
	}
	public final boolean p_HasNext() {
		return this.m_node != null;
	}
	public final c_Node9 p_NextObject() {
		c_Node9 t_t = this.m_node;
		this.m_node = this.m_node.p_NextNode();
		return t_t;
	}
}
