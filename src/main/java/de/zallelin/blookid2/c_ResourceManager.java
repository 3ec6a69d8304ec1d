/*
 * Caches resources by the requested file name. p_Get3 builds a resource on the first request,
 * choosing its class from the name's type segment, and returns the cached instance after that.
 * p_RemoveResources stops all audio, then releases and uncaches every non-permanent resource, so
 * permanence decides what survives a cleanup.
 */
package de.zallelin.blookid2;

class c_ResourceManager {
	
	
	//variables
	String m_soundExtension="";
	String m_musicExtension="";
	String m_imageExtension="";
	c_StringMap3 m_resources=new c_StringMap3().m_StringMap_new();
	String[] m_splitResourceName=bb_std_lang.emptyStringArray;
	boolean m_loadResourcesAsPermanent=false;
	
	
	//functions
	public final c_ResourceManager m_ResourceManager_new(){
		// Sound and song requests have their type word replaced by these extensions before
		// loading.
		this.m_soundExtension="wav";
		this.m_musicExtension="ogg";
		this.m_imageExtension="png";
		return this;
	}
	public final c_Resource p_Get3(String t_fileName,boolean t_permanent){
		c_Resource t_resource=this.m_resources.p_Get(t_fileName);
		if(t_resource==null){
			// the part after the first dot selects the resource type
			this.m_splitResourceName=bb_std_lang.split(t_fileName,".");
			// "hero.anim" gives type "anim". A name without a dot throws here, and "a.b.texture"
			// gives "b".
			String t_type=this.m_splitResourceName[1];
			if(t_type.compareTo("texture")==0){
				t_resource=new c_ResourceTexture().m_ResourceTexture_new2(t_fileName);
			}else if(t_type.compareTo("anim")==0){
				t_resource=new c_ResourceAnimation().m_ResourceAnimation_new(t_fileName);
			}else if(t_type.compareTo("particle")==0){
				t_resource=new c_ResourceParticle().m_ResourceParticle_new(t_fileName);
			}else if(t_type.compareTo("font")==0){
				t_resource=new c_ResourceFont().m_ResourceFont_new(t_fileName);
			}else if(t_type.compareTo("anchor")==0){
				t_resource=new c_ResourceAnchor().m_ResourceAnchor_new(t_fileName);
			}else if(t_type.compareTo("shape")==0){
				t_resource=new c_ResourceShape().m_ResourceShape_new2(t_fileName);
			}else if(t_type.compareTo("loca")==0){
				t_resource=new c_ResourceLoca().m_ResourceLoca_new(t_fileName);
				// Loading a loca resource also makes it the engine's current localisation.
				bb_icemonkey.g_eng.m_loca=bb_std_lang.as(c_ResourceLoca.class,t_resource);
			}else if(t_type.compareTo("sound")==0){
				// Every "sound" in the name is replaced, so "jump.sound" loads "sounds/jump.wav"
				// while the cache key stays "jump.sound".
				t_resource=new c_ResourceSound().m_ResourceSound_new(bb_std_lang.replace(t_fileName,"sound",this.m_soundExtension));
			}else if(t_type.compareTo("song")==0){
				t_resource=new c_ResourceSound().m_ResourceSound_new(bb_std_lang.replace(t_fileName,"song",this.m_musicExtension));
			}
			// The name is set to the cache key so that p_RemoveResources can remove the resource
			// by it.
			t_resource.m_name=t_fileName;
			this.m_resources.p_Add4(t_fileName,t_resource);
		}
		// Permanence can only be switched on. While m_loadResourcesAsPermanent is set, even cache
		// hits become permanent.
		t_resource.m_isPermanent=t_resource.m_isPermanent || this.m_loadResourcesAsPermanent || t_permanent;
		return t_resource;
	}
	public final void p_RemoveResources(){
		bb_helper.g_DebugOut("removing resources",bb_std_lang.emptyStringArray);
		bb_helper.g_DebugOutSeparator();
		// Audio is stopped first so that no released sound is still playing.
		bb_icemonkey.g_eng.m_soundManager.p_StopAllSounds();
		bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		c_NodeEnumerator3 t_2=this.m_resources.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_Node7 t_node=t_2.p_NextObject();
			c_Resource t_resource=t_node.p_Value();
			if(!t_resource.m_isPermanent){
				String t_name=t_resource.m_name;
				t_resource.p_Release();
				this.m_resources.p_Remove4(t_name);
				bb_helper.g_DebugOut("removed "+t_name,bb_std_lang.emptyStringArray);
			}
		}
		bb_helper.g_DebugOutSeparator();
	}
	public final void p_PrintResourceList(){
	}
}
