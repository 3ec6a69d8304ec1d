/*
 * Holds String values in a circular ring with a sentinel head. Unlike the object lists, matching
 * in Contains and RemoveEach7 is by string content.
 */
package de.zallelin.blookid2;

class c_List9 extends Object{
	c_Node34 m__head=new c_HeadNode9().m_HeadNode_new();
	public final c_List9 m_List_new(){
		return this;
	}
	public final c_Node34 p_AddLast9(String t_data){
		return new c_Node34().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List9 m_List_new2(String[] t_data){
		{
			String[] t_=t_data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				String t_t=t_[t_2];
				t_2=t_2+1;
				p_AddLast9(t_t);
			}
		}
		return this;
	}
	/**
	 * Equal by content, since compareTo returns zero exactly when two strings are equal. The
	 * method is not final, so a subclass can change the rule that Contains and RemoveEach7 use.
	 */
	public boolean p_Equals11(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs)==0;
	}
	/**
	 * Returns at the first match, so it costs a full walk only when the value is absent.
	 */
	public final boolean p_Contains(String t_value){
		c_Node34 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(p_Equals11(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	public final int p_RemoveEach7(String t_value){
		c_Node34 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node34 t_succ=t_node.m__succ;
			if(p_Equals11(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove4(String t_value){
		p_RemoveEach7(t_value);
	}
	/**
	 * Counts by walking the whole ring each call, so the cost grows with the list length.
	 */
	public final int p_Count(){
		int t_n=0;
		c_Node34 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Node34 p_AddFirst5(String t_data){
		return new c_Node34().m_Node_new(m__head.m__succ,m__head,t_data);
	}
	public final c_Enumerator11 p_ObjectEnumerator(){
		return new c_Enumerator11().m_Enumerator_new(this);
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
}
