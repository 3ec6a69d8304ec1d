/*
 * Wraps a root element: the string constructor builds a parentless root unless the name is empty,
 * in which case root stays null; the other constructor adopts a given element.
 */
package de.zallelin.blookid2;

//BBClass XMLDocument
class c_XMLDocument
{
	public final c_XMLDocument m_XMLDocument_new(String t_rootName)
	{
		if(t_rootName.compareTo("")!=0)
		{
			m_root=new c_XMLElement().m_XMLElement_new2(t_rootName,null);
		}
		return this;
	}
	public final c_XMLDocument m_XMLDocument_new2(c_XMLElement t_root)
	{
		m_root=t_root;
		return this;
	}
	c_XMLElement m_root=null;
	//BBMethod
	public final c_XMLElement p_Root()
	{
		return m_root;
	}
	public c_XMLDocument()
	{
	}
	c_Stack11 m_pi=(new c_Stack11()).m_Stack_new();
}
