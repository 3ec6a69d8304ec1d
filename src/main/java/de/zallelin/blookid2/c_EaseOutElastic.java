/*
 * Elastic ease-out: 0 and 1 pass through unchanged. Between them, the value swings around 1 with a
 * sine of period 0.3 damped by 2^(−10·ratio).
 */
package de.zallelin.blookid2;

class c_EaseOutElastic implements c_Easing{
	
	public final c_EaseOutElastic m_EaseOutElastic_new(){
		return this;
	}
	
	public final float p_ease( float t_ratio ){
		if(t_ratio==0 || t_ratio==1){
			return t_ratio;
		}
		float t_p=0.3f;
		float t_s=t_p/4.0f;
		return -1.0f*(float)Math.pow(2,-10*t_ratio)*(float)Math.sin((t_ratio+t_s)*2.0f*3.1415927f/t_p)+1.0f;
	}
}
