package de.zallelin.blookid2;

class c_MenuState implements c_GameState {

    public final void p_UpdateWorldname(c_WorldInfo t__worldInfo) {
        // Worlds whose ID is above the highest unlocked world for the current profile and game
        // mode keep their name hidden behind the generic WORLD_UNKNOWN text.
        if(t__worldInfo.m_uniqueID <= bb_blooLogic.g_DATA.p_MaxWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE)) {
            m_labelWorldName.p_SetTextID2(t__worldInfo.m_nameID, false);
        }
        else {
            m_labelWorldName.p_SetTextID2("WORLD_UNKNOWN", false);
        }
    }

    public final void p_UpdateStarCount() {
        boolean t_unlockButtonVisible = false;
        c_WorldInfo t_worldInfo = bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(m_worldSelection.m_currentIndex);
        int t_stageCount = t_worldInfo.m_stageInfoList.p_Count();
        // The flag is always false here, so the world name and the star labels below are always
        // made visible.
        m_labelWorldName.m_isVisible = !t_unlockButtonVisible;
        p_UpdateWorldname(t_worldInfo);
        m_labelStarsNeeded.m_isVisible = false;
        if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 0) {
            m_labelStarsWorld.m_isVisible = !t_unlockButtonVisible;
            m_labelStarsTotal.m_isVisible = !t_unlockButtonVisible;
            m_star.m_isVisible = !t_unlockButtonVisible;
            // Each stage is worth up to 6 stars, so a world with 10 stages shows "x / 60"; the
            // total label uses the same factor over all stages.
            m_labelStarsWorld.p_SetText(bb_icemonkey.g_eng.p_GetText("STARS_WORLD") + "   " + String.valueOf(bb_blooLogic.g_DATA.p_GetStarCountForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, m_worldSelection.m_currentIndex)) + " / " + String.valueOf(t_stageCount * 6));
            m_labelStarsTotal.p_SetText(bb_icemonkey.g_eng.p_GetText("STARS_TOTAL") + "   " + String.valueOf(bb_blooLogic.g_DATA.p_GetTotalStarCount(bb_blooLogic.g_DATA.m_CURRENT_PROFILE)) + " / " + String.valueOf(bb_blooLogic.g_DATA.p_GetTotalStageCount() * 6));
            // The star animation is replayed on every refresh; Update2 resets it to frame 0 once
            // it finishes.
            m_star.m_anim.p_Play2(1, 1.0f);
        }
    }

    public final void p_UpdateWorldViewImages() {
        // The highest unlocked world is found from the world that owns the highest unlocked level,
        // not from a separate world counter.
        int t_maxWorld = bb_blooLogic.g_DATA.p_GetStageInfo2(bb_blooLogic.g_DATA.p_MaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE)).m_worldInfo.m_uniqueID;
        // TotalCount() - 1 is the last valid index, so the loop below runs inclusively from 0 to
        // it.
        int t_totalCount = m_worldSelection.p_TotalCount() - 1;
        int t_i = 0;
        while(t_i <= t_totalCount) {
            // A world shows its own picture only when it is unlocked and is either one of the
            // first two (indices 0 and 1) or the full version is present; every other index gets
            // the locked texture.
            if(t_i <= t_maxWorld && (t_i <= 1 || bb_blooLogic.g_DATA.p_IsFullVersion())) {
                // Texture names are 1-based while indices are 0-based: index 0 loads
                // "world_selection_1.texture".
                m_worldSelection.p_SetTextureForIndex("world_selection_" + String.valueOf(t_i + 1) + ".texture", t_i);
            } else {
                m_worldSelection.p_SetTextureForIndex("world_selection_locked.texture", t_i);
            }
            t_i = t_i + 1;
        }
    }

    public final void p_UpdateTime() {
        // Time labels are used only in the non-star modes; in mode 0 this method does nothing.
        if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 0) {
            if(m_state == 2) {
                p_UpdateNeededStars();
            }
            // Mode 2 has one fixed stage, so its info does not depend on the world and map scroll
            // views.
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

    public final void p_ShowRatings() {
        int t_e = 0;
        int t_5 = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
        if(t_5 == 0) {
            if(!m_ratingsVisible) {
                m_ratingsVisible = true;
                t_e = 0;
                while(t_e <= 5) {
                    c_Sprite t_entry = m_ratings.p_Get2(t_e);
                    // Each of the six rating sprites (keys 0 to 5) slides up by one full screen
                    // height; the guard flag makes sure this offset is applied only once.
                    bb_icemonkey.g_eng.p_TransitionTo(t_entry, 4, 2, t_entry.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 5.0f, 0.0f, null, 0, false);
                    t_e = t_e + 1;
                }
                bb_icemonkey.g_eng.p_TransitionTo(m_stageRatingBackground, 4, 2, m_stageRatingBackground.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 5.0f, 0.0f, null, 0, false);
            }
        } else {
            if(t_5 == 1 || t_5 == 2) {
                // These time labels carry no flag, so each call moves them up by another screen
                // height.
                bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentBestTime, 4, 2, m_labelCurrentBestTime.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 5.0f, 0.0f, null, 0, false);
                bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentBestTimeTime, 4, 2, m_labelCurrentBestTimeTime.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 5.0f, 0.0f, null, 0, false);
            }
        }
    }

    public final void p_UpdateWorldAndMapSelection(c_StageInfo t__stageInfo) {
        // World and map selection do not apply in mode 2, so only the shared refreshes below run
        // for it.
        if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 2) {
            // The world index must be set before UpdateStarCount and UpdateTime run, because both
            // read m_worldSelection.m_currentIndex.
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

    public final void p_CheckGameServiceSignIn() {
        if(true == bb_blooLogic.g_DATA.p_GetBool("SIGN_IN_TO_GAME_SERVICES_ON_START") && !bb_icemonkey.g_eng.m_gamecenter.p_IsLoggedIn()) {
            bb_icemonkey.g_eng.m_gamecenter.p_LogIn();
        }
    }

    /**
     * Builds the menu scene. On the first activation the logo animation has not run yet, so the
     * camera starts low at y 24 and the selection setup is put off; on later returns the camera
     * goes straight to y 48, where the intro animation ends.
     */
    public final void p_Activate() {
        p_CreateObjects();
        bb_icemonkey.g_eng.p_GetResource("jump.sound", false);
        bb_icemonkey.g_eng.p_GetResource("title1.sound", false);
        bb_icemonkey.g_eng.p_GetResource("title2.sound", false);
        bb_icemonkey.g_eng.p_GetResource("title3.sound", false);
        // The previous map is cleared and the savepoint state reset before the menu map loads, so
        // a level started later does not resume from an old savepoint.
        bb_icemonkey.g_eng.m_map.p_Clear2(true);
        bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED = false;
        bb_blooLogic.g_DATA.m_SAVEPOINT_TIME = 0;
        bb_icemonkey.g_eng.m_map.p_LoadFromFile2("menu.tmx", false, 0, "");
        bb_icemonkey.g_eng.m_camera.p_SetNoTarget();
        bb_icemonkey.g_eng.m_camera.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
        if(m_logoAnimationDone) {
            bb_icemonkey.g_eng.m_camera.m_position.m_y = 48.0f;
            p_PositionObjects();
            p_SetObjectsVisibleAccordingToGameState();
            bb_icemonkey.g_eng.p_PlayMusic("title.song", 1.0f, true);
        } else {
            bb_icemonkey.g_eng.m_camera.m_position.m_y = 24.0f;
        }
        p_UpdateRatings();
        // This needs the flag so it can choose the state and set m_currentStageInfo, which the
        // selection update below then uses.
        p_DetermineCurrentWorldAndState(m_logoAnimationDone);
        if(m_logoAnimationDone) {
            p_UpdateWorldAndMapSelection(m_currentStageInfo);
            int t_3 = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
            // Modes 0 and 1 start with focus on the map list, mode 2 on its start button; any
            // other mode gets no focus or back button.
            if(t_3 != 0 && t_3 != 1) {
                if(t_3 == 2) {
                    bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonStartBossRushMode, true);
                    bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromWorldSelection);
                }
            } else {
                bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromMapSelection);
                bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_mapSelection, true);
            }
            p_UpdateBackButtonVisibility();
        }
        // The controller stays blocked during the first activation, until the intro has played.
        bb_icemonkey.g_eng.m_inputHandler.m_controllerBlocked = !m_logoAnimationDone;
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25", true, true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24", true, true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("120", true, true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("121", true, true);
        // General input is blocked at this point no matter which branch ran above.
        bb_icemonkey.g_eng.m_inputHandler.m_blocked = true;
        bb_icemonkey.g_eng.m_inputHandler.p_SetControllerInputSource(bb_icemonkey.g_eng.m_guiHandler.m_navigation);
        p_CheckGameServiceSignIn();
        AndroidGameController.DetermineDevice();
        bb_icemonkey.g_eng.p_CheckCanFocusButtons();
    }

    public final void p_Deactivate() {
    }

    public final void p_AnimateLogo() {
        bb_blooLogic.g_FADING.p_FadeIn(6.0f, null);
        // The intro is timed by delays in seconds: the three logo parts drop at 8, 11 and 14,
        // which matches the first three title callbacks. Only the first drop reports its landing
        // through a callback.
        bb_icemonkey.g_eng.p_TransitionTo(bb_icemonkey.g_eng.m_camera, 4, 0, 48.0f, 20.0f, 0.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoBloo, 3, 2, m_LOGO_BLOO_FINAL_POS.m_x, 10.0f, 8.0f, new c_LogoLandedCallback().m_LogoLandedCallback_new(), 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoBloo, 4, 4, m_LOGO_BLOO_FINAL_POS.m_y, 9.5f, 8.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoBloo, 7, 0, 0.0f, 9.5f, 8.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoKid, 3, 2, m_LOGO_KID_FINAL_POS.m_x, 10.0f, 11.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoKid, 4, 4, m_LOGO_KID_FINAL_POS.m_y, 9.5f, 11.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logoKid, 7, 0, 0.0f, 9.5f, 11.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logo2, 3, 2, m_LOGO_2_FINAL_POS.m_x, 10.0f, 14.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logo2, 4, 4, m_LOGO_2_FINAL_POS.m_y, 9.5f, 14.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_logo2, 7, 2, 0.0f, 9.5f, 14.0f, null, 0, false);
        // The rock is placed at its final x at once and only rises to its final y.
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

    public final void p_UpdateGameServicesButton() {
        boolean t_stateFromData = bb_blooLogic.g_DATA.p_GetBool("SIGN_IN_TO_GAME_SERVICES_ON_START");
        boolean t_isLoggedIn = bb_icemonkey.g_eng.m_gamecenter.p_IsLoggedIn();
        if(t_isLoggedIn) {
            m_labelGoogle.p_SetTextID2("MENU_GOOGLE_SIGNOUT", false);
        } else {
            m_labelGoogle.p_SetTextID2("MENU_GOOGLE_SIGNIN", false);
        }
        // Sync the stored sign-in preference with the live login state, saving only when they
        // differ, so that a sign-out done outside the menu also stops the automatic sign-in on the
        // next start.
        if(true == t_isLoggedIn && !t_stateFromData || !t_isLoggedIn && true == t_stateFromData) {
            bb_blooLogic.g_DATA.p_Set5("SIGN_IN_TO_GAME_SERVICES_ON_START", t_isLoggedIn);
            bb_blooLogic.g_DATA.p_Save();
        }
    }

    public final void p_Update2() {
        boolean t_paid = false;
        // While the save data is corrupted, the menu does nothing but show the corruption box;
        // input is unblocked so the box can be answered.
        if(bb_blooLogic.g_DATA.m_IS_CORRUPTED) {
            if(!bb_blooLogic.g_MESSAGE_BOX.m_isVisible) {
                bb_icemonkey.g_eng.m_inputHandler.m_blocked = false;
                bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_DATA_CORRUPTED", new c_MessageBoxSaveDataCorruptedCallback().m_MessageBoxSaveDataCorruptedCallback_new(), new int[]{2});
            }
        } else {
            // The intro runs only once per state object; the flag is set after it starts, so
            // Activate can take the finished-logo path on later returns.
            if(!m_logoAnimationDone) {
                p_AnimateLogo();
                m_logoAnimationDone = true;
            }
            // The unlock notice waits until input is unblocked, so it does not appear on top of
            // the intro.
            if(m_showGameModeUnlockInfo && !bb_icemonkey.g_eng.m_inputHandler.m_blocked) {
                m_showGameModeUnlockInfo = false;
                bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_NEW_GAMEMODES", new c_ShowNewGameModesCallback().m_ShowNewGameModesCallback_new(), new int[]{2});
            }
            if(m_star.m_anim.m_finished) {
                m_star.m_anim.p_SetFrame(0);
            }
            m_sliderMusic.m_enabled = m_checkboxMusic.m_checked;
            m_sliderSound.m_enabled = m_checkboxSound.m_checked;
            m_buttonAchievements.m_enabled = bb_icemonkey.g_eng.m_gamecenter.p_IsLoggedIn();
            m_buttonLeaderboards.m_enabled = m_buttonAchievements.m_enabled;
            // World selection takes input only in states 1 and 10, and map selection only in state
            // 2.
            m_worldSelection.m_enabled = m_state == 1 || m_state == 10;
            m_mapSelection.m_enabled = m_state == 2;
            boolean t_storeAvailable;
            // Store state 1 is treated as available; in any other state both purchase buttons are
            // disabled.
            if(bb_icemonkey.g_eng.m_store.m_state == 1) {
                t_storeAvailable = true;
            } else {
                t_storeAvailable = false;
            }
            if(bb_blooLogic.g_DATA.p_IsPaid()) {
                t_paid = true;
            }
            // Remove Ads is offered only while the store is available and the game is not paid;
            // Restore stays available even after paying.
            m_buttonRemoveAds.m_enabled = t_storeAvailable && !t_paid;
            m_buttonRestorePurchases.m_enabled = t_storeAvailable;
            p_UpdateGameServicesButton();
            bb_icemonkey.g_eng.m_map.p_Update(true);
        }
    }

    public final void p_Quit() {
    }

    public final c_MenuState m_MenuState_new() {
        return this;
    }

    boolean m_showGameModeUnlockInfo = false;
    c_Sprite m_logoBloo=null;
    c_Sprite m_logoKid=null;
    c_Sprite m_logo2=null;
    c_AnimatedSprite m_bloo=null;
    c_Sprite m_fels=null;
    c_Vector2 m_LOGO_BLOO_FINAL_POS=new c_Vector2().m_Vector_new2();
    c_Vector2 m_LOGO_KID_FINAL_POS=new c_Vector2().m_Vector_new2();
    c_Vector2 m_LOGO_2_FINAL_POS=new c_Vector2().m_Vector_new2();
    c_Vector2 m_FELS_FINAL_POS=new c_Vector2().m_Vector_new2();
    c_ButtonTextured m_buttonLeaderboards=null;
    c_ButtonTextured m_buttonAchievements=null;
    c_ButtonTextured m_buttonBackFromWorldSelection=null;
    c_ButtonTextured m_buttonBackFromMapSelection=null;
    c_TextLabel m_labelGoogle=null;
    c_ButtonTextured m_buttonStartBossRushMode=null;
    c_ScrollView m_worldSelection=null;
    c_ScrollView m_mapSelection=null;
    c_AnimatedSprite m_stageRatingBackground=null;
    c_IntMap17 m_ratings=new c_IntMap17().m_IntMap_new();
    c_TextLabel m_labelWorldName=null;
    c_TextLabel m_labelStarsWorld=null;
    c_TextLabel m_labelStarsTotal=null;
    c_TextLabel m_labelStarsNeeded=null;
    c_TextLabel m_labelWorldTime=null;
    c_TextLabel m_labelTotalTime=null;
    c_TextLabel m_labelCurrentBestTime=null;
    c_TextLabel m_labelCurrentBestTimeTime=null;
    c_AnimatedSprite m_star=null;
    c_ButtonTextured m_buttonRemoveAds=null;
    c_ButtonTextured m_buttonRestorePurchases=null;
    c_Checkbox m_checkboxSound=null;
    c_Checkbox m_checkboxMusic=null;
    c_Slider m_sliderSound=null;
    c_Slider m_sliderMusic=null;
    boolean m_logoAnimationDone = false;
    int m_state = 0;
    c_StageInfo m_currentStageInfo = null;
    boolean m_ratingsVisible = false;
}
