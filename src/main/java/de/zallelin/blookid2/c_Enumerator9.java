/*
 * Steps through the c_Product items of a c_Stack10 by index, starting at 0. p_HasNext rereads the
 * stack length on each call, and p_NextObject advances the index before reading the previous slot.
 */
package de.zallelin.blookid2;

class c_Enumerator9{
	c_Stack10 m_stack;
	int m_index;
	public final c_Enumerator9 m_Enumerator_new(c_Stack10 t_stack){
		m_stack=t_stack;
		return this;
	}
	public final c_Enumerator9 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length2();
	}
	public final c_Product p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
	c_Enumerator9(){
		m_stack=null;
		m_index=0;
	}
}
