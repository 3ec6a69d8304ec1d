/*
 * Abstract base whose only initializer returns this for chaining, setting nothing.
 */
package de.zallelin.blookid2;

abstract class c_AchievementStoredBase extends Object {
	public final c_AchievementStoredBase m_AchievementStoredBase_new() {
		return this;
	}
}
