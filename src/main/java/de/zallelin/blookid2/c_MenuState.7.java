package de.zallelin.blookid2;

class c_MenuState implements c_GameState
{
	c_RenderLayer m_creditsLayer = null;
	c_AnimatedSprite m_bloo = null;
	c_Sprite m_fels = null;
	c_ButtonTextured m_buttonBackFromOptions = null;
	c_ButtonTextured m_buttonBackFromWorldSelection = null;
	c_ButtonTextured m_buttonBackFromMapSelection = null;
	c_ButtonTextured m_buttonBackFromCredits = null;
	c_ButtonTextured m_buttonBackFromControls = null;
	c_ButtonTextured m_buttonBackFromProfiles = null;
	c_ButtonTextured m_buttonSlotLastSelected = null;
	c_ButtonTextured m_buttonFacebook = null;
	c_ButtonTextured m_buttonTwitter = null;
	c_ButtonTextured m_buttonYouTube = null;
	c_ButtonTextured m_buttonMore = null;
	c_ScrollView m_worldSelection = null;
	c_ScrollView m_mapSelection = null;
	c_AnimatedSprite m_stageRatingBackground = null;
	c_IntMap17 m_ratings= (new c_IntMap17()).m_IntMap_new();
	float m_WORLD_NAME_POSITION_WORLD = 110.0f;
	c_TextLabel m_labelWorldName = null;
	c_TextLabel m_labelStarsTotal = null;
	c_TextLabel m_labelStarsNeeded = null;
	c_TextLabel m_labelTotalTime = null;
	c_TextLabel m_labelCurrentBestTime = null;
	c_TextLabel m_labelCurrentBestTimeTime = null;
	c_AnimatedSprite m_star = null;
	c_ButtonTextured m_buttonControlsReset = null;
	c_TextLabel m_labelControls = null;
	c_Sprite m_dotted = null;
	c_Sprite m_imageCurrentRemoteStyle = null;
	c_ButtonTextured m_buttonChangeRemoteStyle = null;
	c_TextLabel m_labelCurrentRemoteStyle = null;
	int m_state = 0;
	float m_WORLD_NAME_POSITION_MAP = 18.0f;
	c_StageInfo m_currentStageInfo = null;
	boolean m_ratingsVisible = false;
	c_Entity m_lastMainMenuButton = null;
	
	/**
	 * Game mode 0 moves the six rating sprites and their background down by one screen height.
	 * Modes 1 and 2 move the best-time labels instead.
	 */
	public final void p_HideRatings()
	{
		int t_gameMode = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
		if(t_gameMode==0)
		{
			// The flag keeps a second call from pushing the ratings another screen height further
			// down.
			if(m_ratingsVisible)
			{
				m_ratingsVisible=false;
				// Inclusive bound, so this reads keys 0 to 5 of m_ratings, six entries.
				for(int t_i=0;t_i<=5;t_i=t_i+1)
				{
					c_Sprite t_rating=m_ratings.p_Get2(t_i);
					bb_icemonkey.g_eng.p_TransitionTo(t_rating,4,2,t_rating.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
				}
				bb_icemonkey.g_eng.p_TransitionTo(m_stageRatingBackground,4,2,m_stageRatingBackground.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
			}
		}else{
			// These labels have no visibility flag, so every call moves them down again.
			if(t_gameMode==1 || t_gameMode==2)
			{
				bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentBestTime,4,2,m_labelCurrentBestTime.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
				bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentBestTimeTime,4,2,m_labelCurrentBestTimeTime.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
			}
		}
	}
	
	/**
	 * Modes 0 and 1 scroll the world list back to its first entry. Mode 2 hides the ratings
	 * instead.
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
		// Focus returns to the profile slot that was last selected.
		bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonSlotLastSelected,true);
		p_UpdateBackButtonVisibility();
	}
	
	/**
	 * Only modes 0 and 1 change m_state and the labels here. Other modes keep the current state
	 * but still run the transitions.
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
		// In mode 0 this only hides ratings that are still marked visible.
		p_HideRatings();
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromWorldSelection);
		bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_worldSelection,true);
		p_UpdateBackButtonVisibility();
	}
	
	/**
	 * Moves down by 128 plus the vertical screen offset. p_MoveFacebookButtonUp subtracts the same
	 * amount, so the two calls cancel out.
	 */
	public final void p_MoveFacebookButtonDown()
	{
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonFacebook,4,2,m_buttonFacebook.m_position.m_y+128.0f+bb_icemonkey.g_eng.p_screenOffset(0).m_y,5.0f,0.0f,null,0,false);
	}
	
	/**
	 * The t_delay parameter is not used. The options buttons always reappear with no delay.
	 */
	public final void p_BackFromCredits(float t_delay)
	{
		p_ShowMostOptionsButtons(0.0f);
		p_MoveFacebookButtonDown();
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonTwitter,4,2,m_buttonTwitter.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonYouTube,4,2,m_buttonYouTube.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonMore,4,2,m_buttonMore.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y,5.0f,0.0f,null,0,false);
		// Pending transitions on the credits layer are cancelled before layer "23" is turned off,
		// so none keep running on the hidden layer.
		bb_icemonkey.g_eng.m_transitionManager.p_CancelForObject(m_creditsLayer);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("23",false,false);
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromOptions);
		m_state=3;
		p_UpdateBackButtonVisibility();
	}
	
	public final void p_BackFromControlsRemote()
	{
		bb_icemonkey.g_eng.p_TransitionTo(m_imageCurrentRemoteStyle,3,2,m_imageCurrentRemoteStyle.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x,3.0f,1.0f,null,1,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelCurrentRemoteStyle,3,2,m_labelCurrentRemoteStyle.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x,3.0f,0.5f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonChangeRemoteStyle,3,2,m_buttonChangeRemoteStyle.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x,3.0f,0.0f,null,0,false);
	}
	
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
	 * Positions are saved before the controls are put back into layer "30" and their mode is set
	 * to 0. This keeps the values the player arranged.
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
		// Bloo and the rock rise by half a screen height here.
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,4,4,m_bloo.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_fels,4,4,m_fels.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,5.0f,0.0f,null,1,false);
		bb_blooLogic.g_controlLeft.m_mode = 0;
		bb_blooLogic.g_controlRight.m_mode = 0;
		bb_blooLogic.g_controlJump.m_mode = 0;
		bb_blooLogic.g_controlFall.m_mode = 0;
	}
	
	public final void p_MoveFacebookButtonUp()
	{
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonFacebook,4,2,m_buttonFacebook.m_position.m_y-(bb_icemonkey.g_eng.p_screenOffset(0).m_y+(int)128),5.0f,1.0f,null,0,false);
	}
	
	/**
	 * Control type 1 uses the remote-style screen. Any other value uses the draggable on-screen
	 * controls.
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
		// The three back buttons drop by 101 units. This assumes they were raised by the same
		// amount when the controls screen opened.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromOptions,4,2,m_buttonBackFromOptions.m_position.m_y+(float)101,3.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromCredits,4,2,m_buttonBackFromCredits.m_position.m_y+(float)101,3.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromControls,4,2,m_buttonBackFromControls.m_position.m_y+(float)101,3.0f,0.0f,null,0,false);
		m_state = 3;
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromOptions);
		p_UpdateBackButtonVisibility();
	}
	
	public final void p_BackFromProfiles()
	{
		p_HideProfilesUpToDown(0.0f,true);
		p_ShowMainButtons(3.0f);
		p_MoveLogoInside();
	}
	
	/**
	 * Hiding starts at once and the profiles return after a delay of 3.
	 */
	public final void p_BackFromDifficulty()
	{
		p_HideDifficulty(0.0f);
		p_ShowProfilesDownToUp(3.0f,false);
	}
	
	/**
	 * Stores whichever element currently has focus, which may be null.
	 */
	public final void p_SaveLastMainMenuButton()
	{
		m_lastMainMenuButton = bb_icemonkey.g_eng.m_guiHandler.m_focusedElement;
	}
	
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
	 * The back button and input focus are cleared before the level starts, and state -1 leaves
	 * every menu state.
	 */
	public final void p_StartBossRushMode()
	{
		m_state = -1;
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(null);
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveFocus();
		bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(bb_blooLogic.g_DATA.m_bossRushStageInfo);
	}
	
	/**
	 * Game mode 0 refreshes star counts and modes 1 and 2 refresh times. Any other mode updates
	 * nothing.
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
		// Worlds beyond p_MaxWorld for the current profile and game mode are ignored entirely, and
		// nothing changes.
		if(m_worldSelection.m_currentIndex<=bb_blooLogic.g_DATA.p_MaxWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE))
		{
			// Without the full version only world 0 opens. Any later index calls p_RemoveAds
			// instead of entering map selection.
			if(!bb_blooLogic.g_DATA.p_IsFullVersion() && m_worldSelection.m_currentIndex>0)
			{
				p_RemoveAds();
			}else{
				m_state = 2;
				// The world list slides up by one screen height and the map list slides down by
				// one. p_BackFromMapSelection applies the opposite offsets to restore them.
				bb_icemonkey.g_eng.p_TransitionTo(m_worldSelection,4,2,m_worldSelection.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,1,false);
				bb_icemonkey.g_eng.p_TransitionTo(m_labelWorldName,4,2,m_WORLD_NAME_POSITION_MAP,5.0f,0.0f,null,0,false);
				bb_icemonkey.g_eng.p_TransitionTo(m_mapSelection,4,2,m_mapSelection.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,5.0f,0.0f,null,0,false);
				p_ShowRatings();
				p_UpdateMapViewImages();
				p_DetermineCurrentWorldAndState(false);
				// Given the first test, the inner "index differs" test is always false. So this
				// branch is taken only when the selected world is the current stage's world and
				// either the stage index is below 8 or stage 8 of that world lacks rating star 3
				// for the current profile.
				if(m_worldSelection.m_currentIndex==m_currentStageInfo.m_worldInfo.m_uniqueID && (m_worldSelection.m_currentIndex!=m_currentStageInfo.m_worldInfo.m_uniqueID || m_currentStageInfo.m_stageIDinWorld<8 || !bb_blooLogic.g_DATA.p_HasRatingStarForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,3,bb_blooLogic.g_DATA.p_GetStageInfo(m_worldSelection.m_currentIndex,8))))
				{
					m_mapSelection.p_SetIndex(m_currentStageInfo.m_stageIDinWorld);
				}else{
					// Starts from the last stage and walks back. The count comes from the current
					// stage's world, but the stages are fetched from the selected world.
					int t_idx = m_currentStageInfo.m_worldInfo.m_stageInfoList.p_Count()-1;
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
				// This is re-read after p_SetIndex so the rating and time updates below use the
				// stage now shown, not the stale one.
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
	
}
