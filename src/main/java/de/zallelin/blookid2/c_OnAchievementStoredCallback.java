/*
 * Concrete subclass of c_AchievementStoredBase whose constructor runs only the base initialiser.
 */
package de.zallelin.blookid2;

class c_OnAchievementStoredCallback extends c_AchievementStoredBase {
	c_OnAchievementStoredCallback() {
	}
	public final c_OnAchievementStoredCallback m_OnAchievementStoredCallback_new() {
		super.m_AchievementStoredBase_new();
		return this;
	}
}
