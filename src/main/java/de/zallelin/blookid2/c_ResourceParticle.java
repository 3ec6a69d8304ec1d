package de.zallelin.blookid2;

class c_ResourceParticle extends c_Resource {
	
	
	//variables
	c_ResourceAnimation m_animation=null;
	c_ParticleMetaData m_data=new c_ParticleMetaData().m_ParticleMetaData_new();
	
	
	//functions
	public final c_ResourceParticle m_ResourceParticle_new(String t_filename){
		super.m_Resource_new();
		c_ValueList t_info=new c_ValueList().m_ValueList_new2("particles/"+t_filename,true);
		// The animation is requested as non-permanent and may be shared with other particle types.
		this.m_animation=bb_std_lang.as(c_ResourceAnimation.class,bb_icemonkey.g_eng.p_GetResource(t_info.p_GetString("animation"),false));
		this.m_data.m_applyGravity=t_info.p_GetBool("applyGravity");
		this.m_data.m_friction=t_info.p_GetFloat("friction");
		this.m_data.m_bounce=t_info.p_GetFloat("bounce");
		this.m_data.m_hasWorldCollision=t_info.p_GetBool("hasWorldCollision");
		this.m_data.m_lifeTime=t_info.p_GetFloat("lifetime");
		this.m_data.m_size=new c_Size().m_Size_new(t_info.p_GetInt("sizeX"),t_info.p_GetInt("sizeY"));
		this.m_data.m_xSpeed=new c_Range().m_Range_new(t_info.p_GetFloat("minVelocityX"),t_info.p_GetFloat("maxVelocityX"));
		this.m_data.m_ySpeed=new c_Range().m_Range_new(t_info.p_GetFloat("minVelocityY"),t_info.p_GetFloat("maxVelocityY"));
		this.m_data.m_blend=t_info.p_GetInt("blend");
		this.m_data.m_rotationSpeed=t_info.p_GetFloat("rotationSpeed");
		// Only the key's presence sets these flags; its stored value is not read.
		if(t_info.m_list.p_Contains("destroyInWater")){
			this.m_data.m_destroyInWater=true;
		}
		if(t_info.m_list.p_Contains("destroyOutsideWater")){
			this.m_data.m_destroyOutsideWater=true;
		}
		if(t_info.m_list.p_Contains("movement")){
			this.m_data.m_movement=t_info.p_GetString("movement");
		}
		if(t_info.m_list.p_Contains("directionIsAngle")){
			this.m_data.m_directionIsAngle=true;
		}
		if(t_info.m_list.p_Contains("weight")){
			this.m_data.m_weight=t_info.p_GetFloat("weight");
		}
		if(t_info.m_list.p_Contains("fadeOut")){
			// The rate lets alpha go from 1 to 0 over the lifetime. Example: lifetime 2.0 gives
			// 0.5 per time unit.
			this.m_data.m_fadeSpeed=1.0f/this.m_data.m_lifeTime;
		}
		if(t_info.m_list.p_Contains("startScale")){
			float t_startScale=t_info.p_GetFloat("startScale");
			// endScale is read whenever startScale is present.
			float t_endScale=t_info.p_GetFloat("endScale");
			// Example: start 1, end 3 and lifetime 4 give a scale speed of 0.5.
			this.m_data.m_scaleSpeed=(t_endScale-t_startScale)/this.m_data.m_lifeTime;
			this.m_data.m_startScale=t_startScale;
		}
		t_info.p_Clear();
		return this;
	}
	public final c_ResourceParticle m_ResourceParticle_new2(){
		super.m_Resource_new();
		return this;
	}
	@Override
	public final void p_Release(){
	}
}
