/*
 * Callback that stores a player and, when called, passes the call on to that player's
 * fire-potion-done handler; the sender arguments are ignored.
 */
package de.zallelin.blookid2;

class c_FirePotionCollectUnpauseCallback implements c_Callback
{
	c_BlooPlayer m_bloo;

	public c_FirePotionCollectUnpauseCallback()
	{
		m_bloo = null;
	}

	public final c_FirePotionCollectUnpauseCallback m_FirePotionCollectUnpauseCallback_new(c_BlooPlayer t_bloo)
	{
		m_bloo = t_bloo;
		return this;
	}

	public final c_FirePotionCollectUnpauseCallback m_FirePotionCollectUnpauseCallback_new2()
	{
		return this;
	}

	public final void p_call(Object t_sender, int t_senderID)
	{
		// m_bloo must be set through the first initializer, since it stays null otherwise.
		m_bloo.p_FirePotionCollectedDone();
	}
}
