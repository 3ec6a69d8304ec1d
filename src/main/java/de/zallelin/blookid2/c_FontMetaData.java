/*
 * Holds one font's texture, spacing, line height, size multiplier and per-character glyph info.
 */
package de.zallelin.blookid2;

class c_FontMetaData
{
	float m_sizeMultiplier = 1.0f;
	c_ResourceTexture m_texture = null;
	int m_spacing = 0;
	int m_lineHeight = 0;
	c_IntMap3 m_charInfos = new c_IntMap3().m_IntMap_new();
	
	public final c_FontMetaData m_FontMetaData_new()
	{
		return this;
	}
}
