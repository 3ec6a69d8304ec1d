/*
 * Callback that ignores both arguments and asks the global engine to change to game state 1, with
 * both flags false.
 */
package de.zallelin.blookid2;

class c_SwitchToMenuCallback implements c_Callback
{
	public c_SwitchToMenuCallback(){
	}
	public final c_SwitchToMenuCallback m_SwitchToMenuCallback_new(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
		bb_icemonkey.g_eng.p_ChangeGameState(1,false,false);
	}
}
