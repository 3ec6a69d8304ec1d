/*
 * Ease-out that overshoots past 1 before settling, scaled by 1.70158. For example, 0.5 gives about
 * 1.088.
 */
package de.zallelin.blookid2;

class c_EaseOutBack implements c_Easing{
	
	public final c_EaseOutBack m_EaseOutBack_new(){
		return this;
	}
	
	public final float p_ease( float t__ratio ){
		float t_invRatio=t__ratio-1.0f;
		float t_s=1.70158f;
		return (float)Math.pow(t_invRatio,2.0)*((t_s+1)*t_invRatio+t_s)+1;
	}
}
