/*
 * Defines the plain star pickup on top of c_PowerUp. The constructor selects animation 75, turns
 * off quicksand and sets sort index 10. Collecting the star plays its sound, spawns a blink
 * particle, optionally makes the camera follow the player and then runs the base handling. The
 * effect raises the level's star counter and notifies the HUD. On activation the star sets its
 * animation frame and frame countdown from the engine's running time, so stars blink to a shared
 * clock, each shifted by its position.
 */
package de.zallelin.blookid2;

/**
 * Collectable star power-up that counts toward the level's star total.
 */
class c_Star extends c_PowerUp {
    /**
     * Never set inside this class; when true, collecting the star calls p_CameraFollowPlayer(1)
     * before the base handling.
     */
    boolean m_lockCameraToPlayerOnCollect = false;

    public final c_Star m_Star_new(c_Vector2 t__position, c_Vector2 t__direction, boolean t__explode) {
        super.m_PowerUp_new("star.anim", t__position, t__direction, t__explode);
        this.m_anim.p_SetAnimation2(75);
        this.m_anim.p_Play2(-1, 1.0f);
        this.m_applyQuickSand = false;
        this.m_sortIndex = 10;
        return this;
    }

    public final c_Star m_Star_new2() {
        super.m_PowerUp_new2();
        return this;
    }

    @Override
    public final void p_PreloadAssets() {
        // Loads the collision variant's assets too, so no load is needed when one is shown.
        bb_icemonkey.g_eng.p_GetResource("star_small_collision.anim", false);
        bb_icemonkey.g_eng.p_GetResource("star_blink.particle", false);
        bb_icemonkey.g_eng.p_GetResource("star.sound", false);
    }

    @Override
    public final void p_OnCollected() {
        bb_icemonkey.g_eng.p_PlaySound("star.sound", -1, 1.0f, 0.0f, 1.0f, 0);
        bb_icemonkey.g_eng.p_SpawnParticle2("star_blink.particle", this.m_position.m_x, this.m_position.m_y, 0.0f, 0.0f, 95, true, 1.0f, 1.0f);
        if (this.m_lockCameraToPlayerOnCollect) {
            GameGlobals.g_GAME.m_logic.p_CameraFollowPlayer(1);
        }
        // Sound, particle and camera lock run before the base collection handling.
        super.p_OnCollected();
    }

    @Override
    public final void p_ApplyEffect() {
        bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL++;
        bb_blooLogic.g_HUD.p_StarCollected();
        // Equality check fires allStarsCollected once, on exactly the last star.
        if (bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL == bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL) {
            bb_blooLogic.g_HUD.p_AllStarsCollected();
        }
    }

    @Override
    public final void p_OnActivated() {
        super.p_OnActivated();
        // start frame follows the global clock, offset by the star's position
        int t_globalOffset = (int) ((bb_icemonkey.g_eng.m_runningTime * 10.0f) / this.m_anim.m_current.m_delay % this.m_anim.m_current.m_count);
        // Position term makes neighbouring stars show different frames instead of blinking in
        // step.
        int t_positionOffset = (int) ((this.m_position.m_x + this.m_position.m_y) / bb_icemonkey.g_eng.m_map.m_tileSize.m_x % this.m_anim.m_current.m_count);
        // Time left in the current frame, e.g. delay 4 at clock 9 gives 4 - 1 = 3.
        float t_remainingDelay = this.m_anim.m_current.m_delay - ((bb_icemonkey.g_eng.m_runningTime * 10.0f) % this.m_anim.m_current.m_delay);
        // The two offsets are added and wrapped again, e.g. 5 + 6 = 11, and 11 mod 8 gives frame
        // 3.
        this.m_anim.m_frame = (t_globalOffset + t_positionOffset) % this.m_anim.m_current.m_count;
        // Sets the frame countdown so the next frame change lines up with the global clock.
        this.m_anim.m_count = t_remainingDelay;
    }
}
