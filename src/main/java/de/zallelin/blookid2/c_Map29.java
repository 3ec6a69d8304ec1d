/*
 * Maps int keys to c_CollisionGroup values in a red-black balanced search tree. All searching
 * descends from m_root by the sign of the subclass's p_Compare5. p_Insert2 and p_Set18 behave
 * alike: they overwrite a matching key's value or add a red leaf under the last node visited,
 * after which p_InsertFixup29 recolours and rotates. Callers can tell a new key from an overwrite
 * by the boolean result.
 */
package de.zallelin.blookid2;

/**
 * Ordered map from int keys to c_CollisionGroup (red-black tree, keys ascending); base of
 * c_IntMap19.
 */
abstract class c_Map29 {
	c_Node39 m_root = null;
	public final c_Map29 m_Map_new() {
		return this;
	}
	public abstract int p_Compare5(int t_lhs, int t_rhs);
	public final c_Node39 p_FindNode29(int t_key) {
		c_Node39 t_node = this.m_root;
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
	 * Inserts the entry, or replaces the value of an existing key.
	 */
	public final boolean p_Set18(int t_key, c_CollisionGroup t_value) {
		// t_parent trails t_node so that, when the walk falls off the tree, the new leaf's attach
		// point is known.
		c_Node39 t_node = this.m_root;
		c_Node39 t_parent = null;
		int t_cmp = 0;
		while (t_node != null) {
			t_parent = t_node;
			t_cmp = p_Compare5(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				// Overwriting returns false and skips the fixup because no node was added.
				t_node.m_value = t_value;
				return false;
			}
		}
		t_node = new c_Node39().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			p_InsertFixup29(t_node);
		} else {
			this.m_root = t_node;
		}
		return true;
	}
	/**
	 * Same result as p_Set18: true only when the key was new.
	 */
	public final boolean p_Insert2(int t_key, c_CollisionGroup t_value) {
		return p_Set18(t_key, t_value);
	}
	/**
	 * An absent key gives null.
	 */
	public final c_CollisionGroup p_Get2(int t_key) {
		// Cost grows with tree height, which the red-black rules keep logarithmic in the number of
		// keys.
		c_Node39 t_node = p_FindNode29(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}
	// Restores the red-black rules after an insert (colour -1 is red, 1 black)
	public final void p_InsertFixup29(c_Node39 t_node) {
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node39 t_uncle = t_node.m_parent.m_parent.m_right;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						p_RotateLeft29(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					// After recolouring, the node above t_node is black. Rotating right at the
					// grandparent lifts it into the grandparent's place, so no red-red pair
					// remains and the loop condition fails.
					p_RotateRight29(t_node.m_parent.m_parent);
				}
			} else {
				c_Node39 t_uncle = t_node.m_parent.m_parent.m_left;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						p_RotateRight29(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateLeft29(t_node.m_parent.m_parent);
				}
			}
		}
		this.m_root.m_color = 1;
	}
	public final void p_RotateLeft29(c_Node39 t_node) {
		c_Node39 t_child = t_node.m_right;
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
	/**
	 * Mirror of p_RotateLeft29: the left child rises, its right subtree becomes t_node's left, and
	 * m_root moves if t_node was the root. t_node must have a left child.
	 */
	public final void p_RotateRight29(c_Node39 t_node) {
		c_Node39 t_child = t_node.m_left;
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
