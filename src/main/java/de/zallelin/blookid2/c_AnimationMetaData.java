/*
 * A plain record read by c_AnimationInstance: m_delay refills its countdown at each frame, and
 * p_Play2 with loop type -1 copies m_loopType.
 */
package de.zallelin.blookid2;

/**
 * One animation of a .anim file: m_count frames from m_start, each shown m_delay time units.
 * m_loopType 2 loops, any other plays once.
 */
class c_AnimationMetaData{
	String m_name="";
	int m_start=0;
	int m_count=0;
	float m_delay=0.0f;
	int m_loopType=2;
	public final c_AnimationMetaData m_AnimationMetaData_new(){
		return this;
	}
}
