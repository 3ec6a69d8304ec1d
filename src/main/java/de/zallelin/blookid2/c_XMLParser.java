/*
 * Turns a string into a c_XMLDocument in a single scanning loop. Each pass appends the text before
 * the next '<' to the open element, then acts on what follows: a comment, CDATA, an end tag, or a
 * start tag or processing instruction. t_current is the open element; it moves to m_parent on each
 * end tag, so nesting is checked by matching names. Every failure is built by p_Error with a
 * message and a character position and thrown as c_XMLParseException; p_Find throws the same way
 * when a terminator is missing.
 */
package de.zallelin.blookid2;

//BBClass XMLParser
class c_XMLParser
{
	public final c_XMLParser m_XMLParser_new()
	{
		return this;
	}
	/**
	 * Reads one root element with its attributes, children and text. Processing instructions such
	 * as the <?xml?> header go to the document's m_pi, comments are skipped. Text is unescaped and
	 * trimmed at both ends, so the line breaks inside it stay; CDATA is kept as written.
	 */
	//BBMethod
	public final c_XMLDocument p_ParseString(String t_str)
	{
		c_XMLDocument t_doc=new c_XMLDocument();
		c_XMLElement t_root=null;
		c_XMLElement t_current=null;
		int t_len=t_str.length();
		int t_pos=0;
		while(t_pos<t_len){
			int t_lt=t_str.indexOf("<",t_pos);
			if(t_lt==-1){
				t_lt=t_len;
			}
			// Takes the text up to the next tag; when no '<' is left, t_lt is t_len, so the tail
			// is taken too. Outside the root only whitespace is accepted.
			String t_text=t_str.substring(t_pos,t_lt);
			if(t_current!=null){
				// The value is appended to, so text split by child elements or comments builds up
				// into one value on the parent.
				t_current.p_Value2(t_current.p_Value()+bb_xml.g_UnescapeXMLString(t_text));
			}else if(t_text.trim().length()!=0){
				throw p_Error("text outside the root element",t_pos);
			}
			if(t_lt==t_len){
				break;
			}
			if(t_str.startsWith("<!--",t_lt)){
				// The +3 skips past "-->"; the comment's content is dropped.
				t_pos=p_Find(t_str,"-->",t_lt)+3;
			}else if(t_str.startsWith("<![CDATA[",t_lt)){
				t_pos=p_Find(t_str,"]]>",t_lt);
				if(t_current==null){
					throw p_Error("CDATA outside the root element",t_lt);
				}
				// 9 is the length of "<![CDATA["; the content up to "]]>" is appended without
				// unescaping.
				t_current.p_Value2(t_current.p_Value()+t_str.substring(t_lt+9,t_pos));
				// Marks the element so that its end tag skips the trim, which keeps the whitespace
				// of its ordinary text as well.
				t_current.m_cdata=true;
				t_pos+=3;
			}else if(t_str.startsWith("</",t_lt)){
				t_pos=p_Find(t_str,">",t_lt);
				String t_name=t_str.substring(t_lt+2,t_pos).trim();
				// The end tag must equal the open element's name exactly; an end tag at top level
				// fails because no element is open.
				if(t_current==null || t_name.compareTo(t_current.m_name)!=0){
					throw p_Error("unexpected </"+t_name+">",t_lt);
				}
				if(!t_current.m_cdata){
					t_current.p_Value2(t_current.p_Value().trim());
				}
				t_current=t_current.m_parent;
				// p_Find left t_pos on the '>', so +1 moves past it.
				t_pos+=1;
			}else{
				// A start tag, or a processing instruction when it opens with "<?".
				boolean t_pi=t_str.startsWith("<?",t_lt);
				String t_close=t_pi?"?>":"/>";
				t_pos=t_lt+(t_pi?2:1);
				int t_start=t_pos;
				// The name runs until whitespace, '/', '>' or '?', e.g. "<item id=" gives "item".
				while(t_pos<t_len && " \t\r\n/>?".indexOf(t_str.charAt(t_pos))==-1){
					t_pos+=1;
				}
				if(t_pos==t_start){
					throw p_Error("missing element name",t_lt);
				}
				// A processing instruction gets no parent, so it never becomes part of the element
				// tree.
				c_XMLElement t_element=new c_XMLElement().m_XMLElement_new2(t_str.substring(t_start,t_pos),t_pi?null:t_current);
				if(t_pi){
					t_element.m_pi=true;
					t_doc.m_pi.p_Push31(t_element);
				}else if(t_current==null){
					if(t_root!=null){
						throw p_Error("second root element <"+t_element.m_name+">",t_lt);
					}
					t_root=t_element;
				}
				while(true){
					// Any character up to and including the space counts as whitespace here.
					while(t_pos<t_len && t_str.charAt(t_pos)<=' '){
						t_pos+=1;
					}
					if(t_pos>=t_len){
						throw p_Error("unclosed tag <"+t_element.m_name+">",t_lt);
					}
					if(t_str.startsWith(t_close,t_pos)){
						// Both "/>" and "?>" are two characters long; a start tag closed this way
						// never becomes t_current, so it cannot receive children.
						t_pos+=2;
						break;
					}
					// A plain '>' makes the element the open one. Processing instructions skip
					// this branch, so a lone '>' inside one reaches the attribute parsing and
					// fails as an empty attribute name.
					if(!t_pi && t_str.charAt(t_pos)=='>'){
						t_current=t_element;
						t_pos+=1;
						break;
					}
					t_start=t_pos;
					while(t_pos<t_len && "= \t\r\n/>?".indexOf(t_str.charAt(t_pos))==-1){
						t_pos+=1;
					}
					String t_name=t_str.substring(t_start,t_pos);
					while(t_pos<t_len && t_str.charAt(t_pos)<=' '){
						t_pos+=1;
					}
					if(t_name.length()==0 || t_pos>=t_len || t_str.charAt(t_pos)!='='){
						throw p_Error("bad attribute in <"+t_element.m_name+">",t_start);
					}
					t_pos+=1;
					while(t_pos<t_len && t_str.charAt(t_pos)<=' '){
						t_pos+=1;
					}
					if(t_pos>=t_len || t_str.charAt(t_pos)!='"' && t_str.charAt(t_pos)!='\''){
						throw p_Error("unquoted attribute "+t_name,t_start);
					}
					// The closing quote must be the same character as the opening one, so a value
					// in double quotes may contain single quotes and the reverse.
					int t_end=p_Find(t_str,t_str.substring(t_pos,t_pos+1),t_pos+1);
					t_element.p_SetAttribute(t_name,bb_xml.g_UnescapeXMLString(t_str.substring(t_pos+1,t_end)));
					t_pos=t_end+1;
				}
			}
		}
		// Input ran out while an element was still open.
		if(t_current!=null){
			throw p_Error("unclosed element <"+t_current.m_name+">",t_len);
		}
		if(t_root==null){
			throw p_Error("no root element",t_len);
		}
		// The document already holds the processing instructions collected in m_pi when it is
		// given its root.
		return t_doc.m_XMLDocument_new2(t_root);
	}
	/**
	 * Index of t_find at or after t_from; a missing one is a parse error.
	 */
	public final int p_Find(String t_str,String t_find,int t_from)
	{
		int t_i=t_str.indexOf(t_find,t_from);
		if(t_i==-1){
			throw p_Error("missing "+t_find,t_from);
		}
		return t_i;
	}
	public final c_XMLParseException p_Error(String t_message,int t_pos)
	{
		// Returns the exception rather than throwing it, so callers write "throw p_Error(...)";
		// the message reads e.g. "XMLParser: missing --> at 12".
		return (new c_XMLParseException()).m_XMLParseException_new("XMLParser: "+t_message+" at "+String.valueOf(t_pos),null);
	}
	public c_XMLParser()
	{
	}
}
