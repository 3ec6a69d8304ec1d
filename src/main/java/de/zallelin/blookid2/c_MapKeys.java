/*
 * Holds a c_Map6 and gives each p_ObjectEnumerator call a new c_KeyEnumerator starting at the
 * map's first node, so the map must be set first.
 */
package de.zallelin.blookid2;

/**
 * The keys of a c_Map6, enumerated in ascending order.
 */
class c_MapKeys {
	c_Map6 m_map = null;
	public final c_MapKeys m_MapKeys_new(c_Map6 t_map) {
		this.m_map = t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator() {
		return new c_KeyEnumerator().m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
