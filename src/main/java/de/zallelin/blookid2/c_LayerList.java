/*
 * Keeps render layers in a list and also indexes them by string key. p_Add3 and p_RemoveLayer
 * update both stores together.
 */
package de.zallelin.blookid2;

class c_LayerList extends c_List{
	c_StringMap2 m_map;
	public c_LayerList(){
		m_map=new c_StringMap2().m_StringMap_new();
	}
	public final c_LayerList m_LayerList_new(){
		super.m_List_new();
		return this;
	}
	public final c_RenderLayer p_Get(String t_key){
		return m_map.p_Get(t_key);
	}
	public final void p_Add3(String t_key,c_RenderLayer t_value){
		p_AddLast(t_value);
		m_map.p_Add3(t_key,t_value);
	}
	@Override
	public final int p_Compare6(c_RenderLayer t_a,c_RenderLayer t_b){
		// Example: with sortOrder 5 and 2 this gives -3, so an ascending p_Sort2 puts higher
		// sortOrder values first.
		return t_b.m_sortOrder-t_a.m_sortOrder;
	}
	public final void p_RemoveLayer(String t_key){
		p_Remove2(m_map.p_Get(t_key));
		m_map.p_Remove4(t_key);
	}
}
