package de.zallelin.blookid2;

class bb_valueList {
	/**
	 * Reads key/value lines starting at t_index and advances the shared index in place, so the
	 * caller resumes after the block. It stops at a line whose key is "}" or at the end of
	 * t_lines.
	 */
	public static c_ValueList g_ReadValueList(String[] t_lines, c_IndexObject t_index) {
		c_ValueList t_structure = new c_ValueList().m_ValueList_new();
		String t_key = "";
		while (t_key.compareTo("}") != 0 && t_index.m_value < bb_std_lang.length(t_lines)) {
			String t_separator = "=";
			// A line containing "#=#" is split on that instead of "=", so such values may contain
			// a plain "=".
			if (t_lines[t_index.m_value].indexOf("#=#") != -1) {
				t_separator = "#=#";
			}
			String[] t_tokens = bb_std_lang.split(t_lines[t_index.m_value], t_separator);
			t_key = t_tokens[0].trim();
			// The closing brace consumes its line and ends the loop, because t_key is now "}".
			if (t_key.compareTo("}") == 0) {
				t_index.m_value++;
				continue;
			}
			String t_val = t_tokens[1].trim();
			if (t_key.compareTo("") != 0 && t_val.compareTo("") != 0) {
				// A value of "{" opens a nested block. It is read recursively from the next line
				// and stored under the key as a sub-list; the inner read consumes the "}" line.
				if (t_val.compareTo("{") == 0) {
					t_index.m_value++;
					t_structure.p_Set7(t_key, g_ReadValueList(t_lines, t_index));
					continue;
				}
				t_structure.p_Set6(t_key, t_val);
			}
			t_index.m_value++;
		}
		return t_structure;
	}
}
