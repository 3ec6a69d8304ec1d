/*
 * Callback that ignores its arguments and opens a social-media profile, passing an app-scheme
 * address plus mobile and desktop web fallbacks to the menu's URL opener.
 */
package de.zallelin.blookid2;

//Extends Callback
//${TRANSCODE_BEGIN}

class c_TwitterCallback extends Object implements c_Callback{
	public final c_TwitterCallback m_TwitterCallback_new(){
		return this;
	}
	public final void p_call(Object t__obj,int t__val){
		bb_menuState.g_OpenUrlInAppMobileOrWeb("twitter://user?screen_name=exampleStudio","http://mobile.twitter.com/exampleStudio","http://www.twitter.com/exampleStudio");
	}
}
//${TRANSCODE_END}
