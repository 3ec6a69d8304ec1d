/*
 * Entries are kept as strings in one map, so the typed setters format values and the typed getters
 * parse them back. Files and saved state both go through ParseContent, which splits the text into
 * lines and hands them to the shared list reader, and SaveToState writes that same format back.
 * Nested lists are stored as map values and are saved recursively.
 */
package de.zallelin.blookid2;

//Extends Object
//${TRANSCODE_BEGIN}

// Generic value list that can load itself from a file and save/load itself to user data (state)
// (a string map which can contain entries of type int, string, float, boolean or nested value lists)
class c_ValueList{
	/**
	 * When true, a getter returns a default for a missing key (0, 0.0, "" or false) instead of
	 * reading the map.
	 */
	boolean m_returnDefaultValues=true;
	c_StringMap4 m_list=(new c_StringMap4()).m_StringMap_new();
	public final c_ValueList m_ValueList_new(){
		return this;
	}
	public final void p_Set3(String t_key,int t_value){
		m_list.p_Set8(t_key,(new c_ListEntry()).m_ListEntry_new(String.valueOf(t_value)));
	}
	public final void p_Set4(String t_key,float t_value){
		m_list.p_Set8(t_key,(new c_ListEntry()).m_ListEntry_new(String.valueOf(t_value)));
	}
	public final void p_Set5(String t_key,boolean t_value){
		// Booleans are stored as "True" or "False"; GetBool lower-cases before comparing, so any
		// casing of true reads back as true.
		String t_bool="False";
		if(t_value){
			t_bool="True";
		}
		m_list.p_Set8(t_key,(new c_ListEntry()).m_ListEntry_new(t_bool));
	}
	public final void p_Set6(String t_key,String t_value){
		m_list.p_Set8(t_key,(new c_ListEntry()).m_ListEntry_new(t_value));
	}
	public final void p_Set7(String t_key,c_ValueList t_sub){
		m_list.p_Set8(t_key,t_sub);
	}
	public final void p_ParseContent(String t_content){
		// Clearing first means empty content leaves an empty list rather than the previous
		// entries.
		m_list.p_Clear();
		if(t_content.length()==0){
			return;
		}
		c_IndexObject t_index=(new c_IndexObject()).m_IndexObject_new();
		// The map of the parsed list replaces this list's map outright.
		this.m_list=bb_valueList.g_ReadValueList(bb_std_lang.split(t_content,"\n"),t_index).m_list;
	}
	public final void p_LoadFromFile(String t_filename){
		this.p_ParseContent(bb_app.g_LoadString(t_filename));
	}
	public final c_ValueList m_ValueList_new2(String t_filename,boolean t_returnDefaultValues){
		this.m_returnDefaultValues=t_returnDefaultValues;
		this.p_LoadFromFile(t_filename);
		return this;
	}
	public final int p_GetInt(String t_key){
		if(this.m_returnDefaultValues==false){
		}
		if(this.m_returnDefaultValues && !this.m_list.p_Contains(t_key)){
			return 0;
		}
		// Surrounding whitespace is trimmed before parsing; a non-numeric value throws
		// NumberFormatException.
		return Integer.parseInt((bb_std_lang.as(c_ListEntry.class,this.m_list.p_Get(t_key))).m_value.trim());
	}
	public final String p_GetString(String t_key){
		if(this.m_returnDefaultValues==false){
		}
		if(this.m_returnDefaultValues && !this.m_list.p_Contains(t_key)){
			return "";
		}
		return(bb_std_lang.as(c_ListEntry.class,this.m_list.p_Get(t_key))).m_value;
	}
	public final boolean p_GetBool(String t_key){
		if(this.m_returnDefaultValues==false){
		}
		String t_value="False";
		if(!this.m_returnDefaultValues || this.m_list.p_Contains(t_key)){
			t_value=(bb_std_lang.as(c_ListEntry.class,this.m_list.p_Get(t_key))).m_value;
		}
		t_value=t_value.toLowerCase();
		return t_value.compareTo("true")==0;
	}
	public final float p_GetFloat(String t_key){
		if(this.m_returnDefaultValues==false){
		}
		if(this.m_returnDefaultValues && !this.m_list.p_Contains(t_key)){
			return 0.0f;
		}
		return Float.parseFloat((bb_std_lang.as(c_ListEntry.class,this.m_list.p_Get(t_key))).m_value.trim());
	}
	public final void p_Clear(){
		this.m_list.p_Clear();
	}
	public final void p_LoadFromState(){
		this.p_ParseContent(bb_app.g_LoadState());
	}
	public final void p_SaveToState(){
		c_StringBuilder t_content=(new c_StringBuilder()).m_StringBuilder_new();
		int t_i=0;
		int t_size=this.m_list.p_Count();
		c_KeyEnumerator t_enumerator=this.m_list.p_Keys().p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_key=t_enumerator.p_NextObject();
			// Entries are written as key=value lines with no trailing newline. A nested list is
			// written as the block the reader takes: "key={", its own saved lines, then "}".
			String t_value;
			c_ValueList t_sub=bb_std_lang.as(c_ValueList.class,this.m_list.p_Get(t_key));
			if(t_sub!=null){
				// The state store doubles as a buffer: the nested list saves itself there and is
				// read straight back, so the outer SaveState at the end must run last to overwrite
				// it. Example: a=1 with b holding c=2 saves as the lines a=1, b={, c=2, }; an
				// empty b saves as b={ then }.
				t_sub.p_SaveToState();
				t_value="{\n"+bb_app.g_LoadState()+(t_sub.m_list.p_Count()>0 ? "\n}" : "}");
			}else{
				t_value=this.p_GetString(t_key);
			}
			t_content.p_Append(t_key);
			t_content.p_Append("=");
			t_content.p_Append(t_value);
			t_i+=1;
			// A newline is added only between entries, so the last line has none.
			if(t_i<t_size){
				t_content.p_Append("\n");
			}
		}
		bb_app.g_SaveState(t_content.p_ToString2());
	}
}
//${TRANSCODE_END}
