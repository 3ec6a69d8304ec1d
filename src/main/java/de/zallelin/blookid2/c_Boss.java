/*
 * Abstract base for boss enemies. When a boss is activated, it marks the player as not hurt yet
 * and starts the boss music on a loop. When it is finally dead, it grants the achievement held in
 * m_achievementType at 100 only if that flag is still set. p_PreloadAssets loads the sounds,
 * animation and particle resources a boss fight uses before they are needed. Subclasses supply
 * p_NextAttack, which c_BossReadyCallback triggers.
 */
package de.zallelin.blookid2;

abstract class c_Boss extends c_Enemy
{
	int m_attack;
	int m_lastAttack;
	int m_hitPoints;
	int m_achievementType;
	public c_Boss()
	{
		m_attack = -1;
		m_lastAttack = -1;
		m_hitPoints = 0;
		m_achievementType = 0;
	}
	public final c_Boss m_Boss_new()
	{
		super.m_Enemy_new();
		return this;
	}
	public void p_OnActivated()
	{
		super.p_OnActivated();
		bb_blooLogic.g_BLOO.m_notHurtYet = true;
		bb_icemonkey.g_eng.p_PlayMusic("boss.song",1.0f,true);
	}
	public void p_PreloadAssets()
	{
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("bosshit.sound",false);
		bb_icemonkey.g_eng.p_GetResource("heart.anim",false);
		bb_icemonkey.g_eng.p_GetResource("heart_blink.particle",false);
		bb_icemonkey.g_eng.p_GetResource("heart_not_collectable.sound",false);
		bb_icemonkey.g_eng.p_GetResource("specialstar.sound",false);
		bb_icemonkey.g_eng.p_GetResource("star_blink.particle",false);
		bb_icemonkey.g_eng.p_GetResource("star.sound",false);
		bb_icemonkey.g_eng.p_GetResource("star_appear.sound",false);
	}
	public void p_FinallyDead()
	{
		if(bb_blooLogic.g_BLOO.m_notHurtYet)
		{
			bb_blooLogic.g_DATA.p_SetGameCenterAchievement(m_achievementType,100.0f);
		}
	}
	public abstract void p_NextAttack();
}
