package de.zallelin.blookid2;

// Menu screen state: map selection, the controls and remote-style screens, sound and music options,
// the credits screen, and the Bloo jump and fall animations.
class c_MenuState implements c_GameState
{
    /** The bloo. */
    c_AnimatedSprite m_bloo = null;
    
    /** The fels. */
    c_Sprite m_fels = null;
    
    /** button back from options */
    c_ButtonTextured m_buttonBackFromOptions = null;
    
    /** button back from map selection */
    c_ButtonTextured m_buttonBackFromMapSelection = null;
    
    /** button back from credits */
    c_ButtonTextured m_buttonBackFromCredits = null;
    
    /** button back from controls */
    c_ButtonTextured m_buttonBackFromControls = null;
    
    /** Button Facebook */
    c_ButtonTextured m_buttonFacebook = null;
    
    /** Button Twitter */
    c_ButtonTextured m_buttonTwitter = null;
    
    /** Button You Tube */
    c_ButtonTextured m_buttonYouTube = null;
    
    /** Button More */
    c_ButtonTextured m_buttonMore = null;
    
    /** ScrollView with worlds. */
    c_ScrollView m_worldSelection = null;
    
    /** ScrollView with maps of the selected world. */
    c_ScrollView m_mapSelection = null;
    
    /** text for not enough stars. */
    c_TextLabel m_labelStarsNeeded = null;
    
    /** The star. */
    c_AnimatedSprite m_star = null;
    
    /** Button controls reset. */
    c_ButtonTextured m_buttonControlsReset = null;
    
    /** Text controls. */
    c_TextLabel m_labelControls = null;
    
    /** sound on */
    c_Checkbox m_checkboxSound = null;
    
    /** music on */
    c_Checkbox m_checkboxMusic = null;

    /** sound volume */
    c_Slider m_sliderSound = null;
    
    /** music volume */
    c_Slider m_sliderMusic = null;

    /** The dotted. */
    c_Sprite m_dotted = null;
    
    /** The remote style image */
    c_Sprite m_imageCurrentRemoteStyle = null;
    
    /** Change remote style button */
    c_ButtonTextured m_buttonChangeRemoteStyle = null;
    
    /** The remote style label */
    c_TextLabel m_labelCurrentRemoteStyle = null;
    
    /** the state */
    int m_state = 0;

    int m_maxStage = 0;
    
    c_RestorePurchaseCompleteCallback m_restorePurchaseComplete = new c_RestorePurchaseCompleteCallback().m_RestorePurchaseCompleteCallback_new();
    
    /**
     * p_NotEnoughStarsForMap()
     * Used when user wants to play map but does not have enough stars.
     */
    public final void p_NotEnoughStarsForMap                                ( )
    {
        // Cancelling any running transitions first lets a repeated tap restart the pulse from the
        // same 0.5/0.7 scale instead of stacking a second animation on top of one still playing.
        bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(m_star);
        bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(m_labelStarsNeeded);
        
        // The star starts at half size and the label at 0.7 so that the transitions below grow
        // both back to 1.0, which gives the visible pulse.
        m_star.m_scale.m_x = 0.5f;
        m_star.m_scale.m_y = 0.5f;
        
        m_labelStarsNeeded.m_scale.m_x = 0.7f;
        m_labelStarsNeeded.m_scale.m_y = 0.7f;
        
        // Scale X and scale Y are animated as two separate transitions with the same target,
        // duration and delay, so the two axes stay in step.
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
        // Both scroll views' current indices are read, so the world list and the map list must
        // already point at the map the player picked.
        c_StageInfo arStage = bb_blooLogic.g_DATA.p_GetStageInfo(m_worldSelection.m_currentIndex, m_mapSelection.m_currentIndex);
        // Stars are counted only for the current profile and the selected world, not across all
        // worlds.
        int stars = bb_blooLogic.g_DATA.p_GetStarCountForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, m_worldSelection.m_currentIndex);
        
        // Only stages of type 2 are gated by stars; type 2 also passes the next check, so once
        // enough stars exist it plays even if its ID is above m_maxStage.
        if (arStage.m_type == 2 && stars < arStage.m_starsNeeded)
        {
            // show message not enough stars
            p_NotEnoughStarsForMap();
        }
        else if (arStage.m_type >= 2 || arStage.m_uniqueID <= m_maxStage)
        {
            // play stage - fade out and switch
            m_state = -1;
            
            // Clearing the back button and the input focus stops further menu input while the menu
            // fades out.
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
        bb_blooLogic.g_DATA.p_SetDefaultOnScreenControlsValues();
        
        // update on screen controls positions
        bb_.g_GAME.m_logic.p_SetOnScreenControlsPositionFromData();
    }
    
    /**
     * p_ShowControlsRemote()
     * Show controls options menu for game that uses remote control for steering.
     */
    public final void p_ShowControlsRemote  ( )
    {
        // Any orientation value other than 1 is shown as horizontal with a 90 degree image, so the
        // label defaults to vertical and is replaced only in that branch.
        String labelRemote  = "MENU_REMOTE_STYLE_VERTICAL";
        if (bb_blooLogic.g_DATA.p_GetInt("CTRL_REMOTE_ORIENTATION") == 1)
            m_imageCurrentRemoteStyle.m_rotation = 0.0f;
        else
        {
            m_imageCurrentRemoteStyle.m_rotation = 90.0f;
            labelRemote  = "MENU_REMOTE_STYLE_HORIZONTAL";
        }
        
        // The label is set before the slide-in so that it never shows stale text while moving.
        m_labelCurrentRemoteStyle.p_SetTextID2(labelRemote, false);
        
        // Each item slides in by one source screen width, with delays of 2.0, 2.5 and 3.0 so that
        // they arrive one after another.
        bb_icemonkey.g_eng.p_TransitionTo(m_imageCurrentRemoteStyle, 3, 2, m_imageCurrentRemoteStyle.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 2.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentRemoteStyle, 3, 2, m_labelCurrentRemoteStyle.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 2.5f, null, 0, false);
        // Only this last transition passes 1 where the others pass 0, and it is the one with the
        // longest delay.
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonChangeRemoteStyle, 3, 2, m_buttonChangeRemoteStyle.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 3.0f, null, 1, false);
        
        // Focus goes to the change button so that a remote can use it at once.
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
        // Bloo and the rock are pushed down by half a screen height to clear room for the control
        // layout.
        bb_icemonkey.g_eng.p_TransitionTo(m_fels, 4, 1, m_fels.m_position.m_y + (bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f), 3.0f, 0.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_labelControls, 3, 2, m_labelControls.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 3.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonControlsReset, 3, 2, m_buttonControlsReset.m_position.m_x + bb_icemonkey.g_eng.p_sourceScreenSize().m_x, 3.0f, 2.5f, null, 0, false);
        // The dotted sprite moves up by a full screen height, the opposite direction to the
        // controls that slide up into view.
        bb_icemonkey.g_eng.p_TransitionTo(m_dotted, 4, 2, m_dotted.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        
        // back button
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromOptions, 4, 2, m_buttonBackFromOptions.m_position.m_y - 101, 3.0f, 3.0f, null, 1, false);
        // All three back buttons move up by the same 101 units, so they stay aligned whichever one
        // is active.
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromControls, 4, 2, m_buttonBackFromControls.m_position.m_y - 101, 3.0f, 3.0f, null, 1, false);
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromCredits, 4, 2, m_buttonBackFromCredits.m_position.m_y - 101, 3.0f, 3.0f, null, 1, false);
        
        // transition in all the controls
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(bb_blooLogic.g_controlLeft, false);
        // Each control is added to render layer "20".
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(bb_blooLogic.g_controlRight, false);
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(bb_blooLogic.g_controlJump, false);
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(bb_blooLogic.g_controlFall, false);
        // The dotted sprite is removed and then added again, which places it after the four
        // controls in layer "20".
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Remove(m_dotted);
        bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(m_dotted, false);
        
        // Every control is set to mode 1 while this screen is shown.
        bb_blooLogic.g_controlLeft.m_mode = 1;
        bb_blooLogic.g_controlRight.m_mode = 1;
        bb_blooLogic.g_controlJump.m_mode = 1;
        bb_blooLogic.g_controlFall.m_mode = 1;
        
        // The controls are first moved down one screen height and then animated back to their
        // stored position. For example, a control at y = 400 on a 480-high screen jumps to 880 and
        // then slides back to 400.
        bb_blooLogic.g_controlLeft.m_position.m_y += bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
        bb_blooLogic.g_controlRight.m_position.m_y += bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
        bb_blooLogic.g_controlJump.m_position.m_y += bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
        bb_blooLogic.g_controlFall.m_position.m_y += bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
        
        bb_icemonkey.g_eng.p_TransitionTo(bb_blooLogic.g_controlLeft, 4, 2, bb_blooLogic.g_controlLeft.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(bb_blooLogic.g_controlRight, 4, 2, bb_blooLogic.g_controlRight.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(bb_blooLogic.g_controlJump, 4, 2, bb_blooLogic.g_controlJump.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        bb_icemonkey.g_eng.p_TransitionTo(bb_blooLogic.g_controlFall, 4, 2, bb_blooLogic.g_controlFall.m_position.m_y - bb_icemonkey.g_eng.p_sourceScreenSize().m_y, 3.0f, 2.0f, null, 0, false);
        
        // Focus goes to the sound checkbox on this layout.
        bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_checkboxSound, true);
    }
    
    /**
     * p_ShowControls()
     * Show controls options menu, including positions of each.
     */
    public final void p_ShowControls                ( )
    {
        // The state is set before the layout is chosen, so both the remote and the normal layout
        // run with state 7.
        m_state = 7;
        
        if (bb_icemonkey.g_eng.m_configurableControlsType == 1)
            p_ShowControlsRemote();
        else
            p_ShowControlsNormal();
        
        p_HideMostOptionsButtons(3.0f);
        
        // The controls screen moves the Facebook button down, while the credits screen moves it
        // up.
        p_MoveFacebookButtonDown();
        
        bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromControls);
        p_UpdateBackButtonVisibility();
    }
    
    public final void p_RestorePurchases        ( )
    {
        // Layer "25" is made visible but inactive while the restore runs.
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
        bb_icemonkey.g_eng.m_soundManager.m_soundOn = m_checkboxSound.m_checked;
    }
    
    /**
     * p_MusicSwitched()
     * Called when music is switch on/off using checkbox.
     */
    public final void p_MusicSwitched                ( )
    {
        // The music flag is always forced on; the checkbox controls only the pause state.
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
        // The credits layer is made visible before p_CreditsFinished runs.
        m_state = 6;
        
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("23", true, true);
        p_CreditsFinished();
        
        p_HideMostOptionsButtons(3.0f);
        
        p_MoveFacebookButtonUp();
        
        // Each button rises by one screen height plus the vertical screen offset, with delays of
        // 1.25, 1.5 and 1.75 so that they appear in a wave. Only the last one passes 1.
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
        // This toggles the stored orientation between 1 and 0. Any value other than 1 becomes 1,
        // and the label and rotation then show vertical at 0 degrees.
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
        
        m_labelCurrentRemoteStyle.p_SetTextID2(labelRemote, false);
        
        // The image rotation is animated to match the new orientation, unlike the show method,
        // which sets the rotation directly.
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
        
        // The main buttons appear 3.5 into the jump, and the Facebook button follows at 5.0.
        p_ShowMainButtons(3.5f);
        
        // Twice the horizontal screen offset is added so that the button travels across the full
        // screen width plus both side margins.
        bb_icemonkey.g_eng.p_TransitionTo(m_buttonFacebook, 3, 2, m_buttonFacebook.m_position.m_x + (bb_icemonkey.g_eng.p_sourceScreenSize().m_x) + (bb_icemonkey.g_eng.p_screenOffset(0).m_x * 2), 3.0f, 5.0f, null, 0, false);
    }
    /**
     * Layers "25" and "24" are re-enabled here after the message box is hidden.
     */
    public final void p_ShowNewGameModesDone  ( )
    {
        // The message box is hidden before focus moves to the map list.
        bb_blooLogic.g_MESSAGE_BOX.p_Hide2(true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25", true, true);
        bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24", true, true);
        
        bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromMapSelection);
        
        // set focus immediately
        bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_mapSelection, true);
    }
    /**
     * The landing Y puts the bottom of Bloo on the top of the rock, using half the rock frame
     * height, the full Bloo frame height, and the Bloo handle Y.
     */
    public final void p_BlooFall ( )
    {
        // The fall lasts 2.55, against 5.95 for the rise in p_BlooJump.
        bb_icemonkey.g_eng.p_TransitionTo(m_bloo, 4, 1, m_fels.m_position.m_y - (m_fels.m_texture.m_frameSize.m_y * 0.5f) - (m_bloo.m_anim.m_template.m_texture.m_frameSize.m_y) + m_bloo.m_anim.m_template.m_texture.m_handle.m_y, 2.55f, 0.0f, new c_BlooLandCallback().m_BlooLandCallback_new(), 0, false);
    }
    
    /**
     * p_ShowComingSoonOrUnlockFullVersion()
     * Show menu that explains "Coming soon" we have to wait for updates for More worlds.
     */
    public final void p_ShowComingSoonOrUnlockFullVersion ( )
    {
        // Index 1 is used for the unlock entry, and the last index is used for coming soon.
        if (bb_blooLogic.g_DATA.p_IsFullVersion() == false)
            m_worldSelection.p_SetIndex(1); // unlock full version
        else
            m_worldSelection.p_SetIndex(m_worldSelection.p_TotalCount() - 1); // coming soon
        
        // The world index is set before leaving map selection, so the back step and the star count
        // both see the new world.
        p_BackFromMapSelection();
        p_UpdateStarCount();
    }
}
