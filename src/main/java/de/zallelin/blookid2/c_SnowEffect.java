/*
 * Draws a screen-filling layer of drifting snowflakes as render layer "21". The constructor sizes
 * the layer to the device size plus twice the screen offset plus 8, fills 97 spacings from a fixed
 * seed, and derives eight tile-count limits. p_Update2 fades each flake frame's alpha in or out,
 * depending on whether the map's visible tile count is under that frame's limit. p_Render places
 * 32 flakes from those spacings, the camera and m_frameTime, wrapped into the layer size. p_Hide
 * only fades the flakes out, while p_Show resets the alphas and reactivates the layer.
 */
package de.zallelin.blookid2;

class c_SnowEffect extends c_RenderLayer {
    c_ResourceTexture m_texture = null;
    /**
     * Per-frame thresholds, from the full screen tile count down to 75% of it.
     */
    int[] m_tileLimit = new int[8];
    int[] m_randomNumbers = new int[97];
    float[] m_flakeAlpha = new float[8];
    float m_frameTime = 0.0F;
    boolean m_hidden = false;

    public final c_SnowEffect m_SnowEffect_new() {
        super.m_RenderLayer_new(21, false, false, false, -0.05F, 0);
        bb_icemonkey.g_eng.p_AddRenderLayer("21", this);
        this.m_size.m_x = bb_icemonkey.g_eng.p_deviceSize(0).m_x + bb_math2.g_Abs(bb_icemonkey.g_eng.p_screenOffset(0).m_x) * 2 + 8;
        this.m_size.m_y = bb_icemonkey.g_eng.p_deviceSize(0).m_y + bb_math2.g_Abs(bb_icemonkey.g_eng.p_screenOffset(0).m_y) * 2 + 8;
        this.m_texture = bb_std_lang.as(c_ResourceTexture.class, bb_icemonkey.g_eng.p_GetResource("snowflake.texture", false));

        // Counts 16-pixel tiles plus two spare columns and rows; for example a 480x320 device
        // gives (30+2)*(20+2) = 704, so limit 7 becomes 528.
        int maxTilesPerScreen = (bb_icemonkey.g_eng.p_deviceSize(0).m_x / 16 + 2) * (bb_icemonkey.g_eng.p_deviceSize(0).m_y / 16 + 2);
        // Each flake layer fades out once more map tiles than its limit are visible
        this.m_tileLimit[0] = maxTilesPerScreen;
        this.m_tileLimit[1] = (int) (maxTilesPerScreen * 0.975F);
        this.m_tileLimit[2] = (int) (maxTilesPerScreen * 0.95F);
        this.m_tileLimit[3] = (int) (maxTilesPerScreen * 0.9F);
        this.m_tileLimit[4] = (int) (maxTilesPerScreen * 0.875F);
        this.m_tileLimit[5] = (int) (maxTilesPerScreen * 0.85F);
        this.m_tileLimit[6] = (int) (maxTilesPerScreen * 0.8F);
        this.m_tileLimit[7] = (int) (maxTilesPerScreen * 0.75F);
        bb_helper.g_DebugOut("maxTilesPerScreen: " + String.valueOf(maxTilesPerScreen), bb_std_lang.emptyStringArray);

        // The fixed seed makes the spacing table the same on every run, so the flake pattern is
        // stable; the seed is then reset from the clock so later random calls vary.
        bb_random.g_Seed = 786655;
        for (int i = 0; i <= 96; i = i + 1) {
            this.m_randomNumbers[i] = (int) bb_random.g_Rnd2(18000.0F, 24000.0F);
        }
        bb_random.g_Seed = bb_app.g_Millisecs();
        for (int j = 0; j <= bb_std_lang.length(this.m_flakeAlpha) - 1; j = j + 1) {
            this.m_flakeAlpha[j] = 0.0F;
        }
        return this;
    }

    public final void p_Update2() {
        super.p_Update2();
        // Drift time base, advancing at four times the engine sync.
        this.m_frameTime += bb_icemonkey.g_eng.m_sync * 4.0F;
        int visibleTiles = bb_icemonkey.g_eng.m_map.p_GetVisibleTileCount();
        for (int i = 0; i <= 7; i = i + 1) {
            // Alpha moves by 0.25 per sync unit and is clamped to 0..1, so a full fade in or out
            // takes 4 units.
            if (!this.m_hidden && visibleTiles < m_tileLimit[i]) {
                this.m_flakeAlpha[i] += bb_icemonkey.g_eng.m_sync * 0.25F;
            } else {
                this.m_flakeAlpha[i] -= bb_icemonkey.g_eng.m_sync * 0.25F;
            }
            this.m_flakeAlpha[i] = bb_math2.g_Clamp2(this.m_flakeAlpha[i], 0.0F, 1.0F);
        }
        bb_debugInfo.g_AddDebugText("visibleTiles" + String.valueOf(visibleTiles), bb_std_lang.emptyStringArray, "", 0, null);
    }

    public final void p_CheckIfOnScreen() {
        // Always counts as on screen because it covers the whole view.
        this.m_isOnScreen = true;
    }

    public final void p_Render() {
        if (this.m_isVisible) {
            super.p_Render();
            // Each flake adds three table values to cur from this fixed base, so every flake keeps
            // the same base position each frame; the 32 flakes use entries 0 to 95.
            float cur = 786655.0F;
            float left = bb_icemonkey.g_eng.m_camera.m_topLeftCorner.m_x;
            float top = bb_icemonkey.g_eng.m_camera.m_topLeftCorner.m_y;
            float w = this.m_size.m_x;
            float h = this.m_size.m_y;
            int randomOffset = 0;
            bb_color.g_WHITE.p_Set12();
            for (int i = 0; i <= 31; i++) {
                cur += (float) this.m_randomNumbers[randomOffset];
                randomOffset++;
                int frame = i % 7;
                // Frames cycle 0 to 6, so factor runs from 8 to 20; higher factors drift faster
                // sideways and follow camera moves more strongly.
                float factor = 8.0F + frame * 2.0F;
                cur += (float) this.m_randomNumbers[randomOffset];
                randomOffset++;
                float x = cur - ((1.5F * left + this.m_frameTime) * factor / 16.0F);
                cur += (float) this.m_randomNumbers[randomOffset];
                randomOffset++;
                float y = cur + ((this.m_frameTime * (32.0F - factor)) - 8.0F * top) * factor / 128.0F;
                // Skips flakes whose frame alpha is 0; % wraps positions into the layer size,
                // though a negative input stays negative, before the screen offset is applied.
                if (this.m_flakeAlpha[frame] != 0.0F) {
                    x = x % w - (float) bb_icemonkey.g_eng.p_screenOffset(0).m_x;
                    y = y % h - (float) bb_icemonkey.g_eng.p_screenOffset(0).m_y;
                    this.m_texture.p_Render2(this.m_position.m_x + x, this.m_position.m_y + y, frame, 0.0F, 1.0F, 1.0F, this.m_flakeAlpha[frame], -1);
                }
            }
        }
    }

    public final void p_Show() {
        this.m_isActive = true;
        this.m_isVisible = true;
        this.m_hidden = false;
        // Alphas restart at 0, so the flakes fade in again.
        for (int i = 0; i <= bb_std_lang.length(this.m_flakeAlpha) - 1; i = i + 1) {
            this.m_flakeAlpha[i] = 0.0F;
        }
    }

    public final void p_Hide() {
        // Leaves the layer active and visible; p_Update2 then fades every frame's alpha down to 0.
        this.m_hidden = true;
    }
}
