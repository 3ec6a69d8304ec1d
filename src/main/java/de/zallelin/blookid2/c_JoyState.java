/*
 * Holds three values in each of the x, y and z arrays, and 32 button flags.
 */
package de.zallelin.blookid2;

class c_JoyState{
	float[] m_joyx=new float[3];
	float[] m_joyy=new float[3];
	float[] m_joyz=new float[3];
	boolean[] m_buttons=new boolean[32];
	public final c_JoyState m_JoyState_new(){
		return this;
	}
}
