/*
 * Only declares String comparison for subclasses; m_Map_new returns the instance unchanged.
 */
package de.zallelin.blookid2;

/**
 * Base of c_StringMap9, which nothing fills or reads; only the key order is declared.
 */
abstract class c_Map24 {
	public final c_Map24 m_Map_new() {
		return this;
	}
	public abstract int p_Compare(String t_lhs, String t_rhs);
}
