/*
 * Per-rail data read by the cart: the tilt angle, the target speed, a facing compared against the
 * cart's to halve acceleration, the jump multiplier used on leaving the ground, and the camera y
 * offset.
 */
package de.zallelin.blookid2;

class c_CartCollisionInfo{
	float m_angle;
	float m_maxSpeed;
	float m_facing;
	float m_jumpMultiplier;
	int m_yOffset;
	public c_CartCollisionInfo(){
		m_angle=.0f;
		m_maxSpeed=.0f;
		m_facing=.0f;
		m_jumpMultiplier=.0f;
		m_yOffset=0;
	}
	public final c_CartCollisionInfo m_CartCollisionInfo_new(float t__angle,float t__maxSpeed,float t__facing,float t__jumpMultiplier,int t__yOffset){
		m_angle=t__angle;
		m_maxSpeed=t__maxSpeed;
		m_facing=t__facing;
		m_jumpMultiplier=t__jumpMultiplier;
		m_yOffset=t__yOffset;
		return this;
	}
	public final c_CartCollisionInfo m_CartCollisionInfo_new2(){
		return this;
	}
}
