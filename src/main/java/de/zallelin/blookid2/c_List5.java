/*
 * Keeps c_Hoverable references in a circular ring with a sentinel head; items are appended,
 * enumerated, or removed by identity.
 */
package de.zallelin.blookid2;

class c_List5 extends Object{
	c_Node18 m__head=new c_HeadNode5().m_HeadNode_new();
	public final c_List5 m_List_new(){
		return this;
	}
	public final c_Node18 p_AddLast5(c_Hoverable t_data){
		return new c_Node18().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List5 m_List_new2(c_Hoverable[] t_data){
		{
			c_Hoverable[] t_=t_data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_Hoverable t_t=t_[t_2];
				t_2=t_2+1;
				p_AddLast5(t_t);
			}
		}
		return this;
	}
	public final c_Enumerator5 p_ObjectEnumerator(){
		return new c_Enumerator5().m_Enumerator_new(this);
	}
	public final boolean p_Equals8(c_Hoverable t_lhs,c_Hoverable t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Drops every node that holds this exact object. The successor is read before unlinking so the
	 * walk survives the removal. Returns 0 in all cases.
	 */
	public final int p_RemoveEach4(c_Hoverable t_value){
		c_Node18 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node18 t_succ=t_node.m__succ;
			if(p_Equals8(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
}
