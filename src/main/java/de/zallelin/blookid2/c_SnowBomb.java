/*
 * Implements a walking bomb enemy whose behaviour depends on m_state: 0 waits without moving, 1
 * walks and jump-attacks, 2 flies after being killed, and 3 slides on the ground until it
 * explodes. p_Kill moves a bomb from state 1 to 2, and p_OnCollisionFloor moves it from 2 to 3.
 * p_Update2 switches 0 to 1 once the target is in direct sight, and in state 3 it counts m_count
 * up to the explosion. p_Explode hurts killable enemies and the player within 32 units, then
 * destroys flagged tiles in the 3x3 tile block around the bomb.
 */
package de.zallelin.blookid2;

class c_SnowBomb extends c_Enemy {
    /**
     * Starts at 1 (walking); the constructor sets it to 0 when the bomb is asked to wait.
     */
    int m_state = 1;
    /**
     * Sum of engine sync spent on the ground in state 3; reset to 0 on landing.
     */
    float m_count = 0.0F;

    /**
     * With waiting true the bomb stands still, with gap turning off, until p_Update2 sees the
     * target; otherwise it walks at speed 10 from the start.
     */
    public final c_SnowBomb m_SnowBomb_new(boolean waiting) {
        super.m_Enemy_new();
        this.p_InitAnim("snowbomb.anim");
        this.m_velocity.m_x = 10.0F;
        this.m_maxSpeed.m_x = 10.0F;
        this.m_jumpSpeed.m_y = 26.0F;
        this.m_canJumpStairs = true;
        this.m_jumpAttack = true;
        this.m_turnOnGap = true;
        this.m_canBeKilled = true;
        this.m_canStandOnMovingPlatform = false;
        if (waiting) {
            this.m_state = 0;
            this.m_velocity.m_x = 0.0F;
            this.m_turnOnGap = false;
            this.p_StartAnim(90, 2);
        }
        return this;
    }

    public final c_SnowBomb m_SnowBomb_new2() {
        super.m_Enemy_new();
        return this;
    }

    /**
     * Only a walking bomb (state 1) reacts, so a kill while flying, sliding or waiting is ignored
     * and cannot start the sequence twice.
     */
    public final void p_Kill(boolean playerOnFire) {
        if (this.m_state == 1) {
            // The base kill may change horizontal speed, so the speed is saved and restored to
            // keep the bomb moving in its walking direction.
            float oldSpeedX = this.m_velocity.m_x;
            super.p_Kill(playerOnFire);
            // Adds the bomb to render layer "100" again after the base kill; that is the layer the
            // explosion check scans.
            bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(this, false);
            this.m_velocity.m_x = oldSpeedX;
            // Launches the bomb upward at its jump speed (26) while it keeps its horizontal speed.
            this.m_velocity.m_y = -this.m_jumpSpeed.m_y;
            this.m_countAsEnemy = false;
            // Clears the dead flag because p_Update2 runs the state logic only while m_isDead is
            // false; the flags around it make the bomb harmless and unhittable instead.
            this.m_isDead = false;
            this.m_canBeJumpedOn = false;
            this.m_canBeHurtByCollision = false;
            this.m_specialAnimRunning = true;
            this.m_jumpAttack = false;
            this.m_canJumpStairs = false;
            this.m_turnOnGap = false;
            this.m_hurtsPlayer = 0;
            this.m_anim.p_SetAnimation2(91);
            this.m_anim.p_Play2(-1, 1.0F);
            // State 2 lasts until p_OnCollisionFloor sees the landing.
            this.m_state = 2;
        }
    }

    public final void p_Hurt(int bounceDirection) {
        // Hits are ignored in state 3, so nothing interrupts the sliding countdown.
        if (this.m_state != 3) {
            super.p_Hurt(bounceDirection);
        }
    }

    public final void p_CheckObjectsWithinExplosionRadius() {
        float radius = 32.0F;
        // Targets are gathered first and hurt afterwards, so no p_Hurt call runs while layer "100"
        // is being enumerated.
        c_List11 actorsToHurt = new c_List11().m_List_new();
        c_RenderLayer layer = bb_icemonkey.g_eng.p_GetRenderLayer("100");
        c_Enumerator2 enumerator = layer.m_entityEnumerator;
        enumerator.p_Reset();
        while (enumerator.p_HasNext()) {
            c_Entity entity = enumerator.p_NextObject();
            boolean isEnemy;
            if (bb_std_lang.as(c_Enemy.class, entity) != null) {
                isEnemy = true;
            } else {
                isEnemy = false;
            }
            boolean isPlayer;
            if (bb_std_lang.as(c_BlooPlayer.class, entity) != null) {
                isPlayer = true;
            } else {
                isPlayer = false;
            }
            if (!isEnemy && !isPlayer) {
                continue;
            }
            float dx = entity.m_position.m_x - this.m_position.m_x;
            float dy = entity.m_position.m_y - this.m_position.m_y;
            // Enemies count only if killable, while the player always counts; distance is compared
            // squared against 32*32 = 1024, so dx 20 and dy 20 give 800 and are inside.
            if ((isEnemy && bb_std_lang.as(c_Enemy.class, entity).m_canBeKilled || isPlayer)
                    && dx * dx + dy * dy <= radius * radius) {
                actorsToHurt.p_AddFirst7(bb_std_lang.as(c_Actor.class, entity));
            }
        }
        c_Enumerator10 iterator = actorsToHurt.p_ObjectEnumerator();
        while (iterator.p_HasNext()) {
            c_Actor actor = iterator.p_NextObject();
            int direction;
            // Actors left of the bomb are pushed left (-1); actors at the same x or to the right
            // are pushed right (1).
            if (actor.m_position.m_x - this.m_position.m_x < 0.0F) {
                direction = -1;
            } else {
                direction = 1;
            }
            actor.p_Hurt(direction);
            actor.m_velocity.m_x = 8.0F * direction;
            // Only non-player actors have their max speed set to 8, the same as the knockback
            // speed.
            if (bb_std_lang.as(c_BlooPlayer.class, actor) == null) {
                actor.m_maxSpeed.m_x = 8.0F;
            }
        }
    }

    public final void p_CheckDestrucibleTile(int x, int y) {
        int index = bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(x, y);
        // Destroys the tile only when its collision index has the 32768 bit set.
        if ((index & 32768) == 32768) {
            bb_icemonkey.g_eng.m_collisionHandler.p_DestroyTile(x, y);
        }
    }

    public final void p_CheckDestrucibleTiles() {
        // Converts the world position to tile coordinates by dividing by the tile size and
        // truncating; for example x 100 with 16-wide tiles gives column 6, so columns 5 to 7 are
        // checked.
        int x = (int) (this.m_position.m_x / bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
        int y = (int) (this.m_position.m_y / bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
        for (int i = 0; i <= 2; i = i + 1) {
            for (int j = 0; j <= 2; j = j + 1) {
                this.p_CheckDestrucibleTile(x - 1 + i, y - 1 + j);
            }
        }
    }

    public final void p_Explode() {
        super.p_Explode();
        // Shake and particle appear only while the bomb is on screen; damage and tile destruction
        // happen either way.
        if (this.m_isOnScreen) {
            bb_icemonkey.g_eng.m_camera.p_Shake(1.0F, 1.0F);
            bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle", this.m_position.m_x, this.m_position.m_y, 0.0F, 0.0F, 95, true, 1.0F, 1.0F);
        }
        this.p_CheckObjectsWithinExplosionRadius();
        this.p_CheckDestrucibleTiles();
    }

    public final void p_OnFall() {
        this.m_turnOnGap = true;
        super.p_OnFall();
    }

    public final void p_Update2() {
        super.p_Update2();
        if (!this.m_isDead) {
            if (this.m_state == 0) {
                // Wakes when the map reports a free line of sight between the target and the bomb,
                // then turns and walks toward the target at 10.
                if (bb_icemonkey.g_eng.m_map.p_FreeSightDirect(this.m_target.m_position.m_x, this.m_target.m_position.m_y, this.m_position.m_x, this.m_position.m_y)) {
                    this.p_TurnTowardsTarget();
                    this.m_state = 1;
                    this.m_velocity.m_x = this.m_facing * 10.0F;
                    this.m_maxSpeed.m_x = 10.0F;
                    this.p_StartAnim(63, 2);
                }
            } else if (this.m_state == 3) {
                // Friction and the countdown run only on the ground: speed drops by 1% per update
                // on ice and by 5% elsewhere.
                if (this.m_onGround) {
                    if (this.m_onIce) {
                        this.m_velocity.m_x *= 0.99F;
                    } else {
                        this.m_velocity.m_x *= 0.95F;
                    }
                    this.m_count += bb_icemonkey.g_eng.m_sync;
                    // With sync near 1 per frame, the warning animation starts after 5 and the
                    // explosion follows after 10; the m_action check keeps animation 8 from
                    // restarting every frame.
                    if (this.m_count > 5.0F && this.m_action != 8) {
                        this.p_StartAnim(8, 2);
                    }
                    if (this.m_count > 10.0F) {
                        this.p_Explode();
                    }
                }
            }
        }
    }

    public final void p_Render() {
        super.p_Render();
        bb_icemonkey.g_eng.m_map.p_FreeSightDirect(this.m_position.m_x, this.m_position.m_y, this.m_target.m_position.m_x, this.m_target.m_position.m_y);
    }

    public final void p_OnCollisionFloor(boolean justHitFloor, int collisionIndex) {
        super.p_OnCollisionFloor(justHitFloor, collisionIndex);
        // Landing after the death jump stops vertical motion and starts the state 3 countdown from
        // 0.
        if (this.m_state == 2) {
            this.m_count = 0.0F;
            this.m_acceleration.m_y = 0.0F;
            this.m_velocity.m_y = 0.0F;
            this.m_state = 3;
            this.m_anim.p_SetAnimation2(9);
            this.m_anim.p_Play2(-1, 1.0F);
        }
    }

    public final void p_OnCollisionSide(int direction, int collisionIndex) {
        super.p_OnCollisionSide(direction, 0);
        // While flying or sliding, touching a wall stops all horizontal motion.
        if (this.m_state == 3 || this.m_state == 2) {
            this.m_velocity.m_x = 0.0F;
            this.m_acceleration.m_x = 0.0F;
        }
    }
}
