/*
 * Looks up engine game state 1 on every call, treats it as the c_MenuState and forwards meta 0 or
 * 1 to it. Any other meta value does nothing.
 */
package de.zallelin.blookid2;

/**
 * Stage scroll view: meta 0 means the selection changed, 1 means a stage was chosen.
 */
class c_MapSelectionCallback implements c_Callback{
	public final c_MapSelectionCallback m_MapSelectionCallback_new(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
		c_MenuState t_state=bb_std_lang.as(c_MenuState.class,bb_icemonkey.g_eng.p_GetGameState(1));
		if(t__meta==0){
			t_state.p_MapSelectionChanged();
		}else if(t__meta==1){
			t_state.p_MapSelected();
		}
	}
}
