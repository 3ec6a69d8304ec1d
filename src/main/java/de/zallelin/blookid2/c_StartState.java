/*
 * Runs the intro as a c_GameState. p_Init fetches render layer "15", makes it active and visible,
 * loads two fonts and adds five horizontally centred labels. p_Activate fades in over 5.0 with a
 * callback, starts the jingle and resets the timer. p_Update2 adds the frame sync to m_count and,
 * once the count reaches 10, starts a fade-out whose finish callback handles what comes next.
 * p_Deactivate takes the layer apart again, so p_Init must run again before the layer can be used.
 */
package de.zallelin.blookid2;

/**
 * Intro screen: shows title text on layer "15", then fades out after a fixed delay.
 */
class c_StartState implements c_GameState {
    /**
     * Set only in p_Init; p_Deactivate dereferences it, so p_Init must run before p_Deactivate.
     */
    c_RenderLayer m_introLayer = null;
    /**
     * Sum of the frame sync since the last activation; p_Update2 compares it against 10.
     */
    float m_count = 0.0f;
    /**
     * Latches once the fade-out has started; p_Activate leaves it as it is.
     */
    boolean m_fade = false;

    public final c_StartState m_StartState_new() {
        return this;
    }

    @Override
    public final void p_Init() {
        this.m_introLayer = bb_icemonkey.g_eng.p_GetRenderLayer("15");
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("15", true, true);
        // Fonts are loaded before the labels that use them are built below.
        bb_icemonkey.g_eng.p_GetResource("smallfont.font", false);
        bb_icemonkey.g_eng.p_GetResource("menufont.font", false);
        // Labels are centred horizontally and placed at fractions of the source screen height.
        this.m_introLayer.p_Add2(new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f, (bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.25f) - 5.0f, "BLOO KID 2", "menufont.font", 1), false);
        this.m_introLayer.p_Add2(new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f, (bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.4f) - 5.0f, "CREATED BY", "smallfont.font", 1), false);
        this.m_introLayer.p_Add2(new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f, (bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f) - 5.0f, "EXAMPLE STUDIO LTD", "smallfont.font", 1), false);
        this.m_introLayer.p_Add2(new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f, (bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.6f) - 5.0f, "© 2014-2015", "smallfont.font", 1), false);
        this.m_introLayer.p_Add2(new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f, (bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.8f) - 5.0f, "LOADING...", "smallfont.font", 1), false);
    }

    @Override
    public final void p_Activate() {
        bb_icemonkey.g_eng.p_SetImmersiveMode();
        bb_blooLogic.g_FADING.p_FadeIn(5.0f, new c_FadeInFinishedCallback().m_FadeInFinishedCallback_new());
        bb_icemonkey.g_eng.p_PlayMusic("zallelin_jingle.song", 1.0f, false);
        // Resets the timer so the fade-out delay counts from each activation.
        this.m_count = 0.0f;
    }

    @Override
    public final void p_Update2() {
        // The count grows by the engine's per-frame step, e.g. at a step of 1.0 per update it
        // reaches 10 on the tenth update.
        this.m_count += bb_icemonkey.g_eng.m_sync;
        // The fade flag ensures p_FadeOut starts only once; count keeps rising afterwards.
        if (!this.m_fade && this.m_count >= 10.0f) {
            this.m_fade = true;
            bb_blooLogic.g_FADING.p_FadeOut(5.0f, new c_FadeOutFinishedCallback().m_FadeOutFinishedCallback_new());
        }
    }

    @Override
    public final void p_Deactivate() {
        // Hides and empties the layer before the engine removes it by name.
        this.m_introLayer.m_isVisible = false;
        this.m_introLayer.m_isActive = false;
        this.m_introLayer.p_Clear();
        bb_icemonkey.g_eng.p_RemoveRenderLayer("15");
    }

    @Override
    public final void p_Quit() {
    }
}
