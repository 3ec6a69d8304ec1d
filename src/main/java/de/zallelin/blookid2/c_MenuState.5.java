package de.zallelin.blookid2;

class c_MenuState implements c_GameState
{
	//--- Callbacks
	c_BlooStandCallback m_blooStandCallback=null;
	c_ButtonEraseMessageBoxCallback m_buttonEraseMessageBoxCallback=null;
	
	//--- Render layers
	c_RenderLayer m_creditsLayer=null;
	c_RenderLayer m_menuLayer=null;
	
	//--- Miscellanous
	c_AnimatedSprite m_bloo=null;
	c_Sprite m_fels=null;
	
	c_ButtonTextured m_buttonBackFromWorldSelection=null;
	c_ButtonTextured m_buttonBackFromProfiles=null;
	c_ButtonTextured m_buttonBackFromDifficulty=null;
	
	//--- Title Screen
	c_TextLabel m_selectProfileLabel=null;
	
	//--- profiles slots
	c_ButtonTextured m_buttonSlot1=null;
	c_ButtonTextured m_buttonSlot2=null;
	c_ButtonTextured m_buttonSlot3=null;
	c_ButtonTextured m_buttonSlot4=null;
	
	//--- erase profile buttons
	c_ButtonTextured m_buttonErase1=null;
	c_ButtonTextured m_buttonErase2=null;
	c_ButtonTextured m_buttonErase3=null;
	c_ButtonTextured m_buttonErase4=null;
	
	c_ButtonTextured m_buttonSlotLastSelected=null;
	
	c_IntMap20 m_slotButtonList=new c_IntMap20().m_IntMap_new();
	c_IntMap20 m_eraseButtonList=new c_IntMap20().m_IntMap_new();
	
	//--- difficulty selection
	c_TextLabel m_selectDifficultyLabel=null;
	
	c_ButtonTextured m_buttonEasy=null;
	c_ButtonTextured m_buttonNormal=null;
	c_ButtonTextured m_buttonHard=null;
	c_ButtonTextured m_buttonNightmare=null;
	
	//--- game mode selection
	c_TextLabel m_selectGameModeLabel=null;
	
	c_ButtonTextured m_buttonNormalMode=null;
	c_ButtonTextured m_buttonTimeAttackMode=null;
	c_ButtonTextured m_buttonBossRushMode=null;
	
	c_ButtonTextured m_buttonBackFromGameMode=null;
	
	c_ButtonTextured m_buttonStartBossRushMode=null;
	
	//--- facebook button
	c_ButtonTextured m_buttonFacebook=null;
	
	//-- world selection
	c_RenderLayer m_menuLayerTop=null;
	c_ScrollView m_worldSelection=null;
	c_ScrollView m_mapSelection=null;
	
	c_IntMap17 m_ratings=new c_IntMap17().m_IntMap_new();
	
	int m_state=0;
	c_StageInfo m_currentStageInfo=null;
	int m_currentEraseSlot=0;
	
	public final void p_Release()
	{
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",false,false);
		
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24",false,false);
		//-- clear every render layer child
		this.m_ratings.p_Clear();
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
		this.m_menuLayerTop.p_Clear();
		
		//-- clear map
		bb_icemonkey.g_eng.m_map.p_Clear2(false);
		this.m_worldSelection=null;
		this.m_mapSelection=null;
	}
	
	//--- profile slot selection
	public final void p_HideProfilesUpToDown(float t__delay,boolean t__hideBackButton)
	{
		//-- back buttons
		if(t__hideBackButton)
		{
			// Each hide tween moves the element down by one full source-screen height from where
			// it is now, so a second call before it returns would push it a further screen height
			// off.
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromProfiles,4,1,this.m_buttonBackFromProfiles.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,t__delay,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromDifficulty,4,1,this.m_buttonBackFromDifficulty.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,t__delay,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromGameMode,4,1,this.m_buttonBackFromGameMode.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,t__delay,null,0,false);
		}
		//-- slots
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot4,4,1,this.m_buttonSlot4.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay),null,0,false);
		// Slots leave bottom-up, 0.25 apart: with a delay of 0 the slots go at 0, 0.25, 0.5 and
		// 0.75, and the label follows at 1.0.
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot3,4,1,this.m_buttonSlot3.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.25f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot2,4,1,this.m_buttonSlot2.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.5f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonSlot1,4,1,this.m_buttonSlot1.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.75f),null,0,false);
		// Only the last tween of the group passes 1 instead of 0 in this argument; the show and
		// hide methods below follow the same rule.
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
		// The last element to arrive is the only one that passes 1.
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
		// Menu layer and top layer may be the same object; tweening it twice would start two
		// competing transitions on it.
		if(this.m_menuLayer!=this.m_menuLayerTop)
		{
			bb_icemonkey.g_eng.p_TransitionTo(this.m_menuLayerTop,3,2,(float)(-(bb_icemonkey.g_eng.p_screenOffset(0).m_x+240)),5.0f,0.0f,null,1,false);
		}
		//-- animate bloo
		this.m_bloo.m_facing=1.0f;
		this.m_bloo.m_anim.p_SetAnimation2(63);
		this.m_bloo.m_anim.p_Play2(2,1.0f);
		// Bloo stops 20 units right of where its sprite would be centred on the rock's x position,
		// using half the current animation frame width.
		bb_icemonkey.g_eng.p_TransitionTo(this.m_bloo,3,3,(this.m_fels.m_position.m_x-this.m_bloo.m_anim.m_template.m_texture.m_frameSize.m_x*0.5f+20.0f),5.0f,0.0f,this.m_blooStandCallback,0,false);
		//-- animate button
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonFacebook,3,3,(this.m_buttonFacebook.m_position.m_x-(float)bb_icemonkey.g_eng.p_screenOffset(0).m_x),5.0f,0.0f,this.m_blooStandCallback,0,false);
	}
	
	//-- scroll to world selection according to the current game mode
	public final void p_ScrollToWorldSelectionFromMainMenu()
	{
		// Scrolling runs first in every mode, including boss rush, which skips the world view.
		p_ScrollEverythingToTheLeftAndMakeBlooMoveRight();
		int t_gameMode=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
		// Mode 0 uses state 1 with stars, mode 1 uses state 10 with times, and mode 2 uses state 9
		// with ratings and its own start button instead of the world scroll view. Any other mode
		// leaves the state unchanged.
		if(t_gameMode==0)
		{
			this.m_state=1;
			// The world's unique ID is used as the scroll view index, so IDs must match the world
			// order in the view.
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
			p_ShowRatings();
		}
		// Runs after the state is set, since visibility is chosen from the new state.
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
		// Nightmare is animated in even when disabled; only its enabled flag depends on the data.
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
		bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY=t__index;
		bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL=bb_blooLogic.g_DATA.p_GetStageInfo2(0);
		bb_blooLogic.g_DATA.p_SetDifficulty(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,t__index);
		//-- reset progress of both game modes
		bb_blooLogic.g_DATA.p_SetMaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,0,0);
		bb_blooLogic.g_DATA.p_SetMaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,0,1);
		bb_blooLogic.g_DATA.p_Save();
		// The difficulty panel hides at once while game mode selection waits 3.0 to come in;
		// otherwise the hide is delayed to 3.0 and normal mode is forced.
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
	 * t__index is the 0-based profile slot number used as the data's profile key.
	 */
	public final void p_SlotSelected(c_ButtonTextured t__button,int t__index)
	{
		//-- save last selected button
		this.m_buttonSlotLastSelected=t__button;
		//-- update current profile
		bb_blooLogic.g_DATA.m_CURRENT_PROFILE=t__index;
		// The current world is worked out before the data check, so both branches can rely on
		// m_currentStageInfo.
		p_DetermineCurrentWorldAndState(false);
		//-- check for profile data
		if(bb_blooLogic.g_DATA.p_HasGameData(t__index,0)==true)
		{
			// Runs only for profiles that already have data in mode 0.
			bb_blooLogic.g_DATA.p_CheckIfWorld5IsUnlockedAfterUpdate(t__index);
			//-- select game mode
			if(bb_blooLogic.g_DATA.p_GameHasBeenFinishedOnce()==true)
			{
				p_HideProfilesUpToDown(0.0f,false);
				p_ShowGameModeSelection(3.0f);
			}else
			{
				//-- show world selection
				p_ScrollToWorldSelectionFromMainMenu();
				//-- set current game mode
				bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE=0;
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
		// Indices 0 to 2 remap the last selected slot to slots 1 to 3; index 3 leaves the previous
		// selection in place.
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
		// Layers 25 and 24 are shown for the message box; p_Release hides them again.
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",false,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("24",false,true);
		//-- ask for deletion
		bb_blooLogic.g_MESSAGE_BOX.p_Show3("MESSAGEBOX_ERASE",this.m_buttonEraseMessageBoxCallback,new int[]{0,1});
	}
	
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
				// An unknown mode leaves both difficulty and stage info unchanged.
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
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBossRushMode,4,1,this.m_buttonBossRushMode.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonTimeAttackMode,4,1,this.m_buttonTimeAttackMode.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.25f),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonNormalMode,4,1,this.m_buttonNormalMode.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.5f),null,0,false);
		//-- text label
		bb_icemonkey.g_eng.p_TransitionTo(this.m_selectGameModeLabel,4,1,this.m_selectGameModeLabel.m_position.m_y+(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),3.0f,(t__delay+0.75f),null,1,false);
	}
	
	public final void p_GameModeSelected(int t__index)
	{
		bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE=t__index;
		//-- set time attack level
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==1)
		{
			// Clamps time-attack progress to at least 0 before world selection reads it.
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
}
