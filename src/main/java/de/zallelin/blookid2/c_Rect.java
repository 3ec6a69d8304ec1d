/*
 * Holds four ints m_x, m_y, m_w, m_h, zero by default; m_Rect_new sets all of them, and
 * m_Rect_new2 sets none.
 */
package de.zallelin.blookid2;

class c_Rect{
	int m_x;
	int m_y;
	int m_w;
	int m_h;
	public c_Rect(){
		m_x=0;
		m_y=0;
		m_w=0;
		m_h=0;
	}
	public final c_Rect m_Rect_new(int t__x,int t__y,int t__w,int t__h){
		m_x=t__x;
		m_y=t__y;
		m_w=t__w;
		m_h=t__h;
		return this;
	}
	public final c_Rect m_Rect_new2(){
		return this;
	}
}
