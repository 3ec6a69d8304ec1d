package de.zallelin.blookid2;

class c_ResourceFont extends c_Resource {
	
	
	//variables
	c_FontMetaData m_data=new c_FontMetaData().m_FontMetaData_new();
	
	
	//functions
	public final c_ResourceFont m_ResourceFont_new(String t_filename){
		super.m_Resource_new();
		String t_info=bb_app.g_LoadString("fonts/"+t_filename);
		String[] t_lines=bb_std_lang.split(t_info,"\n");
		// Only the text after the first "=" is used, and "\r" is stripped so that CRLF files parse
		// the same way.
		String[] t_texture=bb_std_lang.split(t_lines[0],"=");
		t_texture[1]=bb_std_lang.replace(t_texture[1],"\r","");
		// The texture is requested as non-permanent and may be shared with other users of the
		// cache.
		this.m_data.m_texture=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource(t_texture[1],false));
		String[] t_spacing=bb_std_lang.split(t_lines[1],"=");
		t_spacing[1]=bb_std_lang.replace(t_spacing[1],"\r","");
		// Surrounding whitespace is trimmed, but a non-numeric value throws.
		this.m_data.m_spacing=Integer.parseInt(t_spacing[1].trim());
		String[] t_lineHeight=bb_std_lang.split(t_lines[2],"=");
		t_lineHeight[1]=bb_std_lang.replace(t_lineHeight[1],"\r","");
		this.m_data.m_lineHeight=Integer.parseInt(t_lineHeight[1].trim());
		String[] t_charInfo=bb_std_lang.emptyStringArray;
		// each further line: charCode;v1;...;v7
		for(int t_i=3;t_i<=bb_std_lang.length(t_lines)-1;t_i=t_i+1){
			// Empty lines, such as a trailing one, are skipped. Any other line with fewer than
			// eight fields throws an index error.
			if(t_lines[t_i].trim().length()==0){
				continue;
			}
			t_charInfo=bb_std_lang.split(t_lines[t_i],";");
			int t_1=Integer.parseInt(t_charInfo[1].trim());
			int t_2=Integer.parseInt(t_charInfo[2].trim());
			int t_3=Integer.parseInt(t_charInfo[3].trim());
			int t_4=Integer.parseInt(t_charInfo[4].trim());
			int t_5=Integer.parseInt(t_charInfo[5].trim());
			int t_6=Integer.parseInt(t_charInfo[6].trim());
			// The seven fields after the code are passed in file order.
			c_CharacterInfo t_charInfo2=new c_CharacterInfo().m_CharacterInfo_new(t_1,t_2,t_3,t_4,t_5,t_6,Integer.parseInt(t_charInfo[7].trim()));
			// A line starting "65;" is stored under key 65.
			this.m_data.m_charInfos.p_Add6(Integer.parseInt(t_charInfo[0].trim()),t_charInfo2);
		}
		return this;
	}
	public final c_ResourceFont m_ResourceFont_new2(){
		super.m_Resource_new();
		return this;
	}
	@Override
	public final void p_Release(){
	}
}
