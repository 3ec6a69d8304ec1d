package de.zallelin.blookid2;

class c_ResourceAnimation extends c_Resource {
	
	
	//variables
	c_ResourceTexture m_texture=null;
	c_StringMap5 m_animList=new c_StringMap5().m_StringMap_new();
	
	
	//functions
	public final c_ResourceAnimation m_ResourceAnimation_new(String t_filename){
		super.m_Resource_new();
		c_ValueList t_anim=new c_ValueList().m_ValueList_new2("animations/"+t_filename,true);
		c_NodeEnumerator t_2=t_anim.m_list.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_Node8 t_node=t_2.p_NextObject();
			c_AnimationMetaData t_data=new c_AnimationMetaData().m_AnimationMetaData_new();
			c_ValueList t_vList=bb_std_lang.as(c_ValueList.class,t_node.p_Value());
			if(t_node.p_Key().compareTo("texture")==0){
				// The texture is built directly, not fetched through the engine's resource cache,
				// so this animation owns it and p_Release may free it.
				this.m_texture=new c_ResourceTexture().m_ResourceTexture_new2(t_vList.p_GetString("name"));
			}else{
				t_data.m_start=t_vList.p_GetInt("firstFrame");
				t_data.m_count=t_vList.p_GetInt("frameCount");
				t_data.m_delay=t_vList.p_GetFloat("frameTime");
				t_data.m_name=t_node.p_Key();
				// Loop type is optional; without it the metadata keeps its default.
				if(t_vList.m_list.p_Contains("looptype")){
					t_data.m_loopType=t_vList.p_GetInt("looptype");
				}
				this.m_animList.p_Add5(t_node.p_Key(),t_data);
			}
		}
		t_anim.p_Clear();
		return this;
	}
	public final c_ResourceAnimation m_ResourceAnimation_new2(){
		super.m_Resource_new();
		return this;
	}
	@Override
	public final void p_Release(){
		// Permanent textures are kept and stay referenced here.
		if(this.m_texture!=null && this.m_texture.m_isPermanent==false){
			this.m_texture.p_Release();
			this.m_texture=null;
		}
	}
}
