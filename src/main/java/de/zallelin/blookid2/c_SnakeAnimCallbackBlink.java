/*
 * An animation callback that makes the cutscene in game state 2 play snake animation 7, ignoring
 * its arguments.
 */
package de.zallelin.blookid2;

class c_SnakeAnimCallbackBlink implements c_Callback{
	public final c_SnakeAnimCallbackBlink m_SnakeAnimCallbackBlink_new(){
		return this;
	}
	public final void p_call(Object t_caller,int t_data){
		bb_std_lang.as(c_CutScene.class,bb_icemonkey.g_eng.p_GetGameState(2)).p_SnakeAnim(7);
		return;
	}
}
