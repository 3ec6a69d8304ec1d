/*
 * Stores c_RenderLayer values under String keys in a tree of c_Node6 nodes ordered by the
 * subclass's p_Compare, kept balanced by red-black colouring. p_Add3 and p_Remove4 search down
 * from m_root the way p_FindNode4 does, then link or unlink one node. After that, p_InsertFixup4
 * or p_DeleteFixup4 recolour nodes and call the two rotations. All of them share m_root and the
 * nodes' parent and child links, so every rewiring must set both directions of a link.
 */
package de.zallelin.blookid2;

/**
 * Ordered map from String keys to c_RenderLayer (red-black tree, keys ascending); base of
 * c_StringMap2.
 */
abstract class c_Map4 {
	c_Node6 m_root = null;
	public final c_Map4 m_Map_new() {
		return this;
	}
	/**
	 * A positive result sends t_lhs into the right subtree, a negative one into the left, and zero
	 * marks the same key.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);
	public final c_Node6 p_FindNode4(String t_key) {
		c_Node6 t_node = this.m_root;
		while (t_node != null) {
			int t_cmp = p_Compare(t_key, t_node.m_key);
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
	public final boolean p_Add3(String t_key, c_RenderLayer t_value) {
		c_Node6 t_node = this.m_root;
		c_Node6 t_parent = null;
		// The last comparison is kept so that after the loop the new node is linked on the side of
		// t_parent the search was heading to.
		int t_cmp = 0;
		while (t_node != null) {
			t_parent = t_node;
			t_cmp = p_Compare(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				return false;
			}
		}
		// The new node gets colour -1, red, so no path gains a black node and only a red node
		// under a red parent can need repair.
		t_node = new c_Node6().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			p_InsertFixup4(t_node);
		} else {
			// The first node becomes the root with no fixup, so it stays red until a later fixup
			// blackens m_root.
			this.m_root = t_node;
		}
		return true;
	}
	/**
	 * An absent key gives null.
	 */
	public final c_RenderLayer p_Get(String t_key) {
		c_Node6 t_node = p_FindNode4(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Returns 1 when the key was there and is now gone, else 0.
	 */
	public final int p_Remove4(String t_key) {
		c_Node6 t_node = p_FindNode4(t_key);
		if (t_node == null) {
			return 0;
		}
		p_RemoveNode4(t_node);
		return 1;
	}
	// A node with two children takes its predecessor's entry, and the predecessor is spliced out.
	public final void p_RemoveNode4(c_Node6 t_node) {
		c_Node6 t_splice = null;
		c_Node6 t_child = null;
		if (t_node.m_left == null) {
			t_splice = t_node;
			t_child = t_node.m_right;
		} else if (t_node.m_right == null) {
			t_splice = t_node;
			t_child = t_node.m_left;
		} else {
			// The rightmost node of the left subtree has no right child, so only its left child
			// needs relinking. Example: if m's left child is c and c's right child is f, removing
			// m copies f into m's node and unlinks f's old node.
			t_splice = t_node.m_left;
			while (t_splice.m_right != null) {
				t_splice = t_splice.m_right;
			}
			t_child = t_splice.m_left;
			t_node.m_key = t_splice.m_key;
			t_node.m_value = t_splice.m_value;
		}
		c_Node6 t_parent = t_splice.m_parent;
		if (t_child != null) {
			t_child.m_parent = t_parent;
		}
		if (t_parent == null) {
			this.m_root = t_child;
			return;
		}
		if (t_splice == t_parent.m_left) {
			t_parent.m_left = t_child;
		} else {
			t_parent.m_right = t_child;
		}
		// Unlinking a red node keeps every black count. A black one leaves the paths through
		// t_child one black short, and t_parent is passed because t_child may be null.
		if (t_splice.m_color == 1) {
			p_DeleteFixup4(t_child, t_parent);
		}
	}
	public final void p_DeleteFixup4(c_Node6 t_node, c_Node6 t_parent) {
		// t_node carries an extra black. The loop ends once it is the root or red, and the
		// blackening after the loop absorbs that extra black.
		while (t_node != this.m_root && (t_node == null || t_node.m_color == 1)) {
			if (t_node == t_parent.m_left) {
				c_Node6 t_sib = t_parent.m_right;
				// A red sibling is rotated above the parent so that the new sibling is black, as
				// the cases below need.
				if (t_sib.m_color == -1) {
					t_sib.m_color = 1;
					t_parent.m_color = -1;
					p_RotateLeft4(t_parent);
					t_sib = t_parent.m_right;
				}
				// When both nephews are black, the sibling turns red, its side loses a black too,
				// and the shortage moves up to the parent.
				if ((t_sib.m_left == null || t_sib.m_left.m_color == 1) && (t_sib.m_right == null || t_sib.m_right.m_color == 1)) {
					t_sib.m_color = -1;
					t_node = t_parent;
					t_parent = t_parent.m_parent;
				} else {
					// Since the nephews are not both black, a black far nephew means the near one
					// is red, and rotating at the sibling makes the red one the far nephew.
					if (t_sib.m_right == null || t_sib.m_right.m_color == 1) {
						t_sib.m_left.m_color = 1;
						t_sib.m_color = -1;
						p_RotateRight4(t_sib);
						t_sib = t_parent.m_right;
					}
					// The sibling takes the parent's colour, and the rotation at the parent adds a
					// black on t_node's side, so t_node jumps to the root to end the loop.
					t_sib.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					t_sib.m_right.m_color = 1;
					p_RotateLeft4(t_parent);
					t_node = this.m_root;
				}
			} else {
				c_Node6 t_sib = t_parent.m_left;
				if (t_sib.m_color == -1) {
					t_sib.m_color = 1;
					t_parent.m_color = -1;
					p_RotateRight4(t_parent);
					t_sib = t_parent.m_left;
				}
				if ((t_sib.m_left == null || t_sib.m_left.m_color == 1) && (t_sib.m_right == null || t_sib.m_right.m_color == 1)) {
					t_sib.m_color = -1;
					t_node = t_parent;
					t_parent = t_parent.m_parent;
				} else {
					if (t_sib.m_left == null || t_sib.m_left.m_color == 1) {
						t_sib.m_right.m_color = 1;
						t_sib.m_color = -1;
						p_RotateLeft4(t_sib);
						t_sib = t_parent.m_left;
					}
					t_sib.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					t_sib.m_left.m_color = 1;
					p_RotateRight4(t_parent);
					t_node = this.m_root;
				}
			}
		}
		if (t_node != null) {
			t_node.m_color = 1;
		}
	}
	// Restores the red-black rules after an insert (colour -1 is red, 1 black)
	public final void p_InsertFixup4(c_Node6 t_node) {
		// The grandparent test is needed because the root can be red after the first insert, so a
		// red parent may have no parent.
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node6 t_uncle = t_node.m_parent.m_parent.m_right;
				// With a red uncle, the parent and uncle go black, the grandparent goes red, and
				// the check repeats from the grandparent.
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						p_RotateLeft4(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateRight4(t_node.m_parent.m_parent);
				}
			} else {
				c_Node6 t_uncle = t_node.m_parent.m_parent.m_left;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						p_RotateRight4(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateLeft4(t_node.m_parent.m_parent);
				}
			}
		}
		this.m_root.m_color = 1;
	}
	public final void p_RotateLeft4(c_Node6 t_node) {
		// Requires a right child, which takes t_node's place with t_node as its left child. The
		// child's old left subtree, keyed between the two, moves to t_node's right, so in-order
		// order is kept.
		c_Node6 t_child = t_node.m_right;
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
	public final void p_RotateRight4(c_Node6 t_node) {
		c_Node6 t_child = t_node.m_left;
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
