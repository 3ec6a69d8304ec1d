/*
 * Tells the pause menu that its fade-in has completed.
 */
package de.zallelin.blookid2;

class c_PauseMenuVisibleCallback implements c_Callback{
	public final c_PauseMenuVisibleCallback m_PauseMenuVisibleCallback_new(){
		return this;
	}
	public final void p_call(Object caller,int meta){
		bb_blooLogic.g_PAUSE_MENU.p_FadeInDone();
	}
}
