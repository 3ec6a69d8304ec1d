/*
 * Counts down by subtracting the engine's Sync value on each Update2 and returns true once the
 * remaining time is zero or below. The callback and the pause flag are only stored here, for
 * callers to read.
 */
package de.zallelin.blookid2;

class c_DelayedTimer {
	boolean m_updateEvenIfPaused = false;
	float m_remainingTime = 0.0f;
	c_Callback m_callback = null;
	
	public final boolean p_Update2() {
		this.m_remainingTime -= bb_icemonkey.g_eng.p_Sync();
		if (this.m_remainingTime <= 0.0f) {
			return true;
		} else {
			return false;
		}
	}
	
	public final c_DelayedTimer m_DelayedTimer_new(float t__duration, c_Callback t__callback,
			boolean t__updateEvenIfPaused) {
		m_remainingTime = t__duration;
		m_callback = t__callback;
		m_updateEvenIfPaused = t__updateEvenIfPaused;
		return this;
	}
	
	public final c_DelayedTimer m_DelayedTimer_new2() {
		return this;
	}
}
