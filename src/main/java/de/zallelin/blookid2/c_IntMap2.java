/*
 * Subclass of c_Map3 whose p_Compare5 orders int keys by their difference.
 */
package de.zallelin.blookid2;

class c_IntMap2 extends c_Map3{
	public final c_IntMap2 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare5(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
