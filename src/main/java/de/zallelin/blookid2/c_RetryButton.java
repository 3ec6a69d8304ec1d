/*
 * Callback that restarts the current level through the global pause menu, ignoring its arguments.
 */
package de.zallelin.blookid2;

class c_RetryButton implements c_Callback{
	public c_RetryButton(){
	}
	public final c_RetryButton m_RetryButton_new(){
		return this;
	}
	@Override
	public final void p_call(Object t_pRes,int t_pCode){
		bb_blooLogic.g_PAUSE_MENU.p_RetryLevel();
	}
}
