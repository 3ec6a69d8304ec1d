/*
 * Walks a linked list of c_Transition items with a sentinel head, starting at the first node after
 * m__head. p_HasNext first skips any node whose successor no longer links back to it, so nodes
 * unlinked during iteration are passed over, and it returns false back at the head.
 */
package de.zallelin.blookid2;

class c_Enumerator6{
	c_List6 m__list;
	c_Node22 m__curr;
	public final c_Enumerator6 m_Enumerator_new(c_List6 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final c_Enumerator6 m_Enumerator_new2(){
		return this;
	}
	public final void p_Reset(){
		m__curr=m__list.m__head.m__succ;
	}
	public final boolean p_HasNext(){
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_Transition p_NextObject(){
		c_Transition t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
	c_Enumerator6(){
		m__list=null;
		m__curr=null;
	}
}
