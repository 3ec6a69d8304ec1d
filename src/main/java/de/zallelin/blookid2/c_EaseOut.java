/*
 * Cubic ease-out computed as (ratio−1)³+1, e.g. 0.5 gives 0.875.
 */
package de.zallelin.blookid2;

class c_EaseOut implements c_Easing{
	
	public final c_EaseOut m_EaseOut_new(){
		return this;
	}
	
	public final float p_ease( float t_ratio ){
		float t_invRatio=t_ratio-1.0f;
		return t_invRatio*t_invRatio*t_invRatio+1.0f;
	}
}
