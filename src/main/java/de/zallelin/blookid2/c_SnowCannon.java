/*
 * Implements a stationary, harmless cannon that fires snowballs on a rhythm. The constructor
 * registers it with the map's rhythm actors. p_Update2 pins it to its start x and adds engine sync
 * to m_offset, moving m_state from 0 (waiting m_rhythmStart) to 1 (shrunk and shaking for 4.5) to
 * 2 (shot done). State 2 holds until p_RhythmReset returns it to 0. p_InitWorldPosition fixes the
 * firing direction away from an adjacent solid tile; with no such tile, p_Shoot aims at the
 * target.
 */
package de.zallelin.blookid2;

class c_SnowCannon extends c_Enemy implements c_RhythmResetable {
    /**
     * Delay before the first shrink: 32 times the constructor's factor, so a factor of 0.5 gives
     * 16.
     */
    float m_rhythmStart = 0.0F;
    float m_offset = 0.0F;
    float m_startX = 0.0F;
    /**
     * -2 means no fixed side, and p_Shoot then aims at the target; p_InitWorldPosition sets 1 or
     * -1.
     */
    int m_fixedDirection = -2;
    int m_state = 0;

    public final c_SnowCannon m_SnowCannon_new(float rhythmOffsetFactor) {
        super.m_Enemy_new();
        this.p_InitAnim("snowcannon.anim");
        this.m_hurtsPlayer = 0;
        this.m_hasWorldCollision = false;
        this.m_applyGravity = false;
        this.m_canBeJumpedOn = false;
        this.m_hasObjectCollision = false;
        this.m_hasSlopeCollision = false;
        this.m_facePlayerOnActivate = false;
        this.m_dieInLava = false;
        this.m_isActive = true;
        this.m_countAsEnemy = false;
        this.m_canBeKilled = false;
        this.m_rhythmStart = 32.0F * rhythmOffsetFactor;
        this.m_offset = 0.0F;
        this.m_sortIndex = 110;
        this.p_StartAnim(44, 2);
        bb_icemonkey.g_eng.m_map.m_rhythmActors.p_AddFirst4(this);
        return this;
    }

    public final c_SnowCannon m_SnowCannon_new2() {
        super.m_Enemy_new();
        return this;
    }

    public final void p_InitWorldPosition(float x, float y) {
        super.p_InitWorldPosition(x, y);
        // The sprite is raised by one unit, while m_startX keeps the x passed in for pinning and
        // shot placement.
        this.m_position.m_y = this.m_position.m_y - 1.0F;
        this.m_startX = x;
        // A left neighbour with bit 1 set makes it fire right (1), otherwise a right neighbour
        // with bit 1 set makes it fire left (-1); the left side is checked first, so with both
        // sides set it fires right.
        if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(x - bb_icemonkey.g_eng.m_map.m_tileSize.m_x, y) & 1) != 0) {
            this.m_fixedDirection = 1;
        } else if ((bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(bb_icemonkey.g_eng.m_map.m_tileSize.m_x + x, y) & 1) != 0) {
            this.m_fixedDirection = -1;
        }
    }

    public final void p_PreloadAssets() {
        super.p_PreloadAssets();
        bb_icemonkey.g_eng.p_GetResource("snowball.anim", false);
        bb_icemonkey.g_eng.p_GetResource("lava_smoke.particle", false);
        bb_icemonkey.g_eng.p_GetResource("snowcannon.sound", false);
    }

    public final void p_ShrinkBeforeShooting() {
        this.m_scale.m_x = 0.75F;
        this.m_state = 1;
    }

    public final void p_Shoot() {
        m_state = 2;
        // Outside the activation radius it only restores normal scale but still enters state 2, so
        // no shot is fired in this cycle until the next reset.
        if (!p_IsInsideActivationRadius()) {
            m_scale.m_x = 1.0F;
        } else {
            m_scale.m_x = 1.6F;
            bb_icemonkey.g_eng.p_TransitionTo(this, 5, 4, 1.0F, 3.0F, 0.0F, null, 0, false);

            int direction = m_fixedDirection;
            // Compares against m_startX rather than the current x, which shakes in state 1.
            if (m_fixedDirection == -2.0F) {
                if (m_target.m_position.m_x < m_startX) {
                    // if player is left of the snowcannon
                    direction = -1;
                } else {
                    direction = 1;
                }
            }
            // The snowball starts 13 units toward the firing side with horizontal speed 18 times
            // the direction.
            bb_icemonkey.g_eng.p_GetRenderLayer("100")
                    .p_Add2(new c_Shot().m_Shot_new("snowball.anim", "explosion.particle",
                            m_startX + direction * 13.0F, m_position.m_y, 18.0F * direction, 0.0F, false, 100.0F * direction, true, 105), false);
            bb_icemonkey.g_eng.p_SpawnParticle2("lava_smoke.particle", m_startX + direction * 16.0F, m_position.m_y, 0.0F, -4.0F, 95, true, 1.0F, 1.0F);
            bb_icemonkey.g_eng.p_PlaySound("snowcannon.sound", -1, 1.0F, 0.0F, 1.0F, 0);
        }
    }

    public final void p_Update2() {
        super.p_Update2();
        if (!this.m_isDead) {
            // Pinning x every update removes the shake offset left from the previous update.
            this.m_position.m_x = this.m_startX;
            this.m_offset += bb_icemonkey.g_eng.m_sync;
            if (this.m_state == 0) {
                if (this.m_offset >= this.m_rhythmStart) {
                    this.p_ShrinkBeforeShooting();
                    this.m_offset = 0.0F;
                }
            } else if (this.m_state == 1) {
                // Shakes by up to ±0.5 units using the map's shared rhythm offset, so every cannon
                // shakes in the same phase.
                this.m_position.m_x = this.m_startX + ((float) Math.sin(bb_icemonkey.g_eng.m_map.m_rhythmOffset * 8.0F)) * 0.5F;
                if (this.m_offset > 4.5F) {
                    this.p_Shoot();
                }
            }
        }
    }

    public final void p_RhythmReset() {
        // Restarts the cycle in state 0 with a zero counter.
        this.m_offset = 0.0F;
        this.m_state = 0;
    }
}
