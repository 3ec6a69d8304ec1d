/*
 * Runs the game's menu as one state object. It builds every sprite, label, button, checkbox,
 * slider and scroll view onto render layers, then moves them between screens by queuing engine
 * transitions instead of swapping scenes. The integer m_state records which screen is current and,
 * together with the touch-screen check, decides which on-screen back button shows and which widget
 * gets focus. Profile, difficulty, game-mode, world and stage choices are written into the shared
 * g_DATA object and read back to label slots, lock images and show stars or times. p_Init creates
 * the callbacks, p_Activate calls p_CreateObjects before any positioning, p_Update2 refreshes
 * enabled flags, and p_Release clears the layers and drops both scroll views so the next
 * activation rebuilds them.
 */
package de.zallelin.blookid2;

class c_MenuState implements c_GameState {
    /**
     * When this is true and the input handler is not blocked, p_Update2 clears it and then opens
     * the new-game-modes message box. Clearing it first means the box is shown only once each time
     * the flag is raised.
     */
    boolean m_showGameModeUnlockInfo = false;
    /**
     * These callback objects are created once in p_Init and reused for the whole life of the
     * state. p_CreateObjects passes several of them straight into button constructors, so they
     * have to exist before p_Activate runs. Otherwise those buttons are built with null callbacks.
     */
    c_BlooStandCallback m_blooStandCallback = null;
    c_ButtonSlotCallback m_buttonSlotCallback = null;
    c_ButtonEraseCallback m_buttonEraseCallback = null;
    c_ButtonDifficultyCallback m_buttonDifficultyCallback = null;
    c_ButtonGameModeSelectedCallback m_buttonGameModeSelectedCallback = null;
    c_ButtonEraseMessageBoxCallback m_buttonEraseMessageBoxCallback = null;
    c_ButtonThankYouMessageCallback m_buttonThankYouMessageCallback = null;
    c_CreditsFinishedCallback m_creditsFinishedCallback = null;
    /**
     * This is render layer "23". p_AddCredits stacks labels on it, and p_CreditsFinished scrolls
     * the layer itself instead of the individual labels. p_ShowCredits and p_BackFromCredits
     * switch the layer on and off by the same name.
     */
    c_RenderLayer m_creditsLayer = null;
    /**
     * This is render layer "25", which p_PositionObjects also looks up by name. Nearly every menu
     * element is added here. Sliding this layer's x, instead of the elements, is how the menu
     * moves between its left screen and its right screen.
     */
    c_RenderLayer m_menuLayer = null;
    c_Sprite m_logoBloo = null;
    c_Sprite m_logoKid = null;
    c_Sprite m_logo2 = null;
    c_AnimatedSprite m_bloo = null;
    /**
     * This guards p_MoveLogoOutside and p_MoveLogoInside. Each of those shifts the logo by half a
     * screen height relative to its current y, so without the flag, two calls in a row would push
     * the logo twice as far.
     */
    boolean m_logoHidden = false;
    c_Sprite m_fels = null;
    /**
     * These are the targets used by the intro animation and by p_PositionObjects. p_CreateObjects
     * fills them from the source screen size and the screen offset, so they stay at the vector
     * defaults until that has run.
     */
    c_Vector2 m_LOGO_BLOO_FINAL_POS = (new c_Vector2()).m_Vector_new2();
    c_Vector2 m_LOGO_KID_FINAL_POS = (new c_Vector2()).m_Vector_new2();
    c_Vector2 m_LOGO_2_FINAL_POS = (new c_Vector2()).m_Vector_new2();
    c_Vector2 m_FELS_FINAL_POS = (new c_Vector2()).m_Vector_new2();
    c_ButtonTextured m_buttonPlay = null;
    c_ButtonTextured m_buttonLeaderboards = null;
    /**
     * One instance of this callback is shared by both the unlock-full-game button and the
     * remove-ads button, so either button triggers the same handler.
     */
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
    /**
     * This button is hidden and parked two screen heights down, so it is never seen or touched. It
     * exists so the GUI handler has a back-button target while the main buttons are showing.
     */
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
    /**
     * This is the slot button that gets focus again whenever the profile list returns.
     * p_SlotSelected and p_AskToEraseSlot update it, and the current profile seeds it during
     * creation.
     */
    c_ButtonTextured m_buttonSlotLastSelected = null;
    /**
     * Both maps are keyed by profile index 0 to 3. This lets p_UpdateProfileButtons loop over the
     * profiles and fetch the matching slot button and erase button by the same key.
     */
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
    /**
     * This map holds the six rating sprites under keys 0 to 5. The same key is passed as the
     * rating index to HasRatingStarForLevel, so the key order has to match the order of the data's
     * ratings.
     */
    c_IntMap17 m_ratings = (new c_IntMap17()).m_IntMap_new();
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
    /**
     * The three remote-style fields are assigned only when m_configurableControlsType is 1. On
     * other setups they stay null, and only the remote-specific methods use them.
     */
    c_Sprite m_imageCurrentRemoteStyle = null;
    c_ButtonTextured m_buttonChangeRemoteStyle = null;
    c_TextLabel m_labelCurrentRemoteStyle = null;
    /**
     * This is the y at which the next credits label is placed. At the end of p_CreateObjects it
     * has reached 440: 21 lines at 16 each, plus one gap of 8 and six gaps of 16.
     * p_CreditsFinished reuses that total as both the scroll distance and the duration value.
     */
    int m_creditsOffset = 0;
    /**
     * This is false until the first p_Update2 starts the intro and sets it. p_Activate reads it to
     * decide between two paths: waiting for the intro, or placing everything at its final spot and
     * restoring the world and stage selection directly.
     */
    boolean m_logoAnimationDone = false;
    /**
     * This is the screen code. In the shown code: 0 is set by p_ShowMainButtons, 1 and 10 by world
     * selection in modes 0 and 1, 2 by the map view, 3 by the options screens, 4 by
     * p_ShowProfilesDownToUp, 5 by p_ShowDifficulty, 6 by p_ShowCredits, 7 by p_ShowControls, 8 by
     * game-mode selection, 9 by the mode-2 world screen, and -1 once a level starts.
     */
    int m_state = 0;
    float m_WORLD_NAME_POSITION_MAP = 18.0F;
    /**
     * This is the stage the menu centres on. p_DetermineCurrentWorldAndState sets it, and
     * p_WorldSelected, p_UpdateTime and p_SetDifficultyAccordingToGameMode overwrite it.
     * p_ScrollToWorldSelectionFromMainMenu reads its world, so it must be set before that call.
     */
    c_StageInfo m_currentStageInfo = null;
    /**
     * This is the uniqueID of the highest stage the profile has reached in the current mode. Only
     * p_UpdateMapViewImages refreshes it, and p_MapSelected compares against it, so map images
     * must be updated before a stage can be picked.
     */
    int m_maxStage = 0;
    /**
     * This is tracked only for mode 0. It keeps p_ShowRatings and p_HideRatings from shifting the
     * six rating sprites and their background by another screen height when they are already in
     * place.
     */
    boolean m_ratingsVisible = false;
    /**
     * This is the profile index waiting for erase confirmation. p_AskToEraseSlot sets it, and
     * p_EraseCurrentSlot resets that profile after the message box is answered.
     */
    int m_currentEraseSlot = 0;
    /**
     * This holds the element that had focus when p_SaveLastMainMenuButton ran.
     * p_SetExitGameAsBackButton gives focus back to it, and falls back to the play button when it
     * is null.
     */
    c_Entity m_lastMainMenuButton = null;
    c_RemoveAdsCompleteCallback m_removeAdsComplete = new c_RemoveAdsCompleteCallback().m_RemoveAdsCompleteCallback_new();
    c_RestorePurchaseCompleteCallback m_restorePurchaseComplete = new c_RestorePurchaseCompleteCallback().m_RestorePurchaseCompleteCallback_new();

    /**
     * Creates the zone background object in the shared logic globals, plus one instance of every
     * callback this state hands out. p_CreateObjects, which runs from p_Activate, passes several
     * of these into buttons, so this has to run first.
     */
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
     * Creates a sprite from the texture, places it at the given point on m_menuLayer and records
     * it under t__index in m_ratings. Later code fetches keys 0 to 5, so each of those keys must
     * be added once, and m_menuLayer must already exist.
     */
    public final void p_AddRatingImage(String t__textureName, float t__x, float t__y, int t__index) {
        c_Sprite t_rating = new c_Sprite().m_Sprite_new(t__textureName);
        t_rating.m_position.m_x = t__x;
        t_rating.m_position.m_y = t__y;
        this.m_menuLayer.p_Add2(t_rating, false);
        this.m_ratings.p_Set15(t__index, t_rating);
    }

    public final void p_AddCredits(String t__text, c_Color t__col) {
        bb_icemonkey.g_eng.m_screenInfos.p_Get2(this.m_creditsLayer.m_screenIndex);
        // Each label is horizontally centred at half the source width, at y equal to the running
        // offset, so the first line sits at 0 relative to the layer.
        c_TextLabel t_label = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F, this.m_creditsOffset, t__text, "menufont.font", 1);
        t_label.p_SetText(t__text);
        t_label.p_SetColor(t__col, 1.0F);
        this.m_creditsOffset += 16;
        this.m_creditsLayer.p_Add2(t_label, false);
    }

    /**
     * Sets controller navigation neighbours for every focusable widget. The third and fourth
     * arguments chain each group into a cycle: slot 1 leads to 2, 3 and 4 and then back to 1, and
     * Easy through Nightmare wraps back to Easy. The first two arguments pair each slot with its
     * erase button in both directions. Every widget named here must already exist, which is why
     * p_CreateObjects calls this last.
     */
    public final void p_SetButtonLinks() {
        m_buttonPlay.p_SetLinks2(null, null, m_buttonOptions, m_buttonUnlockFullGame, m_buttonSlot1);
        m_buttonUnlockFullGame.p_SetLinks(null, null, m_buttonPlay, m_buttonLeaderboards);
        m_buttonLeaderboards.p_SetLinks(null, null, m_buttonUnlockFullGame, m_buttonAchievements);
        m_buttonAchievements.p_SetLinks(null, null, m_buttonLeaderboards, m_buttonOptions);
        m_buttonOptions.p_SetLinks2(null, null, m_buttonAchievements, m_buttonPlay, m_checkboxSound);
        m_checkboxSound.p_SetLinks2(null, null, m_buttonCredits, m_checkboxMusic, m_checkboxSound);
        m_checkboxMusic.p_SetLinks2(null, null, m_checkboxSound, m_buttonControls, m_checkboxMusic);
        m_buttonControls.p_SetLinks2(null, null, m_checkboxMusic, m_buttonRemoveAds, m_buttonControlsReset);
        m_buttonRemoveAds.p_SetLinks2(null, null, m_buttonControls, m_buttonRestorePurchases, m_buttonCredits);
        m_buttonRestorePurchases.p_SetLinks2(null, null, m_buttonRemoveAds, m_buttonCredits, m_buttonCredits);
        m_buttonCredits.p_SetLinks2(null, null, m_buttonRestorePurchases, m_checkboxSound, null);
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
        // Each back button gets only the fifth link, and it points at the widget that opened its
        // screen.
        m_buttonBackFromOptions.p_SetLinks2(null, null, null, null, m_buttonOptions);
        m_buttonBackFromCredits.p_SetLinks2(null, null, null, null, m_buttonCredits);
        m_buttonBackFromControls.p_SetLinks2(null, m_buttonControlsReset, null, null, m_buttonControls);
        m_buttonBackFromProfiles.p_SetLinks2(null, null, null, null, m_buttonPlay);
    }
	/**
	 * Builds the whole menu in one pass from the engine's current source screen size and screen
	 * offset. Many elements start one screen height lower (y plus height) or past the left edge (x
	 * of -160). The show methods then bring them in by subtracting a height or moving x, and the
	 * hide methods add the same amount back. Both scroll views are reused if they already exist,
	 * and navigation links are set at the end.
	 */
	public final void p_CreateObjects(){
		this.m_creditsLayer = bb_icemonkey.g_eng.p_GetRenderLayer(String.valueOf(23));
		this.m_creditsLayer.m_position.m_x = 0.0f;
		this.m_creditsLayer.m_position.m_y = 0.0f;
		this.m_menuLayer = bb_icemonkey.g_eng.p_GetRenderLayer(String.valueOf(25));
		this.m_menuLayer.m_position.m_x = 0.0f;
		this.m_menuLayer.m_position.m_y = 0.0f;
		float t_yButtonOffset = 0.0f;
		this.m_logoBloo = (new c_Sprite()).m_Sprite_new("logo_bloo.texture");
		this.m_logoKid = (new c_Sprite()).m_Sprite_new("logo_kid.texture");
		this.m_logo2 = (new c_Sprite()).m_Sprite_new("logo_2.texture");
		this.m_bloo = (new c_AnimatedSprite()).m_AnimatedSprite_new("bloo.anim");
		// The logo pieces are re-created below the screen at this point, so the hidden flag starts
		// false. p_MoveLogoOutside can then lift them once.
		this.m_logoHidden = false;
		this.m_bloo.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
		// The character and the logo start below the bottom edge: 32 and 80 units past the source
		// height plus the vertical offset. The intro transitions bring them up from there.
		this.m_bloo.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y + 32;
		this.m_logoBloo.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
		this.m_logoBloo.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y + 80;
		// These starting rotations are 40, -10 and 720. p_PositionObjects sets all three to 0
		// directly when the intro is skipped.
		this.m_logoBloo.m_rotation = 40.0f;
		this.m_logoKid.m_position.m_x = this.m_logoBloo.m_position.m_x;
		this.m_logoKid.m_position.m_y = this.m_logoBloo.m_position.m_y;
		this.m_logoKid.m_rotation = -10.0f;
		this.m_logo2.m_position.m_x = this.m_logoBloo.m_position.m_x;
		this.m_logo2.m_position.m_y = this.m_logoBloo.m_position.m_y;
		this.m_logo2.m_rotation = 720.0f;
		this.m_fels = (new c_Sprite()).m_Sprite_new("fels.texture");
		// The rock starts at the right edge of the visible area (source width plus horizontal
		// offset), a full frame height below the bottom.
		this.m_fels.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x + bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		this.m_fels.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y + this.m_fels.m_texture.m_frameSize.m_y;
		// The three logo pieces share one final y and sit at centre -64, +36 and +100. For
		// example, with a 320-wide source and a vertical offset of 8, they end at x 96, 196 and
		// 260 and y 26.
		this.m_LOGO_BLOO_FINAL_POS.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f - 64.0f;
		this.m_LOGO_BLOO_FINAL_POS.m_y = 32.0f - bb_icemonkey.g_eng.p_screenOffset(0).m_y * 0.75f;
		this.m_LOGO_KID_FINAL_POS.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f + 36.0f;
		this.m_LOGO_KID_FINAL_POS.m_y = 32.0f - bb_icemonkey.g_eng.p_screenOffset(0).m_y * 0.75f;
		this.m_LOGO_2_FINAL_POS.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f + 100.0f;
		this.m_LOGO_2_FINAL_POS.m_y = 32.0f - bb_icemonkey.g_eng.p_screenOffset(0).m_y * 0.75f;
		// The final x equals the starting x, so the intro only has to animate y. p_AnimateLogo
		// still sets x explicitly before the y transition.
		this.m_FELS_FINAL_POS.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x + bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		// The rock's final y leaves 30% of its frame height above the bottom edge. Its start (set
		// where the rock is created) is a full frame height below that edge.
		this.m_FELS_FINAL_POS.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y - this.m_fels.m_texture.m_frameSize.m_y * 0.3f;
		float t_mainYOffset = 0.0f;
		// The main buttons start at x -160, off the left edge, in rows 23 apart from y 72: play
		// 72, leaderboards 95, achievements 118, options 141. p_ShowMainButtons later moves x to
		// the centre.
		this.m_buttonPlay = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)(t_mainYOffset + t_yButtonOffset + 72.0f + 0.0f),new c_ButtonPlayCallback(). m_ButtonPlayCallback_new(),"menu_button.texture","menufont.font","MENU_PLAY",-1);
		this.m_buttonLeaderboards = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)(t_mainYOffset + t_yButtonOffset + 72.0f + 23.0f),new c_LeaderboardsCallback(). m_LeaderboardsCallback_new(),"menu_button.texture","menufont.font","MENU_LEADERBOARDS",-1);
		// This shares the leaderboards row and stays invisible, so it takes no visible space in
		// the column.
		this.m_buttonUnlockFullGame = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)this.m_buttonLeaderboards.m_position.m_y,this.m_removeAdsCallback,"menu_button.texture","menufont.font","MENU_UNLOCK_FULL_VERSION",-1);
		this.m_buttonUnlockFullGame.m_isVisible = false;
		this.m_buttonAchievements = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)(t_mainYOffset + t_yButtonOffset + 72.0f + 46.0f),new c_AchievementsCallback(). m_AchievementsCallback_new(),"menu_button.texture","menufont.font","MENU_ACHIEVEMENTS",-1);
		this.m_buttonOptions = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)(t_mainYOffset + t_yButtonOffset + 72.0f + 69.0f),new c_ButtonOptionsCallback(). m_ButtonOptionsCallback_new(),"menu_button.texture","menufont.font","MENU_OPTIONS",-1);
		// This starts one screen height below the options row. The credits, controls, profiles,
		// difficulty and game-mode back buttons copy this position, so they move together as a
		// stack.
		this.m_buttonBackFromOptions = (new c_ButtonTextured()).m_ButtonTextured_new(20,(int)(this.m_buttonOptions.m_position.m_y + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),new c_BackFromOptionsCallback(). m_BackFromOptionsCallback_new(),"menu_button_back.texture","","",-1);
		this.m_labelExitGame = (new c_TextLabel()).m_TextLabel_new(-160.0f,t_mainYOffset + t_yButtonOffset + 72.0f + 92.0f,"MENU_EXIT","menufont.font",1);
		this.m_labelExitGame.m_isVisible = false;
		// Subtracting the height again puts this at the options row's y. It sits on the right-hand
		// screen, 20 units past the visible edge, which sliding the layer brings into view. The
		// map back button copies its position.
		this.m_buttonBackFromWorldSelection = (new c_ButtonTextured()).m_ButtonTextured_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x + bb_icemonkey.g_eng.p_screenOffset(0).m_x + 20,(int)(this.m_buttonBackFromOptions.m_position.m_y - (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),new c_BackFromWorldSelectionCallback(). m_BackFromWorldSelectionCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromMapSelection = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromWorldSelection.m_position.m_x,(int)this.m_buttonBackFromWorldSelection.m_position.m_y,new c_BackFromMapSelectionCallback(). m_BackFromMapSelectionCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromCredits = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromOptions.m_position.m_x,(int)this.m_buttonBackFromOptions.m_position.m_y,new c_BackFromCreditsCallback(). m_BackFromCreditsCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromControls = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromCredits.m_position.m_x,(int)this.m_buttonBackFromCredits.m_position.m_y,new c_BackFromControlsCallback(). m_BackFromControlsCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromProfiles = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromOptions.m_position.m_x,(int)this.m_buttonBackFromOptions.m_position.m_y,new c_BackFromProfilesCallback(). m_BackFromProfilesCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromDifficulty = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromProfiles.m_position.m_x,(int)this.m_buttonBackFromProfiles.m_position.m_y,new c_BackFromDifficultyCallback(). m_BackFromDifficultyCallback_new(),"menu_button_back.texture","","",-1);
		// This is placed far below the screen and hidden, then registered as the GUI back button.
		// A back press on the main screen is then routed to its callback.
		this.m_buttonExit = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonLeaderboards.m_position.m_x,bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 2,new c_ButtonExitCallback(). m_ButtonExitCallback_new(),"button_google.texture","menufont.font","",-1);
		this.m_buttonExit.m_isVisible = false;
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(this.m_buttonExit);
		// The button shares the options row and the off-screen x. It is only enabled when
		// GooglePlay.IsGooglePlayAvailable() returns true, and its label sits 16 units above it.
		this.m_buttonGoogle = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonLeaderboards.m_position.m_x,(int)this.m_buttonOptions.m_position.m_y,new c_ButtonGoogleCallback(). m_ButtonGoogleCallback_new(),"button_google.texture","menufont.font","",-1);
		this.m_labelGoogle = (new c_TextLabel()).m_TextLabel_new(this.m_buttonGoogle.m_position.m_x,this.m_buttonGoogle.m_position.m_y - 16.0f,"MENU_GOOGLE_SIGNIN","menufont.font",1);
		this.m_buttonGoogle.m_enabled = GooglePlay.IsGooglePlayAvailable();
		float t_miniOffsetY = 0.0f;
		// The profile label and the four slot buttons are centred and one screen height down. They
		// sit at rows -23, 0, 23, 46 and 69 from y 72, and p_ShowProfilesDownToUp raises each by
		// that height. The last constructor argument, 0 to 3, is the slot's index.
		this.m_selectProfileLabel = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,72.0f + t_yButtonOffset + t_miniOffsetY + -23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_SELECT_SLOT","menufont.font",1);
		this.m_buttonSlot1 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(72.0f + t_yButtonOffset + t_miniOffsetY + 0.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonSlotCallback,"menu_button_star.texture","menufont.font","MENU_NEW_GAME",0);
		this.m_buttonSlot2 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(72.0f + t_yButtonOffset + t_miniOffsetY + 23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonSlotCallback,"menu_button_star.texture","menufont.font","MENU_NEW_GAME",1);
		this.m_buttonSlot3 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(72.0f + t_yButtonOffset + t_miniOffsetY + 46.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonSlotCallback,"menu_button_star.texture","menufont.font","MENU_NEW_GAME",2);
		this.m_buttonSlot4 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(72.0f + t_yButtonOffset + t_miniOffsetY + 69.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonSlotCallback,"menu_button_star.texture","menufont.font","MENU_NEW_GAME",3);
		// Each erase button sits 78 units right of its slot on the same y and shares one callback.
		// The trailing index tells that callback which profile the button belongs to.
		this.m_buttonErase1 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(this.m_buttonSlot1.m_position.m_x + 78.0f),(int)this.m_buttonSlot1.m_position.m_y,this.m_buttonEraseCallback,"button_reset.texture","menufont.font","",0);
		this.m_buttonErase2 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(this.m_buttonSlot2.m_position.m_x + 78.0f),(int)this.m_buttonSlot2.m_position.m_y,this.m_buttonEraseCallback,"button_reset.texture","menufont.font","",1);
		this.m_buttonErase3 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(this.m_buttonSlot3.m_position.m_x + 78.0f),(int)this.m_buttonSlot3.m_position.m_y,this.m_buttonEraseCallback,"button_reset.texture","menufont.font","",2);
		this.m_buttonErase4 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(this.m_buttonSlot4.m_position.m_x + 78.0f),(int)this.m_buttonSlot4.m_position.m_y,this.m_buttonEraseCallback,"button_reset.texture","menufont.font","",3);
		this.m_buttonSlotLastSelected = this.m_buttonSlot1;
		// Chooses which slot gets focus first, from the current profile. For example, profile 2
		// selects slot 3, while -1 or any value outside 0 to 3 falls back to slot 1.
		if (bb_blooLogic.g_DATA.m_CURRENT_PROFILE == 0) {
			this.m_buttonSlotLastSelected = this.m_buttonSlot1;
		} else {
			if (bb_blooLogic.g_DATA.m_CURRENT_PROFILE == 1) {
				this.m_buttonSlotLastSelected = this.m_buttonSlot2;
			} else {
				if (bb_blooLogic.g_DATA.m_CURRENT_PROFILE == 2) {
					this.m_buttonSlotLastSelected = this.m_buttonSlot3;
				} else {
					if (bb_blooLogic.g_DATA.m_CURRENT_PROFILE == 3) {
						this.m_buttonSlotLastSelected = this.m_buttonSlot4;
					} else {
						this.m_buttonSlotLastSelected = this.m_buttonSlot1;
					}
				}
			}
		}
		// The slot and erase buttons are keyed by profile index so p_UpdateProfileButtons can loop
		// over them.
		this.m_slotButtonList.p_Add20(0,this.m_buttonSlot1);
		this.m_slotButtonList.p_Add20(1,this.m_buttonSlot2);
		this.m_slotButtonList.p_Add20(2,this.m_buttonSlot3);
		this.m_slotButtonList.p_Add20(3,this.m_buttonSlot4);
		this.m_eraseButtonList.p_Add20(0,this.m_buttonErase1);
		this.m_eraseButtonList.p_Add20(1,this.m_buttonErase2);
		this.m_eraseButtonList.p_Add20(2,this.m_buttonErase3);
		this.m_eraseButtonList.p_Add20(3,this.m_buttonErase4);
		float t_diffYOffset = 0.0f;
		// The difficulty screen copies the profile layout: a label at row -23 and four buttons at
		// rows 0 to 69, one screen height down, with indices 0 to 3 for the shared difficulty
		// callback.
		this.m_selectDifficultyLabel = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,t_diffYOffset + t_yButtonOffset + 72.0f + -23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_SELECT_SKILL","menufont.font",1);
		this.m_buttonEasy = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_diffYOffset + t_yButtonOffset + 72.0f + 0.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonDifficultyCallback,"menu_button.texture","menufont.font","MENU_SKILL_EASY",0);
		this.m_buttonNormal = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_diffYOffset + t_yButtonOffset + 72.0f + 23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonDifficultyCallback,"menu_button.texture","menufont.font","MENU_SKILL_NORMAL",1);
		this.m_buttonHard = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_diffYOffset + t_yButtonOffset + 72.0f + 46.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonDifficultyCallback,"menu_button.texture","menufont.font","MENU_SKILL_HARD",2);
		this.m_buttonNightmare = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_diffYOffset + t_yButtonOffset + 72.0f + 69.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonDifficultyCallback,"menu_button.texture","menufont.font","MENU_SKILL_NIGHTMARE",3);
		float t_gameModeOffset = 0.0f;
		// The game-mode label takes row 0 rather than -23, because there are only three mode
		// buttons, which use rows 23, 46 and 69. Their indices are 0, 1 and 2.
		this.m_selectGameModeLabel = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,t_gameModeOffset + t_yButtonOffset + 72.0f + 0.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_SELECT_GAMEMODE","menufont.font",1);
		this.m_buttonNormalMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_gameModeOffset + t_yButtonOffset + 72.0f + 23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonGameModeSelectedCallback,"menu_button.texture","menufont.font","MENU_GAMEMODE_NORMAL",0);
		this.m_buttonTimeAttackMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_gameModeOffset + t_yButtonOffset + 72.0f + 46.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonGameModeSelectedCallback,"menu_button.texture","menufont.font","MENU_GAMEMODE_TIMEATTACK",1);
		this.m_buttonBossRushMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_gameModeOffset + t_yButtonOffset + 72.0f + 69.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonGameModeSelectedCallback,"menu_button.texture","menufont.font","MENU_GAMEMODE_BOSSRUSH",2);
		this.m_buttonBackFromGameMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromProfiles.m_position.m_x,(int)this.m_buttonBackFromProfiles.m_position.m_y,new c_BackFromGameModeSelectionCallback(). m_BackFromGameModeSelectionCallback_new(),"menu_button_back.texture","","",-1);
		// This is centred on the right-hand screen (1.5 source widths plus the offset) at 30% of
		// the screen height. p_SetObjectsVisibleAccordingToGameState shows it only in mode 2.
		this.m_buttonStartBossRushMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)((bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 1.5f) + bb_icemonkey.g_eng.p_screenOffset(0).m_x),(int)(t_gameModeOffset + t_yButtonOffset + bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.3f),new c_StartBossRushModeCallback(). m_StartBossRushModeCallback_new(),"stage_9.texture","","",-1);
		// This starts 12 units inside the bottom-left corner, measured past the left offset.
		// p_PositionObjects and p_BlooJump later push it right by about one screen width.
		this.m_buttonFacebook = (new c_ButtonTextured()).m_ButtonTextured_new(-bb_icemonkey.g_eng.p_screenOffset(0).m_x - 12,bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y - 12,new c_FacebookCallback(). m_FacebookCallback_new(),"social_fb.texture","","",-1);
		// The other social buttons start on the right, one screen height below their shown spot,
		// and are spaced 24 apart. p_ShowCredits lifts them by the height plus the vertical
		// offset, and p_BackFromCredits lowers them again.
		this.m_buttonTwitter = (new c_ButtonTextured()).m_ButtonTextured_new((int)((this.m_buttonFacebook.m_position.m_x + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)) + bb_icemonkey.g_eng.p_screenOffset(0).m_x * 2),(int)(this.m_buttonFacebook.m_position.m_y - 128.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y) + 24.0f),new c_TwitterCallback(). m_TwitterCallback_new(),"social_twitter.texture","","",-1);
		this.m_buttonYouTube = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonTwitter.m_position.m_x,(int)(this.m_buttonTwitter.m_position.m_y + 24.0f),new c_YouTubeCallback(). m_YouTubeCallback_new(),"social_yt.texture","","",-1);
		this.m_buttonMore = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonTwitter.m_position.m_x,(int)(this.m_buttonYouTube.m_position.m_y + 24.0f),new c_MoreCallback(). m_MoreCallback_new(),"social_more_android.texture","","",-1);
		// Both fields now refer to the same layer. Adds through either name go to layer "25", and
		// the later checks that the two layers differ are false.
		this.m_menuLayerTop = this.m_menuLayer;
		this.m_menuLayerTop.p_Add2(this.m_logoBloo,false);
		this.m_menuLayerTop.p_Add2(this.m_logoKid,false);
		this.m_menuLayerTop.p_Add2(this.m_logo2,false);
		this.m_menuLayerTop.p_Add2(this.m_fels,false);
		this.m_menuLayerTop.p_Add2(this.m_bloo,false);
		this.m_menuLayer.p_Add2(this.m_buttonPlay,false);
		this.m_menuLayer.p_Add2(this.m_buttonAchievements,false);
		this.m_menuLayer.p_Add2(this.m_buttonLeaderboards,false);
		this.m_menuLayer.p_Add2(this.m_buttonOptions,false);
		this.m_menuLayer.p_Add2(this.m_buttonBackFromWorldSelection,false);
		this.m_menuLayer.p_Add2(this.m_buttonBackFromMapSelection,false);
		this.m_menuLayer.p_Add2(this.m_buttonBackFromOptions,false);
		this.m_menuLayer.p_Add2(this.m_buttonBackFromCredits,false);
		this.m_menuLayer.p_Add2(this.m_buttonBackFromControls,false);
		this.m_menuLayer.p_Add2(this.m_labelExitGame,false);
		this.m_menuLayer.p_Add2(this.m_buttonGoogle,false);
		this.m_menuLayer.p_Add2(this.m_labelGoogle,false);
		this.m_menuLayer.p_Add2(this.m_selectProfileLabel,false);
		this.m_menuLayer.p_Add2(this.m_buttonSlot1,false);
		this.m_menuLayer.p_Add2(this.m_buttonSlot2,false);
		this.m_menuLayer.p_Add2(this.m_buttonSlot3,false);
		this.m_menuLayer.p_Add2(this.m_buttonSlot4,false);
		this.m_menuLayer.p_Add2(this.m_buttonErase1,false);
		this.m_menuLayer.p_Add2(this.m_buttonErase2,false);
		this.m_menuLayer.p_Add2(this.m_buttonErase3,false);
		this.m_menuLayer.p_Add2(this.m_buttonErase4,false);
		this.m_menuLayer.p_Add2(this.m_selectDifficultyLabel,false);
		this.m_menuLayer.p_Add2(this.m_buttonEasy,false);
		this.m_menuLayer.p_Add2(this.m_buttonNormal,false);
		this.m_menuLayer.p_Add2(this.m_buttonHard,false);
		this.m_menuLayer.p_Add2(this.m_buttonNightmare,false);
		this.m_menuLayer.p_Add2(this.m_buttonBackFromProfiles,false);
		this.m_menuLayer.p_Add2(this.m_buttonBackFromDifficulty,false);
		this.m_menuLayer.p_Add2(this.m_selectGameModeLabel,false);
		this.m_menuLayer.p_Add2(this.m_buttonNormalMode,false);
		this.m_menuLayer.p_Add2(this.m_buttonTimeAttackMode,false);
		this.m_menuLayer.p_Add2(this.m_buttonBossRushMode,false);
		this.m_menuLayerTop.p_Add2(this.m_buttonStartBossRushMode,false);
		this.m_menuLayer.p_Add2(this.m_buttonFacebook,false);
		this.m_menuLayer.p_Add2(this.m_buttonTwitter,false);
		this.m_menuLayer.p_Add2(this.m_buttonYouTube,false);
		this.m_menuLayer.p_Add2(this.m_buttonMore,false);
		// This call only loads the resource; the returned texture is not kept.
		bb_icemonkey.g_eng.p_GetResource("world_selection_soon.texture",false);
		// The locked world texture's frame height sets the world list's y: half the frame height
		// plus 12.
		c_ResourceTexture t_entryTexture= bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("world_selection_locked.texture",false));
		// The scroll views survive between activations unless p_Release has nulled them, in which
		// case fresh ones are built here.
		if(this.m_worldSelection == null){
			this.m_worldSelection = (new c_ScrollView()).m_ScrollView_new(114,new c_WorldSelectionCallback(). m_WorldSelectionCallback_new(),25,0);
		}
		this.m_worldSelection.m_isVisible = true;
		this.m_worldSelection.m_isActive = true;
		this.m_worldSelection.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x + bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		this.m_worldSelection.m_position.m_y = ((float)(t_entryTexture.m_frameSize.m_y) * 0.5f) + 12.0f;
		this.m_menuLayerTop.p_Add2(this.m_worldSelection,false);
		// The loop runs from 0 to Count()-2, so it adds one entry fewer than the number of worlds.
		// For example, 6 worlds give 5 entries. Later loops use the scroll view's total count, so
		// only those worlds are preloaded and shown.
		for(int t_worldIndex=0;t_worldIndex<=bb_blooLogic.g_DATA.m_worldInfoList.p_Count()-2;t_worldIndex=t_worldIndex+1){
			this.m_worldSelection.p_AddEntry("world_selection_locked.texture",150);
		}
		c_ResourceTexture t_stageTexture= bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("stage_locked.texture",false));
		// Reused on the same terms as the world list, if a previous activation built one and
		// p_Release did not null it.
		if(this.m_mapSelection == null){
			this.m_mapSelection = (new c_ScrollView()).m_ScrollView_new(56,new c_MapSelectionCallback(). m_MapSelectionCallback_new(),25,0);
		}
		this.m_mapSelection.m_isVisible = true;
		this.m_mapSelection.m_isActive = true;
		this.m_mapSelection.m_position.m_x = this.m_worldSelection.m_position.m_x;
		// The map list sits exactly one screen height plus one unit above the world list.
		// p_WorldSelected swaps the two views by moving the world list up one height and the map
		// list down one height.
		this.m_mapSelection.m_position.m_y = this.m_worldSelection.m_position.m_y - (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y) - 1.0f;
		this.m_menuLayerTop.p_Add2(this.m_mapSelection,false);
		this.m_stageRatingBackground = (new c_AnimatedSprite()).m_AnimatedSprite_new("menu_rating_background.anim");
		this.m_stageRatingBackground.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 1.5f + bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		// This starts at 1.6 screen heights plus 2, below the screen. p_ShowRatings subtracts one
		// height, leaving it at 0.6 heights plus 2.
		this.m_stageRatingBackground.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 1.6f + 2.0f;
		this.m_stageRatingBackground.m_anim.p_SetAnimation2(54);
		this.m_stageRatingBackground.m_anim.p_Play2(1,1.0f);
		this.m_menuLayer.p_Add2(this.m_stageRatingBackground,false);
		// There is one entry per stage of world 0. p_UpdateMapViewImages hides any entry whose
		// stage is missing in the selected world.
		for(int t_stageIndex=0;t_stageIndex<=bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(0).m_stageInfoList.p_Count()-1;t_stageIndex=t_stageIndex+1){
			this.m_mapSelection.p_AddEntry("stage_locked.texture",150);
		}
		// The six rating icons are placed 59 left to 60 right of the background's centre. The last
		// three are one unit lower, and they are keyed 0 to 5 for the rating lookups.
		this.p_AddRatingImage("rating_balloon.texture",this.m_stageRatingBackground.m_position.m_x - 59.0f,this.m_stageRatingBackground.m_position.m_y,0);
		this.p_AddRatingImage("rating_stars.texture",this.m_stageRatingBackground.m_position.m_x - 35.0f,this.m_stageRatingBackground.m_position.m_y,1);
		this.p_AddRatingImage("rating_special_stars.texture",this.m_stageRatingBackground.m_position.m_x - 13.0f,this.m_stageRatingBackground.m_position.m_y,2);
		this.p_AddRatingImage("rating_enemies.texture",this.m_stageRatingBackground.m_position.m_x + 11.0f,this.m_stageRatingBackground.m_position.m_y + 1.0f,3);
		this.p_AddRatingImage("rating_health.texture",this.m_stageRatingBackground.m_position.m_x + 36.0f,this.m_stageRatingBackground.m_position.m_y + 1.0f,4);
		this.p_AddRatingImage("rating_clock.texture",this.m_stageRatingBackground.m_position.m_x + 60.0f,this.m_stageRatingBackground.m_position.m_y + 1.0f,5);
		this.m_labelWorldName = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 1.5f + bb_icemonkey.g_eng.p_screenOffset(0).m_x,this.m_WORLD_NAME_POSITION_WORLD,"WORLD_1","menufont.font",1);
		this.m_labelStarsWorld = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,130.0f,"","menufont.font",1);
		this.m_labelStarsTotal = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,142.0f,"","menufont.font",1);
		// The stars-needed line sits 6 units above the total line in the smaller font.
		// p_UpdateNeededStars hides the total line whenever it is shown.
		this.m_labelStarsNeeded = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,this.m_labelStarsTotal.m_position.m_y - 6.0f,"","smallfont.font",1);
		this.m_labelWorldTime = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,this.m_labelStarsWorld.m_position.m_y,"","menufont.font",1);
		this.m_labelTotalTime = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,this.m_labelStarsTotal.m_position.m_y,"","menufont.font",1);
		// The best-time labels start one screen height below 90 and 102, which are the world-name
		// y of 110 minus 20 and minus 8. p_ShowRatings raises them by that height in modes 1 and
		// 2.
		this.m_labelCurrentBestTime = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,this.m_labelWorldName.m_position.m_y + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y) - 20.0f,"MENU_STAGE_TIME","menufont.font",1);
		this.m_labelCurrentBestTimeTime = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,this.m_labelWorldName.m_position.m_y + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y) - 8.0f,"","menufont.font",1);
		this.m_menuLayer.p_Add2(this.m_labelWorldName,false);
		this.m_menuLayer.p_Add2(this.m_labelStarsWorld,false);
		this.m_menuLayer.p_Add2(this.m_labelStarsTotal,false);
		this.m_menuLayer.p_Add2(this.m_labelStarsNeeded,false);
		this.m_menuLayer.p_Add2(this.m_labelCurrentBestTime,false);
		this.m_menuLayer.p_Add2(this.m_labelCurrentBestTimeTime,false);
		this.m_menuLayer.p_Add2(this.m_labelWorldTime,false);
		this.m_menuLayer.p_Add2(this.m_labelTotalTime,false);
		this.m_star = (new c_AnimatedSprite()).m_AnimatedSprite_new("star.anim");
		// The star icon sits 60 units left of the star labels, vertically halfway between y 130
		// and y 142, which is 136.
		this.m_star.m_position.m_x = this.m_labelStarsWorld.m_position.m_x - 60.0f;
		this.m_star.m_position.m_y = this.m_labelStarsWorld.m_position.m_y + (this.m_labelStarsTotal.m_position.m_y - this.m_labelStarsWorld.m_position.m_y) * 0.5f;
		this.m_menuLayer.p_Add2(this.m_star,false);
		t_mainYOffset = 0.0f;
		// This starts at minus half the source width, one screen to the left of centre.
		// p_ShowControlsNormal adds a full width to centre it.
		this.m_buttonControlsReset = (new c_ButtonTextured()).m_ButtonTextured_new((int)(-bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),40,new c_ButtonControlsResetCallback(). m_ButtonControlsResetCallback_new(),"menu_button.texture","menufont.font","MENU_CONTROLS_RESET",-1);
		this.m_buttonControls = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),bb_icemonkey.g_eng.p_sourceScreenSize().m_y + 72,new c_ButtonControlsCallback(). m_ButtonControlsCallback_new(),"menu_button.texture","menufont.font","MENU_CONTROLS",-1);
		this.m_buttonRemoveAds = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),bb_icemonkey.g_eng.p_sourceScreenSize().m_y + 95,this.m_removeAdsCallback,"menu_button.texture","menufont.font","MENU_REMOVE_ADS",-1);
		this.m_buttonRestorePurchases = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),bb_icemonkey.g_eng.p_sourceScreenSize().m_y + 118,new c_ButtonRestorePurchasesCallback(). m_ButtonRestorePurchasesCallback_new(),"menu_button.texture","menufont.font","MENU_RESTORE_PURCHASES",-1);
		float t_optionsOffset = 0.0f;
		// On touch screens, or when the controls type is 1, every options row moves up 9 units.
		if(bb_icemonkey.g_eng.m_hasTouchScreen || bb_icemonkey.g_eng.m_configurableControlsType == 1){
			t_optionsOffset -= 9.0f;
		}
		// The sound and music rows sit one screen height down at y 26 and 49 plus the offset.
		// Their checkboxes at x 76 and sliders at x 134 copy these y values.
		this.m_labelSound = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.2f,26.0f + t_optionsOffset + 0.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_SOUND","menufont.font",2);
		this.m_labelMusic = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.2f,26.0f + t_optionsOffset + 23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_MUSIC","menufont.font",2);
		this.m_labelControls = (new c_TextLabel()).m_TextLabel_new(-bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,10 - bb_icemonkey.g_eng.p_screenOffset(0).m_y,"MENU_CONTROLS_TEXT","menufont.font",1);
		this.m_checkboxSound = (new c_Checkbox()).m_Checkbox_new(76,(int)this.m_labelSound.m_position.m_y,new c_CheckBoxSoundCallback(). m_CheckBoxSoundCallback_new(),"checkbox_on.texture","checkbox_off.texture");
		this.m_checkboxMusic = (new c_Checkbox()).m_Checkbox_new(76,(int)this.m_labelMusic.m_position.m_y,new c_CheckBoxMusicCallback(). m_CheckBoxMusicCallback_new(),"checkbox_on.texture","checkbox_off.texture");
		this.m_sliderSound = (new c_Slider()).m_Slider_new(134,(int)this.m_labelSound.m_position.m_y,new c_SliderSoundCallback(). m_SliderSoundCallback_new(),"scroll_bar.texture","scroll_slider.texture");
		this.m_sliderMusic = (new c_Slider()).m_Slider_new(134,(int)this.m_labelMusic.m_position.m_y,new c_SliderMusicCallback(). m_SliderMusicCallback_new(),"scroll_bar.texture","scroll_slider.texture");
		bb_icemonkey.g_eng.m_guiHandler.p_SetConnection(this.m_sliderSound,this.m_checkboxSound);
		bb_icemonkey.g_eng.m_guiHandler.p_SetConnection(this.m_sliderMusic,this.m_checkboxMusic);
		// Credits is the last options row, at 150 plus the shared offset and one screen height.
		this.m_buttonCredits = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_optionsOffset + t_mainYOffset + 35.0f + 115.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),new c_ButtonCreditsCallback(). m_ButtonCreditsCallback_new(),"menu_button.texture","menufont.font","MENU_CREDITS",-1);
		// This label is positioned from m_sourceResolution rather than the source screen size, 24
		// below the music checkbox. It and its checkbox are created hidden.
		this.m_labelFullscreen = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.m_sourceResolution.m_x * 0.4f,this.m_checkboxMusic.m_position.m_y + 23.0f + 1.0f,"MENU_FULLSCREEN","menufont.font",0);
		this.m_checkboxFullscreen = (new c_Checkbox()).m_Checkbox_new(76,(int)this.m_labelFullscreen.m_position.m_y,new c_CheckBoxFullscreenCallback(). m_CheckBoxFullscreenCallback_new(),"checkbox_on.texture","checkbox_off.texture");
		this.m_labelFullscreen.m_isVisible = false;
		this.m_checkboxFullscreen.m_isVisible = false;
		this.m_dotted = (new c_Sprite()).m_Sprite_new("dotted_line.texture");
		this.m_dotted.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
		// The dotted line starts at 1.5 screen heights plus 48. p_ShowControlsNormal lifts it by
		// one height, to half the height plus 48.
		this.m_dotted.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 1.5f + 48.0f;
		this.m_dotted.m_alpha = 0.75f;
		// The remote-style picture, label and button exist only for controls type 1. They start
		// one screen width to the left, centred at minus half the width, and p_ShowControlsRemote
		// slides them in.
		if(bb_icemonkey.g_eng.m_configurableControlsType == 1){
			this.m_imageCurrentRemoteStyle = (new c_Sprite()).m_Sprite_new("remote.texture");
			this.m_imageCurrentRemoteStyle.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f - (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x);
			this.m_imageCurrentRemoteStyle.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.35f;
			this.m_buttonChangeRemoteStyle = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f - (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)),(int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.8f),new c_ButtonChangeRemoteStyleCallback(). m_ButtonChangeRemoteStyleCallback_new(),"menu_button.texture","menufont.font","MENU_CHANGE",1);
			this.m_labelCurrentRemoteStyle = (new c_TextLabel()).m_TextLabel_new(this.m_buttonChangeRemoteStyle.m_position.m_x,this.m_buttonChangeRemoteStyle.m_position.m_y - 23.0f,"MENU_REMOTE_STYLE_VERTICAL","menufont.font",1);
			this.m_menuLayer.p_Add2(this.m_buttonChangeRemoteStyle,false);
			this.m_menuLayer.p_Add2(this.m_imageCurrentRemoteStyle,false);
			this.m_menuLayer.p_Add2(this.m_labelCurrentRemoteStyle,false);
		}
		this.m_menuLayer.p_Add2(this.m_buttonCredits,false);
		this.m_menuLayer.p_Add2(this.m_buttonRemoveAds,false);
		this.m_menuLayer.p_Add2(this.m_buttonRestorePurchases,false);
		this.m_menuLayer.p_Add2(this.m_buttonControls,false);
		this.m_menuLayer.p_Add2(this.m_buttonControlsReset,false);
		this.m_menuLayer.p_Add2(this.m_labelMusic,false);
		this.m_menuLayer.p_Add2(this.m_labelSound,false);
		this.m_menuLayer.p_Add2(this.m_labelControls,false);
		this.m_menuLayer.p_Add2(this.m_labelFullscreen,false);
		this.m_menuLayer.p_Add2(this.m_checkboxFullscreen,false);
		this.m_menuLayer.p_Add2(this.m_checkboxMusic,false);
		this.m_menuLayer.p_Add2(this.m_checkboxSound,false);
		this.m_menuLayer.p_Add2(this.m_sliderSound,false);
		this.m_menuLayer.p_Add2(this.m_sliderMusic,false);
		this.m_menuLayer.p_Add2(this.m_dotted,false);
		// The slider ranges are computed once both sliders have been created and added to the
		// layer.
		this.m_sliderSound.p_CalcSliderRange();
		this.m_sliderMusic.p_CalcSliderRange();
		// The offset restarts at 0 so the first credits line sits at the top of the credits layer.
		this.m_creditsOffset = 0;
		this.p_AddCredits("BLOO KID 2",bb_color.g_LIGHT_BLUE);
		this.m_creditsOffset += 8;
		this.p_AddCredits(String.valueOf("©") + " 2014-2015",bb_color.g_WHITE);
		this.p_AddCredits("SAMPLE GAMES CO",bb_color.g_WHITE);
		this.m_creditsOffset += 16;
		this.p_AddCredits("CODE, GRAPHICS, DESIGN",bb_color.g_LIGHT_BLUE);
		this.p_AddCredits("SOUND + MUSIC",bb_color.g_LIGHT_BLUE);
		this.p_AddCredits("ALEX MORGAN",bb_color.g_WHITE);
		this.m_creditsOffset += 16;
		this.p_AddCredits("ADDITIONAL CODE + TESTING",bb_color.g_LIGHT_BLUE);
		this.p_AddCredits("CHRIS TAYLOR",bb_color.g_WHITE);
		this.m_creditsOffset += 16;
		this.p_AddCredits("SNOW EFFECT COURTESY OF",bb_color.g_LIGHT_BLUE);
		this.p_AddCredits("SAM PARKER",bb_color.g_WHITE);
		this.m_creditsOffset += 16;
		this.p_AddCredits("TESTING",bb_color.g_LIGHT_BLUE);
		this.p_AddCredits("JORDAN LEE",bb_color.g_WHITE);
		this.p_AddCredits("CASEY BROOKS",bb_color.g_WHITE);
		this.p_AddCredits("RIVER STONE",bb_color.g_WHITE);
		this.p_AddCredits("TAYLOR REED",bb_color.g_WHITE);
		this.p_AddCredits("ROBIN HAYES",bb_color.g_WHITE);
		this.m_creditsOffset += 16;
		this.p_AddCredits("SPECIAL THANKS TO",bb_color.g_LIGHT_BLUE);
		this.p_AddCredits("THE WHOLE",bb_color.g_WHITE);
		this.p_AddCredits("MONKEY X COMMUNITY",bb_color.g_WHITE);
		this.m_creditsOffset += 16;
		this.p_AddCredits("DREW 'NIGHTOWL'",bb_color.g_WHITE);
		this.p_AddCredits("FOSTER",bb_color.g_WHITE);
		// Preloads the picture of each world that has a list entry, so the first texture swap in
		// p_UpdateWorldViewImages does not need to load it.
		for(int t_worldResourceIndex=0;t_worldResourceIndex<=this.m_worldSelection.p_TotalCount()-1;t_worldResourceIndex=t_worldResourceIndex+1){
			c_WorldInfo t_worldInfo = bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(t_worldResourceIndex);
			bb_icemonkey.g_eng.p_GetResource(t_worldInfo.m_textureName,false);
		}
		// Preloads world 0's stage pictures, one per map entry.
		for(int t_stageResourceIndex=0;t_stageResourceIndex<=this.m_mapSelection.p_TotalCount()-1;t_stageResourceIndex=t_stageResourceIndex+1){
			c_StageInfo t_stageInfo = bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(0).m_stageInfoList.p_Get2(t_stageResourceIndex);
			bb_icemonkey.g_eng.p_GetResource(t_stageInfo.m_textureName,false);
		}
		// Links are set last because they reference widgets created throughout this method.
		this.p_SetButtonLinks();
	}
	/**
	 * Rewrites every slot's text from the saved data. A slot with mode-0 data shows a fixed
	 * prefix, its total stars, the furthest stage as world-stage, and the localized skill name,
	 * and its erase button is shown. An empty slot shows the new-game text with its erase button
	 * hidden.
	 */
	public final void p_UpdateProfileButtons(){
		int t_profile=0;
		int t_starsOfProfile=0;
		String t_maxStageOfProfile=null;
		c_StageInfo t_maxLevel=null;
		c_ButtonTextured t_currentButton=null;
		c_ButtonTextured t_currentEraseButton=null;
		String t_text="\u00b1 ";
		while(t_profile<=3){
			t_currentButton=this.m_slotButtonList.p_Get2(t_profile);
			t_currentEraseButton=this.m_eraseButtonList.p_Get2(t_profile);
			t_currentEraseButton.m_isVisible=bb_blooLogic.g_DATA.p_HasGameData(t_profile,0);
			if(bb_blooLogic.g_DATA.p_HasGameData(t_profile,0)){
				// World and stage IDs are zero-based and displayed one-based. For example, a world
				// uniqueID of 1 with stage 3 in that world becomes "2-4", and a profile with 17
				// stars reads as the prefix, then "17 / 2-4 / ", then the skill text.
				t_maxLevel=bb_blooLogic.g_DATA.p_GetStageInfo2(bb_blooLogic.g_DATA.p_MaxLevel(t_profile,0));
				t_maxStageOfProfile=String.valueOf(t_maxLevel.m_worldInfo.m_uniqueID+1)+"-"+String.valueOf(t_maxLevel.m_stageIDinWorld+1);
				t_currentButton.p_SetAlignment(1);
				t_starsOfProfile=bb_blooLogic.g_DATA.p_GetTotalStarCount(t_profile);
				t_currentButton.p_SetText(t_text+String.valueOf(t_starsOfProfile)+" / "+t_maxStageOfProfile+" / "+bb_icemonkey.g_eng.p_GetText("SKILL_"+String.valueOf(bb_blooLogic.g_DATA.p_GetDifficulty(t_profile))));
			}else{
				t_currentButton.p_SetAlignment(1);
				t_currentButton.p_SetTextID("MENU_NEW_GAME");
			}
			t_profile=t_profile+1;
		}
	}
	/**
	 * Lifts the three logo pieces by half a screen height over a duration of 3. The target is
	 * computed from the current y, so the m_logoHidden flag is what stops repeated calls from
	 * lifting them again.
	 */
	public final void p_MoveLogoOutside(){
		if(!this.m_logoHidden){
			bb_icemonkey.g_eng.p_TransitionTo(this.m_logoBloo,4,1,this.m_logoBloo.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,3.0f,0.0f,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_logoKid,4,1,this.m_logoKid.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,3.0f,0.0f,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_logo2,4,1,this.m_logo2.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,3.0f,0.0f,null,1,false);
			this.m_logoHidden=true;
		}
	}
	/**
	 * The on-screen back buttons appear only on a touch screen where m_isFireTV is false, and only
	 * for their own state. States 1, 9 and 10 share the world-selection button. For example, in
	 * state 10 on a phone, only that button is visible.
	 */
	public final void p_UpdateBackButtonVisibility(){
		boolean t_showBackButton=false;
		t_showBackButton=bb_icemonkey.g_eng.m_hasTouchScreen && !bb_icemonkey.g_eng.m_isFireTV;
		this.m_buttonBackFromWorldSelection.m_isVisible=(this.m_state==1 || this.m_state==10 || this.m_state==9) && t_showBackButton;
		this.m_buttonBackFromMapSelection.m_isVisible=this.m_state==2 && t_showBackButton;
		this.m_buttonBackFromProfiles.m_isVisible=this.m_state==4 && t_showBackButton;
		this.m_buttonBackFromDifficulty.m_isVisible=this.m_state==5 && t_showBackButton;
		this.m_buttonBackFromOptions.m_isVisible=this.m_state==3 && t_showBackButton;
		this.m_buttonBackFromCredits.m_isVisible=this.m_state==6 && t_showBackButton;
		this.m_buttonBackFromControls.m_isVisible=this.m_state==7 && t_showBackButton;
		this.m_buttonBackFromGameMode.m_isVisible=this.m_state==8 && t_showBackButton;
	}
	/**
	 * Enters state 4 and raises the profile label, slots and erase buttons by one screen height,
	 * 0.25 apart, after t_delay. For example, a delay of 3 starts the label at 3 and slot 4 at 4.
	 * The targets come from the current y, so calls must alternate with p_HideProfilesUpToDown.
	 */
	public final void p_ShowProfilesDownToUp(float t_delay,boolean t_showBackButton){
		this.m_state=4;
		this.p_UpdateProfileButtons();
		bb_icemonkey.g_eng.p_TransitionTo(this.m_selectProfileLabel,4,2,this.m_selectProfileLabel.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,t_delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot1,4,2,this.m_buttonSlot1.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.25f+t_delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot2,4,2,this.m_buttonSlot2.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.5f+t_delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot3,4,2,this.m_buttonSlot3.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.75f+t_delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot4,4,2,this.m_buttonSlot4.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.0f+t_delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonErase1,4,2,this.m_buttonErase1.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.25f+t_delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonErase2,4,2,this.m_buttonErase2.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.5f+t_delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonErase3,4,2,this.m_buttonErase3.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.75f+t_delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonErase4,4,2,this.m_buttonErase4.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.0f+t_delay,null,1,false);
		// The three back buttons share one position, so they are raised together. If they stay
		// down, focus goes straight to the last selected slot instead.
		if(t_showBackButton){
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromProfiles,4,2,this.m_buttonBackFromProfiles.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.75f+t_delay,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromDifficulty,4,2,this.m_buttonBackFromDifficulty.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.75f+t_delay,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromGameMode,4,2,this.m_buttonBackFromGameMode.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.75f+t_delay,null,0,false);
		}else{
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_buttonSlotLastSelected,true);
		}
		// Back always goes to the profiles back button here, even when its on-screen copy is
		// hidden, so the hardware back key still works.
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(this.m_buttonBackFromProfiles);
		this.p_MoveLogoOutside();
		this.p_UpdateBackButtonVisibility();
	}
	/**
	 * Used when the intro has already run. It snaps the logo and rock to their final places and
	 * slides layer "25" to the same x that p_ScrollEverythingToTheLeftAndMakeBlooMoveRight
	 * reaches. It then lays out the world or map view for the current mode without animation.
	 */
	public final void p_PositionObjects(){
		this.m_logoBloo.m_position.m_x=this.m_LOGO_BLOO_FINAL_POS.m_x;
		this.m_logoBloo.m_position.m_y=this.m_LOGO_BLOO_FINAL_POS.m_y;
		this.m_logoBloo.m_rotation=0.0f;
		this.m_logoKid.m_position.m_x=this.m_LOGO_KID_FINAL_POS.m_x;
		this.m_logoKid.m_position.m_y=this.m_LOGO_KID_FINAL_POS.m_y;
		this.m_logoKid.m_rotation=0.0f;
		this.m_logo2.m_position.m_x=this.m_LOGO_2_FINAL_POS.m_x;
		this.m_logo2.m_position.m_y=this.m_LOGO_2_FINAL_POS.m_y;
		this.m_logo2.m_rotation=0.0f;
		this.m_fels.m_position.m_x=this.m_FELS_FINAL_POS.m_x;
		this.m_fels.m_position.m_y=this.m_FELS_FINAL_POS.m_y;
		this.m_bloo.m_position.m_x=(this.m_fels.m_position.m_x-this.m_bloo.m_anim.m_template.m_texture.m_frameSize.m_x*0.5f);
		// The feet are placed on the rock: rock centre y, minus half the rock frame, minus the
		// character's frame height, plus its handle y. p_BlooFall uses the same formula.
		this.m_bloo.m_position.m_y=this.m_fels.m_position.m_y-this.m_fels.m_texture.m_frameSize.m_y*0.5f-this.m_bloo.m_anim.m_template.m_texture.m_frameSize.m_y+this.m_bloo.m_anim.m_template.m_texture.m_handle.m_y;
		this.m_bloo.m_anim.p_SetAnimation2(44);
		this.m_bloo.m_anim.p_Play2(2,1.0f);
		this.m_bloo.m_facing=1.0f;
		// The final x is 20 units right of the first assignment, matching the target the
		// left-scroll method walks the character to.
		this.m_bloo.m_position.m_x=(this.m_fels.m_position.m_x-this.m_bloo.m_anim.m_template.m_texture.m_frameSize.m_x*0.5f)+20.0f;
		this.m_buttonFacebook.m_position.m_x=this.m_buttonFacebook.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x+bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		bb_icemonkey.g_eng.m_camera.m_position.m_x=160.0f;
		// With a horizontal offset of 0, this puts the layer at x -240, the right-hand screen.
		bb_icemonkey.g_eng.p_GetRenderLayer("25").m_position.m_x=-(bb_icemonkey.g_eng.p_screenOffset(0).m_x+240);
		this.p_ShowProfilesDownToUp(1.0f,true);
		// p_ShowProfilesDownToUp has just set state 4. Modes 0 and 1 switch to the map view (state
		// 2) by swapping the two lists' heights, mode 2 switches to state 9, and any other mode
		// value keeps state 4.
		switch(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE){
			case 0:
			case 1:
				this.m_state=2;
				this.m_mapSelection.m_position.m_y=this.m_mapSelection.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
				this.m_worldSelection.m_position.m_y=this.m_worldSelection.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
				this.m_labelWorldName.m_position.m_y=this.m_WORLD_NAME_POSITION_MAP;
				break;
			case 2:
				this.m_state=9;
				break;
		}
		// In mode 0 the rating sprites and their background are raised one screen height directly,
		// not animated, so they are already showing when the screen appears.
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0){
			this.m_stageRatingBackground.m_position.m_y=this.m_stageRatingBackground.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
			for(int t_i=0;t_i<=5;t_i=t_i+1){
				c_Sprite t_star=this.m_ratings.p_Get2(t_i);
				t_star.m_position.m_y=t_star.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
			}
		}
	}
	/**
	 * Shows only what belongs to the current mode. Mode 0 shows the star icon and star counts,
	 * mode 1 shows the world and total times, every mode except 0 shows the best-time pair, and
	 * mode 2 shows the start button while hiding the world name and world list.
	 */
	public final void p_SetObjectsVisibleAccordingToGameState(){
		this.m_star.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0;
		this.m_labelStarsTotal.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0;
		this.m_labelStarsWorld.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0;
		this.m_labelWorldTime.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==1;
		this.m_labelTotalTime.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==1;
		this.m_labelCurrentBestTime.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE!=0;
		this.m_labelCurrentBestTimeTime.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE!=0;
		this.m_buttonStartBossRushMode.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==2;
		this.m_labelWorldName.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE!=2;
		this.m_worldSelection.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE!=2;
	}
	/**
	 * Looks up the stage selected in both lists and the profile's stars in the selected world. For
	 * example, a stage of type 2 that needs 20 stars, with 15 collected, shows the needed line
	 * with "%" replaced by 20. That hides the star total (mode 0) or total time (mode 1) and
	 * forces the star icon on.
	 */
	public final void p_UpdateNeededStars(){
		c_StageInfo t_currentStage=bb_blooLogic.g_DATA.p_GetStageInfo(this.m_worldSelection.m_currentIndex,this.m_mapSelection.m_currentIndex);
		int t_starsOfCurrentWorld=bb_blooLogic.g_DATA.p_GetStarCountForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,this.m_worldSelection.m_currentIndex);
		this.m_labelStarsNeeded.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE!=2 && t_currentStage.m_type==2 && t_starsOfCurrentWorld<t_currentStage.m_starsNeeded;
		this.m_labelStarsTotal.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0 && !this.m_labelStarsNeeded.m_isVisible;
		this.m_labelTotalTime.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==1 && !this.m_labelStarsNeeded.m_isVisible;
		this.m_labelStarsNeeded.p_SetText(bb_std_lang.replace(bb_icemonkey.g_eng.p_GetText("STARS_NEEDED"),"%",String.valueOf(t_currentStage.m_starsNeeded)));
		this.m_star.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0 || this.m_labelStarsNeeded.m_isVisible;
	}
	/**
	 * Refreshes the needed-stars line first, then shows only the rating sprites the profile has
	 * earned on the selected stage. Outside mode 0 none are shown. The background's animation
	 * depends on whether all six were earned, and it is restarted either way.
	 */
	public final void p_UpdateRatings(){
		this.p_UpdateNeededStars();
		c_StageInfo t_currentStage=bb_blooLogic.g_DATA.p_GetStageInfo(this.m_worldSelection.m_currentIndex,this.m_mapSelection.m_currentIndex);
		int t_ratingsinCurrentStage=0;
		for(int t_i=0;t_i<=5;t_i=t_i+1){
			c_Sprite t_star=this.m_ratings.p_Get2(t_i);
			t_star.m_isVisible=false;
			// Outside mode 0 this condition is always false, so the count stays 0 and the
			// background keeps the first animation.
			if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0 && bb_blooLogic.g_DATA.p_HasRatingStarForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,t_i,t_currentStage)){
				t_star.m_isVisible=true;
				t_ratingsinCurrentStage+=1;
			}
		}
		if(t_ratingsinCurrentStage<6){
			this.m_stageRatingBackground.m_anim.p_SetAnimation2(54);
		}else{
			this.m_stageRatingBackground.m_anim.p_SetAnimation2(38);
		}
		this.m_stageRatingBackground.m_anim.p_Play2(1,1.0f);
	}
	/**
	 * Picks the stage to centre on. Without a valid profile, or without data in the current mode,
	 * it uses stage 0. Otherwise it uses the stage currently being played when forced, and the
	 * profile's highest stage in that mode when not.
	 */
	public final void p_DetermineCurrentWorldAndState(boolean t_forceCurrentPlayingWorld){
		if(bb_blooLogic.g_DATA.m_CURRENT_PROFILE!=-1 && bb_blooLogic.g_DATA.p_HasGameData(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE)){
			if(t_forceCurrentPlayingWorld){
				this.m_currentStageInfo=bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL;
			}else{
				this.m_currentStageInfo=bb_blooLogic.g_DATA.p_GetStageInfo2(bb_blooLogic.g_DATA.p_MaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE));
			}
		}else{
			this.m_currentStageInfo=bb_blooLogic.g_DATA.p_GetStageInfo2(0);
		}
	}
	/**
	 * Refreshes m_maxStage and the stage images for the selected world. A type-2 stage unlocks
	 * when the world's star count meets its requirement. Any other stage unlocks when its uniqueID
	 * is at most m_maxStage: for example, with m_maxStage 12, stage 12 shows its own picture and
	 * stage 13 shows the locked one.
	 */
	public final void p_UpdateMapViewImages(){
		c_WorldInfo t_worldInfo=bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(this.m_worldSelection.m_currentIndex);
		int t_currentStarCount=bb_blooLogic.g_DATA.p_GetStarCountForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,t_worldInfo.m_uniqueID);
		this.m_maxStage=bb_blooLogic.g_DATA.p_GetStageInfo2(bb_blooLogic.g_DATA.p_MaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE)).m_uniqueID;
		for(int t_s=0;t_s<=this.m_mapSelection.p_TotalCount()-1;t_s=t_s+1){
			c_StageInfo t_si=t_worldInfo.m_stageInfoList.p_Get2(t_s);
			// An entry is hidden when the selected world has no stage at that index, which happens
			// when the world has fewer stages than world 0.
			this.m_mapSelection.p_SetIndexVisible(t_s,t_si!=null);
			if(t_si!=null){
				if(t_si.m_type==2){
					if(t_currentStarCount>=t_si.m_starsNeeded){
						this.m_mapSelection.p_SetTextureForIndex(t_si.m_textureName,t_s);
					}else{
						this.m_mapSelection.p_SetTextureForIndex("stage_special_locked.texture",t_s);
					}
				}else{
					if(t_si.m_uniqueID<=this.m_maxStage){
						this.m_mapSelection.p_SetTextureForIndex(t_si.m_textureName,t_s);
					}else{
						this.m_mapSelection.p_SetTextureForIndex("stage_locked.texture",t_s);
					}
				}
			}
		}
	}


    /**
     * Shows the world's name only if the profile has reached that world in the current mode.
     * Otherwise it shows the unknown-world text, so names of worlds not yet reached stay hidden.
     */
    public final void p_UpdateWorldname(c_WorldInfo t__worldInfo) {
        if(t__worldInfo.m_uniqueID <= bb_blooLogic.g_DATA.p_MaxWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE)) {
            m_labelWorldName.p_SetTextID2(t__worldInfo.m_nameID, false);
        }
        else {
            m_labelWorldName.p_SetTextID2("WORLD_UNKNOWN", false);
        }
    }

    /**
     * Updates the world name and, in mode 0, the star lines. The maximum is six per stage, so a
     * world of 10 stages reads "… / 60". The star animation is restarted here, and p_Update2
     * rewinds it to frame 0 when it finishes.
     */
    public final void p_UpdateStarCount() {
        boolean t_unlockButtonVisible = false;
        c_WorldInfo t_worldInfo = bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(m_worldSelection.m_currentIndex);
        int t_stageCount = t_worldInfo.m_stageInfoList.p_Count();
        // The local flag is false throughout, so the name and, in mode 0, the star widgets are
        // made visible.
        m_labelWorldName.m_isVisible = !t_unlockButtonVisible;
        p_UpdateWorldname(t_worldInfo);
        m_labelStarsNeeded.m_isVisible = false;
        if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 0) {
            m_labelStarsWorld.m_isVisible = !t_unlockButtonVisible;
            m_labelStarsTotal.m_isVisible = !t_unlockButtonVisible;
            m_star.m_isVisible = !t_unlockButtonVisible;
            m_labelStarsWorld.p_SetText(bb_icemonkey.g_eng.p_GetText("STARS_WORLD") + "   " + String.valueOf(bb_blooLogic.g_DATA.p_GetStarCountForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, m_worldSelection.m_currentIndex)) + " / " + String.valueOf(t_stageCount * 6));
            m_labelStarsTotal.p_SetText(bb_icemonkey.g_eng.p_GetText("STARS_TOTAL") + "   " + String.valueOf(bb_blooLogic.g_DATA.p_GetTotalStarCount(bb_blooLogic.g_DATA.m_CURRENT_PROFILE)) + " / " + String.valueOf(bb_blooLogic.g_DATA.p_GetTotalStageCount() * 6));
            m_star.m_anim.p_Play2(1, 1.0f);
        }
    }

    /**
     * Gives each world entry its own picture or the locked picture. An entry is unlocked when its
     * index is at most the world of the profile's highest stage, and it is one of the first two or
     * the game is the full version. For example, index 0 uses "world_selection_1.texture".
     */
    public final void p_UpdateWorldViewImages() {
        int t_maxWorld = bb_blooLogic.g_DATA.p_GetStageInfo2(bb_blooLogic.g_DATA.p_MaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE)).m_worldInfo.m_uniqueID;
        int t_totalCount = m_worldSelection.p_TotalCount() - 1;
        int t_i = 0;
        while(t_i <= t_totalCount) {
            if(t_i <= t_maxWorld && (t_i <= 1 || bb_blooLogic.g_DATA.p_IsFullVersion())) {
                m_worldSelection.p_SetTextureForIndex("world_selection_" + String.valueOf(t_i + 1) + ".texture", t_i);
            } else {
                m_worldSelection.p_SetTextureForIndex("world_selection_locked.texture", t_i);
            }
            t_i = t_i + 1;
        }
    }

    /**
     * Does nothing in mode 0. Otherwise it points m_currentStageInfo at the boss-rush stage (mode
     * 2) or the selected stage. It then fills the best, world and total time labels, using the
     * no-time text where nothing is stored. Because it overwrites m_currentStageInfo, the call
     * order matters to later readers.
     */
    public final void p_UpdateTime() {
        if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 0) {
            if(m_state == 2) {
                p_UpdateNeededStars();
            }
            if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 2) {
                m_currentStageInfo = bb_blooLogic.g_DATA.m_bossRushStageInfo;
            } else {
                m_currentStageInfo = bb_blooLogic.g_DATA.p_GetStageInfo(m_worldSelection.m_currentIndex, m_mapSelection.m_currentIndex);
            }
            if(bb_blooLogic.g_DATA.p_HasTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, m_currentStageInfo.m_uniqueID)) {
                m_labelCurrentBestTimeTime.p_SetText(bb_helper.g_ConvertMillisecondsToString(bb_blooLogic.g_DATA.p_GetTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, m_currentStageInfo.m_uniqueID), true));
            } else {
                m_labelCurrentBestTimeTime.p_SetText(bb_icemonkey.g_eng.p_GetText("MENU_NO_TIME"));
            }
            if(bb_blooLogic.g_DATA.p_HasTimeForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, m_worldSelection.m_currentIndex)) {
                m_labelWorldTime.p_SetText(bb_icemonkey.g_eng.p_GetText("MENU_WORLD_TIME") + " " + bb_helper.g_ConvertMillisecondsToString(bb_blooLogic.g_DATA.p_GetTimeForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, m_worldSelection.m_currentIndex), true));
            } else {
                m_labelWorldTime.p_SetText(bb_icemonkey.g_eng.p_GetText("MENU_WORLD_TIME") + " " + bb_icemonkey.g_eng.p_GetText("MENU_NO_TIME"));
            }
            if(bb_blooLogic.g_DATA.p_HasTotalTime(bb_blooLogic.g_DATA.m_CURRENT_PROFILE)) {
                m_labelTotalTime.p_SetText(bb_icemonkey.g_eng.p_GetText("MENU_TOTAL_TIME") + " " + bb_helper.g_ConvertMillisecondsToString(bb_blooLogic.g_DATA.p_GetTotalTime(bb_blooLogic.g_DATA.m_CURRENT_PROFILE), true));
            } else {
                m_labelTotalTime.p_SetText(bb_icemonkey.g_eng.p_GetText("MENU_TOTAL_TIME") + " " + bb_icemonkey.g_eng.p_GetText("MENU_NO_TIME"));
            }
            p_UpdateWorldname(bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(m_worldSelection.m_currentIndex));
        }
    }

    /**
     * In mode 0 this raises the six rating sprites and their background by one screen height over
     * 5, once per visible period, using m_ratingsVisible. In modes 1 and 2 the two best-time
     * labels are raised on every call, which only lines up when each show is paired with
     * p_HideRatings.
     */
    public final void p_ShowRatings() {
        int t_e = 0;
        if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 0) {
            if(!m_ratingsVisible) {
                m_ratingsVisible = true;
                t_e = 0;
                while(t_e <= 5) {
                    c_Sprite t_entry = m_ratings.p_Get2(t_e);
                    bb_icemonkey.g_eng.p_TransitionTo(t_entry, 4, 2, t_entry.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 5.0f, 0.0f, null, 0, false);
                    t_e = t_e + 1;
                }
                bb_icemonkey.g_eng.p_TransitionTo(m_stageRatingBackground, 4, 2, m_stageRatingBackground.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 5.0f, 0.0f, null, 0, false);
            }
        } else {
            if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 1 || bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 2) {
                bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentBestTime, 4, 2, m_labelCurrentBestTime.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 5.0f, 0.0f, null, 0, false);
                bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentBestTimeTime, 4, 2, m_labelCurrentBestTimeTime.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 5.0f, 0.0f, null, 0, false);
            }
        }
    }

    /**
     * Outside mode 2, this moves both lists to the given stage and refreshes map images (which
     * updates m_maxStage) and star counts. Then, in every mode, it refreshes visibility, world
     * images and times before showing ratings. p_UpdateRatings comes last because it reads the
     * list indexes set above.
     */
    public final void p_UpdateWorldAndMapSelection(c_StageInfo t__stageInfo) {
        if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 2) {
            m_worldSelection.p_SetIndex(t__stageInfo.m_worldInfo.m_uniqueID);
            m_mapSelection.p_SetIndex(t__stageInfo.m_stageIDinWorld);
            p_UpdateMapViewImages();
            p_UpdateStarCount();
        }
        p_SetObjectsVisibleAccordingToGameState();
        p_UpdateWorldViewImages();
        p_UpdateTime();
        p_ShowRatings();
        p_UpdateRatings();
    }

    /**
     * Starts a login when the saved setting asks for sign-in at start and the game service is not
     * already logged in.
     */
    public final void p_CheckGameServiceSignIn() {
        if(true == bb_blooLogic.g_DATA.p_GetBool("SIGN_IN_TO_GAME_SERVICES_ON_START") && !bb_icemonkey.g_eng.m_gamecenter.p_IsLoggedIn()) {
            bb_icemonkey.g_eng.m_gamecenter.p_LogIn();
        }
    }

    /**
     * Rebuilds the menu, preloads sounds, and replaces the current map with the menu map,
     * resetting the save point. If the intro already ran, it places everything and restores focus
     * on the map list or the boss-rush start button. In either case it ends with input blocked and
     * the menu layers on.
     */
    public final void p_Activate() {
        p_CreateObjects();
        bb_icemonkey.g_eng.p_GetResource("jump.sound", false);
        bb_icemonkey.g_eng.p_GetResource("title1.sound", false);
        bb_icemonkey.g_eng.p_GetResource("title2.sound", false);
        bb_icemonkey.g_eng.p_GetResource("title3.sound", false);
        // The map is cleared before the menu map is loaded so nothing from the previous level
        // stays behind.
        bb_icemonkey.g_eng.m_map.p_Clear2(true);
        bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED = false;
        bb_blooLogic.g_DATA.m_SAVEPOINT_TIME = 0;
        bb_icemonkey.g_eng.m_map.p_LoadFromFile2("menu.tmx", false, 0, "");
        bb_icemonkey.g_eng.m_camera.p_SetNoTarget();
        bb_icemonkey.g_eng.m_camera.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
        // Camera y 48 is where p_AnimateLogo's camera transition ends, so a later activation
        // starts at the final view, while the first one starts at 24 and pans.
        if(m_logoAnimationDone) {
            bb_icemonkey.g_eng.m_camera.m_position.m_y = 48.0f;
            p_PositionObjects();
            p_SetObjectsVisibleAccordingToGameState();
            bb_icemonkey.g_eng.p_PlayMusic("title.song", 1.0f, true);
        } else {
            bb_icemonkey.g_eng.m_camera.m_position.m_y = 24.0f;
        }
        // This runs before the stage is determined, so it uses the list indexes restored by
        // p_CreateObjects. p_UpdateWorldAndMapSelection refreshes it again when the intro is done.
        p_UpdateRatings();
        p_DetermineCurrentWorldAndState(m_logoAnimationDone);
        if(m_logoAnimationDone) {
            p_UpdateWorldAndMapSelection(m_currentStageInfo);
            // Mode 2 focuses the start button and backs out to the world screen. Modes 0 and 1
            // focus the map list and back out to the world list. Any other mode value changes
            // neither.
            if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 0 && bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 1) {
                if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 2) {
                    bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonStartBossRushMode, true);
                    bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromWorldSelection);
                }
            } else {
                bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromMapSelection);
                bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_mapSelection, true);
            }
            p_UpdateBackButtonVisibility();
        }
        // The controller stays blocked until the intro has run. p_ShowMainButtons unblocks it when
        // the buttons arrive.
        bb_icemonkey.g_eng.m_inputHandler.m_controllerBlocked = !m_logoAnimationDone;
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25", true, true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24", true, true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("120", true, true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("121", true, true);
        // Input starts blocked. p_Update2 waits for it to be unblocked before showing the
        // new-game-modes message, and unblocks it itself for the corrupted-data message.
        bb_icemonkey.g_eng.m_inputHandler.m_blocked = true;
        bb_icemonkey.g_eng.m_inputHandler.p_SetControllerInputSource(bb_icemonkey.g_eng.m_guiHandler.m_navigation);
        p_CheckGameServiceSignIn();
        AndroidGameController.DetermineDevice();
        bb_icemonkey.g_eng.p_CheckCanFocusButtons();
    }

    public final void p_Deactivate() {
    }

    /**
     * Schedules the whole intro on the engine clock: a fade-in, a camera pan to y 48 over 20, and
     * the three logo pieces flying in at delays 8, 11 and 14, each with an x, a y and a third
     * transition. The rock rises over 20. Title callbacks 0 to 4 fire at 8, 11, 14, 17.6 and 20,
     * so the first three coincide with the pieces' starts.
     */
    public final void p_AnimateLogo() {
        bb_blooLogic.g_FADING.p_FadeIn(6.0f, null);
        bb_icemonkey.g_eng.p_TransitionTo(bb_icemonkey.g_eng.m_camera, 4, 0, 48.0f, 20.0f, 0.0f, null, 0, false);
        // Only the first piece's x transition carries the landed callback, so that callback fires
        // once, not once per piece.
        bb_icemonkey.g_eng.p_TransitionTo(m_logoBloo, 3, 2, m_LOGO_BLOO_FINAL_POS.m_x, 10.0f, 8.0f, new c_LogoLandedCallback().m_LogoLandedCallback_new(), 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoBloo, 4, 4, m_LOGO_BLOO_FINAL_POS.m_y, 9.5f, 8.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoBloo, 7, 0, 0.0f, 9.5f, 8.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoKid, 3, 2, m_LOGO_KID_FINAL_POS.m_x, 10.0f, 11.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoKid, 4, 4, m_LOGO_KID_FINAL_POS.m_y, 9.5f, 11.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoKid, 7, 0, 0.0f, 9.5f, 11.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logo2, 3, 2, m_LOGO_2_FINAL_POS.m_x, 10.0f, 14.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logo2, 4, 4, m_LOGO_2_FINAL_POS.m_y, 9.5f, 14.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logo2, 7, 2, 0.0f, 9.5f, 14.0f, null, 0, false);
        m_fels.m_position.m_x = m_FELS_FINAL_POS.m_x;
        bb_icemonkey.g_eng.p_TransitionTo(m_fels, 4, 0, m_FELS_FINAL_POS.m_y, 20.0f, 0.0f, null, 0, false);
        bb_icemonkey.g_eng.p_PerformWithDelay(8.0f, new c_PlayTitleCallback().m_PlayTitleCallback_new(0), false);
        bb_icemonkey.g_eng.p_PerformWithDelay(11.0f, new c_PlayTitleCallback().m_PlayTitleCallback_new(1), false);
        bb_icemonkey.g_eng.p_PerformWithDelay(14.0f, new c_PlayTitleCallback().m_PlayTitleCallback_new(2), false);
        bb_icemonkey.g_eng.p_PerformWithDelay(17.6f, new c_PlayTitleCallback().m_PlayTitleCallback_new(3), false);
        bb_icemonkey.g_eng.p_PerformWithDelay(20.0f, new c_PlayTitleCallback().m_PlayTitleCallback_new(4), false);
        m_bloo.m_anim.p_SetAnimation2(28);
        m_bloo.m_anim.p_Play2(2, 1.0f);
    }

    /**
     * Sets the sign-in label from the live login state. The saved sign-in-at-start setting is
     * rewritten and saved only when it disagrees: logged in with the setting false saves true, and
     * logged out with the setting true saves false. Because this runs on every update, saving only
     * on a mismatch avoids a save each call.
     */
    public final void p_UpdateGameServicesButton() {
        boolean t_stateFromData = bb_blooLogic.g_DATA.p_GetBool("SIGN_IN_TO_GAME_SERVICES_ON_START");
        boolean t_isLoggedIn = bb_icemonkey.g_eng.m_gamecenter.p_IsLoggedIn();
        if(t_isLoggedIn) {
            m_labelGoogle.p_SetTextID2("MENU_GOOGLE_SIGNOUT", false);
        } else {
            m_labelGoogle.p_SetTextID2("MENU_GOOGLE_SIGNIN", false);
        }
        if(true == t_isLoggedIn && !t_stateFromData || !t_isLoggedIn && true == t_stateFromData) {
            bb_blooLogic.g_DATA.p_Set5("SIGN_IN_TO_GAME_SERVICES_ON_START", t_isLoggedIn);
            bb_blooLogic.g_DATA.p_Save();
        }
    }

    /**
     * If the save data is corrupted, it unblocks input and shows the corrupted-data box once,
     * using the box's visibility as the guard, and does nothing else. Otherwise it starts the
     * intro on the first call, shows any pending game-mode message, and refreshes enabled flags
     * from checkboxes, login, state and store. It then updates the map.
     */
    public final void p_Update2() {
        boolean t_paid = false;
        if(bb_blooLogic.g_DATA.m_IS_CORRUPTED) {
            if(!bb_blooLogic.g_MESSAGE_BOX.m_isVisible) {
                bb_icemonkey.g_eng.m_inputHandler.m_blocked = false;
                bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_DATA_CORRUPTED", new c_MessageBoxSaveDataCorruptedCallback().m_MessageBoxSaveDataCorruptedCallback_new(), new int[]{2});
            }
        } else {
            // The flag is set right after scheduling, so the intro is queued only once, and
            // p_Activate's later calls see it as done.
            if(!m_logoAnimationDone) {
                p_AnimateLogo();
                m_logoAnimationDone = true;
            }
            if(m_showGameModeUnlockInfo && !bb_icemonkey.g_eng.m_inputHandler.m_blocked) {
                m_showGameModeUnlockInfo = false;
                bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_NEW_GAMEMODES", new c_ShowNewGameModesCallback().m_ShowNewGameModesCallback_new(), new int[]{2});
            }
            if(m_star.m_anim.m_finished) {
                m_star.m_anim.p_SetFrame(0);
            }
            // Each volume slider can be changed only while its on/off checkbox is ticked.
            m_sliderMusic.m_enabled = m_checkboxMusic.m_checked;
            m_sliderSound.m_enabled = m_checkboxSound.m_checked;
            // Achievements and leaderboards both need a logged-in game service, so they share one
            // flag.
            m_buttonAchievements.m_enabled = bb_icemonkey.g_eng.m_gamecenter.p_IsLoggedIn();
            m_buttonLeaderboards.m_enabled = m_buttonAchievements.m_enabled;
            // Only the list for the current screen takes input: the world list in states 1 and 10,
            // and the map list in state 2.
            m_worldSelection.m_enabled = m_state == 1 || m_state == 10;
            m_mapSelection.m_enabled = m_state == 2;
            boolean t_storeAvailable;
            if(bb_icemonkey.g_eng.m_store.m_state == 1) {
                t_storeAvailable = true;
            } else {
                t_storeAvailable = false;
            }
            if(bb_blooLogic.g_DATA.p_IsPaid()) {
                t_paid = true;
            }
            // Removing ads needs the store in state 1 and an unpaid game. Restoring purchases only
            // needs the store, so it stays available after paying.
            m_buttonRemoveAds.m_enabled = t_storeAvailable && !t_paid;
            m_buttonRestorePurchases.m_enabled = t_storeAvailable;
            p_UpdateGameServicesButton();
            bb_icemonkey.g_eng.m_map.p_Update(true);
        }
    }

    public final void p_Quit() {
    }

    /**
     * This returns the same object and does no setup. p_Init and p_Activate do the real
     * initialization.
     */
    public final c_MenuState m_MenuState_new() {
        return this;
    }
	
	public final void p_Release()
	{
		// Hides and deactivates both menu layers before their children are cleared.
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",false,false);
		
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24",false,false);
		//-- clear every render layer child
		this.m_ratings.p_Clear();
		// The lists are cleared so that p_CreateObjects can add keys 0 to 3 again on the next
		// activation.
		this.m_slotButtonList.p_Clear();
		this.m_eraseButtonList.p_Clear();
		
		//-- clear view
		if(this.m_worldSelection!=null)
		{
			this.m_worldSelection.p_Clear();
		}
		if(this.m_mapSelection!=null)
		{
			this.m_mapSelection.p_Clear();
		}
		
		this.m_creditsLayer.p_Clear();
		this.m_menuLayer.p_Clear();
		// m_menuLayerTop is the same layer as m_menuLayer, so this clears a layer that is already
		// empty.
		this.m_menuLayerTop.p_Clear();
		
		//-- clear map
		bb_icemonkey.g_eng.m_map.p_Clear2(false);
		// Nulling both lists makes the next p_CreateObjects build new ones instead of reusing
		// cleared ones.
		this.m_worldSelection=null;
		this.m_mapSelection=null;
	}
	
	//--- profile slot selection
	public final void p_HideProfilesUpToDown(float t__delay,boolean t__hideBackButton)
	{
		//-- back buttons
		if(t__hideBackButton)
		{
			// The three stacked back buttons move down together, and only when asked. Callers that
			// keep the back buttons up pass false.
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromProfiles,4,1,this.m_buttonBackFromProfiles.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,t__delay,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromDifficulty,4,1,this.m_buttonBackFromDifficulty.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,t__delay,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromGameMode,4,1,this.m_buttonBackFromGameMode.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,t__delay,null,0,false);
		}
		//-- slots
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot4,4,1,this.m_buttonSlot4.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot3,4,1,this.m_buttonSlot3.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.25f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot2,4,1,this.m_buttonSlot2.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.5f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot1,4,1,this.m_buttonSlot1.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.75f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_selectProfileLabel,4,1,this.m_selectProfileLabel.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+1.0f),null,1,false);
		//-- erase buttons
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonErase4,4,1,this.m_buttonErase4.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonErase3,4,1,this.m_buttonErase3.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.25f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonErase2,4,1,this.m_buttonErase2.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.5f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonErase1,4,1,this.m_buttonErase1.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.75f),null,0,false);
	}
	
	//-- game mode
	public final void p_ShowGameModeSelection(float t__delay)
	{
		//-- update state
		this.m_state=8;
		//-- animate in elements
		bb_icemonkey.g_eng.p_TransitionTo(this.m_selectGameModeLabel,4,2,this.m_selectGameModeLabel.m_position.m_y-(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonNormalMode,4,2,this.m_buttonNormalMode.m_position.m_y-(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.25f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonTimeAttackMode,4,2,this.m_buttonTimeAttackMode.m_position.m_y-(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.5f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBossRushMode,4,2,this.m_buttonBossRushMode.m_position.m_y-(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.75f),null,1,false);
		//-- focus gui
		bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_buttonNormalMode,true);
		//-- set back button
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(this.m_buttonBackFromGameMode);
		//-- update back button appearance
		p_UpdateBackButtonVisibility();
	}
	
	//-- animate world selection
	public final void p_ScrollEverythingToTheLeftAndMakeBlooMoveRight()
	{
		//-- move camera to the right position
		bb_icemonkey.g_eng.p_TransitionTo(bb_icemonkey.g_eng.m_camera,3,2,160.0f,5.0f,0.0f,null,0,false);
		//-- animate in elements of the render layer
		bb_icemonkey.g_eng.p_TransitionTo(this.m_menuLayer,3,2,(float)(-(bb_icemonkey.g_eng.p_screenOffset(0).m_x+240)),5.0f,0.0f,null,1,false);
		// This branch is skipped because p_CreateObjects made both fields the same layer.
		if(this.m_menuLayer!=this.m_menuLayerTop)
		{
			bb_icemonkey.g_eng.p_TransitionTo(this.m_menuLayerTop,3,2,(float)(-(bb_icemonkey.g_eng.p_screenOffset(0).m_x+240)),5.0f,0.0f,null,1,false);
		}
		//-- animate bloo
		this.m_bloo.m_facing=1.0f;
		this.m_bloo.m_anim.p_SetAnimation2(63);
		this.m_bloo.m_anim.p_Play2(2,1.0f);
		// The character faces right and walks to 20 units past the rock's left-centre point.
		// p_ScrollEverythingToTheRightAndMakeBlooMoveLeft walks it back to the point without the
		// 20.
		bb_icemonkey.g_eng.p_TransitionTo(this.m_bloo,3,3,(this.m_fels.m_position.m_x-this.m_bloo.m_anim.m_template.m_texture.m_frameSize.m_x*0.5f+20.0f),5.0f,0.0f,this.m_blooStandCallback,0,false);
		//-- animate button
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonFacebook,3,3,(this.m_buttonFacebook.m_position.m_x-(float)bb_icemonkey.g_eng.p_screenOffset(0).m_x),5.0f,0.0f,this.m_blooStandCallback,0,false);
	}
	
	//-- scroll to world selection according to the current game mode
	public final void p_ScrollToWorldSelectionFromMainMenu()
	{
		// Slides to the right-hand screen, then sets the state by mode: 1 for mode 0, 10 for mode
		// 1, 9 for mode 2. Modes 0 and 1 scroll the world list to m_currentStageInfo's world, so
		// that field must be set first. Any other mode value leaves the state alone.
		p_ScrollEverythingToTheLeftAndMakeBlooMoveRight();
		int t_gameMode=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
		if(t_gameMode==0)
		{
			this.m_state=1;
			this.m_worldSelection.p_ScrollToIndex(this.m_currentStageInfo.m_worldInfo.m_uniqueID,5.0f);
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_worldSelection,true);
			p_UpdateWorldViewImages();
			p_UpdateStarCount();
		}else if(t_gameMode==1)
		{
			this.m_state=10;
			this.m_worldSelection.p_ScrollToIndex(this.m_currentStageInfo.m_worldInfo.m_uniqueID,5.0f);
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_worldSelection,true);
			p_UpdateWorldViewImages();
			p_UpdateTime();
		}else if(t_gameMode==2)
		{
			this.m_state=9;
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_buttonStartBossRushMode,true);
			p_UpdateTime();
			// In mode 2 this raises the best-time labels, because there is no map step that would
			// do it.
			p_ShowRatings();
		}
		p_SetObjectsVisibleAccordingToGameState();
		//-- set back button
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(this.m_buttonBackFromWorldSelection);
		//-- update back button appearance
		p_UpdateBackButtonVisibility();
	}
	
	//-- show difficulty
	public final void p_ShowDifficulty(float t__delay)
	{
		//-- update state
		this.m_state=5;
		//-- animate in elements
		bb_icemonkey.g_eng.p_TransitionTo(this.m_selectDifficultyLabel,4,2,this.m_selectDifficultyLabel.m_position.m_y-(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonEasy,4,2,this.m_buttonEasy.m_position.m_y-(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.25f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonNormal,4,2,this.m_buttonNormal.m_position.m_y-(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.5f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonHard,4,2,this.m_buttonHard.m_position.m_y-(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.75f),null,1,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonNightmare,4,2,this.m_buttonNightmare.m_position.m_y-(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+1.0f),null,1,false);
		this.m_buttonNightmare.m_enabled=bb_blooLogic.g_DATA.p_NightmareEnabled();
		//-- focus gui
		bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_buttonEasy,true);
		//-- set back button
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(this.m_buttonBackFromDifficulty);
		//-- update back button appearance
		p_UpdateBackButtonVisibility();
	}
	
	//-- hide difficulty
	public final void p_HideDifficulty(float t__delay)
	{
		//-- buttons
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonNightmare,4,1,this.m_buttonNightmare.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonHard,4,1,this.m_buttonHard.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.25f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonNormal,4,1,this.m_buttonNormal.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.5f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonEasy,4,1,this.m_buttonEasy.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.75f),null,0,false);
		//-- text label
		bb_icemonkey.g_eng.p_TransitionTo(this.m_selectDifficultyLabel,4,1,this.m_selectDifficultyLabel.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+1.0f),null,1,false);
	}
	
	//-- difficulty chosen for a new profile
	public final void p_DifficultySelected(int t__index)
	{
		// Stores the chosen difficulty for the session and for the profile, restarts at stage 0,
		// and resets the highest stage of modes 0 and 1 to 0 before saving, so a new profile
		// begins from scratch in both.
		bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY=t__index;
		bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL=bb_blooLogic.g_DATA.p_GetStageInfo2(0);
		bb_blooLogic.g_DATA.p_SetDifficulty(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,t__index);
		//-- reset progress of both game modes
		bb_blooLogic.g_DATA.p_SetMaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,0,0);
		bb_blooLogic.g_DATA.p_SetMaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,0,1);
		bb_blooLogic.g_DATA.p_Save();
		// After the game has been finished once, the player picks a mode 3 units later. Otherwise
		// mode 0 is forced, and the profile list comes back up while the layer slides to the world
		// list. That slide uses the m_currentStageInfo computed in p_SlotSelected.
		if(bb_blooLogic.g_DATA.p_GameHasBeenFinishedOnce()==true)
		{
			p_HideDifficulty(0.0f);
			p_ShowGameModeSelection(3.0f);
		}else
		{
			bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE=0;
			p_HideDifficulty(3.0f);
			p_ShowProfilesDownToUp(3.0f,false);
			//-- show world selection
			p_ScrollToWorldSelectionFromMainMenu();
		}
	}
	
	/**
	 * Records the pressed slot and makes it the current profile. A profile with mode-0 data goes
	 * to mode selection (after the game has been finished once) or straight to mode 0's world
	 * list. An empty profile goes to difficulty selection.
	 */
	public final void p_SlotSelected(c_ButtonTextured t__button,int t__index)
	{
		//-- save last selected button
		this.m_buttonSlotLastSelected=t__button;
		//-- update current profile
		bb_blooLogic.g_DATA.m_CURRENT_PROFILE=t__index;
		// This first pass uses whatever mode was current before. The non-finished branch repeats
		// it after forcing mode 0, because the stage it picks depends on the mode.
		p_DetermineCurrentWorldAndState(false);
		//-- check for profile data
		if(bb_blooLogic.g_DATA.p_HasGameData(t__index,0)==true)
		{
			bb_blooLogic.g_DATA.p_CheckIfWorld5IsUnlockedAfterUpdate(t__index);
			//-- select game mode
			if(bb_blooLogic.g_DATA.p_GameHasBeenFinishedOnce()==true)
			{
				p_HideProfilesUpToDown(0.0f,false);
				p_ShowGameModeSelection(3.0f);
			}else
			{
				//-- set current game mode
				bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE=0;
				p_DetermineCurrentWorldAndState(false);
				//-- show world selection
				p_ScrollToWorldSelectionFromMainMenu();
				//-- restore previous difficulty
				bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY=bb_blooLogic.g_DATA.p_GetDifficulty(t__index);
			}
		}else
		{
			//-- select difficulty
			p_HideProfilesUpToDown(0.0f,false);
			p_ShowDifficulty(3.0f);
		}
	}
	
	//ASK TO ERASE SLOT
	public final void p_AskToEraseSlot(int t__index)
	{
		//-- set last slot that can be erased
		this.m_currentEraseSlot=t__index;
		// Slots 0 to 2 move focus memory to the slot being erased. For index 3, the last selected
		// button is left as it was.
		if(this.m_currentEraseSlot==0)
		{
			this.m_buttonSlotLastSelected=this.m_buttonSlot1;
		}else
		{
			if(this.m_currentEraseSlot==1)
			{
				this.m_buttonSlotLastSelected=this.m_buttonSlot2;
			}else
			{
				if(this.m_currentEraseSlot==2)
				{
					this.m_buttonSlotLastSelected=this.m_buttonSlot3;
				}
			}
		}
		// Both menu layers stay visible but inactive while the message box is up, so the menu
		// cannot be pressed behind it.
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",false,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24",false,true);
		//-- ask for deletion
		bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_ERASE",this.m_buttonEraseMessageBoxCallback,new int[]{0,1});
	}
	
	/**
	 * Mode 2 always runs the boss-rush stage at difficulty 0, and mode 1 also uses 0. Mode 0 uses
	 * the difficulty stored for the current profile. Any other value leaves the difficulty
	 * unchanged.
	 */
	public final void p_SetDifficultyAccordingToGameMode()
	{
		//-- select difficulty according to game mode
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==2)
		{
			this.m_currentStageInfo=bb_blooLogic.g_DATA.m_bossRushStageInfo;
			bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY=0;
		}else
		{
			if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==1)
			{
				bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY=0;
			}else
			{
				if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0)
				{
					//-- uses profile difficulty
					bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY=bb_blooLogic.g_DATA.p_GetDifficulty(bb_blooLogic.g_DATA.m_CURRENT_PROFILE);
				}
			}
		}
	}
	
	public final void p_HideGameModeSelection(float t__delay)
	{
		// This lowers the mode buttons in reverse order of p_ShowGameModeSelection, with the label
		// last at the delay plus 0.75.
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBossRushMode,4,1,this.m_buttonBossRushMode.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonTimeAttackMode,4,1,this.m_buttonTimeAttackMode.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.25f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonNormalMode,4,1,this.m_buttonNormalMode.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.5f),null,0,false);
		//-- text label
		bb_icemonkey.g_eng.p_TransitionTo(this.m_selectGameModeLabel,4,1,this.m_selectGameModeLabel.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.75f),null,1,false);
	}
	
	/**
	 * Makes the chosen mode current, picks the stage, then sets the difficulty. That order
	 * matters: in mode 2, p_SetDifficultyAccordingToGameMode replaces the stage with the boss-rush
	 * stage. It then swaps the mode buttons back for the profile list and slides to the world
	 * screen.
	 */
	public final void p_GameModeSelected(int t__index)
	{
		bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE=t__index;
		//-- set time attack level
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==1)
		{
			// For mode 1, a stored highest stage below zero is raised to 0, so the list can always
			// start at the first stage. For example, -1 becomes 0, and 7 stays 7.
			int t_currentLevel=bb_blooLogic.g_DATA.p_MaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,1);
			bb_blooLogic.g_DATA.p_SetMaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,bb_math2.g_Max(t_currentLevel,0),1);
		}
		//-- determine current world
		p_DetermineCurrentWorldAndState(false);
		//-- adjust stage info and difficulty
		p_SetDifficultyAccordingToGameMode();
		p_HideGameModeSelection(3.0f);
		p_ShowProfilesDownToUp(3.0f,false);
		//-- show world selection
		p_ScrollToWorldSelectionFromMainMenu();
	}
	/**
	 * Resets the profile waiting for confirmation, saves, and relabels all four slots, so the
	 * erased slot shows the new-game text with its erase button hidden.
	 */
	public final void p_EraseCurrentSlot(){
		bb_blooLogic.g_DATA.p_ResetProfile(m_currentEraseSlot);
		bb_blooLogic.g_DATA.p_Save();
		p_UpdateProfileButtons();
	}
	public final void p_SetBackFromProfilesAsBackButton(){
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromProfiles);
		bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonSlotLastSelected,true);
	}
	/**
	 * In state 0 this returns back and focus to the main buttons, preferring the saved button over
	 * the play button. In state 1 it returns them to the world list. Any other state leaves them
	 * unchanged.
	 */
	public final void p_SetExitGameAsBackButton(){
		if(m_state==0){
			bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonExit);
			if(m_lastMainMenuButton!=null){
				bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_lastMainMenuButton,true);
			}else{
				bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonPlay,true);
			}
		}else{
			if(m_state==1){
				bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromWorldSelection);
				bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_worldSelection,true);
			}
		}
	}
	/**
	 * Places the credits layer 16 units below the bottom edge and scrolls it up to minus the total
	 * offset. With an offset of 440, the layer travels from below the screen to y -440, with a
	 * duration value of 440 after a delay of 4, and hands m_creditsFinishedCallback to the
	 * transition.
	 */
	public final void p_CreditsFinished(){
		m_creditsLayer.m_position.m_x=(float)(0);
		m_creditsLayer.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y+(float)(16));
		bb_icemonkey.g_eng.p_TransitionTo(m_creditsLayer,4,0,(float)(-m_creditsOffset),(float)(m_creditsOffset),4.0f,m_creditsFinishedCallback,0,false);
	}
	/**
	 * Moves the main buttons back to x -160 in reverse order, options first and play last at 1.5.
	 * The sign-in button and its label go to -140. Only the options transition carries the ready
	 * callback.
	 */
	public final void p_HideMainButtons(){
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonPlay,3,2,-160.0f,3.0f,1.5f,null,1,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonLeaderboards,3,2,-160.0f,3.0f,1.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonAchievements,3,2,-160.0f,3.0f,0.5f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonOptions,3,2,-160.0f,3.0f,0.0f,new c_MenuReadyCallback().m_MenuReadyCallback_new(),0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelExitGame,3,2,-160.0f,3.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonGoogle,3,2,-140.0f,3.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelGoogle,3,2,-140.0f,3.0f,0.0f,null,0,false);
	}
	public final void p_ShowLeaderboard2(){
		bb_blooLogic.g_DATA.p_ShowGameCenterLeaderboard();
	}
	/**
	 * Makes the menu inactive but still visible and shows the activity indicator. It then starts
	 * the purchase, which reports to m_removeAdsComplete.
	 */
	public final void p_RemoveAds(){
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",false,true);
		bb_blooLogic.g_ACTIVITY_INDICATOR.p_Show();
		bb_icemonkey.g_eng.m_store.p_BuyProductAsync("de.zallelin.blookid2.removeads",m_removeAdsComplete);
	}
	public final void p_ShowAchievements(){
		bb_icemonkey.g_eng.m_gamecenter.p_ShowAchievements();
	}
	/**
	 * Raises the options controls by one screen height. The sound row starts at 1.25 plus the
	 * offset and each later row is 0.25 later, ending with credits at 2.5. The controls button
	 * moves only when the engine has configurable controls, matching p_HideMostOptionsButtons.
	 */
	public final void p_ShowMostOptionsButtons(float offset){
		bb_icemonkey.g_eng.p_TransitionTo(m_labelSound,4,2,m_labelSound.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.25f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelMusic,4,2,m_labelMusic.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.5f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_checkboxSound,4,2,m_checkboxSound.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.25f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_checkboxMusic,4,2,m_checkboxMusic.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.5f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sliderSound,4,2,m_sliderSound.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.25f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sliderMusic,4,2,m_sliderMusic.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.5f+offset,null,0,false);
		if(bb_icemonkey.g_eng.m_hasConfigurableControls){
			bb_icemonkey.g_eng.p_TransitionTo(m_buttonControls,4,2,m_buttonControls.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.75f+offset,null,0,false);
		}
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonRemoveAds,4,2,m_buttonRemoveAds.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.0f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonRestorePurchases,4,2,m_buttonRestorePurchases.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.25f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonCredits,4,2,m_buttonCredits.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.5f+offset,null,1,false);
	}
	/**
	 * Swaps the main buttons for the options screen and sets state 3. It loads the checkboxes and
	 * sliders from saved data first, so the controls rise with the stored values. The three
	 * stacked back buttons are raised together at 2.
	 */
	public final void p_ShowOptions(){
		p_HideMainButtons();
		p_MoveLogoOutside();
		m_state=3;
		m_checkboxMusic.p_SetChecked(bb_blooLogic.g_DATA.p_GetBool("MUSIC_ON"));
		m_checkboxSound.p_SetChecked(bb_blooLogic.g_DATA.p_GetBool("SOUND_ON"));
		m_checkboxFullscreen.p_SetChecked(bb_blooLogic.g_DATA.p_GetBool("FULLSCREEN"));
		m_sliderMusic.p_SetValue5(bb_blooLogic.g_DATA.p_GetFloat("MUSIC_VOLUME"));
		m_sliderSound.p_SetValue5(bb_blooLogic.g_DATA.p_GetFloat("SOUND_VOLUME"));
		p_ShowMostOptionsButtons(0.0f);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromOptions,4,2,m_buttonBackFromOptions.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromCredits,4,2,m_buttonBackFromCredits.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromControls,4,2,m_buttonBackFromControls.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.0f,null,0,false);
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromOptions);
		p_UpdateBackButtonVisibility();
	}
	public final void p_HideMostOptionsButtons(float duration){
		// Mirrors the show path by adding the source screen height to y. The caller's duration is
		// passed straight through to every transition.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonCredits,4,1,m_buttonCredits.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonRestorePurchases,4,1,m_buttonRestorePurchases.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,0.25f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonRemoveAds,4,1,m_buttonRemoveAds.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,0.5f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelMusic,4,1,m_labelMusic.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,1.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelSound,4,1,m_labelSound.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,1.25f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_checkboxMusic,4,1,m_checkboxMusic.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,1.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_checkboxSound,4,1,m_checkboxSound.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,1.25f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sliderMusic,4,1,m_sliderMusic.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,1.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sliderSound,4,1,m_sliderSound.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,1.25f,null,1,false);
		if(bb_icemonkey.g_eng.m_hasConfigurableControls){
			bb_icemonkey.g_eng.p_TransitionTo(m_buttonControls,4,1,m_buttonControls.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,0.75f,null,0,false);
		}
	}
	/**
	 * Lowers the three logo pieces by half a screen height, the reverse of p_MoveLogoOutside, with
	 * the last piece first at delay 1 and the first piece last at 3. It runs only while the logo
	 * is hidden.
	 */
	public final void p_MoveLogoInside(){
		if(m_logoHidden){
			bb_icemonkey.g_eng.p_TransitionTo(m_logoBloo,4,4,m_logoBloo.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,4.0f,3.0f,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(m_logoKid,4,4,m_logoKid.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,4.0f,2.0f,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(m_logo2,4,4,m_logo2.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,4.0f,1.0f,null,1,false);
			m_logoHidden=false;
		}
	}
	/**
	 * Enters state 0, releases the controller and slides the four main buttons to the centre, 0.5
	 * apart after the delay. Focus goes to play, and back goes to the hidden exit button.
	 */
	public final void p_ShowMainButtons(float delay){
		m_state=0;
		bb_icemonkey.g_eng.m_inputHandler.m_controllerBlocked=false;
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonPlay,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,0.0f+delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonLeaderboards,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,0.5f+delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonAchievements,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,1.0f+delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonOptions,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,1.5f+delay,new c_MenuReadyCallback().m_MenuReadyCallback_new(),1,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelExitGame,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,1.5f+delay,null,0,false);
		// centre of the gap between the left screen edge and the play button
		int dist=(int)((bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f-m_buttonPlay.m_texture.m_frameSize.m_x*0.5f)*0.5f);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonGoogle,3,2,(float)(dist),3.0f,1.5f+delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelGoogle,3,2,(float)(dist),3.0f,2.0f+delay,null,1,false);
		bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonPlay,true);
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonExit);
	}
	/**
	 * Saves the sound settings and applies them before leaving, so closing options always keeps
	 * what the player set. It then lowers the options controls with the caller's duration and
	 * brings the logo and main buttons back.
	 */
	public final void p_BackFromOptions(float duration){
		bb_blooLogic.g_DATA.p_Set5("MUSIC_ON",m_checkboxMusic.m_checked);
		bb_blooLogic.g_DATA.p_Set5("SOUND_ON",m_checkboxSound.m_checked);
		bb_blooLogic.g_DATA.p_Set4("MUSIC_VOLUME",m_sliderMusic.p_GetValue());
		bb_blooLogic.g_DATA.p_Set4("SOUND_VOLUME",m_sliderSound.p_GetValue());
		bb_blooLogic.g_DATA.p_Save();
		GameGlobals.g_GAME.m_logic.p_ApplySoundConfigFromData();
		// The three back buttons move out with the caller's duration, alongside the other option
		// controls.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromOptions,4,1,m_buttonBackFromOptions.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromCredits,4,1,m_buttonBackFromCredits.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromControls,4,1,m_buttonBackFromControls.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,duration,0.0f,null,0,false);
		p_HideMostOptionsButtons(duration);
		p_MoveLogoInside();
		m_state=0;
		p_ShowMainButtons(3.0f);
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonExit);
	}
	/**
	 * This is the reverse of the left scroll: the camera goes back to half the source width and
	 * the layer goes back to x 0. The character faces left and walks to the rock's left-centre
	 * point, and the social button moves right by the horizontal offset.
	 */
	public final void p_ScrollEverythingToTheRightAndMakeBlooMoveLeft(){
		bb_icemonkey.g_eng.p_TransitionTo(bb_icemonkey.g_eng.m_camera,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_menuLayer,3,2,0.0f,5.0f,0.0f,null,1,false);
		// This branch is skipped because p_CreateObjects made both fields the same layer.
		if(m_menuLayer!=m_menuLayerTop){
			bb_icemonkey.g_eng.p_TransitionTo(m_menuLayerTop,3,2,0.0f,5.0f,0.0f,null,1,false);
		}
		m_bloo.m_facing=-1.0f;
		m_bloo.m_anim.p_SetAnimation2(63);
		m_bloo.m_anim.p_Play2(2,1.0f);
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,3,3,m_fels.m_position.m_x-m_bloo.m_anim.m_template.m_texture.m_frameSize.m_x*0.5f,5.0f,0.0f,m_blooStandCallback,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonFacebook,3,3,m_buttonFacebook.m_position.m_x+bb_icemonkey.g_eng.p_screenOffset(0).m_x,5.0f,0.0f,m_blooStandCallback,0,false);
	}
	
	/**
	 * In mode 0 this lowers the rating sprites and background by one screen height, and only if
	 * p_ShowRatings raised them. In modes 1 and 2 it lowers the two best-time labels each time it
	 * is called.
	 */
	public final void p_HideRatings()
	{
		int t_gameMode = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
		if(t_gameMode==0)
		{
			if(m_ratingsVisible)
			{
				m_ratingsVisible=false;
				for(int t_i=0;t_i<=5;t_i=t_i+1)
				{
					c_Sprite t_rating=m_ratings.p_Get2(t_i);
					bb_icemonkey.g_eng.p_TransitionTo(t_rating,4,2,t_rating.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
				}
				bb_icemonkey.g_eng.p_TransitionTo(m_stageRatingBackground,4,2,m_stageRatingBackground.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
			}
		}else{
			if(t_gameMode==1 || t_gameMode==2)
			{
				bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentBestTime,4,2,m_labelCurrentBestTime.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
				bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentBestTimeTime,4,2,m_labelCurrentBestTimeTime.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
			}
		}
	}
	
	/**
	 * Slides back to the profile screen and enters state 4. Modes 0 and 1 rewind the world list to
	 * index 0. Mode 2 lowers the time labels that p_ScrollToWorldSelectionFromMainMenu raised.
	 */
	public final void p_BackFromWorldSelection()
	{
		p_ScrollEverythingToTheRightAndMakeBlooMoveLeft();
		m_state = 4;
		int t_gameMode = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
		if(t_gameMode==0 || t_gameMode==1)
		{
			m_worldSelection.p_ScrollToIndex(0,3.0f);
		}else{
			if(t_gameMode==2)
			{
				p_HideRatings();
			}
		}
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromProfiles);
		bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonSlotLastSelected,true);
		p_UpdateBackButtonVisibility();
	}
	
	/**
	 * Returns from the map to the world list. Mode 0 goes to state 1 and mode 1 goes to state 10;
	 * any other mode keeps the current state. The world list moves down and the map list moves up
	 * by one screen height, which undoes p_WorldSelected, and ratings or times are lowered.
	 */
	public final void p_BackFromMapSelection()
	{
		int t_gameMode=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
		if(t_gameMode==0)
		{
			m_state=1;
			m_labelStarsTotal.m_isVisible=true;
			m_labelStarsNeeded.m_isVisible=false;
		}else{
			if(t_gameMode==1)
			{
				m_state=10;
				m_labelTotalTime.m_isVisible=true;
				m_labelStarsNeeded.m_isVisible=false;
				m_star.m_isVisible=false;
			}
		}
		bb_icemonkey.g_eng.p_TransitionTo(m_worldSelection,4,2,m_worldSelection.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,1,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelWorldName,4,2,m_WORLD_NAME_POSITION_WORLD,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_mapSelection,4,2,m_mapSelection.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
		p_HideRatings();
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromWorldSelection);
		bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_worldSelection,true);
		p_UpdateBackButtonVisibility();
	}
	
	public final void p_MoveFacebookButtonDown()
	{
		// Lowers the social button by 128 plus the vertical offset. p_MoveFacebookButtonUp undoes
		// this with the same amount.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonFacebook,4,2,m_buttonFacebook.m_position.m_y+128.0f+bb_icemonkey.g_eng.p_screenOffset(0).m_y,5.0f,0.0f,null,0,false);
	}
	
	/**
	 * Undoes p_ShowCredits: it brings the options back, lowers the social buttons by the amounts
	 * it raised them, and returns to state 3. The credits layer's transitions are cancelled before
	 * the layer is hidden, which stops the scroll.
	 */
	public final void p_BackFromCredits(float t_delay)
	{
		p_ShowMostOptionsButtons(0.0f);
		p_MoveFacebookButtonDown();
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonTwitter,4,2,m_buttonTwitter.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonYouTube,4,2,m_buttonYouTube.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonMore,4,2,m_buttonMore.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(m_creditsLayer);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("23",false,false);
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromOptions);
		m_state=3;
		p_UpdateBackButtonVisibility();
	}
	
	public final void p_BackFromControlsRemote()
	{
		// Slides the three remote-style elements one screen width back to the left, the reverse of
		// p_ShowControlsRemote.
		bb_icemonkey.g_eng.p_TransitionTo(m_imageCurrentRemoteStyle,3,2,m_imageCurrentRemoteStyle.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x,3.0f,1.0f,null,1,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentRemoteStyle,3,2,m_labelCurrentRemoteStyle.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x,3.0f,0.5f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonChangeRemoteStyle,3,2,m_buttonChangeRemoteStyle.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x,3.0f,0.0f,null,0,false);
	}
	
	/**
	 * Copies the current positions of the four on-screen controls into the saved data under x and
	 * y keys. The caller saves them.
	 */
	public final void p_SaveControlPositionsToData()
	{
		bb_blooLogic.g_DATA.p_Set4("CTRL_LEFT_X",bb_blooLogic.g_controlLeft.m_position.m_x);
		bb_blooLogic.g_DATA.p_Set4("CTRL_LEFT_Y",bb_blooLogic.g_controlLeft.m_position.m_y);
		bb_blooLogic.g_DATA.p_Set4("CTRL_RIGHT_X",bb_blooLogic.g_controlRight.m_position.m_x);
		bb_blooLogic.g_DATA.p_Set4("CTRL_RIGHT_Y",bb_blooLogic.g_controlRight.m_position.m_y);
		bb_blooLogic.g_DATA.p_Set4("CTRL_JUMP_X",bb_blooLogic.g_controlJump.m_position.m_x);
		bb_blooLogic.g_DATA.p_Set4("CTRL_JUMP_Y",bb_blooLogic.g_controlJump.m_position.m_y);
		bb_blooLogic.g_DATA.p_Set4("CTRL_FALL_X",bb_blooLogic.g_controlFall.m_position.m_x);
		bb_blooLogic.g_DATA.p_Set4("CTRL_FALL_Y",bb_blooLogic.g_controlFall.m_position.m_y);
	}
	
	/**
	 * Stores where the player placed the controls, then puts them back on layer "30".
	 * p_ShowControlsNormal had added them to layer "20". It also reverses that method's moves: the
	 * reset button and label go left, the dotted line goes down, the character and rock go up half
	 * a height, and the controls' mode returns to 0.
	 */
	public final void p_BackFromControlsNormal()
	{
		p_SaveControlPositionsToData();
		bb_icemonkey.g_eng.p_GetRenderLayer("30").p_Add2(bb_blooLogic.g_controlLeft,false);
		bb_icemonkey.g_eng.p_GetRenderLayer("30").p_Add2(bb_blooLogic.g_controlRight,false);
		bb_icemonkey.g_eng.p_GetRenderLayer("30").p_Add2(bb_blooLogic.g_controlJump,false);
		bb_icemonkey.g_eng.p_GetRenderLayer("30").p_Add2(bb_blooLogic.g_controlFall,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonControlsReset,3,2,m_buttonControlsReset.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x,3.0f,0.25f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelControls,3,2,m_labelControls.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x,3.0f,0.75f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_dotted,4,1,m_dotted.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,4,4,m_bloo.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_fels,4,4,m_fels.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,5.0f,0.0f,null,1,false);
		bb_blooLogic.g_controlLeft.m_mode = 0;
		bb_blooLogic.g_controlRight.m_mode = 0;
		bb_blooLogic.g_controlJump.m_mode = 0;
		bb_blooLogic.g_controlFall.m_mode = 0;
	}
	
	public final void p_MoveFacebookButtonUp()
	{
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonFacebook,4,2,m_buttonFacebook.m_position.m_y-(bb_icemonkey.g_eng.p_screenOffset(0).m_y+128),5.0f,1.0f,null,0,false);
	}
	
	/**
	 * Runs the remote or normal exit path, restores the options controls and the social button,
	 * and returns to state 3. The three stacked back buttons drop 101 units, the amount
	 * p_ShowControlsNormal raised them.
	 */
	public final void p_BackFromControls()
	{
		if(bb_icemonkey.g_eng.m_configurableControlsType == 1)
		{
			p_BackFromControlsRemote();
		}else{
			p_BackFromControlsNormal();
		}
		p_ShowMostOptionsButtons(0.0f);
		p_MoveFacebookButtonUp();
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromOptions,4,2,m_buttonBackFromOptions.m_position.m_y+(float)101,3.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromCredits,4,2,m_buttonBackFromCredits.m_position.m_y+(float)101,3.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromControls,4,2,m_buttonBackFromControls.m_position.m_y+(float)101,3.0f,0.0f,null,0,false);
		m_state = 3;
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromOptions);
		p_UpdateBackButtonVisibility();
	}
	
	/**
	 * Lowers the profile elements along with the back buttons, brings the main buttons back after
	 * 3, and lowers the logo.
	 */
	public final void p_BackFromProfiles()
	{
		p_HideProfilesUpToDown(0.0f,true);
		p_ShowMainButtons(3.0f);
		p_MoveLogoInside();
	}
	
	public final void p_BackFromDifficulty()
	{
		p_HideDifficulty(0.0f);
		p_ShowProfilesDownToUp(3.0f,false);
	}
	
	public final void p_SaveLastMainMenuButton()
	{
		// Remembers whatever has focus so that p_SetExitGameAsBackButton can restore it later.
		m_lastMainMenuButton = bb_icemonkey.g_eng.m_guiHandler.m_focusedElement;
	}
	
	/**
	 * Toggles the game-service login. The label text follows on the next update through
	 * p_UpdateGameServicesButton.
	 */
	public final void p_GooglePressed()
	{
		if(bb_icemonkey.g_eng.m_gamecenter.p_IsLoggedIn())
		{
			bb_icemonkey.g_eng.m_gamecenter.p_LogOut();
		}else{
			bb_icemonkey.g_eng.m_gamecenter.p_LogIn();
		}
	}
	
	public final void p_BackFromGameModeSelection()
	{
		p_HideGameModeSelection(0.0f);
		p_ShowProfilesDownToUp(3.0f,false);
	}
	
	/**
	 * State -1 matches no screen, so the back buttons hide and neither list takes input. Back and
	 * focus are cleared before the level is set up.
	 */
	public final void p_StartBossRushMode()
	{
		m_state = -1;
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(null);
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveFocus();
		bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(bb_blooLogic.g_DATA.m_bossRushStageInfo);
	}
	
	/**
	 * Mode 0 refreshes the star lines for the newly scrolled world, modes 1 and 2 refresh the
	 * times, and any other mode does nothing.
	 */
	public final void p_WorldSelectionChanged()
	{
		int t_gameMode = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
		if(t_gameMode==0)
		{
			p_UpdateStarCount();
		}else{
			if(t_gameMode==1 || t_gameMode==2)
			{
				p_UpdateTime();
			}
		}
	}
	
	public final void p_WorldSelected()
	{
		// A world beyond the profile's progress does nothing. For a game that is not the full
		// version, any world past the first starts the purchase flow instead of opening the map.
		if(m_worldSelection.m_currentIndex<=bb_blooLogic.g_DATA.p_MaxWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE))
		{
			if(!bb_blooLogic.g_DATA.p_IsFullVersion() && m_worldSelection.m_currentIndex>0)
			{
				p_RemoveAds();
			}else{
				// Enters state 2 by swapping the lists and moving the name label to its map
				// position. It refreshes map images, which sets m_maxStage, before choosing which
				// stage to highlight.
				m_state = 2;
				bb_icemonkey.g_eng.p_TransitionTo(m_worldSelection,4,2,m_worldSelection.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,1,false);
				bb_icemonkey.g_eng.p_TransitionTo(m_labelWorldName,4,2,m_WORLD_NAME_POSITION_MAP,5.0f,0.0f,null,0,false);
				bb_icemonkey.g_eng.p_TransitionTo(m_mapSelection,4,2,m_mapSelection.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
				p_ShowRatings();
				p_UpdateMapViewImages();
				p_DetermineCurrentWorldAndState(false);
				// Keeps the remembered stage when the selected world is that stage's world and
				// either the stage index is below 8 or rating 3 is missing on stage 8 of this
				// world. In every other case it searches from the end of the world.
				if(m_worldSelection.m_currentIndex==m_currentStageInfo.m_worldInfo.m_uniqueID && (m_worldSelection.m_currentIndex!=m_currentStageInfo.m_worldInfo.m_uniqueID || m_currentStageInfo.m_stageIDinWorld<8 || !bb_blooLogic.g_DATA.p_HasRatingStarForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,3,bb_blooLogic.g_DATA.p_GetStageInfo(m_worldSelection.m_currentIndex,8))))
				{
					m_mapSelection.p_SetIndex(m_currentStageInfo.m_stageIDinWorld);
				}else{
					// Starts from the last stage and walks back. The count and the stages both
					// come from the selected world.
					int t_idx = bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(m_worldSelection.m_currentIndex).m_stageInfoList.p_Count()-1;
					c_StageInfo t_cur = bb_blooLogic.g_DATA.p_GetStageInfo(m_worldSelection.m_currentIndex,t_idx);
					int t_starsThisWorld = bb_blooLogic.g_DATA.p_GetStarCountForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,m_worldSelection.m_currentIndex);
					// step back past stages that need more stars than collected in this world
					while(t_cur.m_type==2 && t_starsThisWorld<t_cur.m_starsNeeded)
					{
						t_idx = t_idx-1;
						t_cur = bb_blooLogic.g_DATA.p_GetStageInfo(m_worldSelection.m_currentIndex,t_idx);
					}
					m_mapSelection.p_SetIndex(t_idx);
				}
				// The highlighted stage becomes the current one, so the ratings or times below
				// describe it.
				m_currentStageInfo = bb_blooLogic.g_DATA.p_GetStageInfo(m_worldSelection.m_currentIndex,m_mapSelection.m_currentIndex);
				int t_gameMode = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
				if(t_gameMode==0)
				{
					p_UpdateRatings();
				}else{
					if(t_gameMode==2 || t_gameMode==1)
					{
						p_UpdateTime();
					}
				}
				bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromMapSelection);
				bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_mapSelection,true);
				p_UpdateBackButtonVisibility();
			}
		}
	}
	
	/**
	 * Mode 0 refreshes the ratings for the newly highlighted stage, modes 1 and 2 refresh the
	 * times, and any other mode does nothing.
	 */
	public final void p_MapSelectionChanged()
	{
		int t_gameMode = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
		if(t_gameMode==0)
		{
			p_UpdateRatings();
		}else{
			if(t_gameMode==1 || t_gameMode==2)
			{
				p_UpdateTime();
			}
		}
	}
    
    /**
     * p_NotEnoughStarsForMap()
     * Used when user wants to play map but does not have enough stars.
     */
    public final void p_NotEnoughStarsForMap                                ( )
    {
        // Cancelling first lets repeated presses restart the effect from the reduced size instead
        // of stacking transitions on the same object.
        bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(m_star);
        bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(m_labelStarsNeeded);
        
        // The scales are set below 1 here, and the transitions that follow target 1.0, so both
        // objects grow back to their normal size.
        m_star.m_scale.m_x = 0.5f;
        m_star.m_scale.m_y = 0.5f;
        
        m_labelStarsNeeded.m_scale.m_x = 0.7f;
        m_labelStarsNeeded.m_scale.m_y = 0.7f;
        
        bb_icemonkey.g_eng.p_TransitionTo(m_star, 5, 5, 1.0f, 6.0f, 0.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_star, 6, 5, 1.0f, 6.0f, 0.0f, null, 0, false);
        
        bb_icemonkey.g_eng.p_TransitionTo(m_labelStarsNeeded, 5, 5, 1.0f, 6.0f, 0.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_labelStarsNeeded, 6, 5, 1.0f, 6.0f, 0.0f, null, 0, false);
    }
    
    /**
     * p_MapSelected()
     * Called when map selected either on click or after select with fire button while focused on scrollview.
     */
    public final void p_MapSelected                    ( )
    {   
        // Checks the star requirement first, so a type-2 stage without enough stars in this world
        // only plays the feedback. Stages of type 2 or higher are playable once that check passes.
        // Other stages are playable only up to m_maxStage, and a locked one does nothing.
        c_StageInfo arStage = bb_blooLogic.g_DATA.p_GetStageInfo(m_worldSelection.m_currentIndex, m_mapSelection.m_currentIndex);
        int stars = bb_blooLogic.g_DATA.p_GetStarCountForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, m_worldSelection.m_currentIndex);
        
        if (arStage.m_type == 2 && stars < arStage.m_starsNeeded)
        {
            // show message not enough stars
            p_NotEnoughStarsForMap();
        }
        else if (arStage.m_type >= 2 || arStage.m_uniqueID <= m_maxStage)
        {
            // play stage - fade out and switch
            m_state = -1;
            
            bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(null);
            
            bb_icemonkey.g_eng.m_inputHandler.p_RemoveFocus();
            
            // cutscene
            if (arStage.m_stageIDinWorld == 0)
                bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitCutscene(arStage.m_worldInfo.m_uniqueID);
            else
                bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(arStage);
        }
    }
    
    /**
     * p_ResetControls()
     * Reset on screen controls position to default.
     */
    public final void p_ResetControls                ( )
    {
        // Writes the default positions into the data first, because the next call reads the
        // positions from there.
        bb_blooLogic.g_DATA.p_SetDefaultOnScreenControlsValues();
        
        // update on screen controls positions
        GameGlobals.g_GAME.m_logic.p_SetOnScreenControlsPositionFromData();
    }
    
    /**
     * p_ShowControlsRemote()
     * Show controls options menu for game that uses remote control for steering.
     */
    public final void p_ShowControlsRemote  ( )
    {
        // A stored orientation of 1 shows the picture unrotated with the vertical text. Any other
        // value rotates it 90 and uses the horizontal text, which matches p_ChangeRemoteStyle's
        // targets.
        String labelRemote  = "MENU_REMOTE_STYLE_VERTICAL";
        if (bb_blooLogic.g_DATA.p_GetInt("CTRL_REMOTE_ORIENTATION") == 1)
            m_imageCurrentRemoteStyle.m_rotation = 0.0f;
        else
        {
            m_imageCurrentRemoteStyle.m_rotation = 90.0f;
            labelRemote  = "MENU_REMOTE_STYLE_HORIZONTAL";
        }
        
        m_labelCurrentRemoteStyle.p_SetTextID2(labelRemote, false);
        
        // Each element slides one screen width to the right, bringing the elements created at
        // minus half the width to the centre, after delays of 2, 2.5 and 3.
        bb_icemonkey.g_eng.p_TransitionTo(m_imageCurrentRemoteStyle, 3, 2, m_imageCurrentRemoteStyle.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 2.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentRemoteStyle, 3, 2, m_labelCurrentRemoteStyle.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 2.5f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonChangeRemoteStyle, 3, 2, m_buttonChangeRemoteStyle.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 3.0f, null, 1, false);
        
        bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonChangeRemoteStyle, true);
    }
    
    /**
     * p_ShowControlsNormal()
     * Show controls options menu for game which has buttons on screen.
     */
    public final void p_ShowControlsNormal ( )
    {
        // move items offscreen
        bb_icemonkey.g_eng.p_TransitionTo(m_bloo, 4, 1, m_bloo.m_position.m_y + (bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f), 3.0f, 0.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_fels, 4, 1, m_fels.m_position.m_y + (bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f), 3.0f, 0.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_labelControls, 3, 2, m_labelControls.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 3.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonControlsReset, 3, 2, m_buttonControlsReset.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 2.5f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_dotted, 4, 2, m_dotted.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        
        // back button
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromOptions, 4, 2, m_buttonBackFromOptions.m_position.m_y - 101, 3.0f, 3.0f, null, 1, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromControls, 4, 2, m_buttonBackFromControls.m_position.m_y - 101, 3.0f, 3.0f, null, 1, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromCredits, 4, 2, m_buttonBackFromCredits.m_position.m_y - 101, 3.0f, 3.0f, null, 1, false);
        
        // transition in all the controls
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(bb_blooLogic.g_controlLeft, false);
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(bb_blooLogic.g_controlRight, false);
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(bb_blooLogic.g_controlJump, false);
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(bb_blooLogic.g_controlFall, false);
        // Removing the dotted line and adding it again puts it after the four controls in layer
        // "20"'s child order.
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Remove(m_dotted);
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(m_dotted, false);
        
        bb_blooLogic.g_controlLeft.m_mode = 1;
        bb_blooLogic.g_controlRight.m_mode = 1;
        bb_blooLogic.g_controlJump.m_mode = 1;
        bb_blooLogic.g_controlFall.m_mode = 1;
        
        // Each control is pushed down one screen height and then transitioned up by the same
        // amount, so it slides in from below and ends where it was.
        bb_blooLogic.g_controlLeft.m_position.m_y += bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
        bb_blooLogic.g_controlRight.m_position.m_y += bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
        bb_blooLogic.g_controlJump.m_position.m_y += bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
        bb_blooLogic.g_controlFall.m_position.m_y += bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
        
        bb_icemonkey.g_eng.p_TransitionTo(bb_blooLogic.g_controlLeft, 4, 2, bb_blooLogic.g_controlLeft.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(bb_blooLogic.g_controlRight, 4, 2, bb_blooLogic.g_controlRight.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(bb_blooLogic.g_controlJump, 4, 2, bb_blooLogic.g_controlJump.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(bb_blooLogic.g_controlFall, 4, 2, bb_blooLogic.g_controlFall.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        
        bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_checkboxSound, true);
    }
    
    /**
     * p_ShowControls()
     * Show controls options menu, including positions of each.
     */
    public final void p_ShowControls                ( )
    {
        // Enters state 7, opens the remote or the on-screen controls page depending on the
        // controls type, lowers the remaining options controls over 3, and moves the social button
        // down.
        m_state = 7;
        
        if (bb_icemonkey.g_eng.m_configurableControlsType == 1)
            p_ShowControlsRemote();
        else
            p_ShowControlsNormal();
        
        p_HideMostOptionsButtons(3.0f);
        
        p_MoveFacebookButtonDown();
        
        bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromControls);
        p_UpdateBackButtonVisibility();
    }
    
    public final void p_RestorePurchases        ( )
    {
        // Makes the menu inactive but still visible and shows the activity indicator. It then
        // fetches the products, and m_restorePurchaseComplete receives the result.
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25", false, true);
        
        bb_blooLogic.g_ACTIVITY_INDICATOR.p_Show();
        
        // get products to check for restore
        bb_icemonkey.g_eng.m_store.p_GetProductsAsync(m_restorePurchaseComplete);
    }
    
    /**
     * p_SoundSwitched()
     * Called when sound is switch on/off using checkbox.
     */
    public final void p_SoundSwitched                ( )
    {
        // Only the sound manager's flag is changed here. p_BackFromOptions writes the setting to
        // the saved data.
        bb_icemonkey.g_eng.m_soundManager.m_soundOn = m_checkboxSound.m_checked;
    }
    
    /**
     * p_MusicSwitched()
     * Called when music is switch on/off using checkbox.
     */
    public final void p_MusicSwitched                ( )
    {
        // Music is kept on and only paused or resumed, so unticking the checkbox pauses playback
        // instead of stopping it.
        bb_icemonkey.g_eng.m_soundManager.m_musicOn = true;
        bb_icemonkey.g_eng.m_soundManager.p_SetMusicPaused(!m_checkboxMusic.m_checked);
    }
    
    /**
     * p_UpdateSoundVolume()
     * Update volume for sound using slider for received change events.
     */
    public final void p_UpdateSoundVolume    ( )
    {
        bb_icemonkey.g_eng.m_soundManager.m_soundVol = m_sliderSound.p_GetValue();
    }
    
    /**
     * p_UpdateMusicVolume()
     * Update volume for music using slider for received change events.
     */
    public final void p_UpdateMusicVolume    ( )
    {
        bb_icemonkey.g_eng.m_soundManager.p_SetMusicVol(m_sliderMusic.p_GetValue());
    }
    
    /**
     * p_ShowCredits()
     * Show view with credits.
     */
    public final void p_ShowCredits         ( )
    {
        // Enters state 6, shows the credits layer and starts its scroll through p_CreditsFinished.
        // It lowers the options controls, raises the social button, and lifts the other social
        // buttons one screen height plus the vertical offset, 0.25 apart.
        m_state = 6;
        
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("23", true, true);
        p_CreditsFinished();
        
        p_HideMostOptionsButtons(3.0f);
        
        p_MoveFacebookButtonUp();
        
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonTwitter, 4, 2, m_buttonTwitter.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y - bb_icemonkey.g_eng.p_screenOffset(0).m_y, 5.0f, 1.25f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonYouTube, 4, 2, m_buttonYouTube.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y - bb_icemonkey.g_eng.p_screenOffset(0).m_y, 5.0f, 1.5f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonMore, 4, 2, m_buttonMore.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y - bb_icemonkey.g_eng.p_screenOffset(0).m_y, 5.0f, 1.75f, null, 1, false);
        
        bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromCredits);
        p_UpdateBackButtonVisibility();
    }
    
    /**
     * p_ChangeRemoteStyle()
     * Called from button to change remote style from vertical to horizontal and other way around.
     */
    public final void p_ChangeRemoteStyle()
    {
        // Flips the stored orientation: 1 becomes 0 with the horizontal text and a 90 rotation
        // target, and any other value becomes 1 with the vertical text and rotation 0. The input
        // handler then reads the new value back from the data.
        int rotation = 0;
        String labelRemote  = "MENU_REMOTE_STYLE_VERTICAL";
        if (bb_blooLogic.g_DATA.p_GetInt("CTRL_REMOTE_ORIENTATION") == 1)
        {
            labelRemote  = "MENU_REMOTE_STYLE_HORIZONTAL";
            rotation = 90;
            bb_blooLogic.g_DATA.p_Set3("CTRL_REMOTE_ORIENTATION", 0);
        }
        else
            bb_blooLogic.g_DATA.p_Set3("CTRL_REMOTE_ORIENTATION", 1);
        bb_icemonkey.g_eng.m_inputHandler.m_remoteOrientation = bb_blooLogic.g_DATA.p_GetInt("CTRL_REMOTE_ORIENTATION");
        
        m_labelCurrentRemoteStyle.p_SetTextID2(labelRemote, false);
        
        bb_icemonkey.g_eng.p_TransitionTo(m_imageCurrentRemoteStyle, 7, 3, rotation, 3.0f, 0.0f, null, 1, false);
    }
    
    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    // ANIMATION CALLBACKS ///////////////////////////////////////////////////////////////////////////////////
    
    /**
     * MENU - bloo jump
     */
    public final void p_BlooJump ( )
    {
        // horizontal
        bb_icemonkey.g_eng.p_TransitionTo(m_bloo, 3, 0, m_fels.m_position.m_x - (m_bloo.m_anim.m_template.m_texture.m_frameSize.m_x * 0.5f), 8.5f, 0.0f, null, 0, false);
            
        // vertical
        bb_icemonkey.g_eng.p_TransitionTo(m_bloo, 4, 2, 80.0f, 5.95f, 0.0f, new c_BlooFallCallback().m_BlooFallCallback_new(), 0, false);
        
        // The main buttons arrive 3.5 later, and the social button slides right by one width plus
        // twice the horizontal offset after 5.
        p_ShowMainButtons(3.5f);
        
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonFacebook, 3, 2, m_buttonFacebook.m_position.m_x + (bb_icemonkey.g_eng.p_sourceScreenSize().m_x) + (bb_icemonkey.g_eng.p_screenOffset(0).m_x * 2), 3.0f, 5.0f, null, 0, false);
    }
    public final void p_ShowNewGameModesDone  ( )
    {
        // Closes the message box, then turns both menu layers back on and returns back and focus
        // to the map list.
        bb_blooLogic.g_MESSAGE_BOX.p_Hide2(true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25", true, true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24", true, true);
        
        bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromMapSelection);
        
        // set focus immediately
        bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_mapSelection, true);
    }
    public final void p_BlooFall ( )
    {
        // The landing y uses the same rock-top formula as p_PositionObjects, so the character ends
        // standing on the rock, and the land callback runs when it arrives.
        bb_icemonkey.g_eng.p_TransitionTo(m_bloo, 4, 1, m_fels.m_position.m_y - (m_fels.m_texture.m_frameSize.m_y * 0.5f) - (m_bloo.m_anim.m_template.m_texture.m_frameSize.m_y) + m_bloo.m_anim.m_template.m_texture.m_handle.m_y, 2.55f, 0.0f, new c_BlooLandCallback().m_BlooLandCallback_new(), 0, false);
    }
    
    /**
     * p_ShowComingSoonOrUnlockFullVersion()
     * Show menu that explains "Coming soon" we have to wait for updates for More worlds.
     */
    public final void p_ShowComingSoonOrUnlockFullVersion ( )
    {
        // A game that is not the full version jumps the world list to index 1, and the full
        // version jumps to the last entry. It then returns to the world view and refreshes the
        // star lines for that entry.
        if (bb_blooLogic.g_DATA.p_IsFullVersion() == false)
            m_worldSelection.p_SetIndex(1); // unlock full version
        else
            m_worldSelection.p_SetIndex(m_worldSelection.p_TotalCount() - 1); // coming soon
        
        p_BackFromMapSelection();
        p_UpdateStarCount();
    }
}
