/*
 * Identity easing that returns the ratio unchanged, keeping progress linear.
 */
package de.zallelin.blookid2;

class c_EaseLinear implements c_Easing{
	
	public final c_EaseLinear m_EaseLinear_new(){
		return this;
	}
	
	public final float p_ease( float t__ratio ){
		return t__ratio;
	}
}
