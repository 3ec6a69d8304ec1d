/*
 * Measures, draws and wraps text with bitmap fonts loaded by name on first request and then cached
 * in m_fontResourceList. Each character advances the pen by its width plus font spacing plus extra
 * spacing, times the size multiplier. p_GetTextWidth and p_DrawText use the same sum, so alignment
 * matches what is drawn. p_DrawText4 centres several lines on y, and p_GetStringWithLineBreaks
 * inserts '#' where lines must break to fit the device width.
 */
package de.zallelin.blookid2;

class c_FontManager
{
	c_StringMap11 m_fontResourceList = new c_StringMap11().m_StringMap_new();
	
	public final c_FontManager m_FontManager_new()
	{
		return this;
	}
	public final int p_GetTextWidth(String t__text, c_ResourceFont t__fontResource, int t__spacing)
	{
		int t_width = 0;
		int t_index = 0;
		while (t_index <= t__text.length() - 1)
		{
			c_CharacterInfo t_charInfo = t__fontResource.m_data.m_charInfos.p_Get2(t__text.charAt(t_index));
			// Truncates to int after every character, so width 5.5, spacing 1 and multiplier 1 add
			// 6 per character, not 6.5.
			t_width = (int)((float)(t_width) + (t_charInfo.m_width + (float)(t__fontResource.m_data.m_spacing) + (float)(t__spacing)) * t__fontResource.m_data.m_sizeMultiplier);
			t_index += 1;
		}
		return t_width;
	}
	public final void p_DrawText(String t__text, float t__x, float t__y, c_ResourceFont t__fontResource, c_Color t__color, int t__alignment, int t__spacing, float t__scale)
	{
		if (t__color != null)
		{
			t__color.p_Set12();
		}
		int t_width = p_GetTextWidth(t__text, t__fontResource, t__spacing);
		// Alignment 2 ends the text at x and 1 centres it on x; 0 only shifts by width*(1-scale),
		// and other values leave x unchanged. With width 100 at scale 1, these give -100, -50 and
		// 0.
		if (t__alignment == 0)
		{
			t__x += (float)(t_width) * (1.0f - t__scale);
		}
		else if (t__alignment == 2)
		{
			t__x -= (float)(t_width) * t__scale;
		}
		else if (t__alignment == 1)
		{
			t__x -= (float)(t_width) * 0.5f * t__scale;
		}
		c_FontMetaData t_data = t__fontResource.m_data;
		float t_charScale = bb_icemonkey.g_eng.m_scaleFactor * t__scale * t__fontResource.m_data.m_sizeMultiplier;
		// Adds texture, layer and screen offsets, converts to device pixels with m_scaleFactor and
		// floors, so the first glyph starts on a whole pixel.
		t__x = (float)Math.floor((t_data.m_texture.m_offset.m_x + t__x + bb_icemonkey.g_eng.m_layerOffset.m_x + bb_icemonkey.g_eng.p_screenOffset(0).m_x) * bb_icemonkey.g_eng.m_scaleFactor);
		t__y = (float)Math.floor((t_data.m_texture.m_offset.m_y + t__y + bb_icemonkey.g_eng.m_layerOffset.m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y) * bb_icemonkey.g_eng.m_scaleFactor);
		int t_index = 0;
		while (t_index <= t__text.length() - 1)
		{
			c_CharacterInfo t_charInfo = t__fontResource.m_data.m_charInfos.p_Get2(t__text.charAt(t_index));
			bb_graphics.g_DrawImageRect2(t_data.m_texture.m_image, t__x, t__y + t_charInfo.m_yOffset, t_charInfo.m_frameX, t_charInfo.m_frameY, t_charInfo.m_width, t_charInfo.m_height, 0.0f, t_charScale, t_charScale, 0);
			t__x += (t_charInfo.m_width + (float)(t_data.m_spacing) + (float)(t__spacing)) * t__scale * bb_icemonkey.g_eng.m_scaleFactor * t_data.m_sizeMultiplier;
			t_index += 1;
		}
	}
	public final c_ResourceFont p_GetFontResource(String t__name)
	{
		if (m_fontResourceList.p_Contains(t__name) == false)
		{
			m_fontResourceList.p_Add19(t__name, bb_std_lang.as(c_ResourceFont.class, bb_icemonkey.g_eng.p_GetResource(t__name, false)));
		}
		return m_fontResourceList.p_Get(t__name);
	}
	public final void p_DrawText2(String[] t__texts, float t__x, float t__y, String t__fontName, c_Color t__color, int t__alignment, int t__spacing)
	{
		p_DrawText4(t__texts, t__x, t__y, p_GetFontResource(t__fontName), t__color, t__alignment, t__spacing, 1.0f);
	}
	public final void p_DrawText3(String t__text, float t__x, float t__y, String t__fontName, c_Color t__color, int t__alignment, int t__spacing)
	{
		p_DrawText(t__text, t__x, t__y, p_GetFontResource(t__fontName), t__color, t__alignment, t__spacing, 1.0f);
	}
	public final void p_DrawText4(String[] t__texts, float t__x, float t__y, c_ResourceFont t__fontResource, c_Color t__color, int t__alignment, int t__spacing, float t__scale)
	{
		// Moves up by half the block's extra height so the lines centre on y; 3 lines of height 20
		// with multiplier 1 start 20 above y.
		t__y -= (float)(bb_std_lang.length(t__texts) - 1) * t__fontResource.m_data.m_lineHeight * 0.5f * t__fontResource.m_data.m_sizeMultiplier;
		int t_i = 0;
		while (t_i <= bb_std_lang.length(t__texts) - 1)
		{
			p_DrawText(t__texts[t_i], t__x, t__y, t__fontResource, t__color, t__alignment, t__spacing, t__scale);
			t__y += t__fontResource.m_data.m_lineHeight * t__fontResource.m_data.m_sizeMultiplier;
			t_i += 1;
		}
	}
	public final String p_GetStringWithLineBreaks(String t__text, String t__fontName, int t__spacing, int t__margin, boolean t__hasSpace)
	{
		int t_currentWidth = 0;
		int t_index = 0;
		String t_result = "";
		int t_lastSpaceIndex = 0;
		int t_currentSpaceIndex = 0;
		boolean t_done = false;
		c_ResourceFont t_fontResource = bb_icemonkey.g_eng.m_fontManager.p_GetFontResource(t__fontName);
		int t_lastIndex = t__text.length() - 1;
		// Device width minus both margins, divided by the multiplier because the character widths
		// below are unscaled; 480 wide, margin 20 and multiplier 2 give 220.
		int t_maxWidth = (int)((float)((bb_icemonkey.g_eng.p_deviceSize(0).m_x - t__margin * 2)) / t_fontResource.m_data.m_sizeMultiplier);
		while (t_done == false)
		{
			// Index 0 is read before any check, so the text must not be empty.
			int t_char = (int)t__text.charAt(t_index);
			int t_charWidth = (int)(t_fontResource.m_data.m_charInfos.p_Get2(t_char).m_width + (float)(t_fontResource.m_data.m_spacing) + (float)(t__spacing));
			t_currentWidth += t_charWidth;
			if (t_char == 32 || t_char == 13 || t_char == 10)
			{
				t_currentSpaceIndex = t_index;
			}
			boolean t_isManualLinebreak = String.valueOf((char)t_char).compareTo("#") == 0;
			// Flushes a line at the width limit, at the last character or at '#'. With t__hasSpace
			// it breaks at the last space, CR or LF seen; otherwise it breaks at the current
			// character.
			if (t_currentWidth >= t_maxWidth || t_index >= t_lastIndex || t_isManualLinebreak == true)
			{
				if (t__hasSpace == false)
				{
					t_currentSpaceIndex = t_index;
				}
				// Text that ends within the limit flushes past the last index, so its final
				// character is copied.
				if (t_index == t_lastIndex && t_currentWidth < t_maxWidth)
				{
					t_currentSpaceIndex = t_lastIndex + 1;
				}
				int t_j = t_lastSpaceIndex;
				while (t_j <= t_currentSpaceIndex - 1)
				{
					t_result += String.valueOf(t__text.charAt(t_j));
					t_j += 1;
				}
				if (t_index < t_lastIndex)
				{
					if (t_result.endsWith("#") == false && t_isManualLinebreak == false)
					{
						t_result += "#";
					}
				}
				if (t__hasSpace == true)
				{
					t_currentSpaceIndex += 1;
				}
				t_lastSpaceIndex = t_currentSpaceIndex;
				t_index = t_lastSpaceIndex;
				t_currentWidth = 0;
			}
			t_index += 1;
			if (t_index > t_lastIndex)
			{
				t_done = true;
			}
		}
		return t_result;
	}
}
