/*
 * Pairs a texture name with an index. The two-argument initializer sets both, the other keeps the
 * defaults, and both return this for chaining.
 */
package de.zallelin.blookid2;

class c_AchievementInfo extends Object {
	String m_textureName = "";
	int m_index = 0;

	public final c_AchievementInfo m_AchievementInfo_new(String t_textureName, int t_index) {
		this.m_textureName = t_textureName;
		this.m_index = t_index;
		return this;
	}

	public final c_AchievementInfo m_AchievementInfo_new2() {
		return this;
	}
}
