/*
 * Zombie enemy that starts either dormant in a grave or already walking, and moves between states
 * by animation action number. A dormant zombie (action 73) has no gravity, no world collision and
 * cannot hurt or be hurt. It switches to action 62 with a dig sound once the target comes close.
 * Its first floor contact sets m_alreadyWalking and starts a decelerating slide (action 74), which
 * p_StopSlide ends by returning to a walk (action 63). While walking, m_kotzDelay counts down and
 * then triggers action 1 when the target is near and ahead.
 */
package de.zallelin.blookid2;

class c_Zombie extends c_Enemy {
    /**
     * Stays false until the first floor contact or a true constructor argument; p_OnCollisionFloor
     * uses it to choose between starting a slide and stopping one.
     */
    boolean m_alreadyWalking = false;
    /**
     * Countdown reduced by the engine's m_sync each update in action 63; it starts at 10 and
     * p_StopPuke resets it to 20.
     */
    float m_kotzDelay = 10.0f;

    /**
     * Turns gravity and world collision back on, which the constructor switches off, and caps
     * walking speed at 4.
     */
    public final void p_EndGraveSession() {
        m_maxSpeed.m_x = 4.0f;
        m_applyGravity = true;
        m_hasWorldCollision = true;
    }

    /**
     * Sets the velocity from the current max speed and facing, so with max speed 4 and facing -1
     * the zombie moves at -4.
     */
    public final void p_StartWalk() {
        p_TurnTowardsTarget();
        p_StartAnim(63, 2);
        m_hurtsPlayer = 1;
        m_canBeJumpedOn = true;
        m_canBeKilled = true;
        m_velocity.m_x = m_maxSpeed.m_x * m_facing;
        m_jumpAttack = true;
    }

    /**
     * When already walking, p_EndGraveSession lowers max speed from 10 to 4 before p_StartWalk, so
     * the starting velocity is ±4 rather than ±10. Otherwise the zombie stays dormant and harmless
     * in action 73.
     */
    public final c_Zombie m_Zombie_new(boolean b_alreadyWalking) {
        super.m_Enemy_new();
        p_InitAnim("zombie.anim");
        m_alreadyWalking = b_alreadyWalking;
        m_turnOnWall = true;
        m_turnOnGap = true;
        m_canJumpStairs = true;
        m_turnIfPlayerIsBehind = true;
        m_maxSpeed.m_x = 10.0f;
        m_jumpSpeed.m_y = 25.0f;
        m_canBeKilled = false;
        m_canBeJumpedOn = false;
        m_applyGravity = false;
        m_hasWorldCollision = false;
        m_hurtsPlayer = 0;
        m_anim.m_callback = new c_AnimCallback().m_AnimCallback_new(this);
        if (b_alreadyWalking) {
            p_EndGraveSession();
            p_StartWalk();
        } else {
            p_StartAnim(73, 0);
        }
        return this;
    }

    /**
     * Runs only the base enemy setup, with no animation file or zombie flags, so fields keep their
     * declared defaults and whatever m_Enemy_new sets.
     */
    public final c_Zombie m_Zombie_new2() {
        super.m_Enemy_new();
        return this;
    }

    @Override
    public final void p_InitWorldPosition(float v_x, float v_y) {
        // Stores the y coordinate one unit past the given value, while x is kept unchanged.
        m_position.m_x = v_x;
        m_position.m_y = v_y + 1.0f;
    }

    @Override
    public final void p_PreloadAssets() {
        // Requests each extra resource up front, including dig.sound and graveyard_dirt.particle,
        // which p_Update2 and p_Rise use.
        super.p_PreloadAssets();
        bb_icemonkey.g_eng.p_GetResource("kotze.anim", false);
        bb_icemonkey.g_eng.p_GetResource("dig.sound", false);
        bb_icemonkey.g_eng.p_GetResource("kotze.sound", false);
        bb_icemonkey.g_eng.p_GetResource("kotze_disappear.sound", false);
        bb_icemonkey.g_eng.p_GetResource("land.sound", false);
        bb_icemonkey.g_eng.p_GetResource("graveyard_dirt.particle", false);
        bb_icemonkey.g_eng.p_GetResource("lava_smoke.particle", false);
    }

    /**
     * Ends a slide by going back to action 63 at a fixed speed of 4 in the facing direction.
     */
    public final void p_StopSlide() {
        p_StartAnim(63, 2);
        p_EndGraveSession();
        m_maxSpeed.m_x = 4.0f;
        m_velocity.m_x = m_facing * 4.0f;
        // Without this reset, the -facing acceleration set by p_StartSlide would keep pulling the
        // walking velocity back toward zero.
        m_acceleration.m_x = 0.0f;
        m_specialAnimRunning = false;
    }

    @Override
    public final void p_Update2() {
        super.p_Update2();
        // Both distances are truncated to int before they are compared with multiples of the tile
        // size.
        int v_xDist = (int) bb_math2.g_Abs2(m_target.m_position.m_x - m_position.m_x);
        int v_yDist = (int) bb_math2.g_Abs2(m_target.m_position.m_y - m_position.m_y);
        if (m_action == 73) {
            // The dormant zombie wakes only when the target is within two tiles on each axis and
            // its y is at most one unit greater than the zombie's. With 16-unit tiles, that means
            // closer than 32 on each axis.
            if (v_xDist < bb_icemonkey.g_eng.m_map.m_tileSize.m_x * 2
                    && v_yDist < bb_icemonkey.g_eng.m_map.m_tileSize.m_y * 2
                    && m_target.m_position.m_y - 1.0f <= m_position.m_y) {
                p_StartAnim(62, 1);
                bb_icemonkey.g_eng.p_PlaySound("dig.sound", -1, 0.5f, 0.0f,
                        1.0f, 0);
            }
        } else if (m_action == 63) {
            // Counting stops once the delay is at or below zero, so with a delay of 10 and m_sync
            // of 1 the trigger becomes possible after ten updates.
            if (m_kotzDelay > 0.0f) {
                m_kotzDelay -= bb_icemonkey.g_eng.m_sync;
            }
            // With 16-unit tiles, the target must be closer than 96 horizontally and 64
            // vertically. The zombie then stops moving and its jump attack is turned off.
            if (m_kotzDelay <= 0.0f && p_IsFacingTarget()
                    && v_xDist < bb_icemonkey.g_eng.m_map.m_tileSize.m_x * 6
                    && v_yDist < bb_icemonkey.g_eng.m_map.m_tileSize.m_y * 4) {
                m_jumpAttack = false;
                p_StartAnim(1, 1);
                m_velocity.m_x = 0.0f;
            }
        } else {
            if (m_action == 45 || m_action == 31) {
                // World collision comes back only once the vertical velocity turns positive, so
                // until then the zombie moves through level geometry.
                if (m_velocity.m_y > 0.0f) {
                    m_hasWorldCollision = true;
                }
            } else if (m_action == 74) {
                // Holding the timer at 2.5 on every update of the slide keeps it from running down
                // while sliding.
                m_jumpAttackTimer = 2.5f;
                // The slide starts at 4*facing with an acceleration of -facing, so the speed
                // shrinks toward zero. Once it reaches zero or crosses it against the facing
                // direction, the slide ends.
                if (m_facing == -1.0f && m_velocity.m_x >= 0.0f
                        || m_facing == 1.0f && m_velocity.m_x <= 0.0f) {
                    p_StopSlide();
                }
            }
        }
    }

    /**
     * Starts a slide at speed 4 with a braking acceleration opposite the facing. p_Update2 stops
     * the slide when the velocity no longer points forward.
     */
    public final void p_StartSlide() {
        p_StartAnim(74, 2);
        m_maxSpeed.m_x = 8.0f;
        m_velocity.m_x = 4.0f * m_facing;
        m_acceleration.m_x = -1.0f * m_facing;
        m_specialAnimRunning = true;
    }

    @Override
    public final void p_OnCollisionFloor(boolean b_justHitFloor, int v_tile) {
        super.p_OnCollisionFloor(b_justHitFloor, v_tile);
        // This check runs before the flag is set below, so the first contact only starts a slide
        // and later landings stop one.
        if (b_justHitFloor && m_alreadyWalking) {
            p_StopSlide();
        }
        if (!m_alreadyWalking) {
            m_alreadyWalking = true;
            p_StartSlide();
        }
    }

    @Override
    public final void p_OnCollisionSide(int v_direction, int v_tile) {
        // A wall hit while sliding on the ground ends the slide before the base handler runs; tile
        // 0 is passed to the base instead of v_tile.
        if (m_action == 74 && m_onGround) {
            p_StopSlide();
        }
        super.p_OnCollisionSide(v_direction, 0);
    }

    /**
     * Makes the zombie harmful and killable, starts its walk and a jump, and throws two dirt
     * particles at opposite x speeds (-4 and 4).
     */
    public final void p_Rise() {
        m_hurtsPlayer = 1;
        m_canBeJumpedOn = true;
        m_canBeKilled = true;
        m_applyGravity = true;
        m_jumpAttackTimer = 2.5f;
        p_StartWalk();
        p_Jump(1.0f, "enemy_jump.sound", false);
        bb_icemonkey.g_eng.p_SpawnParticle2("graveyard_dirt.particle", m_position.m_x,
                m_position.m_y + 8.0f, -4.0f, -12.0f, 95, true, 1.0f,
                1.0f);
        bb_icemonkey.g_eng.p_SpawnParticle2("graveyard_dirt.particle", m_position.m_x,
                m_position.m_y + 8.0f, 4.0f, -12.0f, 95, true, 1.0f,
                1.0f);
        // The shift of one tile height happens after the particles spawn, so they appear at the
        // old position plus 8.
        m_position.m_y = m_position.m_y + bb_icemonkey.g_eng.m_map.m_tileSize.m_y;
    }

    /**
     * Spawns a c_Kotze on render layer "100", 5 units ahead in the facing direction, moving at
     * (10*facing, -16).
     */
    public final void p_Puke() {
        p_StartAnim(56, 1);
        bb_icemonkey.g_eng.p_PlaySound("kotze.sound", -1, 1.0f, 0.0f,
                1.0f, 0);
        bb_icemonkey.g_eng.p_GetRenderLayer("100")
                .p_Add2(new c_Kotze().m_Kotze_new(m_position.m_x + m_facing * 5.0f, m_position.m_y,
                        10.0f * m_facing, -16.0f), false);
    }

    /**
     * Resumes walking toward the target and sets a longer delay of 20 before the next action 1 can
     * trigger.
     */
    public final void p_StopPuke() {
        p_TurnTowardsTarget();
        m_velocity.m_x = m_maxSpeed.m_x * m_facing;
        p_StartAnim(63, 2);
        m_kotzDelay = 20.0f;
        m_jumpAttack = true;
    }
}
