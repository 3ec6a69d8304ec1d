/*
 * Stores c_GameController references in a circular ring with a sentinel head. Nodes are added at
 * either end and read through c_Enumerator3, and this class has no removal methods.
 */
package de.zallelin.blookid2;

class c_List3 extends Object{
	c_Node15 m__head=new c_HeadNode3().m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	public final c_Node15 p_AddLast3(c_GameController t_data){
		return new c_Node15().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List3 m_List_new2(c_GameController[] t_data){
		{
			c_GameController[] t_=t_data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_GameController t_t=t_[t_2];
				t_2=t_2+1;
				p_AddLast3(t_t);
			}
		}
		return this;
	}
	public final c_Enumerator3 p_ObjectEnumerator(){
		return new c_Enumerator3().m_Enumerator_new(this);
	}
	/**
	 * Passes the head's current successor and the head itself as the new node's neighbours, the
	 * mirror of p_AddLast3.
	 */
	public final c_Node15 p_AddFirst2(c_GameController t_data){
		return new c_Node15().m_Node_new(m__head.m__succ,m__head,t_data);
	}
}
