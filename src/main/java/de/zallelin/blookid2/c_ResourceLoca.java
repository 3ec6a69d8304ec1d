/*
 * Loads a semicolon-separated localisation table. The header row holds a key column followed by
 * language names. A key-to-text map is built for each language and stored under the lowercased
 * language name. The resource is marked permanent, so p_RemoveResources keeps it.
 */
package de.zallelin.blookid2;

class c_ResourceLoca extends c_Resource {
	
	
	//variables
	String[] m_supportedLanguages=bb_std_lang.emptyStringArray;
	c_StringMap7 m_loca=new c_StringMap7().m_StringMap_new();
	
	
	//functions
	public final c_ResourceLoca m_ResourceLoca_new(String t_filename){
		super.m_Resource_new();
		String t_loca=bb_app.g_LoadString("loca/"+t_filename);
		String[] t_lines=bb_std_lang.split(t_loca,"\n");
		// first line: key column followed by the language names
		this.m_supportedLanguages=bb_std_lang.split(t_lines[0],";");
		String[] t_locaData=bb_std_lang.emptyStringArray;
		// Starting at 1 skips the key column, and each language pass rescans every data row.
		for(int t_a=1;t_a<=bb_std_lang.length(this.m_supportedLanguages)-1;t_a=t_a+1){
			c_StringMap6 t_list=new c_StringMap6().m_StringMap_new();
			for(int t_b=1;t_b<=bb_std_lang.length(t_lines)-1;t_b=t_b+1){
				t_locaData=bb_std_lang.split(t_lines[t_b],";");
				// Rows whose field count differs from the header are dropped. For example, header
				// "key;en;de" has 3 fields, so the row "title;Hi" is skipped.
				if(bb_std_lang.length(t_locaData)==bb_std_lang.length(this.m_supportedLanguages)){
					// Values have "\r" stripped so CRLF files do not leave it on the last column.
					t_list.p_Add7(t_locaData[0],bb_std_lang.replace(t_locaData[t_a],"\r",""));
				}
			}
			// Language names are cleaned and lowercased, so callers of p_GetLoca must pass
			// lowercase names.
			this.m_supportedLanguages[t_a]=bb_std_lang.replace(this.m_supportedLanguages[t_a],"\r","");
			this.m_supportedLanguages[t_a]=bb_std_lang.replace(this.m_supportedLanguages[t_a],"\n","");
			this.m_supportedLanguages[t_a]=this.m_supportedLanguages[t_a].toLowerCase();
			this.m_loca.p_Add8(this.m_supportedLanguages[t_a],t_list);
		}
		this.m_isPermanent=true;
		return this;
	}
	public final c_ResourceLoca m_ResourceLoca_new2(){
		super.m_Resource_new();
		return this;
	}
	/**
	 * Compares every header field, including the key column at index 0, against the locale string
	 * for t_lang. Names were lowercased, so the locale string must be lowercase to match.
	 */
	public final boolean p_IsLanguageSupported(int t_lang){
		for(int t_a=0;t_a<=bb_std_lang.length(this.m_supportedLanguages)-1;t_a=t_a+1){
			if(this.m_supportedLanguages[t_a].compareTo(bb_helper.g_LanguageConstToLocale(t_lang))==0){
				return true;
			}
		}
		return false;
	}
	public final c_StringMap6 p_GetLoca(String t_language){
		return this.m_loca.p_Get(t_language);
	}
	@Override
	public final void p_Release(){
	}
}
