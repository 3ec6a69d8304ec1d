package de.zallelin.blookid2;

/**
 * Iterator over c_Node9 nodes without p_HasNext; callers must check m_node themselves.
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
	public final c_Node9 p_NextObject() {
		c_Node9 t_t = this.m_node;
		this.m_node = this.m_node.p_NextNode();
		return t_t;
	}
}
