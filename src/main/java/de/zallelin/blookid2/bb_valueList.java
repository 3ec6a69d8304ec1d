package de.zallelin.blookid2;

class bb_valueList {
	/**
	 * Reads key/value lines starting at p_index and advances the shared index in place, so the
	 * caller resumes after the block. It stops at a line whose key is "}" or at the end of
	 * p_lines.
	 */
	public static c_ValueList g_ReadValueList(String[] p_lines, c_IndexObject p_index) {
		c_ValueList p_structure = new c_ValueList().m_ValueList_new();
		String p_key = "";
		while (p_key.compareTo("}") != 0 && p_index.m_value < bb_std_lang.length(p_lines)) {
			String p_seperator = "=";
			// A line containing "#=#" is split on that instead of "=", so such values may contain
			// a plain "=".
			if (p_lines[p_index.m_value].indexOf("#=#") != -1) {
				p_seperator = "#=#";
			}
			String[] p_tokens = bb_std_lang.split(p_lines[p_index.m_value], p_seperator);
			p_key = p_tokens[0].trim();
			// The closing brace consumes its line and ends the loop, because p_key is now "}".
			if (p_key.compareTo("}") == 0) {
				p_index.m_value++;
				continue;
			}
			String p_val = p_tokens[1].trim();
			if (p_key.compareTo("") != 0 && p_val.compareTo("") != 0) {
				// A value of "{" opens a nested block. It is read recursively from the next line
				// and stored under the key as a sub-list; the inner read consumes the "}" line.
				if (p_val.compareTo("{") == 0) {
					p_index.m_value++;
					p_structure.p_Set7(p_key, g_ReadValueList(p_lines, p_index));
					continue;
				}
				p_structure.p_Set6(p_key, p_val);
			}
			p_index.m_value++;
		}
		return p_structure;
	}
}
