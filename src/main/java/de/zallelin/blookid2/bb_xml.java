package de.zallelin.blookid2;

class bb_xml {
	/**
	 * An empty input returns early with an empty string.
	 */
	public static String g_UnescapeXMLString(String t_str) {
		if (t_str.length() == 0) {
			return "";
		}
		String t_replacedString = bb_std_lang.replace(t_str, "&quot;", "\"");
		t_replacedString = bb_std_lang.replace(t_replacedString, "&apos;", "'");
		t_replacedString = bb_std_lang.replace(t_replacedString, "&gt;", ">");
		t_replacedString = bb_std_lang.replace(t_replacedString, "&lt;", "<");
		// "&amp;" is replaced last so that "&amp;lt;" becomes "&lt;" rather than "<"; moving this
		// line earlier would unescape twice.
		t_replacedString = bb_std_lang.replace(t_replacedString, "&amp;", "&");
		return t_replacedString;
	}
}
