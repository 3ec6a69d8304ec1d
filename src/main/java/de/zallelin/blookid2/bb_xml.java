package de.zallelin.blookid2;

class bb_xml {
	/**
	 * An empty input returns early with an empty string.
	 */
	public static String g_UnescapeXMLString(String p_str) {
		if (p_str.length() == 0) {
			return "";
		}
		String p_replacedString = bb_std_lang.replace(p_str, "&quot;", "\"");
		p_replacedString = bb_std_lang.replace(p_replacedString, "&apos;", "'");
		p_replacedString = bb_std_lang.replace(p_replacedString, "&gt;", ">");
		p_replacedString = bb_std_lang.replace(p_replacedString, "&lt;", "<");
		// "&amp;" is replaced last so that "&amp;lt;" becomes "&lt;" rather than "<"; moving this
		// line earlier would unescape twice.
		p_replacedString = bb_std_lang.replace(p_replacedString, "&amp;", "&");
		return p_replacedString;
	}
}
