/*
 * When called, fetches the menu game state, sets its Bloo to animation 44, plays it, and sets
 * facing to -1.
 */
package de.zallelin.blookid2;

class c_BlooLandCallback implements c_Callback {
	public final c_BlooLandCallback m_BlooLandCallback_new() {
		return this;
	}
	@Override
	public final void p_call(Object o, int i) {
		c_MenuState t_m = bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1));
		t_m.m_bloo.m_anim.p_SetAnimation2(44);
		t_m.m_bloo.m_anim.p_Play2(2,1.0f);
		t_m.m_bloo.m_facing=-1;
	}
}
