/*
 * An entity that owns one animation instance and sizes itself to one frame of its template's
 * texture. It advances that animation on each update and draws it at its screen position only
 * while visible.
 */
package de.zallelin.blookid2;

/**
 * Entity drawn from a .anim file; m_facing -1 mirrors it.
 */
class c_AnimatedSprite extends c_Entity{
	c_AnimationInstance m_anim=new c_AnimationInstance().m_AnimationInstance_new(null);
	float m_facing=1.0f;
	public final c_AnimatedSprite m_AnimatedSprite_new(String t_animFile){
		super.m_Entity_new();
		// This must run before the size is read, because the instance is built with no template.
		m_anim.p_SetTemplate(t_animFile);
		m_size.m_x=m_anim.m_template.m_texture.m_frameSize.m_x;
		m_size.m_y=m_anim.m_template.m_texture.m_frameSize.m_y;
		return this;
	}
	public void p_Update2(){
		m_anim.p_Update2();
	}
	public void p_Render(){
		if(m_isVisible){
			// The float facing is cast to int to give the mirror sign, and -1 is passed on as the
			// blend.
			m_anim.p_Render4(m_screenPosition,m_rotation,(int)m_facing,m_alpha,m_scale,-1);
		}
	}
}
