/*
 * Holds one mask line: height is multiplier times x plus offset times tile size, with x mirrored
 * across the tile when facing is -1.
 */
package de.zallelin.blookid2;

class c_CollisionMaskEntry {
	float m_facing = 0.0f;
	int m_tileSize = 0;
	float m_multiplier = 0.0f;
	float m_offset = 0.0f;
	float m_speedModifier = 0.0f;
	
	/**
	 * Example: tileSize 16, multiplier 0.5, offset 0.25, x 4 gives 2+4 = 6; with facing -1, x
	 * becomes 12 and the height is 10.
	 */
	public final float p_GetHeight(float t__x) {
		if (m_facing == -1.0f) {
			t__x = m_tileSize - t__x;
		}
		return m_multiplier * t__x + m_offset * m_tileSize;
	}
	
	public final c_CollisionMaskEntry m_CollisionMaskEntry_new(float t__offset, float t__multiplier,
			float t__speedModifier, float t__facing, int t__tileSize) {
		this.m_offset = t__offset;
		this.m_multiplier = t__multiplier;
		this.m_speedModifier = t__speedModifier;
		this.m_facing = t__facing;
		this.m_tileSize = t__tileSize;
		return this;
	}
	
	public final c_CollisionMaskEntry m_CollisionMaskEntry_new2() {
		return this;
	}
}
