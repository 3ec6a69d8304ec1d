/*
 * Maps tile indices to collision indices, and collision indices to mask entries that each describe
 * a straight height line across a tile. SetTileSize must come before AddMaskByCollisionIndex,
 * because every entry copies the tile size when it is created.
 */
package de.zallelin.blookid2;

class c_CollisionMask {
	c_IntMap18 m_listCollisionIndex = new c_IntMap18().m_IntMap_new();
	c_IntMap6 m_listTileIndex = new c_IntMap6().m_IntMap_new();
	int m_tileSize = 0;
	
	public final c_CollisionMask m_CollisionMask_new() {
		return this;
	}
	
	// @param _index = CollisionIndex
	public final c_CollisionMaskEntry p_GetEntryByCollisionIndex(int t__index) {
		return m_listCollisionIndex.p_Get2(t__index);
	}
	
	/**
	 * Set replaces any mask index already stored for this tile index.
	 */
	public final void p_AddMaskByTileIndex(int t__tileIndex, int t__maskIndex) {
		m_listTileIndex.p_Set11(t__tileIndex, t__maskIndex);
	}
	
	public final void p_SetTileSize(int t__tileSize) {
		this.m_tileSize = t__tileSize;
	}
	
	public final void p_AddMaskByCollisionIndex(int t__collisionIndex, float t__offset, float t__multiplier,
			float t__speedModifier, float t__facing) {
		m_listCollisionIndex.p_Set17(t__collisionIndex, (new c_CollisionMaskEntry().m_CollisionMaskEntry_new(t__offset,
				t__multiplier, t__speedModifier, t__facing, m_tileSize)));
	}
	
	public final int p_GetCollisionIndexByTileIndex(int t__index) {
		return m_listTileIndex.p_Get2(t__index);
	}
}
