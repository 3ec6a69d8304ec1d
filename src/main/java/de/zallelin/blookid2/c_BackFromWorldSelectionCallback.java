/*
 * Ignores caller and id, casts engine game state 1 to c_MenuState, then calls
 * p_BackFromWorldSelection on it.
 */
package de.zallelin.blookid2;

class c_BackFromWorldSelectionCallback implements c_Callback{
	public final c_BackFromWorldSelectionCallback m_BackFromWorldSelectionCallback_new(){
		return this;
	}
	
	@Override
	public final void p_call(Object caller, int id){
		bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1)).p_BackFromWorldSelection();
	}
	
	c_BackFromWorldSelectionCallback(){
	}
}
