/*
 * Float rectangle that tests overlap with another rectangle and fills a c_IntersectionResult.
 * p_CalcIntersection first calls p_Collides, then writes side flags and per-axis deltas only when
 * the two overlap.
 */
package de.zallelin.blookid2;

class c_Rect2{
	float m_x;
	float m_y;
	float m_w;
	float m_h;
	public c_Rect2(){
		m_x=.0f;
		m_y=.0f;
		m_w=.0f;
		m_h=.0f;
	}
	public final c_Rect2 m_Rect_new(float t__x,float t__y,float t__w,float t__h){
		m_x=t__x;
		m_y=t__y;
		m_w=t__w;
		m_h=t__h;
		return this;
	}
	public final c_Rect2 m_Rect_new2(){
		return this;
	}
	/**
	 * Returns false as soon as the rectangles are apart on either axis, and edges that only touch
	 * count as apart: x=0,w=10 against x=10 gives 0+10<=10, so there is no collision.
	 */
	public final boolean p_Collides(c_Rect2 t__rect){
		boolean t_1=m_x>=t__rect.m_x+t__rect.m_w;
		if(!(t_1)){
			t_1=m_x+m_w<=t__rect.m_x;
		}
		if(t_1){
			return false;
		}
		t_1=m_y>=t__rect.m_y+t__rect.m_h;
		if(!(t_1)){
			t_1=m_y+m_h<=t__rect.m_y;
		}
		if(t_1){
			return false;
		}
		return true;
	}
	/**
	 * When there is no overlap, only m_hasIntersection is written, so the side flags and delta
	 * keep the values from an earlier call.
	 */
	public final void p_CalcIntersection(c_Rect2 t__rect,c_IntersectionResult t__intersection){
		t__intersection.m_hasIntersection=p_Collides(t__rect);
		if(t__intersection.m_hasIntersection){
			t__intersection.m_hasIntersection=true;
			// Ties go to right and bottom: an equal x makes m_left false and m_right true.
			t__intersection.m_left=m_x<t__rect.m_x;
			t__intersection.m_top=m_y<t__rect.m_y;
			t__intersection.m_right=!t__intersection.m_left;
			t__intersection.m_bottom=!t__intersection.m_top;
			// Example: this x=0,w=10 and other x=6 give 6-(0+10)=-4; other x=-6,w=10 gives
			// -6+10-0=4.
			if(t__rect.m_x>m_x){
				t__intersection.m_delta.m_x=t__rect.m_x-(m_x+m_w);
			}else{
				t__intersection.m_delta.m_x=t__rect.m_x+t__rect.m_w-m_x;
			}
			if(t__rect.m_y>m_y){
				t__intersection.m_delta.m_y=t__rect.m_y-(m_y+m_h);
			}else{
				t__intersection.m_delta.m_y=t__rect.m_y+t__rect.m_h-m_y;
			}
		}
	}
}
