/*
 * One segment of the snake boss. Animation 44 uses the head template, 16 marks the tail, and any
 * other value is a body part. Segments start without gravity or world collision and are registered
 * in collision group 1. Touching the player hurts it at the tail, and it reports a head hit to the
 * boss once while m_canBeHit is set. p_StartRotation turns a segment into a falling, spinning
 * piece that p_Update2 keeps rotating.
 */
package de.zallelin.blookid2;

class c_SnakeBossBody extends c_Enemy{
	c_SnakeBoss m_boss;
	boolean m_isTail;
	boolean m_canBeHit;
	float m_rotationSpeed;
	boolean m_rotating;
	public final c_SnakeBossBody m_SnakeBossBody_new(int t_anim,c_SnakeBoss t_boss){
		super.m_Enemy_new();
		c_SnakeBossBody t_2=this;
		t_2.m_boss=null;
		t_2.m_isTail=false;
		t_2.m_canBeHit=false;
		t_2.m_rotationSpeed=0.0f;
		t_2.m_rotating=false;
		if(t_anim==44){
			m_anim.p_SetTemplate("snakebosshead.anim");
		}else{
			m_anim.p_SetTemplate("snakeboss.anim");
		}
		m_anim.p_SetAnimation2(t_anim);
		m_anim.p_Play2(1,1.0f);
		m_isActive=true;
		t_2.m_boss=t_boss;
		// A segment is placed by its boss and not by physics, until p_StartRotation turns gravity
		// on.
		m_applyGravity=false;
		m_hasWorldCollision=false;
		m_hasSlopeCollision=false;
		m_hasObjectCollision=true;
		m_canStandOnMovingPlatform=false;
		m_createSplashIfEnteringWater=false;
		m_countAsEnemy=false;
		m_canBeKilled=false;
		t_2.m_isTail=t_anim==16;
		m_hurtsPlayer=0;
		bb_icemonkey.g_eng.m_collisionHandler.p_Add9(1,this,false);
		return this;
	}
	public final c_SnakeBossBody m_SnakeBossBody_new2(){
		super.m_Enemy_new();
		return this;
	}
	public final void p_Destroy(){
		super.p_Destroy();
		return;
	}
	public final void p_StartRotation(float t_vx,float t_vy){
		m_velocity.m_x=t_vx;
		m_velocity.m_y=t_vy;
		// The speed cap is set to the launch speed, so the horizontal launch speed is kept as the
		// limit.
		m_maxSpeed.m_x=bb_math2.g_Abs2(t_vx);
		m_applyGravity=true;
		// The spin rate is a random value between 10 and 20, applied each frame scaled by m_sync.
		m_rotationSpeed=bb_random.g_Rnd2(10.0f,20.0f);
		m_rotating=true;
		m_weight=0.5f;
		if(bb_random.g_Rnd2(0.0f,2.0f)==1.0f){
			m_rotationSpeed*=-1.0f;
		}
		return;
	}
	public final void p_HitByPlayer(c_Actor t_actor){
		if(m_isTail){
			c_BlooPlayer t_player=bb_std_lang.as(c_BlooPlayer.class,t_actor);
			// The cast assumes that only a c_BlooPlayer reaches this method; the player is hurt in
			// the direction the tail faces.
			t_player.p_Hurt((int)(m_facing));
		}
		if(m_canBeHit){
			m_boss.p_HeadHit();
			// The flag is cleared after reporting, so one contact gives exactly one p_HeadHit
			// until something sets it again.
			m_canBeHit=false;
		}
		return;
	}
	public final void p_Update2(){
		super.p_Update2();
		if(m_rotating){
			m_rotation+=m_rotationSpeed*bb_icemonkey.g_eng.m_sync;
		}
		return;
	}
}
