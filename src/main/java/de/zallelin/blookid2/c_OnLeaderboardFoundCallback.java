/*
 * Concrete subclass of c_LeaderboardFoundBase whose constructor runs only the base initialiser.
 */
package de.zallelin.blookid2;

class c_OnLeaderboardFoundCallback extends c_LeaderboardFoundBase {
	c_OnLeaderboardFoundCallback() {
	}
	public final c_OnLeaderboardFoundCallback m_OnLeaderboardFoundCallback_new() {
		super.m_LeaderboardFoundBase_new();
		return this;
	}
}
