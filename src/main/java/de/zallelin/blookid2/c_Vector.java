/*
 * Mutable pair of integer x and y; the no-argument constructor leaves both at 0.
 */
package de.zallelin.blookid2;

//Extends Object
//${TRANSCODE_BEGIN}

class c_Vector{
	int m_x=0;
	int m_y=0;
	public final c_Vector m_Vector_new(int t_x,int t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
	public final c_Vector m_Vector_new2(){
		return this;
	}
}
//${TRANSCODE_END}
