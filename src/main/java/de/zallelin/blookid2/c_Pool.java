/*
 * Pool of transitions pre-filled with initialCapacity objects. When it runs empty, p_Allocate
 * creates new ones. m_count counts every allocation, including newly created ones.
 */
package de.zallelin.blookid2;

class c_Pool{
	c_Stack7 m_list=new c_Stack7().m_Stack_new();
	int m_count=0;
	
	public c_Pool(){
	}
	public final c_Pool m_Pool_new(int initialCapacity){
		for(int i=0;i<=initialCapacity-1;i=i+1){
			m_list.p_Push19(new c_Transition().m_Transition_new());
		}
		return this;
	}
	public final c_Transition p_Allocate(){
		m_count+=1;
		if(m_list.p_IsEmpty()){
			return new c_Transition().m_Transition_new();
		}
		return m_list.p_Pop();
	}
}
