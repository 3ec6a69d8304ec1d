/*
 * Holds c_DelayedTimer references in a circular ring with a sentinel head. Items are appended,
 * enumerated, removed by identity, or dropped all at once with Clear.
 */
package de.zallelin.blookid2;

class c_List7 extends Object{
	c_Node23 m__head=new c_HeadNode7().m_HeadNode_new();
	public final c_List7 m_List_new(){
		return this;
	}
	public final c_Node23 p_AddLast7(c_DelayedTimer t_data){
		return new c_Node23().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List7 m_List_new2(c_DelayedTimer[] t_data){
		{
			c_DelayedTimer[] t_=t_data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_DelayedTimer t_t=t_[t_2];
				t_2=t_2+1;
				p_AddLast7(t_t);
			}
		}
		return this;
	}
	public final c_Enumerator7 p_ObjectEnumerator(){
		return new c_Enumerator7().m_Enumerator_new(this);
	}
	/**
	 * Resets the sentinel to point at itself, which every loop here reads as an empty list.
	 */
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final boolean p_Equals10(c_DelayedTimer t_lhs,c_DelayedTimer t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Removes all nodes holding the same object. The next node is taken before unlinking so
	 * iteration continues; always returns 0.
	 */
	public final int p_RemoveEach6(c_DelayedTimer t_value){
		c_Node23 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node23 t_succ=t_node.m__succ;
			if(p_Equals10(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove7(c_DelayedTimer t_value){
		p_RemoveEach6(t_value);
	}
}
