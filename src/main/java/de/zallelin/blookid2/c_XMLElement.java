/*
 * A mutable XML tree node holding a name, a value, flags, an ordered attribute list and an ordered
 * child list, plus a link to its parent. Children are linked either by passing a parent to the
 * constructor or through AddChild. Attribute lookups scan the list linearly by exact name. The
 * child queries filter by element name and by up to ten "name=value" strings that must all match,
 * with empty strings acting as no filter.
 */
package de.zallelin.blookid2;

//BBClass XMLElement
class c_XMLElement
{
	public final c_XMLElement m_XMLElement_new()
	{
		return this;
	}
	public final c_XMLElement m_XMLElement_new2(String t_name,c_XMLElement t_parent)
	{
		m_parent=t_parent;
		m_name=t_name;
		if(t_parent!=null)
		{
			// Passing a parent appends this element to that parent here, so a later AddChild with
			// the same parent is skipped by its Contains check.
			t_parent.m_children.p_Push31(this);
		}
		return this;
	}
	c_XMLElement m_parent=null;
	String m_name="";
	c_Stack11 m_children=(new c_Stack11()).m_Stack_new();
	c_Stack12 m_attributes=(new c_Stack12()).m_Stack_new();
	boolean m_pi=false;
	boolean m_cdata=false;
	String m_value="";
	//BBMethod
	public final String p_SetAttribute(String t_name,String t_value)
	{
		if(t_name.length()==0)
		{
			// An empty name is rejected, which keeps attribute names non-empty.
			throw (new c_IllegalArgumentException()).m_IllegalArgumentException_new("XMLElement.SetAttribute: name must not be empty",null);
		}
		String t_oldValue;
		// The first attribute with the same name is updated in place and its previous value
		// returned. A new name is appended and "" returned, so callers cannot tell a new attribute
		// from one whose old value was empty.
		for(int t_i=0;t_i<m_attributes.p_Length2();t_i=t_i+1){
			c_XMLAttribute t_att=m_attributes.p_Get2(t_i);
			if(t_att.m_name.compareTo(t_name)==0)
			{
				t_oldValue=t_att.m_value;
				t_att.m_value=t_value;
				return t_oldValue;
			}
		}
		m_attributes.p_Push34((new c_XMLAttribute()).m_XMLAttribute_new(t_name,t_value));
		t_oldValue="";
		return t_oldValue;
	}
	//BBMethod
	public final void p_AddChild(c_XMLElement t_child)
	{
		// The Contains check keeps a child from being listed twice; only the child's parent
		// pointer is reassigned, and the old parent's child list is left as it was.
		if(!m_children.p_Contains5(t_child))
		{
			m_children.p_Push31(t_child);
			t_child.m_parent=this;
		}
	}
	//BBMethod
	public final String p_GetAttribute(String t_name,String t_defaultValue)
	{
		// An empty name returns "" even when a default is given, so GetAttribute("", "x") returns
		// "".
		if(t_name.length()!=0)
		{
			for(int t_i=0;t_i<m_attributes.p_Length2();t_i=t_i+1){
				c_XMLAttribute t_att=m_attributes.p_Get2(t_i);
				if(t_att.m_name.compareTo(t_name)==0)
				{
					t_defaultValue=t_att.m_value;
					return t_defaultValue;
				}
			}
		}else{
			t_defaultValue="";
			return t_defaultValue;
		}
		// When no attribute has the name, the caller's default comes back unchanged.
		return t_defaultValue;
	}
	//BBMethod
	public final boolean p_MatchesAttribute(String t_check)
	{
		// Returns true as soon as any attribute equals the full "name=value" string.
		c_Enumerator13 t_enumerator=m_attributes.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_XMLAttribute t_attr=t_enumerator.p_NextObject();
			if(t_attr.p_Matches(t_check))
			{
				return true;
			}
		}
		return false;
	}
	//BBMethod
	public final c_XMLElement p_GetFirstChildByName(String t_findName,String t_att1,String t_att2,String t_att3,
			String t_att4,String t_att5,String t_att6,String t_att7,String t_att8,String t_att9,String t_att10)
	{
		// An empty findName throws; each non-empty attN must match an attribute, so ("stage",
		// "id=3", "", ...) returns the first child named stage that has id=3.
		if(t_findName.length()==0)
		{
			throw (new c_IllegalArgumentException()).m_IllegalArgumentException_new("XMLElement.GetFirstChildByName: findName must not be empty",null);
		}
		c_Enumerator12 t_enumerator=m_children.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_XMLElement t_element=t_enumerator.p_NextObject();
			if(t_element.m_name.compareTo(t_findName)==0 && (t_att1.length()==0 || t_element.p_MatchesAttribute(t_att1)) 
				&& (t_att2.length()==0 || t_element.p_MatchesAttribute(t_att2)) 
				&& (t_att3.length()==0 || t_element.p_MatchesAttribute(t_att3)) 
				&& (t_att4.length()==0 || t_element.p_MatchesAttribute(t_att4)) 
				&& (t_att5.length()==0 || t_element.p_MatchesAttribute(t_att5)) 
				&& (t_att6.length()==0 || t_element.p_MatchesAttribute(t_att6)) 
				&& (t_att7.length()==0 || t_element.p_MatchesAttribute(t_att7)) 
				&& (t_att8.length()==0 || t_element.p_MatchesAttribute(t_att8)) 
				&& (t_att9.length()==0 || t_element.p_MatchesAttribute(t_att9)) 
				&& (t_att10.length()==0 || t_element.p_MatchesAttribute(t_att10)))
			{
				return t_element;
			}
		}
		// Returns null when no child matches.
		return null;
	}
	//BBMethod
	public final c_Stack11 p_GetChildrenByName(String t_findName,String t_att1,String t_att2,String t_att3,
			String t_att4,String t_att5,String t_att6,String t_att7,String t_att8,String t_att9,String t_att10)
	{
		if(t_findName.length()==0)
		{
			throw (new c_IllegalArgumentException()).m_IllegalArgumentException_new("XMLElement.GetChildrenByName: findName must not be empty",null);
		}
		// Applies the same filters as GetFirstChildByName but collects every match into a new
		// stack in child order, returning an empty stack instead of null.
		c_Stack11 t_rv=(new c_Stack11()).m_Stack_new();
		c_Enumerator12 t_enumerator=m_children.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_XMLElement t_element=t_enumerator.p_NextObject();
			if(t_element.m_name.compareTo(t_findName)==0 && (t_att1.length()==0 || t_element.p_MatchesAttribute(t_att1)) 
				&& (t_att2.length()==0 || t_element.p_MatchesAttribute(t_att2)) 
				&& (t_att3.length()==0 || t_element.p_MatchesAttribute(t_att3)) 
				&& (t_att4.length()==0 || t_element.p_MatchesAttribute(t_att4)) 
				&& (t_att5.length()==0 || t_element.p_MatchesAttribute(t_att5)) 
				&& (t_att6.length()==0 || t_element.p_MatchesAttribute(t_att6)) 
				&& (t_att7.length()==0 || t_element.p_MatchesAttribute(t_att7)) 
				&& (t_att8.length()==0 || t_element.p_MatchesAttribute(t_att8)) 
				&& (t_att9.length()==0 || t_element.p_MatchesAttribute(t_att9)) 
				&& (t_att10.length()==0 || t_element.p_MatchesAttribute(t_att10)))
			{
				t_rv.p_Push31(t_element);
			}
		}
		return t_rv;
	}
	//BBMethod
	public final c_Stack11 p_Children()
	{
		// Returns the live child stack, so changes to it alter this element's children directly.
		return m_children;
	}
	//BBMethod
	public final String p_Value()
	{
		return m_value;
	}
	//BBMethod
	public final void p_Value2(String t_value)
	{
		m_value=t_value;
	}
	public c_XMLElement()
	{
	}
}
