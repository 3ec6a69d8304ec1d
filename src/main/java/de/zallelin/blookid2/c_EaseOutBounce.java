/*
 * Bounce ease-out built from four parabolas, split at 1/2.75, 2/2.75 and 2.5/2.75 of the ratio.
 * Each later arc dips less, bottoming at 0.75, 0.9375 and 0.984375, which gives shrinking bounces.
 */
package de.zallelin.blookid2;

class c_EaseOutBounce implements c_Easing{
	
	public final c_EaseOutBounce m_EaseOutBounce_new(){
		return this;
	}
	
	public final float p_ease( float t_ratio ){
		float t_s=7.5625f;
		float t_p=2.75f;
		float t_l;
		if(t_ratio<(1.0f/t_p)){
			t_l=t_s*(float)Math.pow(t_ratio,2.0);
		}else{
			if(t_ratio<(2.0f/t_p)){
				t_l=t_s*(float)Math.pow(t_ratio-(1.5f/t_p),2.0)+0.75f;
			}else{
				if(t_ratio<(2.5f/t_p)){
					t_l=t_s*(float)Math.pow(t_ratio-(2.25f/t_p),2.0)+0.9375f;
				}else{
					t_l=t_s*(float)Math.pow(t_ratio-(2.65f/t_p),2.0)+0.984375f;
				}
			}
		}
		return t_l;
	}
}
