/*
 * Reads the value list "anchors/<name>" and turns each entry into an integer-keyed point of x and
 * y. The loaded map is kept, and releasing does nothing.
 */
package de.zallelin.blookid2;

class c_ResourceAnchor extends c_Resource {
	
	
	//variables
	c_IntMap4 m_anchorList=new c_IntMap4().m_IntMap_new();
	
	
	//functions
	public final c_ResourceAnchor m_ResourceAnchor_new(String t_name){
		super.m_Resource_new();
		c_ValueList t_anchorList=new c_ValueList().m_ValueList_new2("anchors/"+t_name,true);
		c_NodeEnumerator t_2=t_anchorList.m_list.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_Node8 t_node=t_2.p_NextObject();
			c_ValueList t_data=bb_std_lang.as(c_ValueList.class,t_node.p_Value());
			int t_x=t_data.p_GetInt("x");
			int t_y=t_data.p_GetInt("y");
			// Keys must be integer strings after trimming, so " 3 " becomes 3; any other key makes
			// Integer.parseInt throw.
			this.m_anchorList.p_Set9(Integer.parseInt(t_node.p_Key().trim()),new c_Vector().m_Vector_new(t_x,t_y));
		}
		// The temporary parse list is emptied after its data has been copied into the map.
		t_anchorList.p_Clear();
		return this;
	}
	public final c_ResourceAnchor m_ResourceAnchor_new2(){
		super.m_Resource_new();
		return this;
	}
	@Override
	public final void p_Release(){
	}
}
