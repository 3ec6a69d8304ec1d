/*
 * Ignores caller and id, casts engine game state 1 to c_MenuState and calls p_BackFromOptions with
 * 3.0f.
 */
package de.zallelin.blookid2;

class c_BackFromOptionsCallback implements c_Callback{
	public final c_BackFromOptionsCallback m_BackFromOptionsCallback_new(){
		return this;
	}
	
	@Override
	public final void p_call(Object caller, int id){
		bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1)).p_BackFromOptions(3.0f);
	}
	
	c_BackFromOptionsCallback(){
	}
}
