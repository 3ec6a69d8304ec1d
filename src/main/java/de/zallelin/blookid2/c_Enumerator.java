/*
 * Iterates over render layers. Call p_HasNext before each p_NextObject, because only p_HasNext
 * skips removed nodes and detects the end; p_Reset starts over from the first node.
 */
package de.zallelin.blookid2;

/**
 * Walks a c_List from the node after the head sentinel, skipping nodes removed on the way.
 */
class c_Enumerator{
	c_List m__list;
	c_Node4 m__curr;
	public final c_Enumerator m_Enumerator_new(c_List t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final void p_Reset(){
		m__curr=m__list.m__head.m__succ;
	}
	/**
	 * A removed node's successor no longer points back to it; such nodes are passed over.
	 */
	public final boolean p_HasNext(){
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		// Coming back round to the head sentinel marks the end of the list.
		return m__curr!=m__list.m__head;
	}
	public final c_RenderLayer p_NextObject(){
		// This does not check for the end; at the head it would return the sentinel's data.
		c_RenderLayer t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
