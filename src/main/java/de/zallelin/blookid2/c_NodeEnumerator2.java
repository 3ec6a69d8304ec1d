/*
 * Forward cursor over c_Node24 nodes that advances through each node's p_NextNode; p_Init5 resets
 * the same instance to a new starting node so it can be reused.
 */
package de.zallelin.blookid2;

class c_NodeEnumerator2 {
	c_Node24 m_node = null;
	c_NodeEnumerator2() {
	}
	public final c_NodeEnumerator2 m_NodeEnumerator_new(c_Node24 t_node) {
		this.m_node = t_node;
		return this;
	}
	public final c_NodeEnumerator2 m_NodeEnumerator_new2() {
		return this;
	}
	public final void p_Init5(c_Node24 t_node) {
		this.m_node = t_node;
	}
	public final boolean p_HasNext() {
		return this.m_node != null;
	}
	public final c_Node24 p_NextObject() {
		// Only call this while p_HasNext is true, because the current node is dereferenced.
		c_Node24 t_t = this.m_node;
		this.m_node = this.m_node.p_NextNode();
		return t_t;
	}
}
