/*
 * List node for a c_GameController. m_Node_new writes into both neighbours' links, so t__succ and
 * t__pred must be non-null, while m_Node_new2 makes a node with no links or data.
 */
package de.zallelin.blookid2;

/**
 * Doubly linked list node holding a c_GameController; m_Node_new splices it between t__pred and
 * t__succ.
 */
class c_Node15 {
	c_Node15 m__succ = null;
	c_Node15 m__pred = null;
	c_GameController m__data = null;
	public final c_Node15 m_Node_new(c_Node15 t__succ, c_Node15 t__pred, c_GameController t__data) {
		this.m__succ = t__succ;
		this.m__pred = t__pred;
		t__succ.m__pred = this;
		t__pred.m__succ = this;
		this.m__data = t__data;
		return this;
	}
	public final c_Node15 m_Node_new2() {
		return this;
	}
}
