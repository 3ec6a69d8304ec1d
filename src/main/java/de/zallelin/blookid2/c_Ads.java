/*
 * Wraps the vungle bridge. Construction registers the app package and a callback holder, and a
 * show request either plays an ad or answers the engine's ad callback at once.
 */
package de.zallelin.blookid2;

/**
 * Fullscreen video ads through Vungle. The engine pauses for an ad until its ad callback hears the ad closed,
 * so when no ad plays the ad is reported closed at once.
 */
class c_Ads{
	c_VungleCallback m_vungleCallback=(new c_VungleCallback()).m_VungleCallback_new();
	public final c_Ads m_Ads_new(){
		vungle.Init(MonkeyConfig.ANDROID_APP_PACKAGE);
		vungle.SetVungleCallback(m_vungleCallback);
		return this;
	}
	public final void p_ShowFullscreen(){
		// The engine makes its ad callback after this object, so it is read here.
		m_vungleCallback.m_callback=bb_icemonkey.g_eng.m_adCallback;
		if(vungle.IsAdAvailable()){
			// Closing is reported later through m_vungleCallback, which now holds the engine's ad
			// callback.
			vungle.ShowVungle(true);
		}else{
			bb_icemonkey.g_eng.m_adCallback.p_call(null,0);
		}
	}
	/**
	 * Vungle has no banners: reported closed.
	 */
	public final void p_ShowBanner(){
		bb_icemonkey.g_eng.m_adCallback.p_call(null,0);
	}
	/**
	 * Pause, resume and quit are passed on to vungle unchanged.
	 */
	public final void p_Pause2(){
		vungle.PauseVungle();
	}
	public final void p_Resume(){
		vungle.ResumeVungle();
	}
	public final void p_Quit(){
		vungle.QuitVungle();
	}
}
