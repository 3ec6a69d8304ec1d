/*
 * Map extending c_Map30 whose keys are strings ordered by String.compareTo, that is,
 * lexicographically.
 */
package de.zallelin.blookid2;

class c_StringMap11 extends c_Map30
{
	public c_StringMap11(){
	}
	public final c_StringMap11 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
