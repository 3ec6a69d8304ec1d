/*
 * Callback that ends the player's fire-potion state, sets its die-in-lava flag and restarts the
 * map's music.
 */
package de.zallelin.blookid2;

class c_FirePotionExpiredCallback implements c_Callback
{
	c_BlooPlayer m_bloo;

	public c_FirePotionExpiredCallback()
	{
		m_bloo = null;
	}

	public final c_FirePotionExpiredCallback m_FirePotionExpiredCallback_new(c_BlooPlayer t_bloo)
	{
		m_bloo = t_bloo;
		return this;
	}

	public final c_FirePotionExpiredCallback m_FirePotionExpiredCallback_new2()
	{
		return this;
	}

	public final void p_call(Object t_sender, int t_senderID)
	{
		m_bloo.p_FirePotionCollectedDone();
		m_bloo.m_dieInLava = true;
		// An empty music name skips playback; otherwise the resource manager's music extension is
		// appended to the name before playing.
		if (bb_icemonkey.g_eng.m_map.m_musicFile.compareTo("") != 0)
		{
			bb_icemonkey.g_eng.p_PlayMusic(bb_icemonkey.g_eng.m_map.m_musicFile + "." + bb_icemonkey.g_eng.m_resourceManager.m_musicExtension, 1.0f, true);
		}
	}
}
