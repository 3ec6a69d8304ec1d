/*
 * Forward cursor over c_Node7 nodes in in-order sequence that returns the current node and
 * advances until p_NextNode yields null.
 */
package de.zallelin.blookid2;

class c_NodeEnumerator3 {
	c_Node7 m_node = null;
	c_NodeEnumerator3() {
	}
	public final c_NodeEnumerator3 m_NodeEnumerator_new(c_Node7 t_node) {
		this.m_node = t_node;
		return this;
	}
	public final c_NodeEnumerator3 m_NodeEnumerator_new2() {
		return this;
	}
	public final boolean p_HasNext() {
		return this.m_node != null;
	}
	public final c_Node7 p_NextObject() {
		// Only call this while p_HasNext is true, because the current node is dereferenced.
		c_Node7 t_t = this.m_node;
		this.m_node = this.m_node.p_NextNode();
		return t_t;
	}
}
