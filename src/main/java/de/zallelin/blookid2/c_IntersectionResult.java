/*
 * Plain holder of five flags and a delta vector. Each flag starts false and the vector is freshly
 * constructed, and callers fill them in.
 */
package de.zallelin.blookid2;

class c_IntersectionResult{
	boolean m_hasIntersection=false;
	boolean m_left=false;
	boolean m_top=false;
	boolean m_right=false;
	boolean m_bottom=false;
	c_Vector2 m_delta=(new c_Vector2()).m_Vector_new2();
	public final c_IntersectionResult m_IntersectionResult_new(){
		return this;
	}
}
