/*
 * Boxes one float so it can be stored, compared and converted as an object; the int constructor
 * widens its argument and p_ToInt truncates toward zero.
 */
package de.zallelin.blookid2;

class c_FloatObject
{
	float m_value = 0.0f;
	
	public final c_FloatObject m_FloatObject_new(int t_value)
	{
		m_value = (float)t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float t_value)
	{
		m_value = t_value;
		return this;
	}
	public final int p_ToInt()
	{
		return (int)m_value;
	}
	public final float p_ToFloat()
	{
		return m_value;
	}
	public final String p_ToString2()
	{
		return String.valueOf(m_value);
	}
	public final boolean p_Equals3(c_FloatObject t_box)
	{
		return m_value == t_box.m_value;
	}
	public final int p_Compare3(c_FloatObject t_box)
	{
		// NaN on either side compares as 0, yet p_Equals3 reports it unequal.
		return (m_value < t_box.m_value ? -1 : (m_value > t_box.m_value ? 1 : 0));
	}
	public final c_FloatObject m_FloatObject_new3()
	{
		return this;
	}
}
