/*
 * A name/value pair; Matches compares a whole "name=value" string exactly, so "id=5" matches only
 * name id with value 5, without trimming spaces.
 */
package de.zallelin.blookid2;

//BBClass XMLAttribute
class c_XMLAttribute
{
	public final c_XMLAttribute m_XMLAttribute_new(String t_name,String t_value)
	{
		m_name=t_name;
		m_value=t_value;
		return this;
	}
	public final c_XMLAttribute m_XMLAttribute_new2()
	{
		return this;
	}
	String m_name="";
	String m_value="";
	//BBMethod
	public final boolean p_Matches(String t_check)
	{
		return t_check.compareTo(m_name+"="+m_value)==0;
	}
	public c_XMLAttribute()
	{
	}
}
