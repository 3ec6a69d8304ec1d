/*
 * Plain data record describing one particle type. Instances read it in p_Init6 and on every update
 * for lifetime, motion, fading, scaling and blend settings.
 */
package de.zallelin.blookid2;

class c_ParticleMetaData{
	boolean m_applyGravity;
	float m_friction;
	float m_bounce;
	boolean m_hasWorldCollision;
	float m_lifeTime;
	c_Size m_size;
	c_Range m_xSpeed;
	c_Range m_ySpeed;
	int m_blend;
	float m_rotationSpeed;
	boolean m_destroyInWater;
	boolean m_destroyOutsideWater;
	String m_movement;
	boolean m_directionIsAngle;
	float m_weight;
	float m_fadeSpeed;
	float m_scaleSpeed;
	float m_startScale;
	
	public c_ParticleMetaData(){
		m_applyGravity=false;
		m_friction=0;
		m_bounce=0;
		m_hasWorldCollision=false;
		m_lifeTime=0;
		m_size=null;
		m_xSpeed=null;
		m_ySpeed=null;
		m_blend=0;
		m_rotationSpeed=0;
		m_destroyInWater=false;
		m_destroyOutsideWater=false;
		m_movement="";
		m_directionIsAngle=false;
		// Weight and start scale default to 1, while lifetime, fade and speeds default to 0. With
		// lifetime still 0, a particle is destroyed on its first active update.
		m_weight=1.0f;
		m_fadeSpeed=0;
		m_scaleSpeed=0;
		m_startScale=1.0f;
	}
	public final c_ParticleMetaData m_ParticleMetaData_new(){
		return this;
	}
}
