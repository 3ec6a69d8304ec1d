/*
 * List node for a c_Actor. m_Node_new makes t__succ and t__pred point at this node, so neither may
 * be null, and m_Node_new2 leaves it unlinked and empty.
 */
package de.zallelin.blookid2;

/**
 * Doubly linked list node holding a c_Actor; m_Node_new splices it between t__pred and
 * t__succ.
 */
class c_Node40 {
	c_Node40 m__succ = null;
	c_Node40 m__pred = null;
	c_Actor m__data = null;
	public final c_Node40 m_Node_new(c_Node40 t__succ, c_Node40 t__pred, c_Actor t__data) {
		this.m__succ = t__succ;
		this.m__pred = t__pred;
		t__succ.m__pred = this;
		t__pred.m__succ = this;
		this.m__data = t__data;
		return this;
	}
	public final c_Node40 m_Node_new2() {
		return this;
	}
	/**
	 * Unlinks the neighbours but keeps this node's own links, so an enumerator standing on it can
	 * move on.
	 */
	public final int p_Remove3() {
		// Both neighbours must be non-null. The return value is always 0.
		this.m__succ.m__pred = this.m__pred;
		this.m__pred.m__succ = this.m__succ;
		return 0;
	}
}
