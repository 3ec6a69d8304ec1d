package com.vungle.publisher;

import android.app.Activity;

/** Stands in for the Vungle ads SDK's VunglePub: no ad is ever playable, so none plays. */
public class VunglePub {
	private static final VunglePub instance = new VunglePub();

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Activity activity, String appId) {
	}

	public void setEventListeners(EventListener... listeners) {
	}

	public void clearEventListeners() {
	}

	public boolean isAdPlayable() {
		// Always false; the real SDK reports an ad ready.
		return false;
	}

	public void playAd() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
