/*
 * Ignores caller and id, casts engine game state 1 to c_MenuState and calls p_BackFromCredits with
 * 3.0f.
 */
package de.zallelin.blookid2;

class c_BackFromCreditsCallback implements c_Callback{
	public final c_BackFromCreditsCallback m_BackFromCreditsCallback_new(){
		return this;
	}
	
	@Override
	public final void p_call(Object caller, int id){
		bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1)).p_BackFromCredits(3.0f);
	}
	
	c_BackFromCreditsCallback(){
	}
}
