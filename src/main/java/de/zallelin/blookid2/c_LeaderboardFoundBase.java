/*
 * Abstract base whose only method, its initializer, returns the instance unchanged.
 */
package de.zallelin.blookid2;

abstract class c_LeaderboardFoundBase{
	public final c_LeaderboardFoundBase m_LeaderboardFoundBase_new(){
		return this;
	}
}
