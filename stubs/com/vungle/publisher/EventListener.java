package com.vungle.publisher;

/** Stands in for the Vungle ads SDK's EventListener: the events an ad reports while it plays. */
public interface EventListener {
	void onVideoView(boolean wasSuccessfulView, int watchedMillis, int videoDurationMillis);
	void onAdStart();
	void onAdUnavailable(String reason);
	void onAdEnd(boolean wasCallToActionClicked);
	void onAdPlayableChanged(boolean isAdPlayable);
}
