package de.zallelin.blookid2;

/**
 * Ignores caller and id, casts engine game state 4 to c_FinalCreditsState and calls
 * p_BlackHoleDone on it.
 */
class c_BlackHoleDoneCallback implements c_Callback{
	public final c_BlackHoleDoneCallback m_BlackHoleDoneCallback_new(){
		return this;
	}
	
	@Override
	public final void p_call(Object caller, int id){
		bb_std_lang.as(c_FinalCreditsState.class,bb_icemonkey.g_eng.p_GetGameState(4)).p_BlackHoleDone();
	}
	
	c_BlackHoleDoneCallback(){
	}
}
