/*
 * Power-up that throws sparks while it is on screen at render quality 1. When applied, it tells
 * the global player logic that a fire potion was collected.
 */
package de.zallelin.blookid2;

class c_FirePotion extends c_PowerUp
{
	float m_count;

	public c_FirePotion()
	{
		super();
		m_count = 0.0f;
	}

	public final c_FirePotion m_FirePotion_new(c_Vector2 t_position, c_Vector2 t_direction, boolean t_explode)
	{
		super.m_PowerUp_new("firepotion.anim", t_position, t_direction, t_explode);
		m_sortIndex = 110;
		return this;
	}

	public final c_FirePotion m_FirePotion_new2()
	{
		super.m_PowerUp_new2();
		return this;
	}

	public final void p_Update2()
	{
		super.p_Update2();
		if (bb_icemonkey.g_eng.m_renderQuality == 1 && m_isOnScreen)
		{
			// Countdown in engine sync steps: once it drops below zero, one spark spawns and the
			// count resets to 0.5, so sparks are throttled rather than spawned every frame.
			m_count -= bb_icemonkey.g_eng.m_sync;
			if (m_count < 0.0f)
			{
				m_count = 0.5f;
				bb_icemonkey.g_eng.p_SpawnParticle2("spark.particle", m_position.m_x + bb_random.g_Rnd2(-6.0f, 6.0f), m_position.m_y + bb_random.g_Rnd2(1.0f, 4.0f), bb_random.g_Rnd2(-1.0f, 1.0f), bb_random.g_Rnd2(1.0f, 2.0f), 95, true, 1.0f, 1.0f);
			}
		}
	}

	public final void p_ApplyEffect()
	{
		bb_blooLogic.g_BLOO.p_FirePotionCollected();
	}
}
