package de.zallelin.blookid2;

/**
 * Entity list whose p_Compare7 returns the difference of m_sortIndex, so lower indices come first;
 * for example, 0 sorts before 20.
 */
class c_EntityList extends c_List2{
	public final c_EntityList m_EntityList_new(){
		super.m_List_new();
		return this;
	}
	public final int p_Compare7(c_Entity t_a,c_Entity t_b){
		return t_a.m_sortIndex-t_b.m_sortIndex;
	}
}
