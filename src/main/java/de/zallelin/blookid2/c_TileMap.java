/*
 * Loads an XML tile map and serves it to the game as a grid of collision bit flags, tile render
 * layers, parallax layers, spawned objects and animated water surfaces. p_LoadFromFile2 parses the
 * file, and p_ReadMap reads the map properties and the tileset before it builds either the tile
 * collision masks or the layers, because tile size and first ids must be known first. Actors then
 * query the grid through p_CheckCollision, p_GetCollisionIndex and the free-sight tests. p_Update
 * advances the water waves, the rhythm timer and the tile animation once per frame from the
 * engine's sync value. p_Clear2 resets per-level state between loads and can keep the save point
 * lists, which p_ReadMap uses to clear tiles again.
 */
package de.zallelin.blookid2;

class c_TileMap {
	
	c_CollisionMask m_collisionMask=null;
	
	/**
	 * Water and lava surface entries are keyed by y*mapWidth+x, so on a map 20 tiles wide the tile
	 * (3,2) has key 43. The enumerator is created once in m_TileMap_new and re-initialised on each
	 * pass over the map.
	 */
	c_IntMap10 m_waterSurface=(new c_IntMap10()).m_IntMap_new();
	c_NodeEnumerator2 m_waterSurfaceEnumerator=null;
	
	/**
	 * Actors whose p_RhythmReset is called by p_UpdateRhythm each time 32 sync units have passed.
	 */
	c_List8 m_rhythmActors=(new c_List8()).m_List_new();
	c_Enumerator8 m_rhythmEnumerator=null;
	
	/**
	 * Maps layer names to the z depth that p_ReadLayer copies onto each tile layer, looked up by
	 * the exact layer name. m_zDepthLookup is declared below, but its initializer runs when the
	 * object is allocated, so the map already exists when m_TileMap_new calls this.
	 */
	public final void p_FillZDepthLayerLookupTable(){
		m_zDepthLookup.p_Add14("background",0.1f);
		m_zDepthLookup.p_Add14("background_platform",0.0f);
		m_zDepthLookup.p_Add14("collision",0.0f);
		m_zDepthLookup.p_Add14("decoration",0.1f);
		m_zDepthLookup.p_Add14("glow",0.0f);
		m_zDepthLookup.p_Add14("liquid",0.0f);
		m_zDepthLookup.p_Add14("objects",0.0f);
		m_zDepthLookup.p_Add14("overlay",0.0f);
		m_zDepthLookup.p_Add14("shadow",0.1f);
	}
	
	c_StringMap8 m_zDepthLookup=(new c_StringMap8()).m_StringMap_new();
	/**
	 * Parallax render layers keyed by screen index, filled by p_FillParallaxMap;
	 * p_ReadParallaxLayer picks one of them by screenIndex.
	 */
	c_IntMap11 m_parallaxLUT=(new c_IntMap11()).m_IntMap_new();
	/**
	 * Map size in pixels, set by p_CalcMapPixelSize and used by p_CheckCollision as the right
	 * border.
	 */
	c_Size m_pixelSize=(new c_Size()).m_Size_new2();
	
	// Savepoint
	c_List10 m_savePointLookup=(new c_List10()).m_List_new();
	/**
	 * Holds tile positions encoded as y*mapWidth+x. p_RemoveDestructibleTilesForSavePoint clears
	 * bit 32768 at each of them after every load. p_Clear2(false) keeps this list and
	 * m_savePointLookup across a reload.
	 */
	c_List10 m_savePointDestructableLookup=(new c_List10()).m_List_new();
	
	public final void p_ClearSavePointInfo(){
		m_savePointLookup.p_Clear();
		m_savePointDestructableLookup.p_Clear();
	}
	
	c_TileLayer m_backgroundLayer=null;
	c_TileLayer m_collisionLayer=null;
	c_Size m_mapSize=(new c_Size()).m_Size_new2();
	/**
	 * Per-cell collision bit flags indexed [y][x] and allocated in p_ReadMap;
	 * p_SetCollisionByTileId ORs in the bits, so several tiles set on one cell combine.
	 */
	int[][] m_collisions=new int[0][];
	
	/**
	 * The sum is returned only when both the background and the collision layer exist; if either
	 * is missing the result is 0.
	 */
	public final int p_GetVisibleTileCount(){
		if((m_backgroundLayer)!=null && (m_collisionLayer)!=null){
			return m_backgroundLayer.m_visibleTileCount+m_collisionLayer.m_visibleTileCount;
		}
		return 0;
	}
	
	/**
	 * Cells left of, right of or below the map read as 1; for example, on a 20x15 map both (20,5)
	 * and (5,15) give 1, while (5,-3) gives 0.
	 */
	public final int p_GetCollisionIndexByTilePosition(int x,int y){
		// tiles above the map are free, so actors can jump above the top border
		if(y<0){
			return 0;
		}
		
		// check simple border
		if(x<0 || x>=m_mapSize.m_x || y>=m_mapSize.m_y){
			return 1;
		}
		return m_collisions[y][x];
	}
	
	/**
	 * Actor collision rectangles for the previous and the current frame; p_CheckCollision compares
	 * them to tell whether the actor crossed a platform's top edge.
	 */
	c_Rect2 m_lastFrameRect=(new c_Rect2()).m_Rect_new2();
	c_Rect2 m_currentFrameRect=(new c_Rect2()).m_Rect_new2();
	
	/**
	 * Converts a pixel rectangle into tile units, where m_w and m_h hold the right and bottom
	 * edges rather than sizes. With 16-pixel tiles, x=40 and w=16 give m_x=2.5 and m_w=3.5.
	 * Results stay fractional, and callers truncate them.
	 */
	public final void p_CalcBounds(float x,float y,float w,float h,c_Rect2 rect){
		rect.m_x=x/m_tileSize.m_x;
		rect.m_y=y/m_tileSize.m_y;
		rect.m_w=(x+w)/m_tileSize.m_x;
		rect.m_h=(y+h)/m_tileSize.m_y;
	}
	
	public final void p_CalcBounds2(c_Rect2 movementArea,c_Rect2 rect){
		p_CalcBounds(movementArea.m_x,movementArea.m_y,movementArea.m_w,movementArea.m_h,rect);
	}
	
	c_Rect2 m_tileRect=(new c_Rect2()).m_Rect_new2();
	c_Vector m_tileSize=(new c_Vector()).m_Vector_new2();
	boolean m_hasInstantDeathPit=false;
	/**
	 * Width and height come from the tile size in p_ReadTextureFromMap; x and y are rewritten for
	 * each cell before it is resolved.
	 */
	c_Rect2 m_tileCollisionRect=(new c_Rect2()).m_Rect_new2();
	
	/**
	 * Flips the given bits with XOR, so a bit that is set becomes clear. x and y must lie inside
	 * the map.
	 */
	public final void p_RemoveCollisionValue(int x,int y,int collisionValue){
		m_collisions[y][x]^=collisionValue;
	}
	
	/**
	 * Tests an actor against every map cell its movement area overlaps; when resolve is true, the
	 * collision handler pushes the actor out of blocking cells. The movement area is shrunk by
	 * feetOffset before the previous and current collision rects and the tile bounds are computed,
	 * and then the pit, border and cell checks run in that order. Each nonzero cell that is not
	 * skipped goes to p_OnWorldCollision, and a true return stops the whole scan at once.
	 */
	public final void p_CheckCollision(c_Actor actor,boolean resolve,float feetOffset){
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(actor,1,0.0f);
		actor.m_movementArea.m_h-=feetOffset;
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcCollisionRect(actor,0,m_lastFrameRect,1);
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcCollisionRect(actor,1,m_currentFrameRect,1);
		p_CalcBounds2(actor.m_movementArea,m_tileRect);
		
		// falling below the map of a pit level kills instantly
		if(m_hasInstantDeathPit && m_tileRect.m_h>=m_mapSize.m_y){
			actor.p_Kill(false);
			return;
		}
		
		// keep the actor inside the left and right map borders
		if(actor.m_movementArea.m_x<1.0f && actor.m_velocity.m_x<0.0f){
			actor.m_position.m_x=actor.m_anim.m_template.m_texture.m_actorCollisionShape.m_size.m_x*0.5f+1.0f;
			actor.p_OnCollisionSide(-1,1);
		}
		if(m_tileRect.m_w>=m_mapSize.m_x && actor.m_velocity.m_x>0.0f){
			actor.m_position.m_x=m_pixelSize.m_x-actor.m_anim.m_template.m_texture.m_actorCollisionShape.m_size.m_x*0.5f;
			actor.p_OnCollisionSide(1,1);
		}
		
		// Bounds outside the map are clamped to it, so the tile loop never indexes m_collisions
		// out of range. Negative rows are skipped inside the loop instead.
		int minX=Math.max(0,(int)m_tileRect.m_x);
		// maxX and maxY stay floats, so a right edge of 3.5 tiles still visits column 3 (3 <=
		// 3.5), and an edge of exactly 4.0 also visits column 4.
		float maxX=Math.min(m_tileRect.m_w,(float)(m_mapSize.m_x-1));
		float maxY=Math.min(m_tileRect.m_h,(float)(m_mapSize.m_y-1));
		
		// The start row is truncated toward zero, so a top edge of -0.5 tiles starts at row 0;
		// only tops at -1.0 or higher up produce negative rows.
		for(int y=(int)m_tileRect.m_y;y<=maxY;y=y+1){
			for(int x=minX;x<=maxX;x=x+1){
				if(y<0){
					continue;
				}
				int collisionIndex=m_collisions[y][x];
				// rails only collide with actors that can travel on them
				if(collisionIndex==0 || (!actor.m_canTravelRails && (0x40000&collisionIndex)!=0)){
					continue;
				}
				// A cell with bit 2 or bit 0x1000 is treated as a one-way platform.
				boolean isPlatform=(collisionIndex&2)!=0 || (collisionIndex&0x1000)!=0;
				if(isPlatform && actor.m_noPlatformCollision){
					continue;
				}
				// Only cells with a bit in 0x1b003 are resolved physically; other nonzero cells
				// still reach p_OnWorldCollision below.
				if(resolve && (0x1b003&collisionIndex)!=0){
					m_tileCollisionRect.m_x=m_tileSize.m_x*x;
					m_tileCollisionRect.m_y=m_tileSize.m_y*y;
					if(isPlatform){
						// platforms only block when landed on from above
						if(m_lastFrameRect.m_y+m_lastFrameRect.m_h<=m_tileCollisionRect.m_y && m_currentFrameRect.m_y+m_currentFrameRect.m_h>=m_tileCollisionRect.m_y){
							bb_icemonkey.g_eng.m_collisionHandler.p_ResolveCollision(actor,m_tileCollisionRect,false,true,true,1,collisionIndex,x,y);
						}
						continue;
					}
					bb_icemonkey.g_eng.m_collisionHandler.p_ResolveCollision(actor,m_tileCollisionRect,true,(0x18001&collisionIndex)>0,false,1,collisionIndex,x,y);
				}
				if(actor.p_OnWorldCollision(x,y,collisionIndex)){
					return;
				}
			}
		}
	}
	
	/**
	 * Returns the OR of the collision bits of every cell the rectangle touches, using the border
	 * rules of p_GetCollisionIndexByTilePosition, so any part outside the sides or bottom adds bit
	 * 1.
	 */
	public final int p_GetCollisionIndex(c_Rect2 rect){
		p_CalcBounds2(rect,m_tileRect);
		int result=0;
		
		// corners first, then every tile in between
		result|=p_GetCollisionIndexByTilePosition((int)m_tileRect.m_x,(int)m_tileRect.m_y);
		result|=p_GetCollisionIndexByTilePosition((int)m_tileRect.m_w,(int)m_tileRect.m_y);
		result|=p_GetCollisionIndexByTilePosition((int)m_tileRect.m_x,(int)m_tileRect.m_h);
		result|=p_GetCollisionIndexByTilePosition((int)m_tileRect.m_w,(int)m_tileRect.m_h);
		
		// The float loops start at a fractional position and can stop short of the last column or
		// row. For m_x=2.5 and m_w=3.2, the loop visits only x=2.5 (column 2), and column 3 is
		// covered by the corner reads above.
		for(float y=m_tileRect.m_y;y<=m_tileRect.m_h;y+=1.0f){
			for(float x=m_tileRect.m_x;x<=m_tileRect.m_w;x+=1.0f){
				result|=p_GetCollisionIndexByTilePosition((int)x,(int)y);
			}
		}
		return result;
	}
	
	boolean m_quicksandActive=false;
	
	// Water
	c_ResourceParticle m_waterParticle=null;
	/**
	 * Holds a copy of each water entry's slice arrays, taken by p_SaveWaterSurfaceBuffer at the
	 * start of p_UpdateWaves. p_SetCollisionByTileId adds an entry here for every key it adds to
	 * m_waterSurface.
	 */
	c_IntMap10 m_waterSurfaceBuffer=(new c_IntMap10()).m_IntMap_new();
	
	String m_musicFile="";
	boolean m_isCold=false;
	boolean m_rotatingBallInWater=false;
	/**
	 * Sync accumulator for the rhythm, wrapped at 32 by p_UpdateRhythm.
	 */
	float m_rhythmOffset=0.0f;
	int m_scrollDir=-1;
	
	/**
	 * Names of the render layers that p_ReadLayer created, kept so that p_Clear2 can remove them
	 * from the engine.
	 */
	c_List9 m_mapLayer=(new c_List9()).m_List_new();
	c_TileLayer m_objectLayer=null;
	c_TileLayer m_shadowLayer=null;
	int[][] m_renderStyle=new int[0][];
	int m_timeLimit=0;
	String m_tileSetTexture="";
	int m_firstTileID=0;
	/**
	 * Width of one of the eight slices a tile is split into for the water waves; with 32-pixel
	 * tiles, a slice is 4 pixels wide.
	 */
	c_Vector2 m_stripSize=(new c_Vector2()).m_Vector_new2();
	c_Rect2 m_waterSliceSize=(new c_Rect2()).m_Rect_new2();
	int m_firstObjectID=0;
	/**
	 * While this is true, tile ids at or above m_firstObjectID add no collision bits.
	 */
	boolean m_useFirstObjectID=true;
	/**
	 * Stays -1 until a surface tile is seen; after that, the last such id read wins.
	 */
	int m_waterSurfaceTileId=-1;
	int m_lavaSurfaceTileId=-1;
	int m_loadedEntityIndex=0;
	c_EntityFactory m_entityFactory=null;
	
	float m_waterOffset=0.0f;
	
	c_Vector2 m_waterLeft=(new c_Vector2()).m_Vector_new2();
	c_Vector2 m_waterRight=(new c_Vector2()).m_Vector_new2();
	
	float m_tileAnimOffset=0.0f;
	
	float[] m_JUMP_HEIGHT={0.0f,0.0f,18.0f,25.0f,30.0f,35.25f,39.0f,43.0f,46.5f,49.5f,52.5f};
	
	/**
	 * Screen indices 0 and 1 map to the engine render layers "120" and "121"; p_Clear2 empties
	 * these entries on every reset.
	 */
	public final void p_FillParallaxMap(){
		m_parallaxLUT.p_Add15(0,bb_icemonkey.g_eng.p_GetRenderLayer("120"));
		m_parallaxLUT.p_Add15(1,bb_icemonkey.g_eng.p_GetRenderLayer("121"));
	}
	
	/**
	 * Sets up the members that need work after allocation, so callers use new
	 * c_TileMap().m_TileMap_new(). The two enumerators built here are reused by p_UpdateWaves and
	 * p_UpdateRhythm.
	 */
	public final c_TileMap m_TileMap_new(){
		m_collisionMask=(new c_CollisionMask()).m_CollisionMask_new();
		m_waterSurfaceEnumerator=m_waterSurface.p_ObjectEnumerator();
		m_rhythmEnumerator=m_rhythmActors.p_ObjectEnumerator();
		p_FillZDepthLayerLookupTable();
		p_FillParallaxMap();
		return this;
	}
	
	/**
	 * Resets per-level state before another map is loaded. With clearSavePointInfo false, the save
	 * point lists survive, so the next p_ReadMap clears the listed tiles again. Flags go back to
	 * their defaults, the splash particle is fetched again, the fixed and parallax render layers
	 * are emptied, and the layers p_ReadLayer created are removed from the engine.
	 */
	public final void p_Clear2(boolean clearSavePointInfo){
	
		if(clearSavePointInfo){
			p_ClearSavePointInfo();
		}
		
		m_waterSurface.p_Clear();
		m_waterSurfaceBuffer.p_Clear();
		m_rhythmActors.p_Clear();
		
		m_musicFile="";
		m_waterParticle=bb_std_lang.as(c_ResourceParticle.class,bb_icemonkey.g_eng.p_GetResource("splash.particle",false));
		m_isCold=false;
		m_hasInstantDeathPit=false;
		m_rotatingBallInWater=false;
		
		// A reset turns quicksand on rather than off.
		m_quicksandActive=true;
		m_rhythmOffset=0.0f;
		m_scrollDir=-1;
		
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Clear();
		bb_icemonkey.g_eng.p_GetRenderLayer("70").p_Clear();
		bb_icemonkey.g_eng.p_GetRenderLayer("98").p_Clear();
		bb_icemonkey.g_eng.p_GetRenderLayer("95").p_Clear();
		bb_icemonkey.g_eng.p_GetRenderLayer("101").p_Clear();
		bb_icemonkey.g_eng.p_GetRenderLayer("115").p_Clear();
		bb_icemonkey.g_eng.p_GetRenderLayer("103").p_Clear();
		
		for(int i=0;i<=m_parallaxLUT.p_Count()-1;i=i+1){
			m_parallaxLUT.p_Get2(i).p_Clear();
		}
		
		c_Enumerator11 it=m_mapLayer.p_ObjectEnumerator();
		while(it.p_HasNext()){
			String _layer=it.p_NextObject();
			bb_icemonkey.g_eng.p_RemoveRenderLayer(_layer);
		}
		m_mapLayer.p_Clear();
		
		// With these references dropped, p_GetVisibleTileCount returns 0 until the layers are read
		// again.
		m_collisionLayer=null;
		m_objectLayer=null;
		m_backgroundLayer=null;
		m_shadowLayer=null;
	}
	
	/**
	 * Parses one parallax property and appends a c_Parallax to the parallax render layer for
	 * screenIndex. The fields are positional: a value with fewer than eight fields throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
	 * Offsets parse as integers, so "-394" works but "-394.5" throws. The texture id gains a
	 * suffix, so "background_clouds" becomes "background_clouds.texture".
	 */
	public final void p_ReadParallaxLayer(String[] data,int screenIndex){
		// <property name="parallax130" value="background_clouds;1.1;1.5;0;-394;9;10;0"/>
		// value: texture;multiplier x;multiplier y;offset x;offset y;speed x;speed y;index
		
		String textureId=data[0]+".texture";
		c_Vector2 multiplier=(new c_Vector2()).m_Vector_new(Float.parseFloat(data[1].trim()),Float.parseFloat(data[2].trim()));
		c_Vector offset=(new c_Vector()).m_Vector_new(Integer.parseInt(data[3].trim()),Integer.parseInt(data[4].trim()));
		c_Vector2 speed=(new c_Vector2()).m_Vector_new(Float.parseFloat(data[5].trim()),Float.parseFloat(data[6].trim()));
		int index=Integer.parseInt(data[7].trim());
		
		m_parallaxLUT.p_Get2(screenIndex).p_Add2((new c_Parallax()).m_Parallax_new(textureId,index,multiplier,offset,speed),false);
	}
	
	/**
	 * Reads the map-level properties, splitting each value on ';' before the name is checked. Any
	 * name containing "parallax", such as "parallax130", is read as a parallax layer. The cold,
	 * pit and ballInWater flags are set by the property's presence, whatever its value, and
	 * unknown names are ignored. Names compare case-sensitively.
	 */
	public final void p_ReadProperties(c_XMLElement mapNode,int screenIndex){
		c_XMLElement properties=mapNode.p_GetFirstChildByName("properties","","","","","","","","","","");
		if((properties)!=null){
			c_Stack11 propertyList=properties.p_GetChildrenByName("property","","","","","","","","","","");
			String[] data=new String[0];
			c_Enumerator12 it=propertyList.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_XMLElement element=it.p_NextObject();
				String name=element.p_GetAttribute("name","");
				data=bb_std_lang.split(element.p_GetAttribute("value",""),";");
				if(name.indexOf("parallax")!=-1){
					p_ReadParallaxLayer(data,screenIndex);
				}else{
					if(name.compareTo("timelimit")==0){
	
						// Only the first field counts, so a value of "90;x" gives a limit of 90.
						m_timeLimit=Integer.parseInt(data[0].trim());
	
					}else if(name.compareTo("music")==0){
	
						m_musicFile=data[0];
	
					}else if(name.compareTo("cold")==0){
	
						m_isCold=true;
	
					}else if(name.compareTo("pit")==0){
	
						m_hasInstantDeathPit=true;
	
					}else if(name.compareTo("waterparticle")==0){
	
						m_waterParticle=bb_std_lang.as(c_ResourceParticle.class,bb_icemonkey.g_eng.p_GetResource(data[0],false));
	
					}else if(name.compareTo("ballInWater")==0){
	
						m_rotatingBallInWater=true;
	
					}
	
				}
			}
		}
	}
	
	/**
	 * Only the tileset named "tileset" supplies the texture, the first tile id and the tile size,
	 * and only the one named "objects" supplies the first object id. Every later pixel-to-tile
	 * conversion uses the tile size set here, so this must run before the collision masks and
	 * layers are built.
	 */
	public final void p_ReadTextureFromMap(c_XMLElement mapNode){
		c_Stack11 tilesets=mapNode.p_GetChildrenByName("tileset","","","","","","","","","","");
		c_Enumerator12 it=tilesets.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_XMLElement tileset=it.p_NextObject();
			String name=tileset.p_GetAttribute("name","");
			if(name.compareTo("tileset")==0){
				String fullPath=tileset.p_GetFirstChildByName("image","","","","","","","","","","").p_GetAttribute("source","");
	
				String[] parts=bb_std_lang.split(fullPath,"/");
				// Keeps only the file name, so a source of "../gfx/tiles.png" becomes
				// "tiles.texture".
				fullPath=parts[bb_std_lang.length(parts)-1];
	
				m_tileSetTexture=bb_std_lang.replace(fullPath,".png",".texture");
				m_firstTileID=Integer.parseInt(tileset.p_GetAttribute("firstgid","").trim());
				m_tileSize.m_x=Integer.parseInt(tileset.p_GetAttribute("tilewidth","").trim());
				m_tileSize.m_y=Integer.parseInt(tileset.p_GetAttribute("tileheight","").trim());
				m_stripSize.m_x=m_tileSize.m_x/8;
				m_stripSize.m_y=m_tileSize.m_y;
	
				m_waterSliceSize.m_w=m_stripSize.m_x;
				m_waterSliceSize.m_h=m_stripSize.m_y;
	
				m_tileCollisionRect.m_w=m_tileSize.m_x;
				m_tileCollisionRect.m_h=m_tileSize.m_y;
			}else if(name.compareTo("objects")==0){
				m_firstObjectID=Integer.parseInt(tileset.p_GetAttribute("firstgid","").trim());
			}
	
		}
	}
	
	/**
	 * Registers a mask shape for each listed single-bit collision value, scaled to the tile width;
	 * it needs m_tileSize from p_ReadTextureFromMap.
	 */
	public final void p_CreateCollisionMasks(){
		m_collisionMask.p_SetTileSize(m_tileSize.m_x);
		
		m_collisionMask.p_AddMaskByCollisionIndex(1,1,0,1,1);
		m_collisionMask.p_AddMaskByCollisionIndex(4,0,0.5f,0.9f,1);
		m_collisionMask.p_AddMaskByCollisionIndex(8,0.5f,0.5f,0.9f,1);
		m_collisionMask.p_AddMaskByCollisionIndex(16,0.5f,0.5f,0.9f,-1);
		m_collisionMask.p_AddMaskByCollisionIndex(32,0,0.5f,0.9f,-1);
		m_collisionMask.p_AddMaskByCollisionIndex(64,0,1,0.85f,1);
		m_collisionMask.p_AddMaskByCollisionIndex(128,0,1,0.85f,-1);
		m_collisionMask.p_AddMaskByCollisionIndex(8192,1,0,1,1);
	}
	
	// Reading Collision info from tileset
	public final void p_ReadTileCollisionInfos(c_XMLElement mapNode){
		c_Stack11 tiles=mapNode.p_GetFirstChildByName("tileset","","","","","","","","","","").p_GetChildrenByName("tile","","","","","","","","","","");
		int tileId=0;
		int i=0;
		int collision=0;
		int tileCount=0;
		
		c_ResourceTexture texture=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource(m_tileSetTexture,false));
		tileCount=bb_std_lang.length(texture.m_frames);
		for(i=0;i<=tileCount-1;i=i+1){
			m_collisionMask.p_AddMaskByTileIndex(i,0);
		}
		
		c_Enumerator12 it=tiles.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_XMLElement tile=it.p_NextObject();
			tileId=Integer.parseInt(tile.p_GetAttribute("id","").trim())+m_firstTileID;
			c_XMLElement properties=tile.p_GetFirstChildByName("properties","","","","","","","","","","");
			if(properties.p_Children()!=null){
				c_Enumerator12 propertyIt=properties.p_Children().p_ObjectEnumerator();
				while(propertyIt.p_HasNext()){
					c_XMLElement property=propertyIt.p_NextObject();
					String name=property.p_GetAttribute("name","");
					if(name.compareTo("collision")==0){
						collision=Integer.parseInt(property.p_GetAttribute("value","").trim());
						
						m_collisionMask.p_AddMaskByTileIndex(tileId,collision);
					}
				}
			}
		}
		
		p_CreateCollisionMasks();
	}
	
	/**
	 * ORs a cell's collision bits from its tile id; m_collisions must be allocated and x,y must
	 * lie inside the map. Only values of exactly 256 or 1024 create a water entry, so a tile whose
	 * mask is 256 plus another bit gets none. The surface map and the buffer map each receive
	 * their own new c_WaterInfo under the same key.
	 */
	public final void p_SetCollisionByTileId(int x,int y,int tileId){
		if(m_useFirstObjectID && tileId>=m_firstObjectID){
			return;
		}
		
		int collision=m_collisionMask.p_GetCollisionIndexByTileIndex(tileId);
		m_collisions[y][x]|=collision;
		
		// water surface that receives impacts
		if(collision==256){
			m_waterSurface.p_Add13(y*m_mapSize.m_x+x,(new c_WaterInfo()).m_WaterInfo_new(m_tileSize.m_x,8,(new c_Vector()).m_Vector_new(x,y)));
			m_waterSurfaceBuffer.p_Add13(y*m_mapSize.m_x+x,(new c_WaterInfo()).m_WaterInfo_new(m_tileSize.m_x,8,(new c_Vector()).m_Vector_new(x,y)));
			m_waterSurfaceTileId=tileId;
		}
		if(collision==1024){
			m_waterSurface.p_Add13(y*m_mapSize.m_x+x,(new c_WaterInfo()).m_WaterInfo_new(m_tileSize.m_x,8,(new c_Vector()).m_Vector_new(x,y)));
			m_waterSurfaceBuffer.p_Add13(y*m_mapSize.m_x+x,(new c_WaterInfo()).m_WaterInfo_new(m_tileSize.m_x,8,(new c_Vector()).m_Vector_new(x,y)));
			m_lavaSurfaceTileId=tileId;
		}
	}
	
	// layer reading
	public final void p_ReadLayer(c_XMLElement layer,int screenIndex){
		String name=layer.p_GetAttribute("name","");
		
		if(name.indexOf("glow")!=-1 && bb_icemonkey.g_eng.m_renderQuality<1){
			return;
		}
		
		c_XMLElement properties=layer.p_GetFirstChildByName("properties","","","","","","","","","","");
		String color="ffffffff";
		int blend=0;
		int sortOrder=-1;
		boolean sorted=false;
		
		if(properties.p_Children()!=null){
			c_Enumerator12 it=properties.p_Children().p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_XMLElement element=it.p_NextObject();
				String atName=element.p_GetAttribute("name","");
	
				if(atName.compareTo("sorted")==0){
	
					if(element.p_GetAttribute("value","").length()!=0){
						sorted=true;
					}else{
						sorted=false;
					}
	
				}else if(atName.compareTo("sortOrder")==0){
	
					sortOrder=Integer.parseInt(element.p_GetAttribute("value","").trim());
	
				}else if(atName.compareTo("color")==0){
	
					color=element.p_GetAttribute("value","");
	
				}else if(atName.compareTo("blend")==0){
	
					blend=Integer.parseInt(element.p_GetAttribute("value","").trim());
	
				}
	
			}
		}
		
		c_RenderLayer renderLayer=null;
		
		if(name.indexOf("objects")!=-1){
			renderLayer=bb_icemonkey.g_eng.p_GetRenderLayer("100");
		}else{
			renderLayer=bb_icemonkey.g_eng.p_CreateRenderLayer(name,sortOrder,true,true,sorted,0.0f,screenIndex);
		}
		
		String tiles=layer.p_GetFirstChildByName("data","","","","","","","","","","").p_Value();
		
		c_TileLayer tileLayer=(new c_TileLayer()).m_TileLayer_new(m_tileSetTexture,tiles,m_mapSize,m_firstTileID,(new c_Color()).m_Color_new(color),name);
		
		tileLayer.m_blend=blend;
		tileLayer.m_zDepth=m_zDepthLookup.p_Get(name);
		
		if(name.compareTo("background")==0){
			m_backgroundLayer=tileLayer;
		}
		if(name.indexOf("collision")!=-1){
			m_collisionLayer=tileLayer;
		}
		if(name.indexOf("shadow")!=-1){
			m_shadowLayer=tileLayer;
		}
		if(name.indexOf("objects")!=-1){
			m_objectLayer=tileLayer;
		}else{
			renderLayer.p_Add2(tileLayer,false);
			m_mapLayer.p_AddFirst5(name);
		}
	}
	
	public final void p_CreateObject(int x,int y,int index){
 		// The entity receives the current m_loadedEntityIndex, which p_ConvertObjects advances
 		// after each object.
 		m_entityFactory.p_Create(index,(new c_Vector2()).m_Vector_new(x,y),m_loadedEntityIndex);
	}
	
	/**
	 * Walks the object grid row by row and spawns an entity for each nonzero cell, with type
	 * objIndex - m_firstObjectID and a sequential index starting at 1. With firstgid 100, row 0
	 * holding 0,105,0,101 spawns type 5 with index 1 at (1,0) and type 1 with index 2 at (3,0).
	 * Positions are passed in tile coordinates.
	 */
	public final void p_ConvertObjects(int[][] obj){
		m_loadedEntityIndex=1;

		for(int y=0;y<=bb_std_lang.length(obj)-1;y=y+1){
			for(int x=0;x<=bb_std_lang.length(obj[y])-1;x=x+1){
				int objIndex=obj[y][x];
				
				if(objIndex>0){
					p_CreateObject(x,y,objIndex-m_firstObjectID);
					m_loadedEntityIndex=m_loadedEntityIndex+1;
				}
			}
		}
	}
	
	public final void p_ReadLayers(c_XMLElement mapNode,int screenIndex){
		
		c_Stack11 layers=mapNode.p_GetChildrenByName("layer","","","","","","","","","","");
		
		c_Enumerator12 it=layers.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_XMLElement layer=it.p_NextObject();
			
			p_ReadLayer(layer,screenIndex);
		}
		
		// Objects are converted only after every layer has been read, and the reference is then
		// dropped.
		if((m_objectLayer)!=null){
			p_ConvertObjects(m_objectLayer.m_indices);
			m_objectLayer=null;
		}
		
	}
	
	/**
	 * A 20x15 map of 16-pixel tiles gives 320x240 pixels.
	 */
	public final void p_CalcMapPixelSize(){
		m_pixelSize.m_x=m_mapSize.m_x*m_tileSize.m_x;
		m_pixelSize.m_y=m_mapSize.m_y*m_tileSize.m_y;
	}
	
	/**
	 * Decodes each stored position back into a cell, so 43 on a map 20 wide gives (3,2), then
	 * clears bit 32768 there and blanks that cell's tile in the collision layer. m_collisionLayer
	 * must be set whenever the list is non-empty.
	 */
	public final void p_RemoveDestructibleTilesForSavePoint(){
		c_Enumerator14 it=m_savePointDestructableLookup.p_ObjectEnumerator();
		while(it.p_HasNext()){
			int pos=it.p_NextObject();
			int x=pos % m_mapSize.m_x;
			int y=pos/m_mapSize.m_x;
			p_RemoveCollisionValue(x,y,32768);
			m_collisionLayer.m_indices[y][x]=0;
		}
	}
	
	/**
	 * Map size and grid allocation come first, then properties and the tileset. With
	 * getCollisionInfos true, only the tile masks are built and no layers or objects are read.
	 * Pixel size and save point removal come last, because they need the map size, tile size and
	 * collision layer.
	 */
	public final void p_ReadMap(c_XMLElement mapNode,boolean getCollisionInfos,int screenIndex){
		m_mapSize.m_x=Integer.parseInt(mapNode.p_GetAttribute("width","").trim());
		m_mapSize.m_y=Integer.parseInt(mapNode.p_GetAttribute("height","").trim());
		m_collisions=bb_helper.g_Init2DArray(m_mapSize);
		m_renderStyle=bb_helper.g_Init2DArray(m_mapSize);
		p_ReadProperties(mapNode,screenIndex);
		p_ReadTextureFromMap(mapNode);
		
		if(getCollisionInfos){
			p_ReadTileCollisionInfos(mapNode);
		}else{
			p_ReadLayers(mapNode,screenIndex);
		}
		p_CalcMapPixelSize();
		p_RemoveDestructibleTilesForSavePoint();
	}
	
	public final void p_LoadFromFile2(String filename,boolean getCollisionInfos,int screenIndex,String userLevelPath){
		c_XMLParser parser=(new c_XMLParser()).m_XMLParser_new();
		String finalPath="";
		
		// A non-empty userLevelPath replaces "maps/"+filename entirely.
		if(userLevelPath.compareTo("")!=0){
			finalPath=userLevelPath;
		}else{
			finalPath="maps/"+filename;
		}
		String data=bb_app.g_LoadString(finalPath);
		
		c_XMLDocument doc=parser.p_ParseString(data);
		p_ReadMap(doc.p_Root(),getCollisionInfos,screenIndex);
		
		if(m_isCold){
			// For a cold map, render layer "21" is read as the snow effect and shown.
			c_SnowEffect snow=bb_std_lang.as(c_SnowEffect.class,bb_icemonkey.g_eng.p_GetRenderLayer("21"));
			snow.p_Show();
		}
	}
	
	/**
	 * Advances the wave phase in proportion to the frame's sync and subtracts one full turn once
	 * it passes 2π.
	 */
	public final void p_MoveWave(){
	
		m_waterOffset=m_waterOffset+bb_icemonkey.g_eng.m_sync*0.5497787f;
		if(m_waterOffset>6.2831855f){
			m_waterOffset-=6.2831855f;
		}
	
	}
	
	/**
	 * Copies all eight slices of every water entry into the buffer entry with the same key; p_Get2
	 * relies on p_SetCollisionByTileId having created that entry.
	 */
	public final void p_SaveWaterSurfaceBuffer(){
		m_waterSurfaceEnumerator.p_Init5(m_waterSurface.p_FirstNode());
		while(m_waterSurfaceEnumerator.p_HasNext()){
			c_Node24 bufferNode=m_waterSurfaceEnumerator.p_NextObject();
			c_WaterInfo surfaceInfo=bufferNode.p_Value();
	
			c_WaterInfo bufferInfo=m_waterSurfaceBuffer.p_Get2(bufferNode.p_Key());
	
			for(int i=0;i<=7;i=i+1){
				bufferInfo.m_multiplier[i]=surfaceInfo.m_multiplier[i];
				bufferInfo.m_sinOffset[i]=surfaceInfo.m_sinOffset[i];
			}
		}
	}
	
	/**
	 * Smooths each water tile's eight slices in place, from slice 0 to slice 7. Each slice becomes
	 * the sum of itself and its two neighbour inputs times 0.32786885, and each sin offset also
	 * gains 2*sync. Slice 0 takes the previous entry's slice 7 as its left input, and slice 7
	 * takes the next entry's slice 0 as its right input, but only when that entry is the adjacent
	 * tile in the same row. With no neighbours, a slice of 3 between zeros becomes about 0.98.
	 */
	public final void p_UpdateWaves(){
	
		p_SaveWaterSurfaceBuffer();
		
		m_waterSurfaceEnumerator.p_Init5(m_waterSurface.p_FirstNode());
		while(m_waterSurfaceEnumerator.p_HasNext()){
			c_Node24 node=m_waterSurfaceEnumerator.p_NextObject();
			c_WaterInfo next=null;
			c_WaterInfo prev=null;
			
			if(node.p_NextNode()!=null){
				next=node.p_NextNode().p_Value();
			}
			if(node.p_PrevNode()!=null){
				prev=node.p_PrevNode().p_Value();
			}
			
			c_WaterInfo bufferInfo=node.p_Value();
			c_WaterInfo surfaceInfo=m_waterSurface.p_Get2(node.p_Key());
			
			float a=bb_icemonkey.g_eng.m_sync*2.0f;
			float scale=0.32786885f;
			
			m_waterLeft.m_x=0;
			m_waterLeft.m_y=0;
			m_waterRight.m_x=0;
			m_waterRight.m_y=0;
			
			// the left neighbour only counts if it is the adjacent tile in the same row
			if(prev!=null && prev.m_position.m_y==surfaceInfo.m_position.m_y && (bb_math2.g_Abs(prev.m_position.m_x-surfaceInfo.m_position.m_x)<=1)){
				m_waterLeft.m_x=prev.m_multiplier[7];
				m_waterLeft.m_y=prev.m_sinOffset[7];
			}
	
			surfaceInfo.m_multiplier[0]=(m_waterLeft.m_x+surfaceInfo.m_multiplier[0]+m_waterRight.m_x)*scale;
			surfaceInfo.m_sinOffset[0]=(m_waterLeft.m_y+surfaceInfo.m_sinOffset[0]+m_waterRight.m_y)*scale+a;
	
			// The inner slices take their left and right inputs from slices i-1 and i+1 of
			// node.p_Value().
			for(int i=1;i<=6;i=i+1){
				m_waterLeft.m_x=0;
				m_waterLeft.m_y=0;
				m_waterRight.m_x=0;
				m_waterRight.m_y=0;
				m_waterLeft.m_x=bufferInfo.m_multiplier[i-1];
				m_waterLeft.m_y=bufferInfo.m_sinOffset[i-1];
				m_waterRight.m_x=bufferInfo.m_multiplier[i+1];
				m_waterRight.m_y=bufferInfo.m_sinOffset[i+1];
				surfaceInfo.m_multiplier[i]=(m_waterLeft.m_x+surfaceInfo.m_multiplier[i]+m_waterRight.m_x)*scale;
				surfaceInfo.m_sinOffset[i]=(m_waterLeft.m_y+surfaceInfo.m_sinOffset[i]+m_waterRight.m_y)*scale+a;
			}
	
			// The right neighbour uses the same same-row, adjacent-tile test as the left one;
			// otherwise the right input is 0.
			if(next!=null && next.m_position.m_y==surfaceInfo.m_position.m_y && (bb_math2.g_Abs(next.m_position.m_x-surfaceInfo.m_position.m_x)<=1)){
				m_waterRight.m_x=next.m_multiplier[0];
				m_waterRight.m_y=next.m_sinOffset[0];
			}else{
				m_waterRight.m_x=0;
				m_waterRight.m_y=0;
			}
			surfaceInfo.m_multiplier[7]=(m_waterLeft.m_x+surfaceInfo.m_multiplier[7]+m_waterRight.m_x)*scale;
			surfaceInfo.m_sinOffset[7]=(m_waterLeft.m_y+surfaceInfo.m_sinOffset[7]+m_waterRight.m_y)*scale+a;
	
		}
	
	}
	
	public final void p_UpdateWater(){
		p_MoveWave();
		p_UpdateWaves();
	}
	
	/**
	 * The while loop, rather than a single if, makes a long frame fire every reset it passed. From
	 * an offset of 30, a sync of 3 gives 33, one reset and 1 left over; a sync of 40 gives 70, two
	 * resets and 6 left over.
	 */
	public final void p_UpdateRhythm(){
		m_rhythmOffset+=bb_icemonkey.g_eng.m_sync;
		
		while(m_rhythmOffset>32.0f){
			m_rhythmEnumerator.p_Reset();
			
			while(m_rhythmEnumerator.p_HasNext()){
				m_rhythmEnumerator.p_NextObject().p_RhythmReset();
			}
			
			m_rhythmOffset-=32.0f;
		}
	}
	
	/**
	 * Water and tile animation always advance; the rhythm advances only when running is true.
	 */
	public final void p_Update(boolean running){
		
		p_UpdateWater();
		if(running){
			p_UpdateRhythm();
		}
		p_UpdateTileAnimation();
		
	}
	
	/**
	 * Reads only the collision data of a map under maps/; with getCollisionInfos true, layers and
	 * objects are not read.
	 */
	public final void p_LoadCollisionsFromFile(String filename){
		p_LoadFromFile2(filename,true,0,"");
	}
	
	public final void p_SetEntityFactory(c_EntityFactory fac){
		m_entityFactory=fac;
	}
	
	public final int p_GetTimeLimit(){
		return m_timeLimit;
	}
	
	/**
	 * Each position is stored once, and a duplicate is ignored.
	 */
	public final void p_AddToSavePoint(int pos){
		if(!m_savePointLookup.p_Contains2(pos)){
			m_savePointLookup.p_AddFirst6(pos);
		}
	}
	
	public final void p_AddTileToSavePoint(int pos){
		if(!m_savePointDestructableLookup.p_Contains2(pos)){
			m_savePointDestructableLookup.p_AddFirst6(pos);
		}
	}
	
	public final boolean p_SavePointLookUpContains(int pos){
		return m_savePointLookup.p_Contains2(pos);
	}
	
	/**
	 * Division truncates toward zero, so with 16-pixel tiles a world x of -5 gives column 0, not
	 * -1. Positions less than one tile left of or above the map therefore read as column or row 0.
	 */
	public final int p_GetCollisionIndexByWorldPosition(float x,float y){
		return p_GetCollisionIndexByTilePosition((int)(x/m_tileSize.m_x),(int)(y/m_tileSize.m_y));
	}
	
	/**
	 * Returns null when the cell has no water or lava surface entry; only x is range checked here,
	 * and y is folded into the key.
	 */
	public final c_WaterInfo p_GetWaterInfo(int x,int y){
		if(x<0 || x>=m_mapSize.m_x){
			return null;
		}
		return m_waterSurface.p_Get2(y*m_mapSize.m_x+x);
	}
	
	/**
	 * Imprints a half-sine dip across width tiles of row y, centred on tile x: slice k of the
	 * width*8 slices gets multiplier -sin(k*range)*value*scale and sin offset π/2. For width 2,
	 * offsetX is -1, so tiles x-1 and x are covered; range is π/15, slices 0 and 15 get 0, and the
	 * middle slices get nearly -value*scale. Tiles without a water entry are skipped.
	 */
	public final void p_AddWaterImpact(float x,float y,int width,float value,float scale){
		float range=3.1415927f/(float)(width*8-1);
		int offsetX=-(width/2);
		
		for(int i=0;i<=width-1;i=i+1){
			for(int j=0;j<=7;j=j+1){
				c_WaterInfo surface=p_GetWaterInfo((int)((float)(offsetX)+x+(float)(i)),(int)(y));
				if(surface!=null){
					surface.m_sinOffset[j]=1.5707964f;
					surface.m_multiplier[j]=-(((float)Math.sin(((float)(i*8+j)*range)))*value)*scale;
				}
			}
		}
	}
	
	/**
	 * The offset advances 2 per sync unit and wraps at 4, so 3.5 plus a sync of 0.5 gives 4.5 and
	 * then 0.5.
	 */
	public final void p_UpdateTileAnimation(){
		m_tileAnimOffset+=bb_icemonkey.g_eng.m_sync*2.0f;
		if(m_tileAnimOffset>4.0f){
			m_tileAnimOffset-=4.0f;
		}
	}
	
	/**
	 * Scans the row of y between the two x positions, inclusive and in either order, and any cell
	 * with a bit in 0x18001 blocks. Cells outside the map read as 1, so a span past the left or
	 * right edge, or a row below the map, is blocked, while a row above the map is clear.
	 */
	public final boolean p_FreeSightHorizontal(float startX,float endX,float y){
		int posy=(int)(y/m_tileSize.m_y);
		int startx=0;
		int endx=0;
		
		if(startX<endX){
			startx=(int)(startX/m_tileSize.m_x);
			endx=(int)(endX/m_tileSize.m_x);
		}else{
			endx=(int)(startX/m_tileSize.m_x);
			startx=(int)(endX/m_tileSize.m_x);
		}
		
		for(int i=startx;i<=endx;i=i+1){
			if((p_GetCollisionIndexByTilePosition(i,posy)&0x18001)!=0){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Samples steps+1 points spaced one tile width apart, starting at the start point and
	 * following the angle from bb_helper. For a 50-pixel line with 16-pixel tiles, steps is 3 and
	 * the samples fall at 0, 16, 32 and 48 pixels, so the end point is sampled only when the
	 * length is a multiple of the tile width. When the start and end are the same, the start point
	 * is the only sample.
	 */
	public final boolean p_FreeSightDirect(float startX,float startY,float endX,float endY){
	
		float deltaX=endX-startX;
		float deltaY=endY-startY;
		int i=0;
		
		float angle=bb_helper.g_GetAngleFromDirection(deltaX,deltaY);
		float len=(float)(Math.sqrt(deltaX*deltaX+deltaY*deltaY));
		int steps=(int)(len/m_tileSize.m_x);
		float startx=startX;
		float starty=startY;

		// step along the line one tile length at a time
		for(i=0;i<=steps;i=i+1){
			if((p_GetCollisionIndexByWorldPosition(startx,starty)&0x18001)!=0){
				return false;
			}
			startx=startx+(float)Math.sin( (bb_std_lang.D2R*angle) )*m_tileSize.m_x;
			starty=starty+(float)Math.cos( (bb_std_lang.D2R*angle) )*m_tileSize.m_x;
		}
		
		return true;
	}
	
	/**
	 * Scans the column of x between the two y positions, inclusive and in either order, using tile
	 * width for the column and tile height for the rows. Rows above the map read as clear, and
	 * rows below it read as blocked.
	 */
	public final boolean p_FreeSightVetical(float x,float startY,float endY){
		int posx=(int)(x/m_tileSize.m_x);
		int starty=0;
		int endy=0;
		
		if(startY<endY){
			starty=(int)(startY/m_tileSize.m_y);
			endy=(int)(endY/m_tileSize.m_y);
		}else{
			endy=(int)(startY/m_tileSize.m_y);
			starty=(int)(endY/m_tileSize.m_y);
		}
		
		for(int i=starty;i<=endy;i=i+1){
			if((p_GetCollisionIndexByTilePosition(posx,i)&0x18001)!=0){
				return false;
			}
		}
		
		return true;
	}
}
