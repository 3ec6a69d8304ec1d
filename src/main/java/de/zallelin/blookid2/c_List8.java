/*
 * Holds c_RhythmResetable references in a circular ring with a sentinel head. c_Manos adds itself
 * here through AddFirst4 on the map's rhythmActors list.
 */
package de.zallelin.blookid2;

class c_List8 extends Object{
	c_Node25 m__head=new c_HeadNode8().m_HeadNode_new();
	public final c_List8 m_List_new(){
		return this;
	}
	public final c_Node25 p_AddLast8(c_RhythmResetable t_data){
		return new c_Node25().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List8 m_List_new2(c_RhythmResetable[] t_data){
		{
			c_RhythmResetable[] t_=t_data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_RhythmResetable t_t=t_[t_2];
				t_2=t_2+1;
				p_AddLast8(t_t);
			}
		}
		return this;
	}
	public final c_Enumerator8 p_ObjectEnumerator(){
		return new c_Enumerator8().m_Enumerator_new(this);
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	/**
	 * Puts the node between the head and its current successor, so it comes first in enumeration.
	 */
	public final c_Node25 p_AddFirst4(c_RhythmResetable t_data){
		return new c_Node25().m_Node_new(m__head.m__succ,m__head,t_data);
	}
}
