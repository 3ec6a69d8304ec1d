/*
 * Render layer for the world and stage title card shown before a level or cutscene starts.
 * p_InitLevel or p_InitCutscene fills in the labels and m_currentStageInfo and sets the transition
 * time. They then call p_ContinueInit, which fades the black panel in and slides the background
 * and labels from offscreen to the centre, firing the given load callback when the background
 * arrives. p_LoadLevel and p_LoadCutscene release the menu, switch the game state, and call
 * p_FadeOutAndStartLevel, which slides everything off again. There, m_startLevelCallback fires
 * when the background finishes, and p_StartLevel2 hides the layer.
 */
package de.zallelin.blookid2;

class c_ZoneActBackground extends c_RenderLayer {
    c_LoadLevelCallback m_loadLevelCallback = null;
    c_LoadCutsceneCallback m_loadCutsceneCallback = null;
    c_StartLevelCallback m_startLevelCallback = null;
    c_Panel m_black = null;
    c_Sprite m_background = null;
    c_TextLabel m_worldLabel = null;
    c_TextLabel m_stageLabel = null;
    /**
     * Set by both init methods and read by the load methods, so an init call must come before
     * p_LoadLevel or p_LoadCutscene.
     */
    c_StageInfo m_currentStageInfo = null;
    /**
     * Stays 0 until an init method sets it to 8; every transition duration below is derived from
     * it.
     */
    float m_TRANSITION_TIME = 0.0f;

    /**
     * Registers itself as "zoneActBackground". The black panel reaches one unit beyond each device
     * edge: an 800x480 device gives an 802x482 panel. With an 800 device width and a 400 frame
     * width, the background x scale is 802/400+1 = 3.005.
     */
    public final c_ZoneActBackground m_ZoneActBackground_new() {
        super.m_RenderLayer_new(10, false, false, false, 0.0f, 0);
        bb_icemonkey.g_eng.p_AddRenderLayer("zoneActBackground", this);
        m_loadLevelCallback = new c_LoadLevelCallback().m_LoadLevelCallback_new();
        m_loadCutsceneCallback = new c_LoadCutsceneCallback().m_LoadCutsceneCallback_new();
        m_startLevelCallback = new c_StartLevelCallback().m_StartLevelCallback_new();
        m_black = new c_Panel().m_Panel_new(
                new c_Vector2().m_Vector_new(-bb_icemonkey.g_eng.p_screenOffset(0).m_x - 1.0f,
                        -bb_icemonkey.g_eng.p_screenOffset(0).m_y - 1.0f),
                new c_Size().m_Size_new((int) (bb_icemonkey.g_eng.p_deviceSize(0).m_x + 2.0f),
                        (int) (bb_icemonkey.g_eng.p_deviceSize(0).m_y + 2.0f)));
        m_black.p_SetColor(bb_color.g_BLACK, 1.0f);
        p_Add2(m_black, false);
        m_background = new c_Sprite().m_Sprite_new("zone_act_background.texture");
        m_background.m_texture.m_isPermanent = true;
        m_background.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
        m_background.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f;
        m_background.m_scale.m_x = (bb_icemonkey.g_eng.p_deviceSize(0).m_x + 2.0f)
                / m_background.m_texture.m_frameSize.m_x + 1.0f;
        p_Add2(m_background, false);
        // Always 0 here, so the world label sits 8 units above the screen centre and the stage
        // label 6 units below it.
        float v_japanOffset = 0.0f;
        m_worldLabel = new c_TextLabel().m_TextLabel_new(
                bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,
                bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f - 8.0f + v_japanOffset,
                "WORLD_1", "menufont.font", 1);
        m_stageLabel = new c_TextLabel().m_TextLabel_new(
                bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,
                bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f + 6.0f + v_japanOffset,
                "STAGE_1", "smallfont.font", 1);
        p_Add2(m_worldLabel, false);
        p_Add2(m_stageLabel, false);
        return this;
    }

    /**
     * Releases game state 1 as a c_MenuState and stops all sounds and music before the next state
     * takes over.
     */
    public final void p_ClearMainMenu() {
        c_MenuState v_menuState = bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1));
        v_menuState.p_Release();
        bb_icemonkey.g_eng.m_soundManager.p_StopAllSounds();
        bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
    }

    /**
     * Music plays only when the map names a file; the name gets a dot and the resource manager's
     * music extension appended. With a time of 8, the black panel's transition gets 4 and 4 for
     * its two timing arguments. The labels leave toward opposite sides and the background leaves
     * to 1.5 screen heights. Only the background's transition carries m_startLevelCallback, so it
     * fires once.
     */
    public final void p_FadeOutAndStartLevel() {
        if (bb_icemonkey.g_eng.m_map.m_musicFile.compareTo("") != 0) {
            bb_icemonkey.g_eng.p_PlayMusic(bb_icemonkey.g_eng.m_map.m_musicFile + "."
                    + bb_icemonkey.g_eng.m_resourceManager.m_musicExtension, 1.0f, true);
        }
        bb_icemonkey.g_eng.p_Unpause("game");
        // Alpha is forced to 1 first so the fade always starts from a full black panel.
        m_black.m_alpha = 1.0f;
        bb_icemonkey.g_eng.p_TransitionTo(m_black, 1, 0, 0.0f, m_TRANSITION_TIME * 0.5f,
                m_TRANSITION_TIME - m_TRANSITION_TIME * 0.5f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_worldLabel, 3, 1,
                bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 1.5f,
                m_TRANSITION_TIME, 0.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_stageLabel, 3, 1,
                -bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,
                m_TRANSITION_TIME, 0.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_background, 4, 1,
                bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 1.5f,
                m_TRANSITION_TIME, 0.0f, m_startLevelCallback, 1, false);
    }

    public final void p_LoadLevel() {
        p_ClearMainMenu();
        bb_blooLogic.g_FADING.m_isVisible = false;
        // The stage info must be on game state 3 before the change to that state below.
        bb_std_lang.as(c_GameRunningState.class, bb_icemonkey.g_eng.p_GetGameState(3)).m_stageInfo = m_currentStageInfo;
        bb_icemonkey.g_eng.p_ChangeGameState(3, false, true);
        p_FadeOutAndStartLevel();
    }

    public final void p_LoadCutscene() {
        p_ClearMainMenu();
        c_CutScene v_cutscene = bb_std_lang.as(c_CutScene.class, bb_icemonkey.g_eng.p_GetGameState(2));
        v_cutscene.m_worldInfo = m_currentStageInfo.m_worldInfo;
        // Same order as p_LoadLevel: the cutscene gets its world info before state 2 becomes
        // current.
        bb_icemonkey.g_eng.p_ChangeGameState(2, false, true);
        p_FadeOutAndStartLevel();
    }

    /**
     * Hides and deactivates the layer once the outgoing background slide has finished.
     */
    public final void p_StartLevel2() {
        m_isVisible = false;
        m_isActive = false;
    }

    /**
     * Places the background half a screen height above, the world label half a screen width left
     * and the stage label half a width past the right edge. All of them then move to the centre
     * over the transition time.
     */
    public final void p_ContinueInit(c_Callback v_callback) {
        bb_icemonkey.g_eng.m_soundManager.p_FadeMusic(2, m_TRANSITION_TIME);
        m_black.m_alpha = 0.0f;
        m_background.m_position.m_y = -bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f;
        m_worldLabel.m_position.m_x = -bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
        m_stageLabel.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 1.5f;
        // Cancelling first drops any fade still running on the panel from an earlier exit, so it
        // cannot fight the new fade in.
        bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(m_black);
        bb_icemonkey.g_eng.p_TransitionTo(m_black, 2, 0, 1.0f, m_TRANSITION_TIME * 0.5f,
                0.0f, null, 0, true);
        bb_icemonkey.g_eng.p_TransitionTo(m_worldLabel, 3, 2,
                bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,
                m_TRANSITION_TIME, 0.0f, null, 0, true);
        bb_icemonkey.g_eng.p_TransitionTo(m_stageLabel, 3, 2,
                bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,
                m_TRANSITION_TIME, 0.0f, null, 0, true);
        bb_icemonkey.g_eng.p_TransitionTo(m_background, 4, 2,
                bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f,
                m_TRANSITION_TIME, 0.0f, v_callback, 1, true);
        m_isVisible = true;
        m_isActive = true;
    }

    /**
     * Boss rush (type 3) and user levels (type 4) get fixed labels. Other stages replace "%" in
     * the stage text with the world's uniqueID plus 1, so uniqueID 0 shows "1".
     */
    public final void p_InitLevel(c_StageInfo v_stageInfo) {
        bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL = v_stageInfo;
        m_currentStageInfo = v_stageInfo;
        // Must be set before p_ContinueInit, which reads it for every duration.
        m_TRANSITION_TIME = 8.0f;
        if (v_stageInfo.m_type == 3) {
            m_worldLabel.p_SetText(bb_icemonkey.g_eng.p_GetText("WORLD_BOSS_RUSH"));
            m_stageLabel.p_SetText(bb_icemonkey.g_eng.p_GetText("WORLD_BOSS_RUSH_DESCRIPTION"));
        } else if (v_stageInfo.m_type == 4) {
            m_worldLabel.p_SetText("USERLEVEL");
            m_stageLabel.p_SetText(v_stageInfo.m_filename);
        } else {
            m_worldLabel.p_SetText(bb_icemonkey.g_eng.p_GetText(v_stageInfo.m_worldInfo.m_nameID));
            m_stageLabel.p_SetText(bb_std_lang.replace(
                    bb_icemonkey.g_eng.p_GetText(v_stageInfo.m_startStageTextID),
                    "%",
                    String.valueOf(v_stageInfo.m_worldInfo.m_uniqueID + 1)));
        }
        m_stageLabel.p_SetColor(v_stageInfo.m_fontColor, 1.0f);
        m_stageLabel.m_isVisible = true;
        p_ContinueInit(m_loadLevelCallback);
    }

    /**
     * Uses the first stage of world v_world and, unlike p_InitLevel, leaves
     * g_DATA.m_CURRENT_PLAYING_LEVEL untouched. v_world 0 reads the keys "CUTSCENE_1" and
     * "CUTSCENE_1_BELOW".
     */
    public final void p_InitCutscene(int v_world) {
        m_currentStageInfo = bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(v_world).m_stageInfoList.p_Get2(0);
        m_TRANSITION_TIME = 8.0f;
        m_worldLabel.p_SetText(
                bb_icemonkey.g_eng.p_GetText("CUTSCENE_" + String.valueOf(v_world + 1)));
        m_stageLabel.p_SetText(bb_icemonkey.g_eng.p_GetText(
                "CUTSCENE_" + String.valueOf(v_world + 1) + "_BELOW"));
        m_stageLabel.p_SetColor(bb_color.g_WHITE, 1.0f);
        m_stageLabel.m_isVisible = true;
        p_ContinueInit(m_loadCutsceneCallback);
    }
}
