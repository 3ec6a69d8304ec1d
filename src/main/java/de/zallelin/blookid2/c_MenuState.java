package de.zallelin.blookid2;

class c_MenuState implements c_GameState {
    boolean m_showGameModeUnlockInfo = false;
    c_BlooStandCallback m_blooStandCallback = null;
    c_ButtonSlotCallback m_buttonSlotCallback = null;
    c_ButtonEraseCallback m_buttonEraseCallback = null;
    c_ButtonDifficultyCallback m_buttonDifficultyCallback = null;
    c_ButtonGameModeSelectedCallback m_buttonGameModeSelectedCallback = null;
    c_ButtonEraseMessageBoxCallback m_buttonEraseMessageBoxCallback = null;
    c_ButtonThankYouMessageCallback m_buttonThankYouMessageCallback = null;
    c_CreditsFinishedCallback m_creditsFinishedCallback = null;
    c_RenderLayer m_creditsLayer = null;
    c_RenderLayer m_menuLayer = null;
    c_Sprite m_logoBloo = null;
    c_Sprite m_logoKid = null;
    c_Sprite m_logo2 = null;
    c_AnimatedSprite m_bloo = null;
    boolean m_logoHidden = false;
    c_Sprite m_fels = null;
    /**
     * Target positions for the logo intro animation, filled in elsewhere. They start as fresh
     * vectors rather than null.
     */
    c_Vector2 m_LOGO_BLOO_FINAL_POS = (new c_Vector2()).m_Vector_new2();
    c_Vector2 m_LOGO_KID_FINAL_POS = (new c_Vector2()).m_Vector_new2();
    c_Vector2 m_LOGO_2_FINAL_POS = (new c_Vector2()).m_Vector_new2();
    c_Vector2 m_FELS_FINAL_POS = (new c_Vector2()).m_Vector_new2();
    c_ButtonTextured m_buttonPlay = null;
    c_ButtonTextured m_buttonLeaderboards = null;
    c_ButtonRemoveAdsCallback m_removeAdsCallback = new c_ButtonRemoveAdsCallback().m_ButtonRemoveAdsCallback_new();
    c_ButtonTextured m_buttonUnlockFullGame = null;
    c_ButtonTextured m_buttonAchievements = null;
    c_ButtonTextured m_buttonOptions = null;
    c_ButtonTextured m_buttonBackFromOptions = null;
    c_TextLabel m_labelExitGame = null;
    c_ButtonTextured m_buttonBackFromWorldSelection = null;
    c_ButtonTextured m_buttonBackFromMapSelection = null;
    c_ButtonTextured m_buttonBackFromCredits = null;
    c_ButtonTextured m_buttonBackFromControls = null;
    c_ButtonTextured m_buttonBackFromProfiles = null;
    c_ButtonTextured m_buttonBackFromDifficulty = null;
    c_ButtonTextured m_buttonExit = null;
    c_ButtonTextured m_buttonGoogle = null;
    c_TextLabel m_labelGoogle = null;
    c_TextLabel m_selectProfileLabel = null;
    c_ButtonTextured m_buttonSlot1 = null;
    c_ButtonTextured m_buttonSlot2 = null;
    c_ButtonTextured m_buttonSlot3 = null;
    c_ButtonTextured m_buttonSlot4 = null;
    c_ButtonTextured m_buttonErase1 = null;
    c_ButtonTextured m_buttonErase2 = null;
    c_ButtonTextured m_buttonErase3 = null;
    c_ButtonTextured m_buttonErase4 = null;
    c_ButtonTextured m_buttonSlotLastSelected = null;
    c_IntMap20 m_slotButtonList = (new c_IntMap20()).m_IntMap_new();
    c_IntMap20 m_eraseButtonList = (new c_IntMap20()).m_IntMap_new();
    c_TextLabel m_selectDifficultyLabel = null;
    c_ButtonTextured m_buttonEasy = null;
    c_ButtonTextured m_buttonNormal = null;
    c_ButtonTextured m_buttonHard = null;
    c_ButtonTextured m_buttonNightmare = null;
    c_TextLabel m_selectGameModeLabel = null;
    c_ButtonTextured m_buttonNormalMode = null;
    c_ButtonTextured m_buttonTimeAttackMode = null;
    c_ButtonTextured m_buttonBossRushMode = null;
    c_ButtonTextured m_buttonBackFromGameMode = null;
    c_ButtonTextured m_buttonStartBossRushMode = null;
    c_ButtonTextured m_buttonFacebook = null;
    c_ButtonTextured m_buttonTwitter = null;
    c_ButtonTextured m_buttonYouTube = null;
    c_ButtonTextured m_buttonMore = null;
    c_RenderLayer m_menuLayerTop = null;
    c_ScrollView m_worldSelection = null;
    c_ScrollView m_mapSelection = null;
    c_AnimatedSprite m_stageRatingBackground = null;
    c_IntMap17 m_ratings = (new c_IntMap17()).m_IntMap_new();
    /**
     * Vertical placement of the world name label. The world-selection screen uses 110 and the
     * map-selection screen uses 18 (m_WORLD_NAME_POSITION_MAP).
     */
    float m_WORLD_NAME_POSITION_WORLD = 110.0F;
    c_TextLabel m_labelWorldName = null;
    c_TextLabel m_labelStarsWorld = null;
    c_TextLabel m_labelStarsTotal = null;
    c_TextLabel m_labelStarsNeeded = null;
    c_TextLabel m_labelWorldTime = null;
    c_TextLabel m_labelTotalTime = null;
    c_TextLabel m_labelCurrentBestTime = null;
    c_TextLabel m_labelCurrentBestTimeTime = null;
    c_AnimatedSprite m_star = null;
    c_ButtonTextured m_buttonControlsReset = null;
    c_ButtonTextured m_buttonControls = null;
    c_ButtonTextured m_buttonRemoveAds = null;
    c_ButtonTextured m_buttonRestorePurchases = null;
    c_TextLabel m_labelSound = null;
    c_TextLabel m_labelMusic = null;
    c_TextLabel m_labelControls = null;
    c_Checkbox m_checkboxSound = null;
    c_Checkbox m_checkboxMusic = null;
    c_Slider m_sliderSound = null;
    c_Slider m_sliderMusic = null;
    c_ButtonTextured m_buttonCredits = null;
    c_TextLabel m_labelFullscreen = null;
    c_Checkbox m_checkboxFullscreen = null;
    c_Sprite m_dotted = null;
    c_Sprite m_imageCurrentRemoteStyle = null;
    c_ButtonTextured m_buttonChangeRemoteStyle = null;
    c_TextLabel m_labelCurrentRemoteStyle = null;
    int m_creditsOffset = 0;
    boolean m_logoAnimationDone = false;
    int m_state = 0;
    float m_WORLD_NAME_POSITION_MAP = 18.0F;
    c_StageInfo m_currentStageInfo = null;
    int m_maxStage = 0;
    boolean m_ratingsVisible = false;
    int m_currentEraseSlot = 0;
    c_Entity m_lastMainMenuButton = null;
    c_RemoveAdsCompleteCallback m_removeAdsComplete = new c_RemoveAdsCompleteCallback().m_RemoveAdsCompleteCallback_new();
    c_RestorePurchaseCompleteCallback m_restorePurchaseComplete = new c_RestorePurchaseCompleteCallback().m_RestorePurchaseCompleteCallback_new();

    @Override
    public final void p_Init() {
        bb_blooLogic.g_ZONE_ACT_BACKGROUND = (new c_ZoneActBackground()).m_ZoneActBackground_new();
        this.m_blooStandCallback = (new c_BlooStandCallback()).m_BlooStandCallback_new();
        this.m_buttonSlotCallback = (new c_ButtonSlotCallback()).m_ButtonSlotCallback_new();
        this.m_buttonEraseCallback = (new c_ButtonEraseCallback()).m_ButtonEraseCallback_new();
        this.m_buttonDifficultyCallback = (new c_ButtonDifficultyCallback()).m_ButtonDifficultyCallback_new();
        this.m_buttonGameModeSelectedCallback = (new c_ButtonGameModeSelectedCallback()).m_ButtonGameModeSelectedCallback_new();
        this.m_buttonEraseMessageBoxCallback = (new c_ButtonEraseMessageBoxCallback()).m_ButtonEraseMessageBoxCallback_new();
        this.m_buttonThankYouMessageCallback = (new c_ButtonThankYouMessageCallback()).m_ButtonThankYouMessageCallback_new();
        this.m_creditsFinishedCallback = (new c_CreditsFinishedCallback()).m_CreditsFinishedCallback_new();
    }

    /**
     * Places a rating sprite on the menu layer and stores it in m_ratings under t__index, so later
     * code can look it up by that index. Reusing an index leaves the older sprite on the layer,
     * and only the map entry is replaced.
     */
    public final void p_AddRatingImage(String t__textureName, float t__x, float t__y, int t__index) {
        c_Sprite t_rating = new c_Sprite().m_Sprite_new(t__textureName);
        t_rating.m_position.m_x = t__x;
        t_rating.m_position.m_y = t__y;
        this.m_menuLayer.p_Add2(t_rating, false);
        this.m_ratings.p_Set15(t__index, t_rating);
    }

    public final void p_AddCredits(String t__text, c_Color t__col) {
        // The returned screen info is discarded; only the call itself is made.
        bb_icemonkey.g_eng.m_screenInfos.p_Get2(this.m_creditsLayer.m_screenIndex);
        // Credits labels are centred horizontally on the source screen width and stacked downward
        // 16 units apart by m_creditsOffset. Starting from 0, the third line lands at y = 32. The
        // offset is never reset here, so calling this again keeps appending below the earlier
        // lines.
        c_TextLabel t_label = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F, this.m_creditsOffset, t__text, "menufont.font", 1);
        t_label.p_SetText(t__text);
        t_label.p_SetColor(t__col, 1.0F);
        this.m_creditsOffset += 16;
        this.m_creditsLayer.p_Add2(t_label, false);
    }

    /**
     * Wires gamepad/keyboard focus between menu widgets. The first four arguments of p_SetLinks2
     * run left, right, up, down, as the rows below bear out: the up and down slots always cycle
     * through a column, and the slot buttons put their erase button in both left and right. The
     * fifth argument is the widget focus moves to when the entry is activated, or null. Every
     * referenced widget must already be created, or this throws on the first null receiver.
     */
    public final void p_SetButtonLinks() {
        m_buttonPlay.p_SetLinks2(null, null, m_buttonOptions, m_buttonUnlockFullGame, m_buttonSlot1);
        m_buttonUnlockFullGame.p_SetLinks(null, null, m_buttonPlay, m_buttonLeaderboards);
        m_buttonLeaderboards.p_SetLinks(null, null, m_buttonUnlockFullGame, m_buttonAchievements);
        m_buttonAchievements.p_SetLinks(null, null, m_buttonLeaderboards, m_buttonOptions);
        m_buttonOptions.p_SetLinks2(null, null, m_buttonAchievements, m_buttonPlay, m_checkboxSound);
        // The sound and music checkboxes name themselves as the fifth link so that activating them
        // leaves focus in place. The options column wraps from credits back up to the sound
        // checkbox.
        m_checkboxSound.p_SetLinks2(null, null, m_buttonCredits, m_checkboxMusic, m_checkboxSound);
        m_checkboxMusic.p_SetLinks2(null, null, m_checkboxSound, m_buttonControls, m_checkboxMusic);
        m_buttonControls.p_SetLinks2(null, null, m_checkboxMusic, m_buttonRemoveAds, m_buttonControlsReset);
        m_buttonRemoveAds.p_SetLinks2(null, null, m_buttonControls, m_buttonRestorePurchases, m_buttonCredits);
        // Restore purchases has credits both below it and as its fifth link, so it hands focus on
        // to credits either way.
        m_buttonRestorePurchases.p_SetLinks2(null, null, m_buttonRemoveAds, m_buttonCredits, m_buttonCredits);
        m_buttonCredits.p_SetLinks2(null, null, m_buttonRestorePurchases, m_checkboxSound, null);
        // Each slot and its erase button point at each other on both sides, giving a two-column
        // grid whose vertical moves wrap from slot 4 to slot 1.
        m_buttonSlot1.p_SetLinks2(m_buttonErase1, m_buttonErase1, m_buttonSlot4, m_buttonSlot2, null);
        m_buttonSlot2.p_SetLinks2(m_buttonErase2, m_buttonErase2, m_buttonSlot1, m_buttonSlot3, null);
        m_buttonSlot3.p_SetLinks2(m_buttonErase3, m_buttonErase3, m_buttonSlot2, m_buttonSlot4, null);
        m_buttonSlot4.p_SetLinks2(m_buttonErase4, m_buttonErase4, m_buttonSlot3, m_buttonSlot1, null);
        m_buttonErase1.p_SetLinks(m_buttonSlot1, m_buttonSlot1, m_buttonErase4, m_buttonErase2);
        m_buttonErase2.p_SetLinks(m_buttonSlot2, m_buttonSlot2, m_buttonErase1, m_buttonErase3);
        m_buttonErase3.p_SetLinks(m_buttonSlot3, m_buttonSlot3, m_buttonErase2, m_buttonErase4);
        m_buttonErase4.p_SetLinks(m_buttonSlot4, m_buttonSlot4, m_buttonErase3, m_buttonErase1);
        m_buttonEasy.p_SetLinks2(null, null, m_buttonNightmare, m_buttonNormal, null);
        m_buttonNormal.p_SetLinks2(null, null, m_buttonEasy, m_buttonHard, null);
        m_buttonHard.p_SetLinks2(null, null, m_buttonNormal, m_buttonNightmare, null);
        m_buttonNightmare.p_SetLinks2(null, null, m_buttonHard, m_buttonEasy, null);
        m_buttonNormalMode.p_SetLinks2(null, null, m_buttonBossRushMode, m_buttonTimeAttackMode, null);
        m_buttonTimeAttackMode.p_SetLinks2(null, null, m_buttonNormalMode, m_buttonBossRushMode, null);
        m_buttonBossRushMode.p_SetLinks2(null, null, m_buttonTimeAttackMode, m_buttonNormalMode, null);
        // The back buttons have no neighbours and only a fifth link, which returns focus to the
        // button that opened the screen. The back button from controls can also step right to the
        // reset button.
        m_buttonBackFromOptions.p_SetLinks2(null, null, null, null, m_buttonOptions);
        m_buttonBackFromCredits.p_SetLinks2(null, null, null, null, m_buttonCredits);
        m_buttonBackFromControls.p_SetLinks2(null, m_buttonControlsReset, null, null, m_buttonControls);
        m_buttonBackFromProfiles.p_SetLinks2(null, null, null, null, m_buttonPlay);
    }
}
