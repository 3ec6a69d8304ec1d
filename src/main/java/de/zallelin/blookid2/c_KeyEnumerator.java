package de.zallelin.blookid2;

/**
 * Forward iterator over the keys of c_Node8 nodes in key order; null means exhausted.
 */
class c_KeyEnumerator {
	c_Node8 m_node = null;
	public final c_KeyEnumerator m_KeyEnumerator_new(c_Node8 t_node) {
		this.m_node = t_node;
		return this;
	}
	public final boolean p_HasNext() {
		return this.m_node != null;
	}
	public final String p_NextObject() {
		c_Node8 t_t = this.m_node;
		// Calling this after p_HasNext returned false throws a NullPointerException.
		this.m_node = this.m_node.p_NextNode();
		return t_t.m_key;
	}
}
