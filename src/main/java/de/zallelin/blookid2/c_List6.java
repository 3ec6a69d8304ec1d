/*
 * Holds c_Transition references in a circular ring with a sentinel head. Items go in at either
 * end, are enumerated through c_Enumerator6, and are removed by identity, one value at a time or
 * all at once with Clear.
 */
package de.zallelin.blookid2;

class c_List6 extends Object{
	c_Node22 m__head=new c_HeadNode6().m_HeadNode_new();
	public final c_List6 m_List_new(){
		return this;
	}
	public final c_Node22 p_AddLast6(c_Transition t_data){
		return new c_Node22().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List6 m_List_new2(c_Transition[] t_data){
		{
			c_Transition[] t_=t_data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_Transition t_t=t_[t_2];
				t_2=t_2+1;
				p_AddLast6(t_t);
			}
		}
		return this;
	}
	public final c_Enumerator6 p_ObjectEnumerator(){
		return new c_Enumerator6().m_Enumerator_new(this);
	}
	/**
	 * Resets the sentinel to point at itself, which every loop here reads as an empty list.
	 */
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final boolean p_Equals9(c_Transition t_lhs,c_Transition t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Removes all nodes holding the same object. The next node is taken before unlinking so
	 * iteration continues past the removed one.
	 */
	public final int p_RemoveEach5(c_Transition t_value){
		c_Node22 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node22 t_succ=t_node.m__succ;
			if(p_Equals9(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove6(c_Transition t_value){
		p_RemoveEach5(t_value);
	}
	public final c_Node22 p_AddFirst3(c_Transition t_data){
		return new c_Node22().m_Node_new(m__head.m__succ,m__head,t_data);
	}
}
