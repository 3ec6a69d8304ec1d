/*
 * Ignores both of its arguments. When called, it treats game state 1 as a menu state and shows its
 * leaderboard.
 */
package de.zallelin.blookid2;

class c_LeaderboardsCallback implements c_Callback{
	public final c_LeaderboardsCallback m_LeaderboardsCallback_new(){
		return this;
	}
	@Override
	public final void p_call(Object t_object,int t_meta){
		bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).p_ShowLeaderboard2();
	}
}
