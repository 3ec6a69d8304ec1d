/*
 * Keeps c_Actor references in a circular doubly linked ring anchored by a sentinel head node, and
 * every traversal ends when it comes back round to that head.
 */
package de.zallelin.blookid2;

class c_List11 extends Object{
	c_Node40 m__head=new c_HeadNode11().m_HeadNode_new();
	public final c_List11 m_List_new(){
		return this;
	}
	public final c_Node40 p_AddLast11(c_Actor t_data){
		return new c_Node40().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List11 m_List_new2(c_Actor[] t_data){
		{
			c_Actor[] t_=t_data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_Actor t_t=t_[t_2];
				t_2=t_2+1;
				p_AddLast11(t_t);
			}
		}
		return this;
	}
	public final c_Enumerator10 p_ObjectEnumerator(){
		return new c_Enumerator10().m_Enumerator_new(this);
	}
	public final boolean p_Equals14(c_Actor t_lhs,c_Actor t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Removes every node whose data is the same object as the value, not just the first. The
	 * successor is saved before unlinking so the walk can go on from there. Always returns 0.
	 */
	public final int p_RemoveEach9(c_Actor t_value){
		c_Node40 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node40 t_succ=t_node.m__succ;
			if(p_Equals14(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove5(c_Actor t_value){
		p_RemoveEach9(t_value);
	}
	public final c_Node40 p_AddFirst7(c_Actor t_data){
		return new c_Node40().m_Node_new(m__head.m__succ,m__head,t_data);
	}
}
