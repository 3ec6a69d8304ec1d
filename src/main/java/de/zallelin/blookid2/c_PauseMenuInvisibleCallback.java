/*
 * Callback that deliberately does nothing when invoked.
 */
package de.zallelin.blookid2;

class c_PauseMenuInvisibleCallback implements c_Callback{
	public final c_PauseMenuInvisibleCallback m_PauseMenuInvisibleCallback_new(){
		return this;
	}
	public final void p_call(Object caller,int meta){
	}
}
