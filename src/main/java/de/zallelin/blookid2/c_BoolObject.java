/*
 * Wraps one boolean in an object; p_Equals compares the wrapped values and needs a non-null
 * argument.
 */
package de.zallelin.blookid2;

class c_BoolObject
{
	boolean m_value;
	public final c_BoolObject m_BoolObject_new(boolean t_a)
	{
		m_value = t_a;
		return this;
	}
	public final boolean p_ToBool()
	{
		return m_value;
	}
	public final boolean p_Equals(c_BoolObject t_object)
	{
		return m_value==t_object.m_value;
	}
	public c_BoolObject()
	{
		m_value = false;
	}
	public final c_BoolObject m_BoolObject_new2()
	{
		return this;
	}
}
