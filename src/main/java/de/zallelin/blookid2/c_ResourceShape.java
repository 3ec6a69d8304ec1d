package de.zallelin.blookid2;

class c_ResourceShape extends c_Resource {
	
	
	//variables
	String m_type="NONE";
	c_Vector2 m_size=null;
	c_Vector2 m_offset=null;
	int m_radius=0;
	
	
	//functions
	public final c_ResourceShape m_ResourceShape_new(float t_width,float t_height,c_Vector2 t_offset){
		super.m_Resource_new();
		this.m_type="RECT";
		this.m_size=new c_Vector2().m_Vector_new(t_width,t_height);
		this.m_offset=t_offset;
		return this;
	}
	public final c_ResourceShape m_ResourceShape_new2(String t_filename){
		super.m_Resource_new();
		c_ValueList t_data=new c_ValueList().m_ValueList_new2("shapes/"+t_filename,true);
		// Uppercasing lets "circle" and "Rect" match.
		this.m_type=t_data.p_GetString("type").toUpperCase();
		float t_x=t_data.p_GetFloat("x");
		float t_y=t_data.p_GetFloat("y");
		// The file's x and y are negated, so x=8, y=4 gives offset (-8,-4).
		this.m_offset=new c_Vector2().m_Vector_new(-t_x,-t_y);
		// Any other type leaves size null and radius 0.
		if(this.m_type.compareTo("RECT")==0){
			this.m_size=new c_Vector2().m_Vector_new(t_data.p_GetFloat("width"),t_data.p_GetFloat("height"));
		}else if(this.m_type.compareTo("CIRCLE")==0){
			this.m_radius=t_data.p_GetInt("radius");
		}
		t_data.p_Clear();
		return this;
	}
	public final c_ResourceShape m_ResourceShape_new3(){
		super.m_Resource_new();
		return this;
	}
	@Override
	public final void p_Release(){
	}
}
