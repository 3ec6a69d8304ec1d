/*
 * Boxes one int. The float constructor truncates toward zero, so 2.9 stores 2 and -2.9 stores -2.
 * Compare2 returns this value minus the other's, which is negative when this one is smaller.
 * Equals2 reads the argument's field directly.
 */
package de.zallelin.blookid2;

class c_IntObject{
	int m_value=0;
	public final c_IntObject m_IntObject_new(int t_value){
		m_value=t_value;
		return this;
	}
	public final c_IntObject m_IntObject_new2(float t_value){
		m_value=(int)t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value;
	}
	public final float p_ToFloat(){
		return (float)(m_value);
	}
	public final String p_ToString2(){
		return String.valueOf(m_value);
	}
	public final boolean p_Equals2(c_IntObject t_box){
		return m_value==t_box.m_value;
	}
	public final int p_Compare2(c_IntObject t_box){
		return m_value-t_box.m_value;
	}
	public final c_IntObject m_IntObject_new3(){
		return this;
	}
}
