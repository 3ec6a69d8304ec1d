/*
 * Callback that ignores its arguments, casts engine game state 1 to a menu state and shows the
 * achievements.
 */
package de.zallelin.blookid2;

class c_AchievementsCallback extends Object implements c_Callback {
	public final c_AchievementsCallback m_AchievementsCallback_new() {
		return this;
	}

	@Override
	public final void p_call(Object t_object, int t_meta) {
		(bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1))).p_ShowAchievements();
	}
}
