/*
 * Shot with a pulsing glow: each update advances a phase angle, and each render draws the shot
 * texture twice, larger and scaled by that phase, before the normal shot sprite.
 */
package de.zallelin.blookid2;

//Extends Shot
//${TRANSCODE_BEGIN}

class c_WolfmanBall extends c_Shot{
	float m_flickerOffset=1.0f;
	public final c_WolfmanBall m_WolfmanBall_new(String t_animationName,String t_explosionName,float t_x,float t_y,float t_velx,float t_vely,boolean t_applyGravity,float t_rotationspeed){
		super.m_Shot_new(t_animationName,t_explosionName,t_x,t_y,t_velx,t_vely,t_applyGravity,0.0f,false,0);
		// The rotation argument sets the starting rotation, multiplied by the facing direction.
		this.m_rotation=this.m_facing*t_rotationspeed;
		return this;
	}
	public final c_WolfmanBall m_WolfmanBall_new2(){
		super.m_Shot_new2();
		return this;
	}
	public final void p_Render(){
		// The phase is in degrees, so the factor swings between 0.7 and 1.3; at phase 90 it is
		// 0.7.
		float t_scaleOffset=1.0f-(float)Math.sin(this.m_flickerOffset*bb_std_lang.D2R)*0.3f;
		this.m_anim.m_template.m_texture.p_Render2(this.m_screenPosition.m_x,this.m_screenPosition.m_y,0,this.m_rotation,1.5f,1.0f*t_scaleOffset,0.2f,1);
		this.m_anim.m_template.m_texture.p_Render2(this.m_screenPosition.m_x,this.m_screenPosition.m_y,0,this.m_rotation,2.0f,0.75f*t_scaleOffset,0.3f,1);
		super.p_Render();
	}
	public final void p_CheckIfOnScreenWithCamera(){
		// The on-screen test uses the movement area computed with arguments 3 and 20 rather than
		// the sprite position alone.
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(this,3,20.0f);
		this.m_isOnScreen=bb_icemonkey.g_eng.m_screenRect.p_Collides(this.m_movementArea);
	}
	public final void p_Update2(){
		super.p_Update2();
		// The phase grows by 500 degrees per sync unit, so the pulse cycles quickly.
		this.m_flickerOffset+=500.0f*bb_icemonkey.g_eng.m_sync;
	}
}
//${TRANSCODE_END}
