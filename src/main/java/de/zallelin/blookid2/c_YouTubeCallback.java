/*
 * A button callback with unused arguments; its only job is to pass three alternative addresses for
 * one YouTube channel to the menu helper, which chooses among them.
 */
package de.zallelin.blookid2;

class c_YouTubeCallback implements c_Callback{
	public final c_YouTubeCallback m_YouTubeCallback_new(){
		return this;
	}
	public final void p_call(Object t__obj,int t__val){
		// Opens the channel with the app scheme, the mobile site or the desktop site, in that
		// order of arguments.
		bb_menuState.g_OpenUrlInAppMobileOrWeb("vnd.youtube://user/exampleStudio","http://m.youtube.com/user/exampleStudio","http://www.youtube.com/user/exampleStudio");
	}
}
