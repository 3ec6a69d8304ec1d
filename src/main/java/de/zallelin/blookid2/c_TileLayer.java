package de.zallelin.blookid2;

// the tile layer is a render layer holding the tile indices of one map layer.
// the indices are parsed from a comma separated data string.
class c_TileLayer extends c_Entity
{
	/**
	 * Reset at the start of every p_Render and counts only tiles with an index at or above the
	 * first tile id of this layer.
	 */
	int m_visibleTileCount = 0; 

	int[][] m_indices = new int[0][];

	String m_name = "";
	int m_firstTileID = 0;

	
	c_ResourceTexture m_tilesTexture = null;

	c_Image m_tilesTextureImage = null; // shadow variable.. for speedup
	
	gxtkSurface m_tilesTextureSurface = null; // shadow variable.. for speedup
	
	c_Vector  m_tileSize = null;
	c_Vector2 m_tileSizeFloat = null;
	c_Vector2 m_tileSizeFloatScreenSpace = null;
	
	c_Vector2 m_halfTileSizeFloat = null;
	c_Vector2 m_halfTileSizeFloatScreenSpace = null;
	
	c_Vector  m_scaledTileSize = null;
	
	float m_scaledTileSizeX = 0;
	
	c_Vector  m_totalTiles = null;
	c_Size m_tilesPerScreen = (new c_Size()).m_Size_new2();
		
	c_Vector m_tileRenderStep = (new c_Vector()).m_Vector_new2();
	
	c_Color m_color = null;
	
	boolean m_hasRenderStyle = false;
	
	// speedup values for water rendering
	int m_waterId = 0; // the water id
	int m_lavaId = 0; // the lava id

	
	int m_blend = 0;
	
	/**
	 * -2 is a marker value: p_Render only calls p_SetZDepth when the depth differs from it.
	 */
	float m_zDepth = -2; // value of -2 indicates: dont set it in the engine
	
	public final c_TileLayer m_TileLayer_new( String _texture,
			                  String _data,
			                  c_Size _totalTiles,
			                  int tileOffset,
			                  c_Color _color,
			                  String _name )
	{
		super.m_Entity_new();
		
		m_name = _name;

		m_firstTileID = tileOffset;
		
		// The resource must be a c_ResourceTexture with at least one frame, because frame 0 gives
		// the tile size for the whole layer.
		m_tilesTexture = bb_std_lang.as(c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource(_texture, false));
		m_tilesTextureImage = m_tilesTexture.m_image;
		m_tilesTextureSurface = m_tilesTextureImage.m_surface;
		
		m_tileSize = new c_Vector().m_Vector_new(m_tilesTexture.m_frames[0].m_w, m_tilesTexture.m_frames[0].m_h);
		m_tileSizeFloat = new c_Vector2().m_Vector_new(m_tilesTexture.m_frames[0].m_w, m_tilesTexture.m_frames[0].m_h);
		m_tileSizeFloatScreenSpace = new c_Vector2().m_Vector_new(m_tileSizeFloat.m_x * bb_icemonkey.g_eng.m_scaleFactor,
			   											    m_tileSizeFloat.m_y * bb_icemonkey.g_eng.m_scaleFactor);

		m_halfTileSizeFloat = new c_Vector2().m_Vector_new(m_tileSizeFloat.m_x * 0.5f, m_tileSizeFloat.m_y * 0.5f);
		m_halfTileSizeFloatScreenSpace  = new c_Vector2().m_Vector_new(m_halfTileSizeFloat.m_x * bb_icemonkey.g_eng.m_scaleFactor,
																m_halfTileSizeFloat.m_y * bb_icemonkey.g_eng.m_scaleFactor);
		
		m_scaledTileSize = new c_Vector().m_Vector_new((int)(m_tileSize.m_x * bb_icemonkey.g_eng.m_scaleFactor),
											   (int)(m_tileSize.m_y * bb_icemonkey.g_eng.m_scaleFactor));
		
		m_scaledTileSizeX = m_scaledTileSize.m_x;
		
		m_totalTiles = new c_Vector().m_Vector_new(_totalTiles.m_x, _totalTiles.m_y);
		
		// Tiles per screen use the unscaled tile size, while the render step below uses the scaled
		// size.
		m_tilesPerScreen.m_x = bb_icemonkey.g_eng.p_deviceSize(0).m_x / m_tileSize.m_x;
		m_tilesPerScreen.m_y = bb_icemonkey.g_eng.p_deviceSize(0).m_y / m_tileSize.m_y;
		
		m_tileRenderStep.m_x = (int)(m_tileSize.m_x * bb_icemonkey.g_eng.m_scaleFactor);
		m_tileRenderStep.m_y = (int)(m_tileSize.m_y * bb_icemonkey.g_eng.m_scaleFactor);
		
		m_color = _color;
		
		// init the indices
		m_indices = bb_helper.g_Init2DArray(_totalTiles);
		
		// is there a render style ?
		m_hasRenderStyle = (m_name.indexOf("background") != -1 || m_name.indexOf("shadow") != -1);

		// The parser fills the indices row by row, moving to the next row after _totalTiles.m_x
		// values.
		int x = 0;
		int y = 0;
		int i0 = 0; // start index in data string
		int value = 0;
		boolean collision;
		// Layers whose name contains "overlay" do not write collision data into the map.
		if (m_name.indexOf("overlay") == -1)
			collision = true;
		else
			collision = false;
		
		int datalen = _data.length();
		for (int i1 = 0; i1 <= datalen; i1 = i1 + 1)
		{
			boolean inData; // still inside the data string?
			if (i1 < datalen)
				inData = true;
			else
				inData = false;
		
			// The parser skips line breaks by moving the number start past them, so it only
			// handles breaks that come directly after a comma or at the start.
			if (inData && (_data.charAt(i1) == '\r' || _data.charAt(i1) == '\n'))
			{
				i0 = i0 + 1;
				continue;
			}

			// end of a number found ?
			if (i1 == datalen || (inData && _data.charAt(i1) == ','))
			{ // ok, time to write the value!
				int len = i1 - i0;
				for (int j = 0; j <= len - 1; j = j + 1)
				{
					// Only '0' to '9' are expected. Any other character gives a wrong digit.
					// Example: "123" adds 1*100 + 2*10 + 3*1.
					int d = _data.charAt(i0+j) - '0';
					value += (d * (float)Math.pow(10, len-1-j));
				}

				m_indices[y][x] = value;
				
				if (collision) // passable properties are needed?
					bb_icemonkey.g_eng.m_map.p_SetCollisionByTileId(x,y, value);
				
				x++;
				if (x >= _totalTiles.m_x)
				{
					x = 0;
					y++;
				}
				 // gather the next digits..
				i0 = i1 + 1;
				value = 0; // reset
			}
		}
		
		// Water and lava ids are shifted by the first tile id so they can be compared with the 0
		// based index in p_Render.
		m_waterId = bb_icemonkey.g_eng.m_map.m_waterSurfaceTileId - m_firstTileID;
		m_lavaId = bb_icemonkey.g_eng.m_map.m_lavaSurfaceTileId - m_firstTileID;

		m_isActive = true;
		m_isVisible = true;
		return this;
	}

	public final c_TileLayer m_TileLayer_new2()
	{
		super.m_Entity_new();
		return this;
	}

	@Override
	public final void p_CheckIfOnScreen()
	{
		// dont check
		m_isOnScreen = true;
	}

	// converts world values to tiles values
	public final void p_CalcBounds(float x, float y, float w, float h, c_Rect2 _result)
	{
		_result.m_x = x / m_tileSize.m_x;
		_result.m_y = y / m_tileSize.m_y;
		_result.m_w = (x + w) / m_tileSize.m_x;
		_result.m_h  = (y + h) / m_tileSize.m_y;
	}

	public final void p_CalcBounds2(c_Rect2 _rect, c_Rect2 _result)
	{
		p_CalcBounds(_rect.m_x, _rect.m_y, _rect.m_w, _rect.m_h, _result);
	}

	float m_invWaveWidthInPixelTimesTwoPi = 0.19634955f;
	/**
	 * Draws the tile as 8 vertical strips, each moved up and down by a sine offset and scaled in
	 * height to fake waves.
	 */
	public final void p_RenderWaterSurface(int xTile, int yTile, float xPos, float yPos, int tileId)
	{
		c_WaterInfo waterInfo = bb_icemonkey.g_eng.m_map.p_GetWaterInfo(xTile, yTile);
		
		c_Rect frame = m_tilesTexture.m_frames[tileId];
		
		// offset of the first pixel in a tile
		float xPixelOffset = bb_icemonkey.g_eng.m_map.m_waterOffset * 6.2831855f;
		
		xPixelOffset += (float)(m_tileSize.m_x * xTile);
		
		float invScaleFactor = (1.0f / bb_icemonkey.g_eng.m_scaleFactor);
		float invStripSizeY = (1.0f / bb_icemonkey.g_eng.m_map.m_stripSize.m_y);
		
		for (int i=0; i <= 7; i++)
		{
			// A 32 pixel wave period. The mirrored half is the first 16 pixels, and that half gets
			// a weaker damp.
			float localXPixelOffset = (xPixelOffset % 32);

			// to "spiegeln" of the water surface on tiles.. alternate between passes
			boolean mirrored;
			if (localXPixelOffset < 16.0f)
				mirrored = true;
			else
				mirrored = false;
			
			// position in the sine wave for this strip part, from 0 - 2*PI..
			float sinValue = localXPixelOffset * m_invWaveWidthInPixelTimesTwoPi; 

			float damp = (float)Math.sin(bb_icemonkey.g_eng.m_map.m_waterOffset);
			
			if (mirrored)
				damp *= 0.4f;
			float waveOffset = ((float)Math.sin(waterInfo.m_sinOffset[i]) * waterInfo.m_multiplier[i]);
			float yPixelOffset = (float)Math.sin(sinValue);
			yPixelOffset = yPixelOffset * (1.5f * damp) + waveOffset;
			// Rounds the offset up to whole screen pixels, then converts it back to world units.
			yPixelOffset = ((float)Math.ceil(yPixelOffset * bb_icemonkey.g_eng.m_scaleFactor)) * invScaleFactor;
			float scale = 1.0f - yPixelOffset * invStripSizeY;

			bb_graphics.g_renderDevice.SetMatrix(bb_icemonkey.g_eng.m_scaleFactor, 0, 0, bb_icemonkey.g_eng.m_scaleFactor * scale, xPos, yPos + yPixelOffset * bb_icemonkey.g_eng.m_scaleFactor);
			
			bb_graphics.g_renderDevice.DrawSurface2(m_tilesTextureImage.m_surface,
																		  0,
																		  0,
																		  frame.m_x,
																		  frame.m_y,
																		  (int)bb_icemonkey.g_eng.m_map.m_stripSize.m_x,
																		  (int)bb_icemonkey.g_eng.m_map.m_stripSize.m_y);
			xPixelOffset += bb_icemonkey.g_eng.m_map.m_stripSize.m_x;
			xPos += bb_icemonkey.g_eng.m_map.m_stripSize.m_x * bb_icemonkey.g_eng.m_scaleFactor;
		}			
	}
	
	c_Vector2 m_topLeft = (new c_Vector2()).m_Vector_new2();
	c_Rect2 m_tileRect = (new c_Rect2()).m_Rect_new2();
	
	int m_tileRectX = 0;
	int m_tileRectY = 0;
	@Override
	public final void p_Render()
	{
		m_visibleTileCount = 0; // reset counter

		// calculate screen position of top left corner
		m_topLeft.m_x = bb_icemonkey.g_eng.m_camera.m_topLeftCorner.m_x - bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		m_topLeft.m_y = bb_icemonkey.g_eng.m_camera.m_topLeftCorner.m_y - bb_icemonkey.g_eng.p_screenOffset(0).m_y;

		// cull tiles, that are outside the screen. use the x,y values of the "tileRect"
		p_CalcBounds(m_topLeft.m_x, m_topLeft.m_y, (float)bb_icemonkey.g_eng.p_sourceScreenSize().m_x, (float)bb_icemonkey.g_eng.p_sourceScreenSize().m_y, m_tileRect);
		m_tileRectX = (int)m_tileRect.m_x;
		m_tileRectY = (int)m_tileRect.m_y;

		float tileRenderStepX = (float)m_tileRenderStep.m_x;
		float tileRenderStepY = (float)m_tileRenderStep.m_y;
		
		// Sub-tile camera offset. Rendering starts one step before it because each loop adds the
		// step before drawing.
		float offX = -(m_topLeft.m_x % m_tileSize.m_x);
		float offY = -(m_topLeft.m_y % m_tileSize.m_y);


		// start position of the x tile index, in screen space.. (depends on camera offset..)
		float xRenderStart = (float)Math.floor(offX * bb_icemonkey.g_eng.m_scaleFactor) - tileRenderStepX;
		float yRender = (float)Math.floor(offY * bb_icemonkey.g_eng.m_scaleFactor) - m_tileRenderStep.m_y;

		float scaleX = bb_icemonkey.g_eng.m_scaleFactor;
		
		float mirrorOffset = 0; // defines the duplicated offset for mirrored textures

		int[][] renderStyle = bb_icemonkey.g_eng.m_map.m_renderStyle;
		int animOffset = (int)(float)Math.floor(bb_icemonkey.g_eng.m_map.m_tileAnimOffset);

		bb_graphics.g_PushMatrix();

		m_tilesTexture.p_BeginRender(-1, -1);

		m_color.p_Set12();
		
		bb_icemonkey.g_eng.p_SetBlendMode(m_blend);
		
		if (m_zDepth != -2)
			bb_icemonkey.g_eng.p_SetZDepth(m_zDepth);
		
		// Draws two extra rows and columns beyond the screen, so partly visible edge tiles are
		// covered.
		for (int y = 0; y <= m_tilesPerScreen.m_y + 1; y = y + 1)
		{
			yRender = yRender + tileRenderStepY;
			
			int indexY = m_tileRectY + y;
			if (indexY < 0 || indexY >= m_totalTiles.m_y)
				continue;
			
			float xRender = xRenderStart;
			for (int x = 0; x <= m_tilesPerScreen.m_x + 1; x = x + 1)
			{
				xRender = xRender + tileRenderStepX;
				
				int indexX = m_tileRectX + x;				
				if (indexX < 0 || indexX >= m_totalTiles.m_x)
					continue;

				// the indices are number in editor tools...
				// we need to shift the indices to get the correct, 0 based numbering, for the first tile on this layer
				int index = m_indices[indexY][indexX] - m_firstTileID;
				

				if (index >= 0) // skip tiles below the first tile id of this layer
				{
					m_visibleTileCount++; // one more tile rendered

					if ((index == m_waterId  || index == m_lavaId) && bb_icemonkey.g_eng.m_renderQuality >= 1) // render a "wavy" water surface
						p_RenderWaterSurface(indexX, indexY, xRender, yRender, index);
					else
					{
						// Tile indices from 1921 up are moved by the map's animation offset.
						if (index >= 1921)
						{
							index = index + animOffset;
						}

						c_Rect frame = m_tilesTexture.m_frames[index];

						bb_graphics.g_renderDevice.SetMatrix(scaleX, 0, 0, bb_icemonkey.g_eng.m_scaleFactor, xRender + mirrorOffset, yRender);
						bb_graphics.g_renderDevice.DrawSurface2(m_tilesTextureSurface, 0, 0, frame.m_x,frame.m_y,frame.m_w,frame.m_h);
					}
				}
			}
		}

		bb_graphics.g_PopMatrix();
		// The render device matrix was set directly, so the graphics context is marked dirty and
		// validated again.
		bb_graphics.g_context.m_matDirty = 1;
		bb_graphics.g_context.p_Validate();
	}

}
