/*
 * Boxes a string built from an int, a float or a string, using String.valueOf for the numbers.
 * Equality and ordering both compare the stored values with String.compareTo, so boxes of 5 and
 * "5" are equal.
 */
package de.zallelin.blookid2;

class c_StringObject
{
	String m_value="";
	public c_StringObject(){
	}
	public final c_StringObject m_StringObject_new(int t_value){
		m_value=String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float t_value){
		m_value=String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String t_value){
		m_value=t_value;
		return this;
	}
	public final String p_ToString2(){
		return m_value;
	}
	public final boolean p_Equals4(c_StringObject t_box){
		return m_value.compareTo(t_box.m_value)==0;
	}
	public final int p_Compare4(c_StringObject t_box){
		return m_value.compareTo(t_box.m_value);
	}
	/**
	 * The no-argument constructor keeps the empty-string default.
	 */
	public final c_StringObject m_StringObject_new4(){
		return this;
	}
}
