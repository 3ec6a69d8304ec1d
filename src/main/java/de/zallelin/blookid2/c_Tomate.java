/*
 * Stationary enemy that idles in action 44 and keeps turning toward its target. Once its shoot
 * delay runs out, it starts shot action 71 if the target is close vertically and in sight. The
 * animation callback fires p_Shoot on a specific frame, and each finished shot animation uses up
 * one of m_shotCount before the enemy returns to idle.
 */
package de.zallelin.blookid2;

class c_Tomate extends c_Enemy
{
	/**
	 * The subtype picks the animation, the sight test, the shots per volley and the projectile.
	 */
	int m_subType = 0; //  0 = regular tomate, 1 = feuertomate, 2 = eistomate
	
	float m_shootDelay = 5.0f;
	
	int m_shotCount = 0;
	
	public final c_Tomate m_Tomate_new(int _subType)
	{
		super.m_Enemy_new();
	
		m_subType = _subType;

		switch (_subType)
		{
			case 0:
				p_InitAnim("tomate.anim");
				break;
				
			case 1:
				p_InitAnim("feuertomate.anim");
				break;
			
			case 2:
				p_InitAnim("eistomate.anim");
				break;
		}

		// Animation events go to c_TomateAnimCallback, which calls p_Shoot during action 71.
		m_anim.m_callback = (new c_TomateAnimCallback()).m_TomateAnimCallback_new(this);
		
		p_TurnTowardsTarget();
		
		m_turnOnWall = false;
		m_turnOnGap  = false;
		m_chasePlayer = false;
		m_canJumpStairs = false;
    	return this;
	}

	public final c_Tomate m_Tomate_new2()
	{
		super.m_Enemy_new();
		return this;
	}
	
	@Override
	public final void p_PreloadAssets()
	{
		// Loads the resources used by every subtype's shot, whatever this instance's subtype is.
		bb_icemonkey.g_eng.p_GetResource("tomatenshot.sound", false);
		bb_icemonkey.g_eng.p_GetResource("tomatenshot.anim", false);
		bb_icemonkey.g_eng.p_GetResource("tomate_feuerball.anim", false);
		bb_icemonkey.g_eng.p_GetResource("small_explosion.particle", false);
		bb_icemonkey.g_eng.p_GetResource("snowball_small.anim", false);
	}
	
	// just override, to correct the tomates ypos in the editor..
	@Override
	public final void p_InitWorldPosition(float _x, float _y)
	{
		super.p_InitWorldPosition(_x, _y-1.0f);
	}

	@Override
	public final void p_Render()
	{
		super.p_Render();
	}
	
	public final void p_CheckShooting()
	{
		// The delay only counts down while the level is running.
		if (bb_blooLogic.g_DATA.m_LEVEL_RUNNING)
			m_shootDelay -= bb_icemonkey.g_eng.p_Sync();
		
		// The delay is only reset after a full volley, so once it reaches zero this check runs
		// again on every idle update until a shot starts.
		if (m_shootDelay <= 0)
		{
			// check, if bloo is in range
			float dy = bb_math2.g_Abs2(m_position.m_y - m_target.m_position.m_y);
			
			// The target must be within six map tiles vertically; with a tile height of 16, dy
			// must be below 96.
			if (dy  < bb_icemonkey.g_eng.m_map.m_tileSize.m_y * 6)
			{
				// check if free sight is ok
				boolean freeSight = false;
				// The regular tomate tests a horizontal line at its own y; the fire and ice
				// tomates test a direct line to the target.
				switch (m_subType)
				{
					// regular tomate.. free sight...
					case 0:
						freeSight = bb_icemonkey.g_eng.m_map.p_FreeSightHorizontal(m_position.m_x, m_target.m_position.m_x, m_position.m_y);
						break;
					
					// fire tomate or ice tomate.. direct view to bloo
					case 2:
					case 1:
						freeSight = bb_icemonkey.g_eng.m_map.p_FreeSightDirect(m_position.m_x, m_position.m_y, m_target.m_position.m_x, m_target.m_position.m_y);
						break;						
				}

				if (freeSight)
				{
					p_StartAnim(71, 1);
				
					// The ice tomate fires three shots per volley, the others fire one.
					switch (m_subType)
					{
						case 0:
						case 1:
							m_shotCount = 1;
							break;
							
						case 2:
							m_shotCount = 3;
							break;
					}
				}
			}
		}
	}

	@Override
	public final void p_Update2()
	{
		super.p_Update2();
		
		// just update, hit detection and moving etc, if on screen!
		if (!m_isOnScreen)
		{
			// Going off screen forces action 44, which drops an unfinished volley without
			// resetting m_shootDelay.
			if (m_action != 44)
				p_StartAnim(44, 2);
		}
		else
		{
			if (m_action == 44)
			{
				p_TurnTowardsTarget(); // do it constantly, to "turn" towards target
				p_CheckShooting();
			}
			else
			if (m_action == 71)
			{
				if (m_anim.m_finished)
				{
					// With a shot count of 3, the count runs 2, 1, 0, so there are three shots
					// before the delay goes back to 5.
					m_shotCount--;
					if (m_shotCount == 0)
					{
						p_StartAnim(44, 2);
						m_shootDelay = 5.0f;
					}
					else
					{
						// Re-aims before each further shot of the volley.
						p_TurnTowardsTarget();
						p_StartAnim(71, 1);
					}
				}
			}
		}
	}
	
	public final void p_Shoot()
	{
        // The muzzle sits 10 units ahead in the facing direction and 2 units along y.
        float ox = m_position.m_x + (10.0f * m_facing);
        float oy = m_position.m_y + 2.0f;

        bb_icemonkey.g_eng.p_PlaySound("tomatenshot.sound", -1, 1.0f, 0.0f, 1.0f, 0);

        bb_icemonkey.g_eng.p_SpawnParticle2("small_explosion.particle",
        		       ox,
        		       oy,
        		       m_facing * 4.0f,
        		       0,
        		       101,
        		       true,
        		       1.0f,
        		       1.0f);
        
       	switch (m_subType)
		{
       		// shot forward
       		case 0:
       			// Flies straight along x at 15 times the facing.
       			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2((new c_Shot()).m_Shot_new("tomatenshot.anim", "small_explosion.particle",
       																			   ox,
       																			   oy,
       																			   15 * m_facing,
       																			   0,
       																			   false,
       																			   100 * m_facing,
       																			   false,
       																			   0),
       														  false);
       			break;
       	
       		// shot direct
       		case 1:
       		case 2:
       	        // Aims at the global bloo rather than m_target, 4 units below its y.
       	        float dx = bb_blooLogic.g_BLOO.m_position.m_x - ox;
                float dy = (bb_blooLogic.g_BLOO.m_position.m_y - oy) - 4; // bloo midkick pos...
       	
                // gen the initial direction
                int angle = (int)bb_helper.g_GetAngleFromDirection(dx, dy);

           		c_Shot shot;
       			if (m_subType == 1) // fire or snowball?
       			{
       				shot = (new c_Shot()).m_Shot_new("tomate_feuerball.anim", "small_explosion.particle", ox, oy, bb_icemonkey.g_eng.p_SinValue(angle) * 15,
        		       			   																				bb_icemonkey.g_eng.p_CosValue(angle) * 15,
        		       																				false, 100 * m_facing, false, 0);
       				// Only the fireball is destroyed in water.
       				shot.m_destroyInWater = true;
       			}
       			else // the snowball
       			{

       				shot = (new c_Shot()).m_Shot_new("snowball_small.anim", "small_explosion.particle", ox, oy, bb_icemonkey.g_eng.p_SinValue(angle) * 15,
    		       			   																				bb_icemonkey.g_eng.p_CosValue(angle) * 15,
    		       																				false, 100 * m_facing, false, 0);
       			}
				
       			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(shot, false);
       			break;
		}
	}
}
