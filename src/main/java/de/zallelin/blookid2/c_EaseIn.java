/*
 * Cubic ease-in that returns the ratio cubed, e.g. 0.5 gives 0.125.
 */
package de.zallelin.blookid2;

class c_EaseIn implements c_Easing{
	
	public final c_EaseIn m_EaseIn_new(){
		return this;
	}
	
	public final float p_ease( float t__ratio ){
		return t__ratio*t__ratio*t__ratio;
	}
}
