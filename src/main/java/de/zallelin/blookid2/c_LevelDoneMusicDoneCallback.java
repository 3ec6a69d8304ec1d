/*
 * Ignores both of its arguments. When called, it treats game state 2 as a cut scene and tells it
 * the level-done music has finished.
 */
package de.zallelin.blookid2;

class c_LevelDoneMusicDoneCallback implements c_Callback{
	public final c_LevelDoneMusicDoneCallback m_LevelDoneMusicDoneCallback_new(){
		return this;
	}
	@Override
	public final void p_call(Object t_caller,int t_meta){
		bb_std_lang.as(c_CutScene.class, bb_icemonkey.g_eng.p_GetGameState(2)).p_LevelDoneMusicDone();
	}
}
