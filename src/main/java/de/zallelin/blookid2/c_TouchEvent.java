package de.zallelin.blookid2;

class c_TouchEvent{
	c_Vector2 m_position=(new c_Vector2()).m_Vector_new2();
	int m_id=0;
	public final c_TouchEvent m_TouchEvent_new(){
		return this;
	}
	/**
	 * Fills an existing event in place; the position vector is reused, not replaced.
	 */
	public final void p_Init7(float x,float y,int touchID){
		this.m_position.m_x=x;
		this.m_position.m_y=y;
		this.m_id=touchID;
	}
}
