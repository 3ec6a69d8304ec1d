/*
 * m_Map_new sets nothing and returns this, letting a subclass chain it after construction.
 */
package de.zallelin.blookid2;

/**
 * Base of c_IntMap, which nothing fills or reads; only the key order is declared.
 */
abstract class c_Map2 {
	public final c_Map2 m_Map_new() {
		return this;
	}
	public abstract int p_Compare5(int t_lhs, int t_rhs);
}
