/*
 * Stores c_ObjectRunInfo values under int keys in a red-black balanced search tree, keeping the
 * first value for each key. p_Add22 and p_FindNode34 descend from m_root by the sign of
 * p_Compare5. A new key becomes a red leaf that p_InsertFixup34 balances by recolouring and
 * rotating. p_Get2 reads through that lookup, and p_Count asks the root node for the size.
 */
package de.zallelin.blookid2;

/**
 * Ordered map from int keys to c_ObjectRunInfo (red-black tree, keys ascending); base of
 * c_IntMap23.
 */
abstract class c_Map34 {
	c_Node45 m_root = null;
	/**
	 * Returns this for chaining. m_root already starts null, so a new map is empty.
	 */
	public final c_Map34 m_Map_new() {
		return this;
	}
	public abstract int p_Compare5(int t_lhs, int t_rhs);
	public final c_Node45 p_FindNode34(int t_key) {
		c_Node45 t_node = this.m_root;
		while (t_node != null) {
			int t_cmp = p_Compare5(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				return t_node;
			}
		}
		return null;
	}
	/**
	 * Inserts only when the key is absent; an existing key keeps its old value.
	 */
	public final boolean p_Add22(int t_key, c_ObjectRunInfo t_value) {
		c_Node45 t_node = this.m_root;
		c_Node45 t_parent = null;
		int t_cmp = 0;
		while (t_node != null) {
			t_parent = t_node;
			t_cmp = p_Compare5(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				// Rejecting a duplicate leaves both the value and the tree untouched, and the
				// caller sees false.
				return false;
			}
		}
		t_node = new c_Node45().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			// The fixup runs only for non-root inserts. Its loop needs a grandparent, so the
			// second key never enters it and just gets the root repainted 1.
			p_InsertFixup34(t_node);
		} else {
			this.m_root = t_node;
		}
		return true;
	}
	/**
	 * An absent key gives null.
	 */
	public final c_ObjectRunInfo p_Get2(int t_key) {
		c_Node45 t_node = p_FindNode34(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}
	public final int p_Count() {
		// No nodes means 0 directly. Otherwise the number comes from the root node's p_Count2,
		// started from 0.
		if (this.m_root != null) {
			return this.m_root.p_Count2(0);
		}
		return 0;
	}
	// Restores the red-black rules after an insert (colour -1 is red, 1 black)
	public final void p_InsertFixup34(c_Node45 t_node) {
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node45 t_uncle = t_node.m_parent.m_parent.m_right;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					// The grandparent turns red, which may now clash with its own parent, so the
					// loop continues from there.
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						p_RotateLeft34(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateRight34(t_node.m_parent.m_parent);
				}
			} else {
				c_Node45 t_uncle = t_node.m_parent.m_parent.m_left;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						p_RotateRight34(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					// Left rotation at the grandparent mirrors the right-rotation case: the black
					// parent rises and the red grandparent becomes its left child.
					p_RotateLeft34(t_node.m_parent.m_parent);
				}
			}
		}
		this.m_root.m_color = 1;
	}
	/**
	 * Requires a right child, which rises into t_node's place. Its left subtree is moved under
	 * t_node before that link is reused.
	 */
	public final void p_RotateLeft34(c_Node45 t_node) {
		c_Node45 t_child = t_node.m_right;
		t_node.m_right = t_child.m_left;
		if (t_child.m_left != null) {
			t_child.m_left.m_parent = t_node;
		}
		t_child.m_parent = t_node.m_parent;
		if (t_node.m_parent != null) {
			if (t_node == t_node.m_parent.m_left) {
				t_node.m_parent.m_left = t_child;
			} else {
				t_node.m_parent.m_right = t_child;
			}
		} else {
			this.m_root = t_child;
		}
		t_child.m_left = t_node;
		t_node.m_parent = t_child;
	}
	public final void p_RotateRight34(c_Node45 t_node) {
		c_Node45 t_child = t_node.m_left;
		t_node.m_left = t_child.m_right;
		if (t_child.m_right != null) {
			t_child.m_right.m_parent = t_node;
		}
		t_child.m_parent = t_node.m_parent;
		if (t_node.m_parent != null) {
			if (t_node == t_node.m_parent.m_right) {
				t_node.m_parent.m_right = t_child;
			} else {
				t_node.m_parent.m_left = t_child;
			}
		} else {
			this.m_root = t_child;
		}
		t_child.m_right = t_node;
		t_node.m_parent = t_child;
	}
}
