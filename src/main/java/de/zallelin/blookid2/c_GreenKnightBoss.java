/*
 * Runs a boss fight as a state machine in which m_attack picks the per-frame routine in p_Update2
 * and m_lastAttack picks what p_NextAttack starts next. Across calls the fight goes: sit jump,
 * three dashes, a bouncing salto series, a slide, a jump to the far side, a fireball jump and a
 * sword throw. The thrown sword is aimed and flown at the player three times, then pulled back,
 * unless it hits the knight first. Two helper enemies follow the knight: an invisible damage
 * actor, whose position is copied every update and whose collision shape is swapped per attack,
 * and the sword, which is moved by engine transitions and by p_RunSwordFly. p_InitWorldPosition
 * must run before the fight because its start position and camera spot anchor every arena-edge and
 * landing check.
 */
package de.zallelin.blookid2;

class c_GreenKnightBoss extends c_Boss
{
	/**
	 * State codes used both in m_attack, which picks the routine run each frame, and in
	 * m_lastAttack, which picks the branch in p_NextAttack.
	 */
	final static int START=1;					// ruht sich erstmal kurz aus...
	final static int JUMP_AFTER_SIT=2;
	final static int LAND=3;					// direkt nach dem hüpfen gelandet
	final static int JUMP=4;
	final static int PREPARE_DASH=5;			// holt zum Dash aus
	final static int DASH=6;					// dasht auf den Spieler zu
	final static int JUMP_FOR_TUMBLE=7;			// Absprung zum Salto
	final static int SALTO=8;					// Salto rückwärts!
	final static int SALTO_LAND=9;
	final static int THROW_SWORD_START=10;		// Schwert fliegen lassen!
	final static int MOVE_SWORD=11;
	final static int PREPARE_SWORD_FLY=12;
	final static int TURN_SWORD=13;				// irrwisch schalala!
	final static int SWORD_FLY=14;
	final static int HIT=15;
	final static int THROW_FIREBALLS=16;
	final static int PREPARE_THROW_FIREBALLS=18;
	final static int PREPARE_THROW_SWORD=19;
	final static int DIE=20;							// stirb!

	/**
	 * Halved as the salto's first horizontal speed: 24 * 0.5 = 12 in the facing direction.
	 */
	final static float SALTO_POWER = 24.0F;
	/**
	 * Compared with m_attackCount, which is already 3 when the salto starts after three dashes, so
	 * landings counted 4 to 8 bounce again and the landing that makes it 9 ends the series.
	 */
	final static int MAX_SALTOS = 8;
	
	/**
	 * Step size per update for g_CalcMoveTo while the sword aims; difficulties 0 to 3 give 22, 32,
	 * 42 and 52.
	 */
	float m_SWORD_TURN_SPEED = 0.0F;
	
	c_SwordInPositionCallback m_swordInPositionCallback=null;
	c_SwordBackInHandCallback m_swordBackInHandCallback=null;
	c_TimeStopDoneCallback m_timeStopDoneCallback=null;

	/**
	 * Separate enemy placed on the knight each update that carries the shape able to hurt the
	 * player; it can be jumped on except during the salto.
	 */
	c_Enemy m_playerHurtActor=null;
	c_Enemy m_sword=null;
	
	/**
	 * Spawn point; arena edges are measured as half the device width either side of its x, and
	 * landing heights from its y.
	 */
	c_Vector2 m_startPosition=new c_Vector2().m_Vector_new2();
	/**
	 * Fixed point 16 above the spawn that the camera follows, also used to clamp where the reward
	 * star appears.
	 */
	c_Actor m_cameraSpot=null;
	
	c_ResourceTexture m_armTexture=null;
	c_ResourceShape m_saltoShape=null;
	c_ResourceShape m_normalShape=null;
	c_ResourceShape m_normalShapeTiles=null;
	c_ResourceShape m_idleShape=null;
	c_ResourceShape m_swordShape=null;
	c_ResourceShape m_dashShape=null;
	c_ResourceShape m_dashHeadShape=null;

	/**
	 * Counter reused in turn for dashes, salto landings and sword turns; p_NextAttack resets it
	 * before the dash and sword phases.
	 */
	int m_attackCount=0;
	float m_dashTime = 0.0F;
	boolean m_fireballShot=false;
	
	public final c_GreenKnightBoss m_GreenKnightBoss_new()
	{
		super.m_Boss_new();

		p_InitAnim("green_knight.anim");
		m_anim.p_SetAnimation2(72);
		m_anim.p_Play2(1,1.0F);
		
		// Gravity stays off while the knight sits, so he holds his spot until p_JumpAfterSit turns
		// it on.
		m_applyGravity=false;
		m_hasSlopeCollision = false;
		m_hasObjectCollision = true;
		
		m_canBeKilled=false;
		m_facePlayerOnActivate=false;
		m_hurtsPlayer=1;
		
		// Each sword hit in p_SwordHitKnight removes one point; at zero p_TimeStopDone starts the
		// death sequence instead of another sword round.
		m_hitPoints=3;
		m_facing=-1.0F;
		// Both start as START, so the first p_NextAttack runs p_JumpAfterSit.
		m_attack=START;
		m_lastAttack=START;
		m_weight=1.25F;
		
		m_maxSpeed.m_x=30.0F;
		
		int diff=bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY;

		if (diff==0) m_SWORD_TURN_SPEED=22.0F;
		else if (diff==1) m_SWORD_TURN_SPEED=32.0F;
		else if (diff==2) m_SWORD_TURN_SPEED=42.0F;
		else if (diff==3) m_SWORD_TURN_SPEED=52.0F;
		
		m_achievementType=19;
		// Counts this boss's star into the level total; the star itself is spawned in
		// p_FinallyDead.
		bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL++;
		
		m_anim.m_callback=new c_AnimCallback6().m_AnimCallback_new(this);
		
		m_swordInPositionCallback = new c_SwordInPositionCallback().m_SwordInPositionCallback_new(this);
		m_swordBackInHandCallback = new c_SwordBackInHandCallback().m_SwordBackInHandCallback_new(this);
		m_timeStopDoneCallback=new c_TimeStopDoneCallback().m_TimeStopDoneCallback_new(this);

		// The helpers must exist before the first p_Update2, which copies values into
		// m_playerHurtActor.
		p_CreatePlayerDamageEntity();
		
		return this;
	}
	
	/**
	 * Builds the two helper enemies: a damage actor with alpha 0 that hurts the player and can be
	 * jumped on, and a hidden, harmless sword that p_StartSword later shows and arms.
	 */
	public final void p_CreatePlayerDamageEntity()
	{
		m_playerHurtActor = new c_Enemy().m_Enemy_new();
		m_playerHurtActor.m_isVisible=true;
		m_playerHurtActor.m_alpha=0.0F;
		m_playerHurtActor.m_applyGravity=false;
		m_playerHurtActor.m_hasWorldCollision=false;
		m_playerHurtActor.m_canBeKilled=false;
		m_playerHurtActor.m_canBeJumpedOn=true;
		m_playerHurtActor.m_hurtsPlayer=1;
		m_playerHurtActor.p_InitAnim("green_knight_player_damage.anim");
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(m_playerHurtActor,false);
		
		m_sword = new c_Enemy().m_Enemy_new();
		m_sword.m_isVisible=false;
		m_sword.m_applyGravity=false;
		m_sword.m_hasWorldCollision=false;
		m_sword.m_canBeKilled=false;
		m_sword.m_canBeJumpedOn=false;
		m_sword.m_hurtsPlayer=0;
		m_sword.p_InitAnim("green_knight_sword.anim");
		bb_icemonkey.g_eng.p_GetRenderLayer("70").p_Add2(m_sword,true);
		
		m_sword.m_anim.m_callback = new c_SwordAnimCallback().m_SwordAnimCallback_new(m_sword);
	}
	
	@Override
	public final void p_InitWorldPosition(float x, float y)
	{
		super.p_InitWorldPosition(x, y);
		
		m_startPosition.m_x=x;
		m_startPosition.m_y=y;
		
		// The camera spot is fixed 16 above the spawn and never moved afterwards.
		m_cameraSpot = new c_Actor().m_Actor_new();
		m_cameraSpot.m_position.m_x=x;
		m_cameraSpot.m_position.m_y=y-16.0F;
	}

	@Override
	public final void p_OnActivated()
	{
		super.p_OnActivated();
	
		m_facing=-1.0F;
		
		// The camera follows the fixed spot, not the player, so the arena view stays still during
		// the fight.
		bb_icemonkey.g_eng.m_camera.p_Follow(m_cameraSpot, 0.125F, 0.5F, 2, 1, 0, 0);
		bb_icemonkey.g_eng.p_PerformWithDelay(16.0F, new c_BossReadyCallback().m_BossReadyCallback_new(this), false);
	}

	@Override
	public final void p_PreloadAssets()
	{
		super.p_PreloadAssets();
		
		bb_icemonkey.g_eng.p_GetResource("sword_blink.sound",false);
		bb_icemonkey.g_eng.p_GetResource("fireshot.sound",false);
		bb_icemonkey.g_eng.p_GetResource("wosh.sound",false);
		bb_icemonkey.g_eng.p_GetResource("spikeblock.sound",false);
		bb_icemonkey.g_eng.p_GetResource("dash.sound",false);
		bb_icemonkey.g_eng.p_GetResource("enemy_jump.sound",false);
		bb_icemonkey.g_eng.p_GetResource("explode.sound",false);

		bb_icemonkey.g_eng.p_GetResource("tomate_feuerball.anim", false);
		bb_icemonkey.g_eng.p_GetResource("small_explosion.particle", false);
		bb_icemonkey.g_eng.p_GetResource("green_knight_dash.particle",false);
		bb_icemonkey.g_eng.p_GetResource("green_knight_sword.particle",false);
		
			
		// Shapes loaded here are later assigned to the animation texture's collision slots to
		// change hit areas per attack.
		m_armTexture = bb_std_lang.as(c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource("green_knight_arm.texture",false));

		m_saltoShape=bb_std_lang.as(c_ResourceShape.class, bb_icemonkey.g_eng.p_GetResource("green_knight_salto_tiles.shape",false));
		m_normalShape=bb_std_lang.as(c_ResourceShape.class, bb_icemonkey.g_eng.p_GetResource("green_knight.shape",false));
		m_normalShapeTiles=bb_std_lang.as(c_ResourceShape.class, bb_icemonkey.g_eng.p_GetResource("green_knight_normal_tiles.shape",false));
		m_idleShape=bb_std_lang.as(c_ResourceShape.class, bb_icemonkey.g_eng.p_GetResource("green_knight_normal.shape",false));
		m_swordShape=bb_std_lang.as(c_ResourceShape.class, bb_icemonkey.g_eng.p_GetResource("green_knight_sword_fly.shape",false));
		m_dashShape=bb_std_lang.as(c_ResourceShape.class, bb_icemonkey.g_eng.p_GetResource("green_knight_dash.shape",false));
		m_dashHeadShape=bb_std_lang.as(c_ResourceShape.class, bb_icemonkey.g_eng.p_GetResource("green_knight_dash_head.shape",false));
	}

	/**
	 * Ends a jump or salto: stops movement, restores the normal shapes on the knight and damage
	 * actor and lets both be jumped on again; gravity is left as it was.
	 */
	public final void p_Land()
	{
		bb_icemonkey.g_eng.m_camera.p_Shake(1.0F, 1.0F);
		bb_icemonkey.g_eng.p_PlaySound("land.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		
		m_velocity.m_x=0.0F;
		m_velocity.m_y=0.0F;
		
		p_StartAnim(49,1);
		
		m_playerHurtActor.m_canBeJumpedOn=true;
		m_canBeJumpedOn=true;
		
		m_anim.m_template.m_texture.m_actorCollisionShape = m_normalShape;
		m_anim.m_template.m_texture.m_tileCollisionShape = m_normalShapeTiles;
		
		m_playerHurtActor.m_anim.m_template.m_texture.m_actorCollisionShape = m_idleShape;
	}
	
	public final void p_JumpAfterSit()
	{
		bb_icemonkey.g_eng.p_PlaySound("enemy_jump.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		
		// Upward start speed of 30 with gravity on; p_RunJumpAfterSit watches for the fall.
		m_velocity.m_y=-30.0F;
		m_applyGravity=true;
		
		m_attack=JUMP_AFTER_SIT;
		m_lastAttack=JUMP_AFTER_SIT;
		
		p_StartAnim(47,1);
	}
	
	public final void p_RunJumpAfterSit()
	{
		if (m_velocity.m_y > 0.0F)
		{
			if (m_position.m_y > m_startPosition.m_y - 16.0F)
				p_LandAfterSit();
		}
	}

	public final void p_LandAfterSit()
	{
		bb_icemonkey.g_eng.m_camera.p_Shake(1.0F, 1.0F);
		bb_icemonkey.g_eng.p_PlaySound("land.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		
		// hat nach 'links' geguckt, also blibt/wird 'facing' -1...
		m_position.m_x+=5.0F;
		
		m_velocity.m_y=0.0F;
		m_applyGravity=false;
		// Snapping removes whatever overshoot the last frame's fall added past the landing line.
		m_position.m_y=m_startPosition.m_y-16.0F;
		// LAND has no branch in p_Update2; the knight stays until p_NextAttack is called again,
		// which with m_lastAttack JUMP_AFTER_SIT starts the dash.
		m_attack=LAND;
		p_StartAnim(6,1);
	}

	// während des normalen Sprungs gibt es nichts zu tun
	public final void p_RunJump()
	{
	}
	
	/****************
	 * DASH
	 ****************/
	public final void p_StartDash()
	{
		// erstmal ausholen... falsch! angucken!
		p_TurnTowardsTarget();
		p_StartAnim(78,1);
		// Wind-up step of 8 away from the player; p_DoDash steps 6 forward again, so the dash
		// starts 2 behind the spot where he turned.
		m_position.m_x-=m_facing*8.0F;
		
		// PREPARE_DASH has no per-frame routine, while m_lastAttack is already DASH so the next
		// p_NextAttack counts this dash.
		m_attack=PREPARE_DASH;
		m_lastAttack=DASH;
		
		m_dashTime=0.0F;
	}
	
	public final void p_DoDash()
	{
		m_attack=DASH;
		p_StartAnim(22,2);
		p_TurnTowardsTarget();
		p_SpawnDashParticle();
		bb_icemonkey.g_eng.p_PlaySound("dash.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		
		// The knight keeps only the head shape while the damage actor takes the dash body shape.
		m_anim.m_template.m_texture.m_actorCollisionShape = m_dashHeadShape;
		m_playerHurtActor.m_anim.m_template.m_texture.m_actorCollisionShape = m_dashShape;
		
		m_position.m_x+=m_facing*6.0F;
		// Constant speed of 30 with no acceleration; p_RunDash reads zero acceleration as still
		// dashing.
		m_velocity.m_x=30.0F*m_facing;
		m_acceleration.m_x=0.0F;
	}
	
	public final void p_SpawnDashParticle()
	{
		c_ParticleInstance particle = bb_icemonkey.g_eng.p_SpawnParticle2("green_knight_dash.particle", m_position.m_x, m_position.m_y, 0.0F, 0.0F, 101, true, 1.0F, 1.0F);
		particle.m_alpha=0.75F;
		particle.m_facing=m_facing;
	}
	
	/**
	 * Zero acceleration means the dash is running and is checked for its end; nonzero means
	 * braking, which ends when velocity crosses to the acceleration's sign. Example: a device
	 * width of 320 and a start x of 1000 put the left stop at 1000 - 160 + 48 = 888.
	 */
	public final void p_RunDash()
	{
		if (m_acceleration.m_x == 0.0F)
		{
			// m_dashTime holds elapsed sync time. For the first 2.0 the knight
			// is not checked, so a dash that starts next to the player does not end at once.
			m_dashTime += bb_icemonkey.g_eng.m_sync;
			if (m_dashTime < 2.0F)
				return;
			
			boolean stopDash=false;
			if (m_velocity.m_x < 0.0F)
			{
				if (m_position.m_x < m_target.m_position.m_x)
				{
					stopDash=true;
				}
				else if (m_position.m_x < m_startPosition.m_x - bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5F + 48.0F)
				{
					stopDash=true;
				}
			}
			else if (m_velocity.m_x > 0.0F)
			{
				if (m_position.m_x > m_target.m_position.m_x)
				{
					stopDash=true;
				}
				else if (m_position.m_x > m_startPosition.m_x + bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5F - 48.0F)
				{
					stopDash=true;
				}
			}

			if (stopDash)
			{
				// Braking at 10 against a speed of 30 takes 3 time units of sliding before
				// p_StopDash.
				m_acceleration.m_x=-m_facing*10.0F;
				p_StartAnim(81,2);
				
				// The damage actor's shape is reset at the start of braking, so the slide no
				// longer uses the dash body shape.
				m_playerHurtActor.m_anim.m_template.m_texture.m_actorCollisionShape = m_idleShape;
			}
		}
		else if (m_acceleration.m_x > 0.0F && m_velocity.m_x > 0.0F)
			p_StopDash();
		else if (m_acceleration.m_x < 0.0F && m_velocity.m_x < 0.0F)
			p_StopDash();
	}

	/**
	 * Halts the slide and restores the knight's normal shape; the next attack is left to a later
	 * p_NextAttack call.
	 */
	public final void p_StopDash()
	{
		m_acceleration.m_x=0.0F;
		m_velocity.m_x=0.0F;

		m_anim.m_template.m_texture.m_actorCollisionShape = m_normalShape;
		p_StartAnim(23,1);
	}
	
	/****************
	 * SALTO
	 ****************/
	public final void p_StartSalto()
	{
		// erstmal ausholen... falsch! angucken!
		p_TurnTowardsTarget();

		// p_DoJump is called only for its sound, gravity and animation; the velocity and state it
		// sets are overwritten just below.
		p_DoJump();
		m_velocity.m_x=SALTO_POWER*0.5F*m_facing;
		m_velocity.m_y=-40.0F;
		
		m_attack=JUMP_FOR_TUMBLE;
	}
	
	/**
	 * Waits until the rising speed has fallen to 20 or less, then switches to the spinning salto
	 * near the top of the jump.
	 */
	public final void p_RunJumpForSalto()
	{
		if (m_velocity.m_y < -20.0F)
			return;
		
		p_StartAnim(66,1);
		
		m_attack=SALTO;
		m_lastAttack=SALTO;
		
		// Raised from 30 so that the 1.4x speed gain per bounce in p_OnCollisionFloor has room: 12
		// grows to about 64.5 after five bounces.
		m_maxSpeed.m_x=60.0F;

		m_anim.m_template.m_texture.m_tileCollisionShape = m_saltoShape;
		m_anim.m_template.m_texture.m_actorCollisionShape = m_saltoShape;
		
		// also ggf schaden
		m_playerHurtActor.m_anim.m_template.m_texture.m_actorCollisionShape = m_saltoShape;
		// Both the knight and the damage actor refuse jumps for the whole salto and only accept
		// them again in p_Land.
		m_playerHurtActor.m_canBeJumpedOn=false;
		m_canBeJumpedOn=false;
	}
	
	public final void p_RunSalto()
	{
		// Spins 180 degrees per sync unit against the facing direction.
		m_rotation -= 180.0F*bb_icemonkey.g_eng.m_sync*m_facing;
		if (m_velocity.m_x < 0.0F)
		{
			// Reaching an arena edge, exactly half the device width from the spawn, reverses the
			// horizontal speed and facing so the salto bounces back inside.
			if (m_position.m_x <= m_startPosition.m_x - bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5F)
			{
				m_velocity.m_x *= -1.0F;
				m_facing *= -1.0F;
			}
		}
		else if (m_velocity.m_x > 0.0F)
		{
			if (m_position.m_x >= m_startPosition.m_x + bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5F)
			{
				m_velocity.m_x *= -1.0F;
				m_facing *= -1.0F;
			}
		}
	}
	
	@Override
	public final void p_NextAttack()
	{
		if (m_lastAttack == START)
			p_JumpAfterSit();
		else if (m_lastAttack == THROW_SWORD_START || m_lastAttack == JUMP_AFTER_SIT)
		{
			m_attackCount = 0;
			p_StartDash();
		}
		else if (m_lastAttack == SALTO)
			p_StartSaltoSlide();
		else if (m_lastAttack == SALTO_LAND)
			p_JumpForFireballs();
		else if (m_lastAttack == PREPARE_THROW_FIREBALLS)
			p_PrepareThrow();
		else if (m_lastAttack == PREPARE_THROW_SWORD)
			p_JumpForThrow();
		else if (m_lastAttack == THROW_FIREBALLS)
		{
			m_attackCount = 0;
			p_StartThrow();
		}
		else if (m_lastAttack == DASH)
		{
			// Counts finished dashes: values 1 and 2 start another dash and 3 starts the salto, so
			// three dashes run per round.
			++m_attackCount;
			if (m_attackCount < 3)
				p_StartDash();
			else
				p_StartSalto();
		}
	}
	
	@Override
	public final void p_OnCollisionFloor(boolean justHitFloor,int collisionIndex)
	{
		// The base class always gets false here, while the landing handling below uses the real
		// flag.
		super.p_OnCollisionFloor(false,collisionIndex);
		
		if (justHitFloor)
		{
			if (m_attack == SALTO)
			{
				++m_attackCount;
				bb_icemonkey.g_eng.m_camera.p_Shake(1.0F, 1.0F);
				bb_icemonkey.g_eng.p_PlaySound("spikeblock.sound", -1, 1.0F, 0.0F, 1.0F, 0);
				bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle", m_position.m_x, m_position.m_y+16.0F, 0.0F, 0.0F, 0x5f, true, 1.0F, 1.0F);
				if (m_attackCount <= MAX_SALTOS)
				{
					// Each bounce keeps 1.4 times the horizontal speed and jumps again with -40.
					m_velocity.m_x *= 1.4F;
					m_velocity.m_y = -40.0F;
				}
				else
				{
					// p_Land resets the shapes first, p_NextAttack then starts the slide because
					// m_lastAttack is still SALTO, and finally the knight is lifted 16.
					p_Land();
					p_NextAttack();
					m_position.m_y -= 16.0F;
				}
			}
			else
			{
				p_Land();
				
				// Only these landings continue the fight: the far-side jump leads to
				// p_PrepareThrow, the fireball jump to p_StartThrow, and the jump back to the
				// sword to a new dash round.
				if (m_lastAttack == THROW_FIREBALLS || m_lastAttack == THROW_SWORD_START || m_lastAttack == PREPARE_THROW_FIREBALLS)
					p_NextAttack();
			}
		}
	}
	
	/****************
	 * SALTO_SLIDE
	 ****************/
	public final void p_StartSaltoSlide()
	{
		m_rotation=0.0F;
		p_StartAnim(67,1);
		m_maxSpeed.m_x=30.0F;

		// Slides at 16 against a deceleration of 5, so it stops after 3.2 time units and
		// p_RunSaltoSlide then calls p_NextAttack.
		m_velocity.m_x = m_facing*16.0F;
			
		m_acceleration.m_x = -m_facing*5.0F;
		
		m_attack=SALTO_LAND;
		m_lastAttack=SALTO_LAND;
	}
	
	public final void p_RunSaltoSlide()
	{
		// Velocity crossing zero in the acceleration's direction ends the slide, whichever way it
		// faced.
		if (m_acceleration.m_x < 0.0F && m_velocity.m_x <= 0.0F)
		{
			m_acceleration.m_x=0.0F;
			m_velocity.m_x=0.0F;
			p_NextAttack();
		}
		else if (m_acceleration.m_x > 0.0F && m_velocity.m_x >= 0.0F)
		{
			m_acceleration.m_x=0.0F;
			m_velocity.m_x=0.0F;
			p_NextAttack();
		}
	}
	
	/****************
	 * THROW_FIREBALLS
	 ****************/
	public final void p_DoJump()
	{
		bb_icemonkey.g_eng.p_PlaySound("enemy_jump.sound", -1, 1.0F, 0.0F, 1.0F, 0);

		m_applyGravity=true;
		m_velocity.m_y=-30.0F;
		m_attack=JUMP;
		p_StartAnim(45,2);
	}
	
	public final void p_JumpForFireballs()
	{
		p_DoJump();
		// Cleared here so the later THROW_FIREBALLS jump fires exactly once.
		m_fireballShot=false;
		
		float finalX;
		if (m_position.m_x < m_startPosition.m_x)
		{
			m_facing=-1.0F;
			// Targets 64 inside the opposite screen edge. Example: start x 1000, device width 320,
			// offset 0 and knight at 950 give 1000 + 160 - 64 = 1096.
			finalX = m_startPosition.m_x+(bb_icemonkey.g_eng.p_deviceSize(0).m_x - bb_icemonkey.g_eng.p_screenOffset(0).m_x)*0.5F - 64.0F;
		}
		else
		{
			m_facing=1.0F;
			finalX = m_startPosition.m_x-(bb_icemonkey.g_eng.p_deviceSize(0).m_x - bb_icemonkey.g_eng.p_screenOffset(0).m_x)*0.5F + 64.0F;
		}

		// Speed covers the gap in 4.8 time units; with the example, (1096 - 950) / 4.8 is about
		// 30.4.
		m_velocity.m_x = (finalX - m_position.m_x)/4.8F;

		m_velocity.m_y=-40.0F;
		m_attack=PREPARE_THROW_FIREBALLS;
		m_lastAttack=PREPARE_THROW_FIREBALLS;
	}
	
	public final void p_PrepareThrow()
	{
		// Only m_lastAttack changes, so the knight stands turned to the player until the next
		// p_NextAttack starts p_JumpForThrow.
		m_lastAttack=PREPARE_THROW_SWORD;
		p_StartAnim(50,1);

		p_TurnTowardsTarget();
	}
	
	public final void p_JumpForThrow()
	{
		p_DoJump();
		// Jumps toward the arena center: right if left of the spawn, otherwise left.
		if (m_position.m_x < m_startPosition.m_x)
			m_facing=1.0F;
		else
			m_facing=-1.0F;

		p_StartAnim(35,2);

		m_velocity.m_x = m_facing*25.0F;
		m_velocity.m_y=-50.0F;
		// THROW_FIREBALLS makes p_Update2 run p_RunFireballs during this jump.
		m_attack=THROW_FIREBALLS;
		m_lastAttack=THROW_FIREBALLS;
	}
	
	public final void p_StartThrow()
	{
		// erstmal ausholen... falsch! angucken!
		p_TurnTowardsTarget();

		p_StartAnim(86,1);
		
		// Wind-up step of 6 away from the player before the sword leaves the hand;
		// THROW_SWORD_START has no per-frame routine.
		m_position.m_x-=m_facing*6.0F;
		
		m_attack=THROW_SWORD_START;
	}
	
	public final void p_RunFireballs()
	{
		// Fires at most once per jump, at the first frame the knight starts to fall.
		if (m_fireballShot)
			return;

		if (m_velocity.m_y > 0.0F)
		{
			m_fireballShot=true;
			// The aim angle feeds sine into the x speed and cosine into the y speed; the two shots
			// after it are offset to either side of that aim.
			float angle = bb_helper.g_GetAngleFromDirection(m_target.m_position.m_x - m_position.m_x, m_target.m_position.m_y - m_position.m_y);
			
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_Shot().
					m_Shot_new("tomate_feuerball.anim", "small_explosion.particle", m_position.m_x, m_position.m_y+32.0F,
							(float)Math.sin(bb_std_lang.D2R*angle)*16.0F, (float)Math.cos(bb_std_lang.D2R*angle)*16.0F,
							false, 100.0F, false, 0), false);

			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_Shot().
					m_Shot_new("tomate_feuerball.anim", "small_explosion.particle", m_position.m_x, m_position.m_y+32.0F,
							(float)Math.sin((angle-45.0F)*bb_std_lang.D2R)*16.0F, (float)Math.cos((angle-30.0F)*bb_std_lang.D2R)*16.0F,
							false, 100.0F, false, 0), false);

			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_Shot().
					m_Shot_new("tomate_feuerball.anim", "small_explosion.particle", m_position.m_x, m_position.m_y+32.0F,
							(float)Math.sin((45.0F+angle)*bb_std_lang.D2R)*16.0F, (float)Math.cos((30.0F+angle)*bb_std_lang.D2R)*16.0F,
							false, 100.0F, false, 0), false);
			
			bb_icemonkey.g_eng.p_PlaySound("fireshot.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		}
	}

	
	
	/****************
	 * THROW_SWORD_START
	 ****************/
	public final void p_StartSword()
	{
		// From here the sword is visible and harmful, and the damage actor uses the sword flight
		// shape.
		m_attack=MOVE_SWORD;
		
		m_sword.m_isVisible=true;
		m_sword.m_hurtsPlayer=1;
		m_sword.m_rotation=360.0F*m_facing;
		m_sword.m_position.m_x = m_position.m_x+m_facing*23.0F;
		m_sword.m_position.m_y = m_position.m_y - 20.0F;
		// The last position is set to the new spot as well, so the sword does not count as moving
		// from wherever it was before.
		m_sword.m_lastPosition.m_x = m_sword.m_position.m_x;
		m_sword.m_lastPosition.m_y = m_sword.m_position.m_y;		
		
		m_playerHurtActor.m_anim.m_template.m_texture.m_actorCollisionShape = m_swordShape;

		bb_icemonkey.g_eng.p_PlaySound("wosh.sound", -1, 1.0F, 0.0F, 1.0F, 0);

		p_MoveSwordToCenter(4.0F);
	}
	
	/****************
	 * TURN_SWORD
	 ****************/
	public final void p_MoveSwordToCenter(float duration)
	{
		m_sword.p_StartAnim(1,2);
		
		bb_icemonkey.g_eng.p_TransitionTo(m_sword,3,0,m_startPosition.m_x,duration,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sword,4,2,m_startPosition.m_y-60.0F,duration,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sword,7,0,0.0F,duration,0.0F,m_swordInPositionCallback,0,false);
	}

	public final void p_RunSwordStartBlink()
	{
		// Acts once the sword's blink animation has finished: after the fourth turn request it
		// flies back harmless, otherwise it starts aiming.
		if (m_sword.m_anim.m_finished)
		{
			if (m_attackCount > 3)
			{
				m_sword.m_hurtsPlayer = 0;
				p_MoveSwordToCenter(6.0F);
			}
			else
				p_StartSwordTurn();
		}
	}
	
	public final void p_StartSwordTurn()
	{
		// p_NextAttack resets the count to 0 before p_StartThrow, so calls 1 to 3 aim and fly, and
		// the fourth starts the return.
		++m_attackCount;
		if (m_attackCount > 3)
		{
			m_sword.p_StartAnim(7,1);
			bb_icemonkey.g_eng.p_PlaySound("sword_blink.sound", -1, 1.0F, 0.0F, 1.0F, 0);
			m_swordState=FLYING_HOME;
			m_attack=PREPARE_SWORD_FLY;
		}
		else
		{
			// schwert drehen!
			m_sword.p_StartAnim(44,2);
			m_attack=TURN_SWORD;
		}
	}
	
	/**
	 * Action 44 is the aiming phase; once aim locks, the sword plays animation 7 and
	 * p_StartSwordFly follows when that finishes.
	 */
	public final void p_RunSwordTurn()
	{
		if (m_sword.m_action == 44)
		{
			float dx = (m_sword.m_position.m_x-m_target.m_position.m_x);
			float dy = (m_sword.m_position.m_y-m_target.m_position.m_y);
	
			float targetAngle = bb_helper.g_GetAngleFromDirection(dx, dy);
					
			float angleDiff = targetAngle - m_sword.m_rotation;
			// Takes the short way round: at rotation 350 and target 10 the target becomes 370,
			// turning +20 instead of -340.
			if (bb_math2.g_Abs2(angleDiff) > 180.0F)
			{
				if (m_sword.m_rotation > targetAngle)
					targetAngle += 360.0F;
				else
					targetAngle -= 360.0F;
			}
			
			m_sword.m_rotation = bb_helper.g_CalcMoveTo(m_sword.m_rotation,targetAngle,m_SWORD_TURN_SPEED);
				
			// Keeps the rotation in 0 up to under 360 after each step.
			while (m_sword.m_rotation < 0.0F)
				m_sword.m_rotation += 360.0F;
			m_sword.m_rotation = m_sword.m_rotation%360.0F;
	
			if (bb_math2.g_Abs2(m_sword.m_rotation-targetAngle) < 2.0F)
			{
				m_sword.m_rotation = targetAngle;
				// The player's position is stored once when aim locks, so the sword flies at where
				// the player was, not where they move later.
				m_swordTarget.m_x=m_target.m_position.m_x;
				m_swordTarget.m_y=m_target.m_position.m_y;
					
				m_sword.p_StartAnim(7,1);
				bb_icemonkey.g_eng.p_PlaySound("sword_blink.sound", -1, 1.0F, 0.0F, 1.0F, 0);
			}
		}
		else if (m_sword.m_anim.m_finished)
			p_StartSwordFly();
	}
	
	/****************
	 * SWORD_FLY
	 ****************/
	final static int FLYING_FORWARD=0;
	final static int FLYING_FOR_TARGET=1;
	final static int FLYING_BACK=2;
	final static int FLYING_HOME=3;

	/**
	 * Flight goal copied from the player when aiming ends.
	 */
	c_Vector2 m_swordTarget=new c_Vector2().m_Vector_new2();
	int m_swordState=0;
	float m_swordSpeed=0.0F;

	public final void p_StartSwordFly()
	{
		m_attack=SWORD_FLY;
		m_swordState=FLYING_FORWARD;
		m_swordSpeed=0.0F;

		bb_icemonkey.g_eng.p_PlaySound("wosh.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		
		m_sword.p_StartAnim(1,2);
	}
	
	public final void p_RunSwordFly()
	{
		// Direction comes from the rotation with last frame's speed: rotation 0 moves straight up
		// and 90 moves left.
		float vx = -(float)Math.sin(m_sword.m_rotation*bb_std_lang.D2R) * m_swordSpeed;
		float vy = -(float)Math.cos(m_sword.m_rotation*bb_std_lang.D2R) * m_swordSpeed;
		
		if (m_swordState==FLYING_FORWARD)
		{
			// Accelerates by 128 per sync unit up to 64, which takes half a unit, then seeks the
			// target.
			m_swordSpeed += bb_icemonkey.g_eng.m_sync * 128.0F;
			if (m_swordSpeed > 64.0F)
			{
				m_swordSpeed = 64.0F;
				m_swordState = FLYING_FOR_TARGET;
			}
		}
		else if (m_swordState==FLYING_FOR_TARGET)
		{
			// am Bildschirmrand angekommen?
			boolean atScreenEdge = false;
			if (vx < 0.0F)
			{
				if (m_sword.m_position.m_x < m_startPosition.m_x - bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5F + 32.0F)
					atScreenEdge = true;
			}
			else if (vx > 0.0F)
			{
				if (m_sword.m_position.m_x > m_startPosition.m_x + bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5F - 32.0F)
					atScreenEdge = true;
			}
			
			boolean okX = false;
			if (vx < 0.0F)
			{
				if (m_sword.m_position.m_x <= m_swordTarget.m_x)
					okX = true;
			}
			else if (vx > 0.0F)
			{
				if (m_sword.m_position.m_x >= m_swordTarget.m_x)
					okX = true;
			}
			
			boolean okY = false;
			if (vy < 0.0F)
			{
				if (m_sword.m_position.m_y <= m_swordTarget.m_y)
					okY = true;
			}
			else if (vy > 0.0F)
			{
				if (m_sword.m_position.m_y >= m_swordTarget.m_y)
					okY = true;
			}
			
			// Stops seeking once it has passed the target on both axes or comes within 32 of an
			// arena edge.
			if (atScreenEdge || (okX && okY))
			{
				m_swordState = FLYING_BACK;
				m_sword.p_StartAnim(44,2);
			}
		}
		else if (m_swordState==FLYING_BACK)
		{
			// Slows at the same rate of 128 per unit; at zero the next aim starts via
			// p_StartSwordTurn.
			m_swordSpeed -= bb_icemonkey.g_eng.m_sync * 128.0F;
			if (m_swordSpeed <= 0.0F)
			{
				m_swordSpeed = 0.0F;
				
				p_StartSwordTurn();
			}
		}
		
		if (m_swordSpeed > 0.0F)
		{
			m_sword.m_position.m_x += bb_icemonkey.g_eng.m_sync*vx;
			m_sword.m_position.m_y += bb_icemonkey.g_eng.m_sync*vy;
		}

		
		// getroffen - nur wenn am schwert?
		boolean hit=false;
		vx = m_sword.m_position.m_x - m_position.m_x;
		// The hit box is 16 either side and 32 above or below a point 16 below the knight's
		// position.
		vy = m_sword.m_position.m_y - (m_position.m_y+16.0F);
		if (bb_math2.g_Abs2(vx) < 16.0F)
		{
			if (bb_math2.g_Abs2(vy) < 32.0F)
				hit=true;
		}
		
		if (hit)
			p_SwordHitKnight();
	}
	
	/**
	 * Set by a sword hit; p_Render shakes the knight while it is set and p_MoveSwordToKnight
	 * clears it.
	 */
	boolean m_isHit=false;
	
	public final void p_SwordHitKnight()
	{
		bb_icemonkey.g_eng.p_PlaySound("bosshit.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		bb_icemonkey.g_eng.p_SpawnParticle2("hit.particle", m_sword.m_position.m_x, m_sword.m_position.m_y, 0.0F, 0.0F, 0x46, false, 1.0F, 1.0F);
		
		m_sword.m_hurtsPlayer=0;
		p_StartAnim(42,2);
		m_attack=HIT;
		
		m_isHit=true;

		--m_hitPoints;

		// boss auf blocker
		bb_icemonkey.g_eng.p_GetRenderLayer("98").p_Add2(this,false);
		
		// kurz alles stoppen!
		bb_icemonkey.g_eng.p_StopTime(2.0F,m_timeStopDoneCallback);
		if (m_hitPoints<=0.0F)
			bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
	}
	
	@Override
	public final void p_Update2()
	{
		super.p_Update2();
		
		// Copies after the base update so the damage actor lines up with this frame's knight.
		p_CopyValuesForDamageEntity();
		
		// States without a branch here (START, LAND, PREPARE_DASH, MOVE_SWORD, HIT and the throw
		// preparations) wait for landings, callbacks or p_NextAttack.
		if (m_attack == JUMP_AFTER_SIT)
			p_RunJumpAfterSit();
		else if (m_attack == JUMP)
			p_RunJump();
		else if (m_attack == DASH)
			p_RunDash();
		else if (m_attack == JUMP_FOR_TUMBLE)
			p_RunJumpForSalto();
		else if (m_attack == SALTO)
			p_RunSalto();
		else if (m_attack == SALTO_LAND)
			p_RunSaltoSlide();
		else if (m_attack == TURN_SWORD)
			p_RunSwordTurn();
		else if (m_attack == SWORD_FLY)
			p_RunSwordFly();
		else if (m_attack == PREPARE_SWORD_FLY)
			p_RunSwordStartBlink();
		else if (m_attack == THROW_FIREBALLS)
			p_RunFireballs();
		else if (m_attack == DIE)
			p_RunDie();
	}
	
	@Override
	public final void p_Render()
	{
		// nach einem Treffer wackeln
		if (m_isHit)
			m_screenPosition.m_x += (float)Math.sin(bb_icemonkey.g_eng.m_runningTime*10.0F)*0.5F;
		
		super.p_Render();
		
		// Arm zeigt auf das fliegende Schwert
		if (m_attack == SWORD_FLY || m_attack == TURN_SWORD || m_attack == MOVE_SWORD || m_attack == PREPARE_SWORD_FLY)
		{
			// The arm is drawn from a shoulder 10 ahead of the knight and pointed at the sword
			// during every sword phase.
			float angle = bb_helper.g_GetAngleFromDirection(m_position.m_x+m_facing*10.0F-m_sword.m_position.m_x, m_position.m_y-m_sword.m_position.m_y);
			m_armTexture.p_Render2(m_screenPosition.m_x+m_facing*10.0F, m_screenPosition.m_y, 0, angle, m_facing, 1.0F, -1.0F, -1);
		}
	}
	
	@Override
	public final boolean p_IsInsideActivationRadius()
	{
		// horizontal zählt der Abstand zum Rand des Bosses
		int dx = (int)(bb_math2.g_Abs2(bb_icemonkey.g_eng.m_camera.m_position.m_x - m_position.m_x) - m_size.m_x*0.5F);
		int dy = (int)bb_math2.g_Abs2(bb_icemonkey.g_eng.m_camera.m_position.m_y - m_position.m_y);
		return dx <= bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_X && dy <= bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_Y;
	}
	
	@Override
	public final void p_HitByPlayer(c_Actor player)
	{
		super.p_HitByPlayer(player);
		bb_blooLogic.g_BLOO.m_enemyBounceCount = 0;
	}

	public final void p_SwordInPosition()
	{
		// After a hit, or after the fourth turn, the sword is fetched back; otherwise it stays
		// still and blinks before aiming.
		if (m_attack == HIT || m_attackCount > 3)
		{
			p_MoveSwordToKnight();
		}
		else
		{
			// schwert stationär!
			m_attack = PREPARE_SWORD_FLY;
			m_sword.p_StartAnim(7,1);
			bb_icemonkey.g_eng.p_PlaySound("sword_blink.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		}
	}
	
	/**
	 * Horizontal gap between sword and knight when the fetch starts, truncated to an int and used
	 * for the jump back in p_SwordBackInHand.
	 */
	int m_oldDistanceToSword=0;

	public final void p_MoveSwordToKnight()
	{
		// boss springt!
		p_StartAnim(47,2);
		
		bb_icemonkey.g_eng.p_PlaySound("enemy_jump.sound", -1, 1.0F, 0.0F, 1.0F, 0);

		// schwert drehen und verschleppen!
		m_sword.p_StartAnim(44,2);
		
		m_attack=JUMP;
		m_isHit=false;
		
		m_oldDistanceToSword = (int)(m_sword.m_position.m_x-m_position.m_x);

		// The knight glides to the sword over 5 time units; only the y transition carries the
		// callback.
		bb_icemonkey.g_eng.p_TransitionTo(this,3,0,m_sword.m_position.m_x+m_facing*10.0F,5.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this,4,2,m_sword.m_position.m_y,5.0F,0.0F,m_swordBackInHandCallback,0,false);
	}
	
	public final void p_SwordBackInHand()
	{
		// THROW_SWORD_START makes the next floor landing start a new dash round.
		m_lastAttack = THROW_SWORD_START;
		m_sword.m_isVisible=false;
		m_sword.m_hurtsPlayer=0;
		
		m_applyGravity=true;
		// Jumps back with a fifth of the stored gap as speed: a gap of 120 gives 24.
		m_velocity.m_x = m_oldDistanceToSword/5.0F;
		m_velocity.m_y = 0.0F;

		// Boss springt zum Schwert!
		p_StartAnim(45,2);
		
		bb_icemonkey.g_eng.p_PlaySound("sword_blink.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		
		m_attack=JUMP;
	}
	
	public final void p_StartDie()
	{
		// Turns off gravity and collisions and all damage, then lets p_RunDie sink the knight
		// until p_FinallyDead.
		p_StartAnim(25,2);
		
		bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle", m_sword.m_position.m_x, m_sword.m_position.m_y, 0.0F, 0.0F, 0x5f, true, 1.0F, 1.0F);
		
		m_applyGravity=false;
		m_hasWorldCollision=false;
		m_hasObjectCollision=false;

		m_attack=DIE;
		m_hurtsPlayer=0;
		m_playerHurtActor.m_hurtsPlayer=0;
		m_sword.m_hurtsPlayer=0;
		m_sword.m_isVisible=false;
		m_canBeJumpedOn=false;
		m_playerHurtActor.m_canBeJumpedOn=false;
		
		GameGlobals.g_GAME.m_logic.p_IncEnemyKillCountThisLevel();
	}
	
	public final void p_TimeStopDone()
	{
//		schwert reincalleagen
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(this,false);
		
		// With points left the sword returns to the center, and since m_attack is still HIT,
		// p_SwordInPosition then sends the knight to it.
		if (m_hitPoints > 0)
			p_MoveSwordToCenter(6.0F);
		else
			p_StartDie();
			


		float vx;
		// The heart spawned below is thrown 10 toward the arena center and 32 upward, after every
		// hit including the last.
		if (m_position.m_x < m_startPosition.m_x)
			vx=10.0F;
		else
			vx=-10.0F;
		
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_Heart().m_Heart_new(new c_Vector2().m_Vector_new(m_position.m_x,m_position.m_y),new c_Vector2().m_Vector_new(vx,-32.0F),false),false);
	}
	
	@Override
	public final void p_FinallyDead()
	{
		super.p_FinallyDead();
		
		// Keeps the star 16 inside the screen around the camera spot: with width 320 and spot x
		// 1000 it lies between 856 and 1144.
		float starX = bb_math2.g_Clamp2(m_position.m_x, m_cameraSpot.m_position.m_x - bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5F + 16.0F, m_cameraSpot.m_position.m_x + bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5F - 16.0F);
		c_Star star = new c_Star().m_Star_new(new c_Vector2().m_Vector_new(starX,m_position.m_y-32.0F),new c_Vector2().m_Vector_new(0.0F,-24.0F),false);
		star.m_lockCameraToPlayerOnCollect=true;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(star,false);
		bb_icemonkey.g_eng.p_PlaySound("star_appear.sound", -1, 1.0F, 0.0F, 1.0F, 0);
		
		bb_icemonkey.g_eng.m_camera.p_Shake(2.0F, 2.0F);
		
		// The helpers are removed along with the knight.
		m_sword.p_Destroy();
		m_playerHurtActor.p_Destroy();
		
		p_Destroy();
	}
	
	public final void p_RunDie()
	{
		// Sinks 2 per sync unit and finishes once 64 below the spawn.
		m_position.m_y+= 2.0F*bb_icemonkey.g_eng.m_sync;
		if (m_position.m_y > m_startPosition.m_y+64.0F)
			p_FinallyDead();
	}
	
	/**
	 * Mirrors position, last position, rotation and facing so the damage shapes follow the knight,
	 * including the salto spin.
	 */
	public final void p_CopyValuesForDamageEntity()
	{
		m_playerHurtActor.m_position.m_x = m_position.m_x;
		m_playerHurtActor.m_position.m_y = m_position.m_y;
		m_playerHurtActor.m_lastPosition.m_x = m_lastPosition.m_x;
		m_playerHurtActor.m_lastPosition.m_y = m_lastPosition.m_y;
		m_playerHurtActor.m_rotation = m_rotation;
		m_playerHurtActor.m_facing = m_facing;
	}
}
