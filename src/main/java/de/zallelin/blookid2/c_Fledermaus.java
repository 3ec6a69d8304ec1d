/*
 * An enemy that either hangs until its target comes near or flies at it, chosen by subtype. Each
 * Update2 while alive runs p_RunFollow when the action is 37, the value p_StartFly passes to
 * p_StartAnim, and runs p_RunHang otherwise. Subtype 0 starts hanging and takes off when the
 * target is close and in vertical sight. Subtype 1 is launched sideways by p_OnActivated.
 */
package de.zallelin.blookid2;

class c_Fledermaus extends c_Enemy
{
	/**
	 * 0 hangs first and steers toward the target; 1 launches on activation and gets no steering.
	 */
	int m_subType = 0;
	c_Vector2 m_startPos = (new c_Vector2()).m_Vector_new2();
	
	public final void p_StartHang()
	{
		p_StartAnim(40, 1);
		m_specialAnimRunning = true;
		m_velocity.m_x = 0.0f;
		m_velocity.m_y = 0.0f;
		m_acceleration.m_x = 0.0f;
		m_acceleration.m_y = 0.0f;
		m_hurtsPlayer = 0;
	}
	public final c_Fledermaus m_Fledermaus_new(int t__subType)
	{
		super.m_Enemy_new();
		p_InitAnim("fledermaus.anim");
		m_noPlatformCollision = true;
		m_turnOnWall = true;
		m_maxSpeed.m_x = 5.0f;
		m_maxSpeed.m_y = 5.0f;
		m_jumpSpeed.m_y = 10.0f;
		m_renderMirrored = false;
		m_hasSlopeCollision = false;
		m_applyGravity = false;
		m_subType = t__subType;
		if (m_subType == 0)
		{
			p_StartHang();
		}
		return this;
	}
	public final c_Fledermaus m_Fledermaus_new2()
	{
		super.m_Enemy_new();
		return this;
	}
	public final void p_StartFly()
	{
		p_StartAnim(37, 2);
		m_hurtsPlayer = 1;
		if (p_IsInsideActivationRadius() == true)
		{
			bb_icemonkey.g_eng.p_PlaySound("fledermaus.sound", -1, 1.0f, 0.0f, 1.0f, 0);
		}
	}
	public final void p_OnActivated()
	{
		super.p_OnActivated();
		if (m_subType == 1)
		{
			p_StartFly();
			// Launches at 7.5 toward the target's side; equal x values send it left.
			if (m_position.m_x < m_target.m_position.m_x)
			{
				m_velocity.m_x = 7.5f;
			}
			else
			{
				m_velocity.m_x = -7.5f;
			}
		}
	}
	public final void p_PreloadAssets()
	{
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("fledermaus.sound", false);
	}
	public final void p_InitWorldPosition(float t__x, float t__y)
	{
		// Raises the spawn y by half the texture handle's y before the base call, so m_startPos
		// stores the raised value too.
		t__y = t__y - m_anim.m_template.m_texture.m_handle.m_y * 0.5f;
		super.p_InitWorldPosition(t__x, t__y);
		m_startPos.m_x = t__x;
		m_startPos.m_y = t__y;
	}
	public final void p_OnCollisionCeiling()
	{
		if (m_subType == 1)
		{
			super.p_OnCollisionCeiling();
		}
		else
		{
			// Subtype 0 probes two points, a fifth of the frame width left and right of centre and
			// half the frame height up: a 32x32 frame at (100, 200) checks (93.6, 184) and (106.4,
			// 184). The base handling runs, and a flying enemy hangs again, only if both points
			// have bit 1 set; otherwise the ceiling is ignored.
			boolean t_wallLeft = false;
			boolean t_wallRight = false;
			c_Size t_size = m_anim.m_template.m_texture.m_frameSize;
			int t_index = bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x - t_size.m_x * 0.2f, m_position.m_y - t_size.m_y * 0.5f);
			if ((t_index & 1) == 1)
			{
				t_wallLeft = true;
			}
			t_index = bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x + t_size.m_x * 0.2f, m_position.m_y - t_size.m_y * 0.5f);
			if ((t_index & 1) == 1)
			{
				t_wallRight = true;
			}
			if (t_wallLeft == true && t_wallRight == true)
			{
				super.p_OnCollisionCeiling();
				if (m_action == 37)
				{
					p_StartHang();
				}
			}
		}
	}
	public final boolean p_WaterBelow()
	{
		boolean t_water = false;
		// Samples the tile 8 units below; with 32-unit tiles, (100, 40) gives tile (3, 1). Any of
		// flags 256, 512, 1024 or 2048 counts, so lava triggers the push as water does.
		float t_tilePosX = m_position.m_x / bb_icemonkey.g_eng.m_map.m_tileSize.m_x;
		float t_tilePosY = (m_position.m_y + 8.0f) / bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
		int t_index = bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition((int)t_tilePosX, (int)t_tilePosY);
		boolean t_waterDetected = (t_index & 512) != 0 || (t_index & 256) != 0;
		boolean t_lavaDetected = (t_index & 1024) != 0 || (t_index & 2048) != 0;
		if (t_waterDetected == true || t_lavaDetected == true)
		{
			t_water = true;
		}
		return t_water;
	}
	public final void p_RunFollow()
	{
		//Follow the player
		if (m_subType == 0)
		{
			if (m_position.m_x < m_target.m_position.m_x)
			{
				m_acceleration.m_x = 3.75f;
			}
			else
			{
				m_acceleration.m_x = -3.75f;
			}
			if (m_position.m_y < m_target.m_position.m_y)
			{
				m_acceleration.m_y = 3.75f;
			}
			else
			{
				m_acceleration.m_y = -3.75f;
			}
		}
		m_velocity.m_y = bb_math2.g_Clamp2(m_velocity.m_y, -m_maxSpeed.m_y, m_maxSpeed.m_y);
		//Push upwards if water is below
		if (p_WaterBelow() == true && m_velocity.m_y > 0.0f)
		{
			m_velocity.m_y = -5.0f;
			m_acceleration.m_y = 3.75f;
		}
	}
	public final void p_DetermineHangPosition()
	{
		// A target more than 20 units to the left picks action 39 and more than 20 to the right
		// picks 41; otherwise 40. For example, self at x 100 and target at 75 gives 39.
		if (m_target.m_position.m_x < m_position.m_x - 20.0f)
		{
			p_StartAnim(39, 1);
		}
		else if (m_target.m_position.m_x > m_position.m_x + 20.0f)
		{
			p_StartAnim(41, 1);
		}
		else
		{
			p_StartAnim(40, 1);
		}
	}
	public final void p_RunHang()
	{
		p_DetermineHangPosition();
		// Requires free vertical sight in both directions, then the target within 5 tiles on each
		// axis, under 160 units with 32-unit tiles.
		if (bb_icemonkey.g_eng.m_map.p_FreeSightVetical(m_position.m_x, m_position.m_y, m_target.m_position.m_y) == true && bb_icemonkey.g_eng.m_map.p_FreeSightVetical(m_position.m_x, m_target.m_position.m_y, m_position.m_y) == true)
		{
			float t_dx = bb_math2.g_Abs2(m_position.m_x - m_target.m_position.m_x);
			float t_dy = bb_math2.g_Abs2(m_position.m_y - m_target.m_position.m_y);
			if (t_dx < (bb_icemonkey.g_eng.m_map.m_tileSize.m_x) * (float)(5) && t_dy < (bb_icemonkey.g_eng.m_map.m_tileSize.m_y) * (float)(5))
			{
				p_StartFly();
			}
		}
	}
	public final void p_Update2()
	{
		super.p_Update2();
		if (m_isDead == false)
		{
			if (m_action == 37)
			{
				p_RunFollow();
			}
			else
			{
				p_RunHang();
			}
		}
	}
}
