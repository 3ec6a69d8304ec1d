/*
 * Mutable pair of float x and y; the no-argument constructor leaves both at 0.
 */
package de.zallelin.blookid2;

//Extends Object
//${TRANSCODE_BEGIN}

class c_Vector2{
	float m_x=.0f;
	float m_y=.0f;
	public final c_Vector2 m_Vector_new(float t_x,float t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
	public final c_Vector2 m_Vector_new2(){
		return this;
	}
}
//${TRANSCODE_END}
