/*
 * Holds arbitrary Object values under String keys in a red-black tree of c_Node8 nodes, ordered by
 * the subclass's p_Compare. p_Set8 either overwrites a value in place or links a new red node and
 * lets p_InsertFixup6 rebalance through the rotations. Reads go through p_FindNode6, while
 * p_Count, p_ObjectEnumerator and p_Keys hand the root, the leftmost node or the map itself to
 * node and helper classes.
 */
package de.zallelin.blookid2;

/**
 * Ordered map from String keys to Object (red-black tree, keys ascending); base of c_StringMap4.
 */
abstract class c_Map6 {
	c_Node8 m_root = null;
	public final c_Map6 m_Map_new() {
		return this;
	}
	/**
	 * The sign steers the search: a positive result goes right, a negative one goes left, and zero
	 * means the key is found.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);
	public final c_Node8 p_FindNode6(String t_key) {
		c_Node8 t_node = this.m_root;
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
	 * Inserts the entry, or replaces the value of an existing key.
	 */
	public final boolean p_Set8(String t_key, Object t_value) {
		c_Node8 t_node = this.m_root;
		c_Node8 t_parent = null;
		// Saved past the loop so that the new node is attached on the side the last comparison
		// chose.
		int t_cmp = 0;
		while (t_node != null) {
			t_parent = t_node;
			t_cmp = p_Compare(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				// The node and its colour stay as they are. False here means "replaced", and true
				// below means "added".
				t_node.m_value = t_value;
				return false;
			}
		}
		// New nodes start red (-1), so black heights need no repair, only a possible red parent.
		t_node = new c_Node8().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			p_InsertFixup6(t_node);
		} else {
			// This first root is left red; the next insert's fixup turns it black.
			this.m_root = t_node;
		}
		return true;
	}
	/**
	 * An absent key gives null.
	 */
	public final Object p_Get(String t_key) {
		// A key stored with a null value also gives null here; p_Contains tells the two cases
		// apart.
		c_Node8 t_node = p_FindNode6(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}
	public final boolean p_Contains(String t_key) {
		return p_FindNode6(t_key) != null;
	}
	public final int p_Clear() {
		// Dropping the root detaches the whole tree at once. The result is always 0.
		this.m_root = null;
		return 0;
	}
	public final int p_Count() {
		if (this.m_root != null) {
			// The counting is delegated to the root node with 0 as the starting value.
			return this.m_root.p_Count2(0);
		}
		return 0;
	}
	public final c_NodeEnumerator p_ObjectEnumerator() {
		return new c_NodeEnumerator().m_NodeEnumerator_new(p_FirstNode());
	}
	public final c_MapKeys p_Keys() {
		return new c_MapKeys().m_MapKeys_new(this);
	}
	// Leftmost node, the smallest key; null when empty
	public final c_Node8 p_FirstNode() {
		if (this.m_root == null) {
			return null;
		}
		c_Node8 t_node = this.m_root;
		while (t_node.m_left != null) {
			t_node = t_node.m_left;
		}
		return t_node;
	}
	// Restores the red-black rules after an insert (colour -1 is red, 1 black)
	public final void p_InsertFixup6(c_Node8 t_node) {
		// The parent may be a root still red from the first insert, which is why the missing
		// grandparent ends the loop.
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node8 t_uncle = t_node.m_parent.m_parent.m_right;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						p_RotateLeft6(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateRight6(t_node.m_parent.m_parent);
				}
			} else {
				c_Node8 t_uncle = t_node.m_parent.m_parent.m_left;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						p_RotateRight6(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateLeft6(t_node.m_parent.m_parent);
				}
			}
		}
		// Blackening the root ends any red-red pair left at the top and never unbalances black
		// heights.
		this.m_root.m_color = 1;
	}
	public final void p_RotateLeft6(c_Node8 t_node) {
		// Needs a right child. That child takes t_node's place, and its former left subtree, keyed
		// between the two, becomes t_node's right subtree.
		c_Node8 t_child = t_node.m_right;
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
	public final void p_RotateRight6(c_Node8 t_node) {
		c_Node8 t_child = t_node.m_left;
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
