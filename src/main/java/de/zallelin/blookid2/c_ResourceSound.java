package de.zallelin.blookid2;

class c_ResourceSound extends c_Resource {
	
	
	//variables
	c_Sound m_sound=null;
	int m_lastTriggered=0;
	
	
	//functions
	public final c_ResourceSound m_ResourceSound_new(String t_filename){
		super.m_Resource_new();
		this.m_sound=bb_audio.g_LoadSound("sounds/"+t_filename);
		return this;
	}
	public final c_ResourceSound m_ResourceSound_new2(){
		super.m_Resource_new();
		return this;
	}
	@Override
	public final void p_Release(){
		// A second release reaches p_Discard on null and throws.
		this.m_sound.p_Discard();
		this.m_sound=null;
	}
}
