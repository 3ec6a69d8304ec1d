/*
 * Forwards the ad-closed event to m_callback with null and 0; m_callback must be set first, or
 * AdClosed throws NullPointerException.
 */
package de.zallelin.blookid2;

//Extends VungleCallbackBase
//${TRANSCODE_BEGIN}

class c_VungleCallback extends VungleCallbackBase{
	c_Callback m_callback=null;
	public final c_VungleCallback m_VungleCallback_new(){
		return this;
	}
	public final void AdClosed(){
		m_callback.p_call(null,0);
	}
}
//${TRANSCODE_END}
