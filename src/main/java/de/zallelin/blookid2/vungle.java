/*
 * Wraps the Vungle publisher singleton. Init must run first with the app ID and registers a
 * listener that forwards only the end of an ad to the callback stored by SetVungleCallback. The
 * other methods forward availability checks, playback and activity pause/resume, and QuitVungle
 * removes the listeners.
 */
package de.zallelin.blookid2;

import android.app.Activity;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

class vungle {
	static final VunglePub vunglePub = VunglePub.getInstance();
	/**
	 * Shared with the listener, which calls it directly when an ad ends.
	 */
	static VungleCallbackBase callback;

	static void Init(String _appID)
	{
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		vunglePub.init(activity, _appID);

		vunglePub.setEventListeners(new EventListener() {
		    @Override
		    public void onVideoView(boolean wasSuccessfulView, int watchedMillis, int videoDurationMillis) {
		    }

		    @Override
		    public void onAdStart() {
		    }

		    @Override
		    public void onAdUnavailable(String reason) {
		    }

		    @Override
		    public void onAdEnd(boolean wasCallToActionClicked) {
		    	callback.AdClosed();
		    }

			@Override
			public void onAdPlayableChanged(boolean isAdPlayable) {
			}
		});
	}
	
	static boolean IsAdAvailable()
	{
		return vunglePub.isAdPlayable();
	}
	
	static void ShowVungle(boolean _animated)
	{
		vunglePub.playAd();
	}

	static void SetVungleCallback(VungleCallbackBase _callback)
	{
		callback = _callback;
	}
	
	static void PauseVungle()
	{
		// Forwards the host activity's pause and resume to the SDK.
		vunglePub.onPause();
	}

	static void ResumeVungle()
	{
		vunglePub.onResume();
	}
	
	static void QuitVungle()
	{
		vunglePub.clearEventListeners();
	}}
