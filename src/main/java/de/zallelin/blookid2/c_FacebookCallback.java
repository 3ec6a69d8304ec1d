/*
 * Callback that ignores its arguments and asks the menu code to open one Facebook page, passing
 * three forms of its address: an app link, a mobile web link and a desktop web link.
 */
package de.zallelin.blookid2;

class c_FacebookCallback implements c_Callback{
	public final c_FacebookCallback m_FacebookCallback_new(){
		return this;
	}
	public final void p_call(Object t__object,int t__meta){
		bb_menuState.g_OpenUrlInAppMobileOrWeb("fb://profile/100000000000000","http://m.facebook.com/pages/Example-Page/100000000000000","https://www.facebook.com/pages/Example-Page/100000000000000");
	}
}
