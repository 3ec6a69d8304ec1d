/*
 * Doubly linked list node that carries a c_Entity; the constructor splices it in between two
 * existing nodes, and p_Remove3 takes it out again.
 */
package de.zallelin.blookid2;

class c_Node5 {
	c_Node5 m__succ = null;
	c_Node5 m__pred = null;
	c_Entity m__data = null;
	c_Node5() {
	}
	public final c_Node5 m_Node_new(c_Node5 t__succ, c_Node5 t__pred, c_Entity t__data) {
		this.m__succ = t__succ;
		this.m__pred = t__pred;
		// Both neighbours must be non-null, since each is rewired here to point at this node.
		t__succ.m__pred = this;
		t__pred.m__succ = this;
		this.m__data = t__data;
		return this;
	}
	public final c_Node5 m_Node_new2() {
		return this;
	}
	public final int p_Remove3() {
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		return 0;
	}
}
