/*
 * Holds one gxtkSample; p_Discard releases it and clears the field, so repeated calls do nothing.
 */
package de.zallelin.blookid2;

class c_Sound{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		m_sample=t_sample;
		return this;
	}
	public final c_Sound m_Sound_new2(){
		return this;
	}
	public final int p_Discard(){
		if((m_sample)!=null){
			m_sample.Discard();
			m_sample=null;
		}
		return 0;
	}
}
