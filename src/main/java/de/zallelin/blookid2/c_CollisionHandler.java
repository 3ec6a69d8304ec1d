/*
 * Resolves collisions between actors and tiles or other actors, keeps actors in numbered collision
 * groups, and holds lookup tables keyed by collision index for carts and slope bounces. Each check
 * first builds a swept rectangle around an actor: CalcCollisionRect runs once for its last
 * position and once for its current one, then CalcMovementArea joins the two into the actor's
 * movementArea. That rectangle is then intersected with a fixed rectangle or tested against other
 * group members. The scratch fields lastFrame, currentFrame, rotateOffset and intersectionResult
 * are overwritten on every call, so read them before the next one. tileDestroyedCallback must be
 * assigned from outside before any tile can be destroyed.
 */
package de.zallelin.blookid2;

class c_CollisionHandler {
	/**
	 * Keys 1, 4, 8, 16, 32, 64 and 128 are filled by the constructor; 4 and 8 share values, as do
	 * 16 and 32, and 64 and 128 mirror each other's signs.
	 */
	c_IntMap7 m_cartCollisionInfo = new c_IntMap7().m_IntMap_new();
	/**
	 * Uses the same seven keys as the cart table; key 1 is the only entry whose second value is
	 * not 1.0.
	 */
	c_IntMap8 m_slopeBounceCollisionInfo = new c_IntMap8().m_IntMap_new();
	c_ResourceParticle m_particleDestructibleNormal = null;
	c_ResourceParticle m_particleDestructibleIce = null;
	/**
	 * lastFrame, rotateOffset and currentFrame are reused rather than allocated per call, so their
	 * contents hold only until the next CalcCollisionRect or CalcMovementArea2.
	 */
	c_Rect2 m_lastFrame = new c_Rect2().m_Rect_new2();
	c_Vector2 m_rotateOffset = new c_Vector2().m_Vector_new2();
	c_Rect2 m_currentFrame = new c_Rect2().m_Rect_new2();
	c_IntersectionResult m_intersectionResult = new c_IntersectionResult().m_IntersectionResult_new();
	/**
	 * Stays null after construction; DestroyTile calls it without a check.
	 */
	c_TileDestroyedCallback m_tileDestroyedCallback = null;
	/**
	 * Groups are created on first request by GetGroup.
	 */
	c_IntMap19 m_groups = new c_IntMap19().m_IntMap_new();
	c_PlatformCollisionCallback m_platformCollisionCallback = new c_PlatformCollisionCallback().m_PlatformCollisionCallback_new();
	
	/**
	 * Fills both lookup tables and loads the two particle resources through the global engine, so
	 * the engine must already exist when a handler is built.
	 */
	public final c_CollisionHandler m_CollisionHandler_new() {
		//=== Cart Collision Info
		m_cartCollisionInfo.p_Add10(1, (new c_CartCollisionInfo().m_CartCollisionInfo_new(0.0f, 20.0f, 1.0f, 0.5f, 0)));
		m_cartCollisionInfo.p_Add10(4, (new c_CartCollisionInfo().m_CartCollisionInfo_new(22.5f, 17.0f, -1.0f, 0.5f, 75)));
		m_cartCollisionInfo.p_Add10(8, (new c_CartCollisionInfo().m_CartCollisionInfo_new(22.5f, 17.0f, -1.0f, 0.5f, 75)));
		m_cartCollisionInfo.p_Add10(16, (new c_CartCollisionInfo().m_CartCollisionInfo_new(-22.5f, 23.0f, 1.0f, 0.5f, -75)));
		m_cartCollisionInfo.p_Add10(32, (new c_CartCollisionInfo().m_CartCollisionInfo_new(-22.5f, 23.0f, 1.0f, 0.5f, -75)));
		m_cartCollisionInfo.p_Add10(64, (new c_CartCollisionInfo().m_CartCollisionInfo_new(35.0f, 15.0f, -1.0f, 1.0f, 90)));
		m_cartCollisionInfo.p_Add10(128, (new c_CartCollisionInfo().m_CartCollisionInfo_new(-35.0f, 25.0f, 1.0f, 1.0f, -90)));
		
		//=== Slope Bounce Collision Info
		m_slopeBounceCollisionInfo.p_Add11(1, (new c_SlopeBounceCollisionInfo().m_SlopeBounceCollisionInfo_new(0.0f, 0.75f)));
		m_slopeBounceCollisionInfo.p_Add11(4, (new c_SlopeBounceCollisionInfo().m_SlopeBounceCollisionInfo_new(22.5f, 1.0f)));
		m_slopeBounceCollisionInfo.p_Add11(8, (new c_SlopeBounceCollisionInfo().m_SlopeBounceCollisionInfo_new(22.5f, 1.0f)));
		m_slopeBounceCollisionInfo.p_Add11(16, (new c_SlopeBounceCollisionInfo().m_SlopeBounceCollisionInfo_new(-22.5f, 1.0f)));
		m_slopeBounceCollisionInfo.p_Add11(32, (new c_SlopeBounceCollisionInfo().m_SlopeBounceCollisionInfo_new(-22.5f, 1.0f)));
		m_slopeBounceCollisionInfo.p_Add11(64, (new c_SlopeBounceCollisionInfo().m_SlopeBounceCollisionInfo_new(35.0f, 1.0f)));
		m_slopeBounceCollisionInfo.p_Add11(128, (new c_SlopeBounceCollisionInfo().m_SlopeBounceCollisionInfo_new(-35.0f, 1.0f)));
		
		
		m_particleDestructibleNormal = bb_std_lang.as(c_ResourceParticle.class, bb_icemonkey.g_eng.p_GetResource("destructible.particle", false));
		m_particleDestructibleIce = bb_std_lang.as(c_ResourceParticle.class, bb_icemonkey.g_eng.p_GetResource("zapfen_splitter.particle", false));
		return this;
	}
	
	/**
	 * Writes into the actor's movementArea the smallest box that covers both frames, grown by
	 * margin on every side. Width and height come from lastFrame only; CalcMovementArea2 builds
	 * both frames from the same shape, so they share a size. Example: last x=10, current x=14,
	 * w=8, margin 2 gives left 8, right 14+8+2=24 and width 16.
	 */
	public final void p_CalcMovementArea(c_Actor t__actor, c_Rect2 t__lastFrame, c_Rect2 t__currentFrame, int t__type,
			float t__margin) {
		//TODO use _type here	
		float t_l = bb_math2.g_Min2(t__lastFrame.m_x, t__currentFrame.m_x) - t__margin;
		float t_r = bb_math2.g_Max2(t__lastFrame.m_x, t__currentFrame.m_x) + t__lastFrame.m_w + t__margin;
		float t_t = bb_math2.g_Min2(t__lastFrame.m_y, t__currentFrame.m_y) - t__margin;
		float t_b = bb_math2.g_Max2(t__lastFrame.m_y, t__currentFrame.m_y) + t__lastFrame.m_h + t__margin;
		t__actor.m_movementArea.m_x = t_l;
		t__actor.m_movementArea.m_y = t_t;
		t__actor.m_movementArea.m_w = t_r - t_l;
		t__actor.m_movementArea.m_h = t_b - t_t;
	}
	
	/**
	 * Picks the tile (1), actor (2) or visible (3) collision shape from the actor's animation
	 * texture. It then centres a box of the shape's size on the chosen position plus the rotated
	 * shape offset. type must be 1, 2 or 3 and frameTime 0 (lastPosition) or 1 (position); any
	 * other value leaves the shape or position null. Example: pos x=100, rotated offset x=4, size
	 * x=10 gives left 99 and width 10.
	 */
	public final void p_CalcCollisionRect(c_Actor t__actor, int t__frameTime, c_Rect2 t__result, int t__type) {
		c_ResourceShape t_collisionShape = null;
		{
			if (t__type == 1) {
				t_collisionShape = t__actor.m_anim.m_template.m_texture.m_tileCollisionShape;
			} else if (t__type == 2) {
				t_collisionShape = t__actor.m_anim.m_template.m_texture.m_actorCollisionShape;
			} else if (t__type == 3) {
				t_collisionShape = t__actor.m_anim.m_template.m_texture.m_visibleCollisionShape;
			}
		}
		c_Vector2 t_pos = null;
		
		//rotate collision shape offset to correctly hit target
		bb_helper.g_RotatePoint2(t_collisionShape.m_offset, t__actor.m_rotation, t__actor.m_facing, m_rotateOffset);
		if (t__frameTime == 0) {
			t_pos = t__actor.m_lastPosition;
		}
		if (t__frameTime == 1) {
			t_pos = t__actor.m_position;
		}
		float t_left = (t_pos.m_x + m_rotateOffset.m_x) - t_collisionShape.m_size.m_x * 0.5f;
		float t_right = (t_pos.m_x + m_rotateOffset.m_x) + t_collisionShape.m_size.m_x * 0.5f;
		float t_top = (t_pos.m_y + m_rotateOffset.m_y) - t_collisionShape.m_size.m_y * 0.5f;
		float t_bottom = (t_pos.m_y + m_rotateOffset.m_y) + t_collisionShape.m_size.m_y * 0.5f;
		float t_width = t_right - t_left;
		float t_height = t_bottom - t_top;
		t__result.m_x = t_left;
		t__result.m_y = t_top;
		t__result.m_w = t_width;
		t__result.m_h = t_height;
	}
	
	/**
	 * Builds both frame rectangles with no margin, then applies the margin only to the joined box,
	 * so the actor's movementArea grows by margin on each side exactly once.
	 */
	public final void p_CalcMovementArea2(c_Actor t__actor, int t__type, float t__margin) {
		p_CalcCollisionRect(t__actor, 0, m_lastFrame, t__type);
		p_CalcCollisionRect(t__actor, 1, m_currentFrame, t__type);
		p_CalcMovementArea(t__actor, m_lastFrame, m_currentFrame, t__type, t__margin);
	}
	
	/**
	 * Plays a sound and clears collision bit 32768 and the collision-layer index of the tile. It
	 * then passes the tile's row-major index to the callback and spawns four particles around the
	 * tile centre.
	 */
	public final void p_DestroyTile(int t__tileX, int t__tileY) {
		bb_icemonkey.g_eng.p_PlaySound("destructible.sound", -1, 1.0f, 0.0f, 1.0f, 0);
		// Read before the index is zeroed, because the particle choice below depends on the old
		// value.
		int t_oldTileIndex = bb_icemonkey.g_eng.m_map.m_collisionLayer.m_indices[t__tileY][t__tileX];
		bb_icemonkey.g_eng.m_map.p_RemoveCollisionValue(t__tileX, t__tileY, 32768);
		bb_icemonkey.g_eng.m_map.m_collisionLayer.m_indices[t__tileY][t__tileX] = 0;
		int t_layerId = 70;
		// Checked after bit 32768 was removed, so only the remaining bits of the collision index
		// decide the layer.
		if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t__tileX, t__tileY) & 512) != 0) {
			t_layerId = 100;
		}
		// Tile centre in pixels: tileX 3 with a tile width of 16 gives 16*3.5 = 56.
		float t_px = bb_icemonkey.g_eng.m_map.m_tileSize.m_x * (t__tileX + 0.5f);
		float t_py = bb_icemonkey.g_eng.m_map.m_tileSize.m_y * (t__tileY + 0.5f);
		c_ResourceParticle t_particleResource;
		if (t_oldTileIndex == 1633) {
			t_particleResource = m_particleDestructibleIce;
		} else {
			t_particleResource = m_particleDestructibleNormal;
		}
		// Row-major index: tile (3,2) on a map 40 tiles wide gives 3+40*2 = 83.
		int t_lookupHash = t__tileX + bb_icemonkey.g_eng.m_map.m_mapSize.m_x * t__tileY;
		m_tileDestroyedCallback.p_Destroyed(t_lookupHash);
		// The particles start at ±3 around the centre; the upper pair gets y velocity -14 and x
		// ±6, and the lower pair gets -6 and ±4.
		bb_icemonkey.g_eng.p_SpawnParticle(t_particleResource, t_px - 3.0f, t_py - 3.0f, -6.0f, -14.0f, t_layerId, true, 1.0f, 1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle(t_particleResource, t_px + 3.0f, t_py - 3.0f, 6.0f, -14.0f, t_layerId, true, 1.0f, 1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle(t_particleResource, t_px - 3.0f, t_py + 3.0f, -4.0f, -6.0f, t_layerId, true, 1.0f, 1.0f);
		bb_icemonkey.g_eng.p_SpawnParticle(t_particleResource, t_px + 3.0f, t_py + 3.0f, 4.0f, -6.0f, t_layerId, true, 1.0f, 1.0f);
	}
	
	/**
	 * Sweeps the actor's shape of the given type with no margin, intersects it with fixedRect, and
	 * pushes the actor out along at most one axis. The side push is tried first, then landing on
	 * top, then hitting the bottom. Each neighbour test reads bit 1 of the adjacent tile's
	 * collision index at tileX/tileY. A face is not pushed against unless the tile beyond it is
	 * free.
	 */
	public final void p_ResolveCollision(c_Actor t__actor, c_Rect2 t__fixedRect, boolean t__onlyIfMoving,
			boolean t__isSolid, boolean t__onlyVertical, int t__type, int t__collisionIndex, int t__tileX, int t__tileY) {
		p_CalcMovementArea2(t__actor, t__type, 0.0f);
		t__actor.m_movementArea.p_CalcIntersection(t__fixedRect, m_intersectionResult);
		if (m_intersectionResult.m_hasIntersection) {
			boolean t_leftOfTileFree = false;
			if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t__tileX - 1, t__tileY) & 1) == 0) {
				t_leftOfTileFree = true;
			}
			boolean t_rightOfTileFree = false;
			if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t__tileX + 1, t__tileY) & 1) == 0) {
				t_rightOfTileFree = true;
			}
			boolean t_topOfTileFree = false;
			if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t__tileX, t__tileY - 1) & 1) == 0) {
				t_topOfTileFree = true;
			}
			boolean t_bottomOfTileFree = false;
			if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(t__tileX, t__tileY + 1) & 1) == 0) {
				t_bottomOfTileFree = true;
			}
			boolean t_isOnPlatformAndPlatformIsMoving = false;
			if (t__actor.m_onPlatform != null && t__actor.m_onPlatform.m_velocity.m_x != 0.0f) {
				t_isOnPlatformAndPlatformIsMoving = true;
			}
			boolean t_xDeltaSmaller = false;
			// Ties go to the horizontal case: deltas of (3,3) count as x smaller.
			if (bb_math2.g_Abs2(m_intersectionResult.m_delta.m_x) <= bb_math2.g_Abs2(m_intersectionResult.m_delta.m_y)) {
				t_xDeltaSmaller = true;
			}
			boolean t_couldCollideLeft = false;
			// The left case needs leftward velocity or a horizontally moving platform, an
			// intersection flagged on the right, and a free tile to the right; the right case
			// mirrors it.
			if (((t__actor.m_velocity.m_x < 0.0f) || t_isOnPlatformAndPlatformIsMoving) && m_intersectionResult.m_right && t_rightOfTileFree) {
				t_couldCollideLeft = true;
			}
			boolean t_couldCollideRight = false;
			if (((t__actor.m_velocity.m_x > 0.0f) || t_isOnPlatformAndPlatformIsMoving) && m_intersectionResult.m_left && t_leftOfTileFree) {
				t_couldCollideRight = true;
			}
			// When this condition holds for a non-solid rect, nothing happens and the floor and
			// ceiling cases are skipped too.
			if (t_xDeltaSmaller && !t__onlyVertical && (t_couldCollideLeft || t_couldCollideRight)) {
				if (t__isSolid) {
					// Passes +1 to OnCollisionSide when the intersection is flagged on the left,
					// otherwise -1.
					int t_direction = 1;
					if (m_intersectionResult.m_left) {
						t_direction = 1;
					} else {
						t_direction = -1;
					}
					t__actor.m_position.m_x += m_intersectionResult.m_delta.m_x;
					t__actor.p_OnCollisionSide(t_direction, 0);
				}
			} else if (m_intersectionResult.m_delta.m_y <= 0.0f && m_intersectionResult.m_top) {
				// With onlyIfMoving, only a positive y velocity counts as landing. Bit 8192 in the
				// collision index keeps the position unchanged but still reports the floor. The
				// first-landing flag is true only for type 1 when the actor was not already on the
				// ground.
				if ((!t__onlyIfMoving || t__actor.m_velocity.m_y > 0.0f) && t_topOfTileFree) {
					if ((t__collisionIndex & 8192) == 0) {
						t__actor.m_position.m_y += m_intersectionResult.m_delta.m_y;
					}
					t__actor.p_OnCollisionFloor(!t__actor.m_onGround && t__type == 1, t__collisionIndex);
				}
			} else if (t__isSolid && m_intersectionResult.m_bottom && t_bottomOfTileFree && (!t__onlyIfMoving || t__actor.m_velocity.m_y <= 0.0f)) {
				t__actor.m_position.m_y += m_intersectionResult.m_delta.m_y;
				t__actor.p_OnCollisionCeiling();
				if (t__actor.m_canDestroyTiles && (32768 & t__collisionIndex) != 0) {
					p_DestroyTile(t__tileX, t__tileY);
				}
			}
		}
	}
	
	/**
	 * Uses the fixed actor's type-2 sweep as the fixed rect. The call goes through the global
	 * engine's handler, whose scratch frames it overwrites. ResolveCollision then computes the
	 * moving actor's own sweep into that actor's movementArea.
	 */
	public final void p_ResolveCollision2(c_Actor t__actor, c_Actor t__fixedActor, boolean t__onlyIfMoving,
			boolean t__isSolid, boolean t__onlyVertical, int t__collisionIndex, int t__tileX, int t__tileY) {
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(t__fixedActor, 2, 0.0f);
		p_ResolveCollision(t__actor, t__fixedActor.m_movementArea, t__onlyIfMoving, t__isSolid, t__onlyVertical, 2,
				t__collisionIndex, t__tileX, t__tileY);
	}
	
	/**
	 * Never returns null: a missing index gets a new empty group that is stored before it is
	 * returned.
	 */
	public final c_CollisionGroup p_GetGroup(int t__index) {
		c_CollisionGroup t_result = m_groups.p_Get2(t__index);
		if (t_result == null) {
			t_result = (new c_CollisionGroup().m_CollisionGroup_new());
			m_groups.p_Insert2(t__index, t_result);
		}
		return t_result;
	}
	
	/**
	 * Any index of -1 or below means no group. collisionGroupIndex is not reset here; Add9
	 * overwrites it right after calling this.
	 */
	public final void p_Remove5(c_Actor t__actor) {
		// remove _actor from its current collision group
		int t_index = t__actor.m_collisionGroupIndex;
		if (t_index > -1) {
			p_GetGroup(t_index).p_Remove5(t__actor);
		}
	}
	
	/**
	 * Sweeps the actor with margin, then walks the group's own enumerator. Every entry that is
	 * active, has object collision and is on screen (or collideOutsideScreen is set) is swept with
	 * no margin and tested for overlap. Returns true at the first entry whose callback returns
	 * true, otherwise false. The enumerator is reset here and shared, so a callback must not start
	 * another Collide on the same group.
	 */
	public final boolean p_Collide(int t__groupIndex, c_Actor t__actor, c_CollisionCallback t__callback,
			float t__margin, boolean t__collideOutsideScreen) {
		// Reads as isDead OR (not on screen AND not collideOutsideScreen).
		if (t__actor.m_isDead || !t__actor.m_isOnScreen && !t__collideOutsideScreen) {
			return false;
		}
		c_CollisionGroup t_group = p_GetGroup(t__groupIndex);
		p_CalcMovementArea2(t__actor, 2, t__margin);
		c_Rect2 t_actorRect = t__actor.m_movementArea;
		t_group.m_enum.p_Reset();
		while (t_group.m_enum.p_HasNext()) {
			c_Actor t_entry = t_group.m_enum.p_NextObject();
			if (true == t_entry.m_isActive && t_entry.m_hasObjectCollision && (t_entry.m_isOnScreen || t__collideOutsideScreen)) {
				p_CalcMovementArea2(t_entry, 2, 0.0f);
				c_Rect2 t_entryRect = t_entry.m_movementArea;
				if (t_actorRect.p_Collides(t_entryRect)) {
					if (t__callback.p_OnCollide(t__actor, t_entry)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public final boolean p_HasCartCollisionInfo(int t__collisionIndex) {
		return m_cartCollisionInfo.p_Contains2(t__collisionIndex);
	}
	
	/**
	 * Only the seven keys set in the constructor hold entries; check HasCartCollisionInfo first.
	 */
	public final c_CartCollisionInfo p_GetCartCollisionInfo(int t__collisionIndex) {
		return m_cartCollisionInfo.p_Get2(t__collisionIndex);
	}
	
	/**
	 * Moves the actor from any previous group into this one. first places it at the front, so
	 * Collide visits it before existing members.
	 */
	public final void p_Add9(int t__index, c_Actor t__actor, boolean t__first) {
		// add actor to collision group with _index
		if (t__actor.m_collisionGroupIndex != -1) {
			// remove actor from previous collision group
			p_Remove5(t__actor);
		}
		t__actor.m_collisionGroupIndex = t__index;
		if (t__first) {
			p_GetGroup(t__index).p_AddFirst7(t__actor);
		} else {
			p_GetGroup(t__index).p_AddLast11(t__actor);
		}
	}
	
	/**
	 * Has no Contains counterpart; only the seven constructor keys hold entries.
	 */
	public final c_SlopeBounceCollisionInfo p_GetSlopeBounceCollisionInfo(int t__collisionIndex) {
		return m_slopeBounceCollisionInfo.p_Get2(t__collisionIndex);
	}
}
