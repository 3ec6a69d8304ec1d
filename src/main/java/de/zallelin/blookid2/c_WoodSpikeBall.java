/*
 * A spiked ball tied to a tree boss whose behaviour depends on spikeType. Type 0 falls under
 * gravity with world collision, bounces once off the floor and flies off. Type 1 flies toward the
 * boss's mouth, spinning, and makes the boss gulp when it reaches the mouth. Type 2 is fired from
 * the mouth toward BLOO. Types 0 and 2 are destroyed once off screen. The boss must be set before
 * update runs for type 1.
 */
package de.zallelin.blookid2;

//BBClass WoodSpikeBall extends Enemy
class c_WoodSpikeBall extends c_Enemy
{
	public final c_WoodSpikeBall m_WoodSpikeBall_new(c_TreeBoss t__boss,float t__x,float t__y,int t__spikeType)
	{
		super.m_Enemy_new();
		p_InitAnim("woodspikeball.anim");
		m_boss=t__boss;
		m_hasSlopeCollision=t__spikeType==0;
		m_hasWorldCollision=t__spikeType==0;
		m_applyGravity=t__spikeType==0;
		m_canBeJumpedOn=false;
		m_countAsEnemy=false;
		m_position.m_x=t__x;
		m_position.m_y=t__y;
		m_spikeType=t__spikeType;
		if(m_spikeType==1)
		{
			// The target point's y is the boss's world y plus the mouth's screen-space offset from
			// the boss; the speed of 20 is split into sin for x and cos for y, and maxSpeed.x
			// matches the launch speed.
			float t_angle=bb_helper.g_GetAngleFromDirection(m_boss.m_position.m_x-t__x,m_boss.m_position.m_y+(m_boss.m_mouth.m_screenPosition.m_y-m_boss.m_screenPosition.m_y)-t__y);
			m_velocity.m_x=(float)Math.sin((t_angle)*bb_std_lang.D2R)*20.0f;
			m_velocity.m_y=(float)Math.cos((t_angle)*bb_std_lang.D2R)*20.0f;
			m_maxSpeed.m_x=bb_math2.g_Abs2(m_velocity.m_x);
		}else{
			if(m_spikeType==2)
			{
				// The direction runs from the boss's mouth height to BLOO, so the ball is aimed at
				// the player's position at spawn time.
				float t_angle2=bb_helper.g_GetAngleFromDirection(bb_blooLogic.g_BLOO.m_position.m_x-m_boss.m_position.m_x,bb_blooLogic.g_BLOO.m_position.m_y-(m_boss.m_position.m_y+(m_boss.m_mouth.m_screenPosition.m_y-m_boss.m_screenPosition.m_y)));
				m_velocity.m_x=(float)Math.sin((t_angle2)*bb_std_lang.D2R)*20.0f;
				m_velocity.m_y=(float)Math.cos((t_angle2)*bb_std_lang.D2R)*20.0f;
				m_maxSpeed.m_x=bb_math2.g_Abs2(m_velocity.m_x);
			}
		}
		return this;
	}
	public final c_WoodSpikeBall m_WoodSpikeBall_new2()
	{
		super.m_Enemy_new();
		return this;
	}
	c_TreeBoss m_boss=null;
	int m_spikeType=0;
	//BBMethod
	public final void p_Update2()
	{
		super.p_Update2();
		if(m_spikeType==1)
		{
			m_rotation+=20.0f*bb_icemonkey.g_eng.m_sync;
			// The threshold is the mouth's x in world terms; because the test is >=, it fires only
			// once the ball reaches or passes it from the left.
			if(m_position.m_x>=m_boss.m_position.m_x-(m_boss.m_screenPosition.m_x-m_boss.m_mouth.m_screenPosition.m_x))
			{
				m_boss.p_Gulp();
				p_Destroy();
			}
		}else{
			if(m_spikeType==0 || m_spikeType==2)
			{
				// Rotation follows x at 4 degrees per unit, so it looks like rolling: x=100 gives
				// -400 % 360 = -40, because Java's remainder keeps the sign.
				m_rotation=-(m_position.m_x*4.0f)%360.0f;
				if(!m_isOnScreen)
				{
					p_Destroy();
				}
			}
		}
	}
	//BBMethod
	public final void p_OnCollisionFloor(boolean t__justHitFloor,int t__collisionIndex)
	{
		// justHitFloor is always passed as false. The ball is then kicked up at -15 with a
		// horizontal speed of 5, flipped to -5 when the random value is at least 1.
		super.p_OnCollisionFloor(false,t__collisionIndex);
		m_velocity.m_y=-15.0f;
		m_velocity.m_x=5.0f;
		if(bb_random.g_Rnd3(2.0f)>=1.0f)
		{
			m_velocity.m_x=m_velocity.m_x*-1.0f;
		}
		m_maxSpeed.m_x=bb_math2.g_Abs2(m_velocity.m_x);
		// Collision and ground state are cleared right after the bounce, so the kick is not
		// cancelled by the floor.
		m_hasWorldCollision=false;
		m_hasSlopeCollision=false;
		m_onGround=false;
		// Sound and particles are emitted only when the ball is visible.
		if(m_isOnScreen)
		{
			bb_icemonkey.g_eng.p_PlaySound("spikeball.sound",-1,1.0f,0.0f,1.0f,0);
			bb_icemonkey.g_eng.p_SpawnParticle2("small_explosion.particle",m_position.m_x,m_position.m_y+4.0f,
				0.0f,0.0f,95,true,1.0f,1.0f);
		}
	}
	public c_WoodSpikeBall()
	{
	}
}
