/*
 * Holds an int min and max that start at zero; no check keeps min at or below max.
 */
package de.zallelin.blookid2;

class c_Range2{
	int m_min;
	int m_max;
	public c_Range2(){
		m_min=0;
		m_max=0;
	}
	public final c_Range2 m_Range_new(int t__min,int t__max){
		m_min=t__min;
		m_max=t__max;
		return this;
	}
	public final c_Range2 m_Range_new2(){
		return this;
	}
}
