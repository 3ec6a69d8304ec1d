/*
 * Defines a star that can sit inside destructible blocks. It is set up like c_Star but uses its
 * own animation file and sets m_canBeStuckInDestructible. It is collected either on contact or
 * when freed, and p_OnUnstuck runs the same collection path as contact. On activation it checks
 * whether the current save point already lists it and, if so, runs only the base collection. Its
 * effect is the same as c_Star's: raise the level star count, notify the HUD, and announce all
 * stars when the count reaches the total.
 */
package de.zallelin.blookid2;

/**
 * Star variant that can be stuck in destructible blocks and is collected when freed.
 */
class c_StarSmallCollision extends c_PowerUp {
    boolean m_lockCameraToPlayerOnCollect = false;

    public final c_StarSmallCollision m_StarSmallCollision_new(c_Vector2 t__position, c_Vector2 t__direction, boolean t__explode) {
        super.m_PowerUp_new("star_small_collision.anim", t__position, t__direction, t__explode);
        this.m_anim.p_SetAnimation2(75);
        this.m_anim.p_Play2(-1, 1.0f);
        this.m_applyQuickSand = false;
        this.m_canBeStuckInDestructible = true;
        this.m_sortIndex = 10;
        return this;
    }

    public final c_StarSmallCollision m_StarSmallCollision_new2() {
        super.m_PowerUp_new2();
        return this;
    }

    /**
     * Collects the star again without effects when play resumed from a save point listing it.
     */
    public final void p_CheckSavePoint() {
        // Both must hold: this level's data has reached a save point, and the map's lookup
        // contains this star's m_savePointID.
        if (bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED && bb_icemonkey.g_eng.m_map.p_SavePointLookUpContains(this.m_savePointID)) {
            // Calls the base handler directly to skip this class's sound, particle and camera
            // lock.
            super.p_OnCollected();
        }
    }

    @Override
    public final void p_OnActivated() {
        super.p_OnActivated();
        p_CheckSavePoint();
    }

    @Override
    public final void p_PreloadAssets() {
        bb_icemonkey.g_eng.p_GetResource("star_small_collision_blink.particle", false);
        bb_icemonkey.g_eng.p_GetResource("star.sound", false);
    }

    @Override
    public final void p_OnCollected() {
        bb_icemonkey.g_eng.p_PlaySound("star.sound", -1, 1.0f, 0.0f, 1.0f, 0);
        // This is the same sequence as c_Star's, but with this variant's blink particle and -12.0f
        // where c_Star passes 0.0f as the fifth argument.
        bb_icemonkey.g_eng.p_SpawnParticle2("star_small_collision_blink.particle", this.m_position.m_x, this.m_position.m_y, 0.0f, -12.0f, 95, true, 1.0f, 1.0f);
        if (this.m_lockCameraToPlayerOnCollect) {
            GameGlobals.g_GAME.m_logic.p_CameraFollowPlayer(1);
        }
        super.p_OnCollected();
    }

    @Override
    public final void p_OnUnstuck() {
        // Freeing it from a destructible counts as collecting it.
        p_OnCollected();
    }

    @Override
    public final void p_ApplyEffect() {
        bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL++;
        bb_blooLogic.g_HUD.p_StarCollected();
        // Equality makes the all-stars notice fire only on the final star.
        if (bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL == bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL) {
            bb_blooLogic.g_HUD.p_AllStarsCollected();
        }
    }
}
