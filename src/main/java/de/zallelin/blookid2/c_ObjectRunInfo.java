/*
 * Record of a name with speed, delay and vertical offset floats; c_Node45 stores instances of it
 * as values keyed by int.
 */
package de.zallelin.blookid2;

class c_ObjectRunInfo {
	String m_name = "";
	float m_speed = .0f;
	float m_delay = .0f;
	float m_yOffset = .0f;
	c_ObjectRunInfo() {
	}
	public final c_ObjectRunInfo m_ObjectRunInfo_new(String t__name, float t__speed, float t__delay, float t__yOffset) {
		this.m_name = t__name;
		this.m_speed = t__speed;
		this.m_delay = t__delay;
		this.m_yOffset = t__yOffset;
		return this;
	}
	public final c_ObjectRunInfo m_ObjectRunInfo_new2() {
		return this;
	}
}
