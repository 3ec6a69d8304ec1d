/*
 * Calls p_PinkLooksScared on the cut scene held as game state 2.
 */
package de.zallelin.blookid2;

class c_PinkLooksScaredCallback implements c_Callback{
	public final c_PinkLooksScaredCallback m_PinkLooksScaredCallback_new(){
		return this;
	}
	public final void p_call(Object caller,int meta){
		bb_std_lang.as(c_CutScene.class,bb_icemonkey.g_eng.p_GetGameState(2)).p_PinkLooksScared();
	}
}
