/*
 * Pool of particle instances pre-filled with initialCapacity objects. p_Allocate pops a pooled
 * instance or creates one if none are left. p_Free pushes an instance back. m_count tracks
 * allocations minus frees.
 */
package de.zallelin.blookid2;

//Pools of particle instances
class c_Pool2{
	c_Stack8 m_list=new c_Stack8().m_Stack_new();
	int m_count=0;
	
	public c_Pool2(){
	}
	public final c_Pool2 m_Pool_new(int initialCapacity){
		for(int i=0;i<=initialCapacity-1;i=i+1){
			m_list.p_Push22(new c_ParticleInstance().m_ParticleInstance_new());
		}
		return this;
	}
	public final c_ParticleInstance p_Allocate(){
		m_count+=1;
		if(m_list.p_IsEmpty()){
			return new c_ParticleInstance().m_ParticleInstance_new();
		}
		return m_list.p_Pop();
	}
	public final void p_Free(c_ParticleInstance instance){
		// No check prevents freeing the same instance twice, which would push it onto the stack
		// twice.
		m_count-=1;
		m_list.p_Push22(instance);
	}
}
