/*
 * List node for an int. m_Node_new writes this node into t__succ and t__pred, so both must be
 * non-null, and m_Node_new2 returns it unlinked with data 0.
 */
package de.zallelin.blookid2;

/**
 * Doubly linked list node holding an int; m_Node_new splices it between t__pred and
 * t__succ.
 */
class c_Node36 {
	c_Node36 m__succ = null;
	c_Node36 m__pred = null;
	int m__data = 0;
	public final c_Node36 m_Node_new(c_Node36 t__succ, c_Node36 t__pred, int t__data) {
		this.m__succ = t__succ;
		this.m__pred = t__pred;
		t__succ.m__pred = this;
		t__pred.m__succ = this;
		this.m__data = t__data;
		return this;
	}
	public final c_Node36 m_Node_new2() {
		return this;
	}
}
