/*
 * A circular doubly linked list of ints built around a head node. It can add at either end, test
 * whether it contains a value by equality, and be cleared.
 */
package de.zallelin.blookid2;

class c_List10{
	c_Node36 m__head;
	public c_List10(){
		m__head=(new c_HeadNode10().m_HeadNode_new());
	}
	public final c_List10 m_List_new(){
		return this;
	}
	public final c_Node36 p_AddLast10(int t_data){
		return (new c_Node36().m_Node_new(m__head,m__head.m__pred,t_data));
	}
	public final c_List10 m_List_new2(int[] t_data){
		int[] t_items=t_data;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_items)){
			int t_t=t_items[t_i];
			t_i=t_i+1;
			p_AddLast10(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		// Clearing only relinks the head to itself, so the old nodes can no longer be reached
		// through the list.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator14 p_ObjectEnumerator(){
		return (new c_Enumerator14().m_Enumerator_new(this));
	}
	public final boolean p_Equals13(int t_lhs,int t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains2(int t_value){
		c_Node36 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(p_Equals13(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	public final c_Node36 p_AddFirst6(int t_data){
		// The new node is given the head as its predecessor, which inserts it at the front.
		return (new c_Node36().m_Node_new(m__head.m__succ,m__head,t_data));
	}
}
