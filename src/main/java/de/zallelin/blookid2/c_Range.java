/*
 * Holds a float min and max, both zero until m_Range_new sets them.
 */
package de.zallelin.blookid2;

class c_Range{
	float m_min;
	float m_max;
	public c_Range(){
		m_min=.0f;
		m_max=.0f;
	}
	public final c_Range m_Range_new(float t__min,float t__max){
		m_min=t__min;
		m_max=t__max;
		return this;
	}
	public final c_Range m_Range_new2(){
		return this;
	}
}
