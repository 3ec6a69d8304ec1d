/*
 * Cubic ease-in-out: below 0.5 the doubled ratio is eased in and halved, otherwise eased out,
 * halved and shifted up 0.5. For example, 0.25 gives 0.0625.
 */
package de.zallelin.blookid2;

class c_EaseInOut implements c_Easing{
	
	public final c_EaseInOut m_EaseInOut_new(){
		return this;
	}
	
	public final float p_easeIn( float t_ratio ){
		return t_ratio*t_ratio*t_ratio;
	}
	public final float p_easeOut( float t_ratio ){
		float t_invRatio=t_ratio-1.0f;
		return t_invRatio*t_invRatio*t_invRatio+1.0f;
	}
	public final float p_ease( float t__ratio ){
		return ((t__ratio<0.5f)?p_easeIn(t__ratio*2.0f)*0.5f:p_easeOut((t__ratio-0.5f)*2.0f)*0.5f+0.5f);
	}
}
