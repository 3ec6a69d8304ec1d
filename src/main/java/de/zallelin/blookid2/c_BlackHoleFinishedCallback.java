package de.zallelin.blookid2;

/**
 * Ignores caller and id, casts engine game state 2 to c_CutScene and calls p_BlackHoleFinished on
 * it.
 */
class c_BlackHoleFinishedCallback implements c_Callback{
	public final c_BlackHoleFinishedCallback m_BlackHoleFinishedCallback_new(){
		return this;
	}
	
	@Override
	public final void p_call(Object caller, int id){
		bb_std_lang.as(c_CutScene.class,bb_icemonkey.g_eng.p_GetGameState(2)).p_BlackHoleFinished();
	}
	
	c_BlackHoleFinishedCallback(){
	}
}
