/*
 * Ignores caller and id, casts engine game state 1 to c_MenuState and calls p_BackFromControls.
 */
package de.zallelin.blookid2;

class c_BackFromControlsCallback implements c_Callback{
	public final c_BackFromControlsCallback m_BackFromControlsCallback_new(){
		return this;
	}
	
	@Override
	public final void p_call(Object caller, int id){
		bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1)).p_BackFromControls();
	}
	
	c_BackFromControlsCallback(){
	}
}
