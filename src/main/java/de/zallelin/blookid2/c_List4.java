/*
 * Keeps c_Touchable references in a circular ring with a sentinel head; items are appended,
 * enumerated, or removed by identity.
 */
package de.zallelin.blookid2;

class c_List4 extends Object{
	c_Node17 m__head=new c_HeadNode4().m_HeadNode_new();
	public final c_List4 m_List_new(){
		return this;
	}
	public final c_Node17 p_AddLast4(c_Touchable t_data){
		return new c_Node17().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List4 m_List_new2(c_Touchable[] t_data){
		{
			c_Touchable[] t_=t_data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_Touchable t_t=t_[t_2];
				t_2=t_2+1;
				p_AddLast4(t_t);
			}
		}
		return this;
	}
	public final c_Enumerator4 p_ObjectEnumerator(){
		return new c_Enumerator4().m_Enumerator_new(this);
	}
	public final boolean p_Equals7(c_Touchable t_lhs,c_Touchable t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Drops every node that holds this exact object, not only the first. The successor is read
	 * before unlinking so the walk continues. Returns 0 in all cases.
	 */
	public final int p_RemoveEach3(c_Touchable t_value){
		c_Node17 t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node17 t_succ=t_node.m__succ;
			if(p_Equals7(t_node.m__data,t_value)){
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
}
