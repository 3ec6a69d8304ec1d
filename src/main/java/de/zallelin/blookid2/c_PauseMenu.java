/*
 * Drives the overlay shown when gameplay pauses, a level is finished or the player dies. A caller
 * sets m_state through p_SetState, which picks the titles and labels and decides which of Unpause
 * or Next is shown. It then calls p_Show2, which pauses the engine, routes controller input to the
 * GUI, and either fades the menu in or shows it at once. In the finished state the fade-in first
 * scores the run, stars in game mode 0 and times in the other modes, then saves progress and
 * reports scores. When the fade completes, p_FadeInDone animates the new stars or the new time.
 * p_NextLevel, p_RetryLevel and p_BackToMenu leave the menu via p_Hide2 or a screen fade.
 */
package de.zallelin.blookid2;

//***** Pause menu *****

class c_PauseMenu extends c_RenderLayer{
	
	/**
	 * Puts the menu into state 0 (pause), 1 (level finished) or 2 (death), judged by the title
	 * keys each case sets. Menu and Retry are re-enabled, and Retry's texture and label are reset
	 * on every call. Any other m_state value gets only this reset and leaves Next, Unpause and the
	 * titles as they were.
	 */
	public final void p_SetState(int t_state){
			this.m_state = t_state;
			this.m_buttonMenu.m_enabled = true;
			this.m_buttonRetry.m_enabled = true;
			this.m_buttonRetry.p_SetTexture("button_retry.texture");
			this.m_labelRetry.p_SetTextID2("PAUSEMENU_RETRY", false);
			
			// Computed once up front because states 1 and 2 both gate the Next button on it.
			boolean t_nextLevelAccessibleWithStars = bb_blooLogic.g_DATA.p_IsNextLevelAccessibleWithStars(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL);
			
			switch(this.m_state){
				case 0:
					this.m_buttonNext.m_isVisible = false;
					this.m_buttonNext.m_enabled = false;
					this.m_buttonUnpause.m_isVisible = true;
					this.m_buttonUnpause.m_enabled = true;
					this.m_labelContinueAndNext.p_SetTextID2("PAUSEMENU_CONTINUE", false);
					this.m_labelTitel.p_SetTextID2("PAUSEMENU_PAUSE", false);
				break;
				case 1:
					this.m_buttonNext.m_isVisible = true;
					// After a finished level, Next is shown but usable only if the star
					// requirement for the following level is met.
					this.m_buttonNext.m_enabled = t_nextLevelAccessibleWithStars;
					this.m_buttonUnpause.m_isVisible = false;
					this.m_buttonUnpause.m_enabled = false;
					this.m_labelContinueAndNext.p_SetTextID2("PAUSEMENU_NEXT", false);
					this.m_labelTitel.p_SetTextID2("PAUSEMENU_LEVEL_DONE", false);
				break;
				case 2:
					this.m_buttonNext.m_isVisible = true;
					// After a death, Next also needs the level to be of type 2 or already passed.
					// With max level 7 and this level 5, 7 > 5 allows it; with this level 7 it
					// does not.
					this.m_buttonNext.m_enabled = t_nextLevelAccessibleWithStars && (bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_type == 2 || bb_blooLogic.g_DATA.p_MaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE) > bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID);
					this.m_buttonUnpause.m_isVisible = false;
					this.m_buttonUnpause.m_enabled = false;
					// The Retry button is relabeled as a checkpoint only after a death with a
					// savepoint reached. The start of this method resets it on every call.
					if(bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED == true){
						this.m_labelRetry.p_SetTextID2("PAUSEMENU_CHECKPOINT", false);
						this.m_buttonRetry.p_SetTexture("button_checkpoint.texture");
					}
					this.m_labelContinueAndNext.p_SetTextID2("PAUSEMENU_NEXT", false);
					this.m_labelTitel.p_SetTextID2("PAUSEMENU_DIED", false);
				break;
			}
	}
	
	/**
	 * Game mode 0 shows the rating background; any other mode hides it and shows the current and
	 * best time labels instead. m_LEVEL_TIME is in seconds and is converted to milliseconds, so
	 * 12.345 s becomes 12345. The best time falls back to the MENU_NO_TIME text when the profile
	 * has none stored.
	 */
	public final void p_ShowElementsAccordingToGameMode(){
		this.m_background.m_isVisible = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 0;
		this.m_labelTimeBest.m_isVisible = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 0;
		this.m_labelTimeCurrent.m_isVisible = this.m_labelTimeBest.m_isVisible;
		this.m_labelTimeBestTime.m_isVisible = this.m_labelTimeBest.m_isVisible;
		this.m_labelTimeCurrentTime.m_isVisible = this.m_labelTimeBest.m_isVisible;
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 0){
			this.m_labelTimeCurrentTime.p_SetText(bb_helper.g_ConvertMillisecondsToString((int)(bb_blooLogic.g_DATA.m_LEVEL_TIME * 1000), true));
			if(bb_blooLogic.g_DATA.p_HasTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID)){
				this.m_labelTimeBestTime.p_SetText(bb_helper.g_ConvertMillisecondsToString(bb_blooLogic.g_DATA.p_GetTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID), true));
			}else{
				this.m_labelTimeBestTime.p_SetTextID2("MENU_NO_TIME", true);
			}
			// All six rating stars, indices 0 to 5, are hidden in timed modes so none show over
			// the time labels.
			for(int t_i = 0; t_i <= 5; t_i = t_i + 1){
				this.m_ratingStarsGray.p_Get2(t_i).m_isVisible = false;
				this.m_ratingStarsGold.p_Get2(t_i).m_isVisible = false;
			}
		}
	}
	
	/**
	 * Toggles enabled flags only. Visibility is left to p_SetState, and the constructor disables
	 * all four buttons this way.
	 */
	public final void p_SetButtons(boolean t_enable){
		this.m_buttonUnpause.m_enabled = t_enable;
		this.m_buttonRetry.m_enabled = t_enable;
		this.m_buttonMenu.m_enabled = t_enable;
		this.m_buttonNext.m_enabled = t_enable;
	}
	
	/**
	 * Raises the profile's max level by one only when this level's ID equals the current max, the
	 * mode is not 2 and the level type is below 2. Replaying an older level, for example ID 3 with
	 * max 8, changes nothing.
	 */
	public final void p_CheckNewLevel(){
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE != 2 && bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID == bb_blooLogic.g_DATA.p_MaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE) && bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_type < 2){
			bb_blooLogic.g_DATA.p_SetMaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID + 1, bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE);
		}
	}
	
	/**
	 * Reports completion achievements. Mode 2 reports achievement 25 on every call; other modes
	 * report only when the finished level has the last index and the full version is active.
	 */
	public final void p_CheckIfGameIsBeaten(){
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 2){
			bb_blooLogic.g_DATA.p_SetGameCenterAchievement(25, 100.0F);
		}else{
			if(bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID == bb_blooLogic.g_DATA.p_GetIndexOfLastLevel()){
				if(bb_blooLogic.g_DATA.p_IsFullVersion()){
					// The one-time flag is stored before the menu state is told to show its
					// game-mode unlock info, so that info is requested only the first time.
					if(bb_blooLogic.g_DATA.p_GetBool("GAME_HAS_BEEN_FINISHED_ONCE") == false){
						bb_blooLogic.g_DATA.p_Set5("GAME_HAS_BEEN_FINISHED_ONCE", true);
						bb_std_lang.as(c_MenuState.class, bb_icemonkey.g_eng.p_GetGameState(1)).m_showGameModeUnlockInfo = true;
					}
					switch(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE){
						// The checks are cumulative, not exclusive: difficulty 2 reports
						// achievements 20, 21 and 22, so a harder difficulty also grants those of
						// the easier ones.
						case 0:
							if(bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY >= 0){
								bb_blooLogic.g_DATA.p_SetGameCenterAchievement(20, 100.0F);
							}
							if(bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY >= 1){
								bb_blooLogic.g_DATA.p_SetGameCenterAchievement(21, 100.0F);
							}
							if(bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY >= 2){
								bb_blooLogic.g_DATA.p_SetGameCenterAchievement(22, 100.0F);
							}
							if(bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY >= 3){
								bb_blooLogic.g_DATA.p_SetGameCenterAchievement(23, 100.0F);
							}
						break;
						case 1:
							bb_blooLogic.g_DATA.p_SetGameCenterAchievement(24, 100.0F);
						break;
					}
				}				
			}
		}
	}
	
	/**
	 * Sends the profile's total star count as a score and as progress on ten star-count
	 * achievements.
	 */
	public final void p_ProcessStarsInGameCenter(){
		int t_leaderboardID = 0;
		// The leaderboard index equals the difficulty for 0 to 3; any other difficulty keeps the
		// initial 0.
		switch(bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY){
			case 0:
				t_leaderboardID = 0;
			break;
			case 1:
				t_leaderboardID = 1;
			break;
			case 2:				
				t_leaderboardID = 2;
			break;
			case 3:
				t_leaderboardID = 3;
			break;
		}
		int t_totalStars = bb_blooLogic.g_DATA.p_GetTotalStarCount(bb_blooLogic.g_DATA.m_CURRENT_PROFILE);
		bb_blooLogic.g_DATA.p_SetGameCenterScore(t_leaderboardID, t_totalStars);
		// Each threshold's progress is stars divided by the threshold, as a percent, capped at
		// 100. With 60 stars: 25 gives 240, capped to 100; 75 gives 80; 100 gives 60; and 250
		// gives 24.
		float t_percent_25 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 25.0F) * 100.0F);
		float t_percent_50 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 50.0F) * 100.0F);
		float t_percent_75 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 75.0F) * 100.0F);
		float t_percent_100 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 100.0F) * 100.0F);
		float t_percent_125 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 125.0F) * 100.0F);
		float t_percent_150 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 150.0F) * 100.0F);
		float t_percent_175 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 175.0F) * 100.0F);
		float t_percent_200 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 200.0F) * 100.0F);
		float t_percent_225 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 225.0F) * 100.0F);
		float t_percent_250 = bb_math2.g_Min2(100.0F, ((float)t_totalStars / 250.0F) * 100.0F);
		// Achievement IDs 0 to 9 receive the thresholds 25 to 250 in order, so the two lists must
		// stay aligned.
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(0, t_percent_25);
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(1, t_percent_50);
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(2, t_percent_75);
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(3, t_percent_100);
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(4, t_percent_125);
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(5, t_percent_150);
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(6, t_percent_175);
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(7, t_percent_200);
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(8, t_percent_225);
		bb_blooLogic.g_DATA.p_SetGameCenterAchievement(9, t_percent_250);
	}
	
	/**
	 * Scores a finished mode 0 level into up to six rating stars, 0 to 5, recording each in
	 * m_newStars and in the profile. m_newStars is cleared first because p_PrepareSprites and
	 * p_ShowNewStars treat every entry present as won in this run.
	 */
	public final void p_DetermineNewStars(){
		this.m_newStars.p_Clear();
		if(bb_blooLogic.g_DATA.m_BALLOON_COLLECTED == true){
			this.m_newStars.p_Set10(0, true);
			bb_blooLogic.g_DATA.p_SetRatingStarForCurrentLevel(0);
		}
		// Star 1 needs every collectible star; a level with zero collectible stars grants it,
		// since 0 equals 0.
		if(bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL == bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL){
			this.m_newStars.p_Set10(1, true);
			bb_blooLogic.g_DATA.p_SetRatingStarForCurrentLevel(1);
		}
		int t_specialCountTotal = 0;
		int t_specialCountThisLevel = 0;
		boolean t_specialStarsAlreadyEarned = bb_blooLogic.g_DATA.p_HasRatingStarForCurrentLevel(2);
		// Special stars are numbered 1 to 3. Each one collected this run is stored globally before
		// the global check in the same pass, so the global count includes this run's finds.
		int t_i = 1;
		do{
			if(bb_blooLogic.g_DATA.p_HasSpecialStarThisLevel(t_i) == true){
				t_specialCountThisLevel = t_specialCountThisLevel + 1;
				bb_blooLogic.g_DATA.p_SetSpecialStarGlobal3(t_i);
			}
			// The global count is skipped when star 2 is already earned; it then stays 0, and only
			// this run's count can reach 3.
			if(t_specialStarsAlreadyEarned == false && bb_blooLogic.g_DATA.p_HasSpecialStarGlobal(t_i) == true){
				t_specialCountTotal = t_specialCountTotal + 1;
			}
			t_i = t_i + 1;			
		}while(!(t_i > 3));
		// Star 2 comes from all three special stars, either in this run or across runs combined.
		if(t_specialCountTotal == 3 || t_specialCountThisLevel == 3){
			this.m_newStars.p_Set10(2, true);
			bb_blooLogic.g_DATA.p_SetRatingStarForCurrentLevel(2);			
		}
		// As with star 1, a level without enemies grants star 3, since 0 equals 0.
		if(bb_blooLogic.g_DATA.m_ENEMIES_KILLED_THIS_LEVEL == bb_blooLogic.g_DATA.m_TOTAL_ENEMIES_THIS_LEVEL){
			this.m_newStars.p_Set10(3, true);
			bb_blooLogic.g_DATA.p_SetRatingStarForCurrentLevel(3);			
		}
		if(bb_blooLogic.g_DATA.m_HEALTH == bb_blooLogic.g_DATA.m_MAX_HEALTH){
			this.m_newStars.p_Set10(4, true);
			bb_blooLogic.g_DATA.p_SetRatingStarForCurrentLevel(4);
		}
		// Star 5 uses whole elapsed seconds. With a limit of 60, a time of 59.9 floors to 59 and
		// earns it, while 60.2 floors to 60 and does not.
		if(((float)bb_blooLogic.g_DATA.m_TIME_LIMIT - (float)Math.floor((double)(bb_blooLogic.g_DATA.m_LEVEL_TIME))) > 0.0F){
			this.m_newStars.p_Set10(5, true);
			bb_blooLogic.g_DATA.p_SetRatingStarForCurrentLevel(5);
		}
		// Progress and achievements are updated before p_Save so they are written together with
		// the new stars; score reporting follows the save.
		this.p_CheckNewLevel();
		this.p_CheckIfGameIsBeaten();
		bb_blooLogic.g_DATA.p_Save();
		this.p_ProcessStarsInGameCenter();
	}
	
	/**
	 * Reports stored times as scores scaled by 0.1, so 12345 ms becomes 1234 after the int cast.
	 * Mode 0 reports nothing.
	 */
	public final void p_ProcessTimesInGameCenter(){
		float t_multiplier = 0.1F;
		int t_index;
		switch(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE){
			case 0:
			break;
			case 1:
				// Mode 1 reports the profile's total time to index 9 and the current world's time
				// to the world ID plus 4.
				t_index = bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_worldInfo.m_uniqueID;
				if(bb_blooLogic.g_DATA.p_HasTotalTime(bb_blooLogic.g_DATA.m_CURRENT_PROFILE)){
					bb_blooLogic.g_DATA.p_SetGameCenterScore(9, (int)(bb_blooLogic.g_DATA.p_GetTotalTime(bb_blooLogic.g_DATA.m_CURRENT_PROFILE) * t_multiplier));
				}
				if(bb_blooLogic.g_DATA.p_HasTimeForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, t_index)){
					bb_blooLogic.g_DATA.p_SetGameCenterScore(t_index + 4, (int)(bb_blooLogic.g_DATA.p_GetTimeForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, t_index) * t_multiplier));
				}
			break;
			case 2:
				// Mode 2 reads its time from level key 999 and reports it to index 10.
				if(bb_blooLogic.g_DATA.p_HasTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, 999)){
					bb_blooLogic.g_DATA.p_SetGameCenterScore(10, (int) (bb_blooLogic.g_DATA.p_GetTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, 999) * t_multiplier));
				}
			break;
		}
	}
	
	/**
	 * Compares this run's time in milliseconds against the stored best. A missing best counts as a
	 * new best; an equal time does not, because the comparison is strict.
	 */
	public final void p_DetermineNewTime(){
		m_hasNewBestTime = false;
		int t_currentTime = (int)(bb_blooLogic.g_DATA.m_LEVEL_TIME * 1000);
		int t_oldTime;
		if(bb_blooLogic.g_DATA.p_HasTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID)){
			t_oldTime = bb_blooLogic.g_DATA.p_GetTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID);
			if(t_currentTime < t_oldTime){
				m_hasNewBestTime = true;
			}
			// The label shows the stored value read before any overwrite below, so the old best
			// stays on screen.
			this.m_labelTimeBestTime.p_SetText(bb_helper.g_ConvertMillisecondsToString(bb_blooLogic.g_DATA.p_GetTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID), true));
		}else{
			m_hasNewBestTime = true;
			this.m_labelTimeBestTime.p_SetTextID2("MENU_NO_TIME", false);
		}
		this.p_CheckNewLevel();
		this.p_CheckIfGameIsBeaten();
		// A new best is drawn in white with the menu font, 12 below its heading, and stored.
		// Otherwise it is drawn in light red with the small font, 8 below. p_Reset later restores
		// the colour and font.
		if(m_hasNewBestTime){
			this.m_labelTimeCurrentTime.m_position.m_y = this.m_labelTimeCurrent.m_position.m_y + 12.0F;
			this.m_labelTimeCurrentTime.p_SetColor(bb_color.g_WHITE, 1.0F);
			this.m_labelTimeCurrentTime.p_SetFont("menufont.font");
			bb_blooLogic.g_DATA.p_SetTimeForLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID, t_currentTime);
		}else{
			this.m_labelTimeCurrentTime.m_position.m_y = this.m_labelTimeCurrent.m_position.m_y + 8.0F;
			this.m_labelTimeCurrentTime.p_SetColor(bb_color.g_LIGHT_RED, 1.0F);
			this.m_labelTimeCurrentTime.p_SetFont("smallfont.font");
		}
		// Saved after the progress checks so the unlocked level and any new best are written
		// together. The time label is then relabeled and hidden so p_ShowNewTime can bring it back
		// with an animation.
		bb_blooLogic.g_DATA.p_Save();
		this.p_ProcessTimesInGameCenter();
		this.m_labelTimeCurrent.p_SetTextID2("PAUSEMENU_NEW_TIME", false);
		this.m_labelTimeCurrentTime.m_isVisible = false;		
	}
	
	/**
	 * In mode 0, shows each gray star the profile has earned and hides every gold star. With
	 * t_determineNewStars, stars won in this run stay hidden so p_ShowNewStars can animate them
	 * in. For example, earned {0,1,4} with new {4} shows gray stars 0 and 1 only.
	 */
	public final void p_PrepareSprites(boolean t_determineNewStars){
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE == 0){
			c_Sprite t_star;
			for(int t_i = 0; t_i <= 5; t_i = t_i + 1){
				t_star = this.m_ratingStarsGray.p_Get2(t_i);
				if(t_determineNewStars){
					t_star.m_isVisible = bb_blooLogic.g_DATA.p_HasRatingStarForCurrentLevel(t_i) && this.m_newStars.p_Get2(t_i) == false;
				}else{
					t_star.m_isVisible = bb_blooLogic.g_DATA.p_HasRatingStarForCurrentLevel(t_i);
				}
				t_star = this.m_ratingStarsGold.p_Get2(t_i);
				t_star.m_isVisible = false;
			}
		}
	}
	
	@Override
	public final void p_FadeIn(float t_speed, c_Callback t_callback){
		// Only the finished state scores the run, and it must do so before p_PrepareSprites(true),
		// which reads m_newStars.
		switch(this.m_state){
			case 1:
				switch(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE){
					case 0:
						this.p_DetermineNewStars();
					break;
					case 1:
						this.p_DetermineNewTime();
					break;
					case 2:
						this.p_DetermineNewTime();
					break;
				}
			break;
		}
		// Skipped after a death, so the stars keep the look set by the last prepare.
		if(this.m_state != 2){
			this.p_PrepareSprites(true);
		}		
		// The passed callback is replaced by m_visibleCallback on every fade-in of this menu.
		super.p_FadeIn(t_speed, this.m_visibleCallback);
	}
	
	/**
	 * Pauses the game and sounds, hands controller input to GUI navigation, and makes Unpause the
	 * back button. Call p_SetState first, because the links, focus and scoring here depend on
	 * m_state and on the Next button's enabled flag.
	 */
	public final void p_Show2(boolean t_animated){
		bb_icemonkey.g_eng.p_Pause("game");
		bb_icemonkey.g_eng.m_inputHandler.p_SetControllerInputSource(bb_icemonkey.g_eng.m_guiHandler.m_navigation);
		bb_icemonkey.g_eng.m_soundManager.p_SetSoundsPaused(true);
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(this.m_buttonUnpause);
		this.p_ShowElementsAccordingToGameMode();
		
		switch(this.m_state){
			case 0:
				// Neighbour links are rewired per state so Retry and Menu reach the button in the
				// right-hand slot: Unpause when paused, Next otherwise.
				this.m_buttonRetry.p_SetLinks(this.m_buttonMenu, this.m_buttonUnpause, null, null);
				this.m_buttonMenu.p_SetLinks(this.m_buttonUnpause, this.m_buttonRetry, null, null);
				bb_icemonkey.g_eng.m_soundManager.p_SetMusicPaused(true);
				bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonUnpause, true);
			break;
			case 1:
				// All buttons are disabled here; when there are no new stars, p_ShowNewStars turns
				// them back on through p_EnabledButtonsAccordingToState. The savepoint flag and
				// the map's savepoint info are cleared because the level is done.
				this.p_SetButtons(false);
				this.m_buttonRetry.p_SetLinks(this.m_buttonMenu, this.m_buttonNext, null, null);
				this.m_buttonMenu.p_SetLinks(this.m_buttonNext, this.m_buttonRetry, null, null);
				bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
				if(m_buttonNext.m_enabled){
					bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonNext, true);
				}else{
					bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonRetry, true);
				}
				bb_icemonkey.g_eng.p_PlayMusic("leveldone.song", 1.0F, false);
				bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED = false;
				bb_icemonkey.g_eng.m_map.p_ClearSavePointInfo();
			break;
			case 2:
				this.m_buttonRetry.p_SetLinks(this.m_buttonMenu, this.m_buttonNext, null, null);
				this.m_buttonMenu.p_SetLinks(this.m_buttonNext, this.m_buttonRetry, null, null);
				bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonRetry, true);
			break;
		}
		
		// The non-animated path sets visibility, activity and full alpha directly, so it skips
		// p_FadeIn together with its scoring and sprite preparation.
		if(t_animated == true){
			this.p_FadeIn(3.0F, null);
		}else{
			this.m_isVisible = true;
			this.m_isActive = true;
			this.m_alpha = 1.0F;
		}
	}
	
	@Override
	public final void p_FadeOut(float t_speed, c_Callback t_callback){
		// Like p_FadeIn, this always uses the menu's own callback, here m_invisibleCallback.
		super.p_FadeOut(t_speed, this.m_invisibleCallback);
	}
	
	/**
	 * Pulses the alpha of each visible gold star whose scale has settled at 1, using |sin(offset ×
	 * 75°)|. The offset grows by the engine's frame sync on each update. The pulse repeats every
	 * 2.4 offset units (180 / 75), and stars still at another scale are left alone.
	 */
	public final void p_MakeNewStarsBlink(){
		this.m_newStarsBlinkOffset += bb_icemonkey.g_eng.m_sync;
		float t_alphaValue = bb_math2.g_Abs2((float)Math.sin(this.m_newStarsBlinkOffset * 75.0F * bb_std_lang.D2R));
		c_Entity t_blinkStar;
		switch(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE){
			case 0:
				for(int t_i = 0; t_i <= 5; t_i = t_i + 1){
					t_blinkStar = this.m_ratingStarsGold.p_Get2(t_i);
					if(t_blinkStar.m_isVisible && t_blinkStar.m_scale.m_x == 1.0F){
						t_blinkStar.m_alpha = t_alphaValue;
					}
				}
			break;
		}
	}
	
	@Override
	public final void p_Update2(){
		// Runs even while the game is paused, since the constructor sets m_updateEvenIfPaused.
		super.p_Update2();
		this.p_MakeNewStarsBlink();
	}
	
	/**
	 * Re-enables Retry and Menu, sets Next according to the state, then focuses Next if it is
	 * visible and usable, otherwise Retry. In state 1, Next is also allowed on the final boss
	 * stage without the star requirement, so p_NextLevel can start the ending.
	 */
	public final void p_EnabledButtonsAccordingToState(){
		boolean t_nextLevelAccessibleWithStars = bb_blooLogic.g_DATA.p_IsNextLevelAccessibleWithStars(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL);

		this.m_buttonRetry.m_enabled = true;						
		this.m_buttonMenu.m_enabled = true;						
		switch(this.m_state){
			case 1:
				this.m_buttonNext.m_enabled = t_nextLevelAccessibleWithStars || bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID == bb_blooLogic.g_DATA.m_finalBossStageInfo.m_uniqueID;
			break;
			case 0:
				this.m_buttonUnpause.m_isVisible = true;
			break;
			case 2:
				this.m_buttonNext.m_enabled = t_nextLevelAccessibleWithStars && (bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_type == 2 || bb_blooLogic.g_DATA.p_MaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE, bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE) > bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID);
			break;
		}
		if(this.m_buttonNext.m_isVisible && this.m_buttonNext.m_enabled){
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_buttonNext, true);
		}else{
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_buttonRetry, true);			
		}
	}
	
	/**
	 * Starts the entity at three times its size and fully transparent, then runs three transitions
	 * towards 1 after a delay of 6 plus 2.3 per index. One transition lasts 0.25 and two last 1.5.
	 * For index 2 they start at 10.6, the drop sound fires at that moment, and a requested GUI
	 * unlock fires at 12.1. Only with t_showEmitter does the last transition get the explosion
	 * callback.
	 */
	public final void p_StarAnim(c_Entity t_star, int t_index, boolean t_showEmitter, boolean t_enableRelevantGUIElements){
		c_Callback t_callback = null;
		if(t_showEmitter){
			t_callback = this.m_explosionCallback;
		}
		t_star.m_scale.m_x = 3.0F;
		t_star.m_scale.m_y = 3.0F;
		t_star.m_alpha = 0.0F;
		bb_icemonkey.g_eng.p_PerformWithDelay(6.0F + ((float)t_index * 2.3F), this.m_ratingstarDropSoundCallback, true);
		bb_icemonkey.g_eng.p_TransitionTo(t_star, 2, 1, 1.0F, 0.25F, ((float)t_index * 2.3F) + 6.0F, null, 1, true);
		bb_icemonkey.g_eng.p_TransitionTo(t_star, 5, 1, 1.0F, 1.5F, ((float)t_index * 2.3F) + 6.0F, null, 1, true);
		bb_icemonkey.g_eng.p_TransitionTo(t_star, 6, 1, 1.0F, 1.5F, ((float)t_index * 2.3F) + 6.0F, t_callback, 1, true);
		if(t_enableRelevantGUIElements){
			bb_icemonkey.g_eng.p_PerformWithDelay(6.0F + ((float)t_index * 2.3F) + 1.5F, this.m_unlockGUICallback, true);
		}
	}
	
	/**
	 * Animates each new star twice with the same index: the gold one without an emitter and the
	 * gray one with it. Indices count only new stars, so new stars in slots 1, 3 and 5 play at 0,
	 * 1 and 2. Only the gold star whose index equals the count minus one schedules the GUI unlock.
	 */
	public final void p_ShowNewStars(){
		if(this.m_state == 1){
			if(this.m_newStars.p_IsEmpty()){
				this.p_EnabledButtonsAccordingToState();
			}else{
				int t_index = 0;
				c_Sprite t_grayStar = null;
				c_Sprite t_star = null;
				for(int t_i = 0; t_i <= 5; t_i = t_i + 1){
					t_grayStar = this.m_ratingStarsGray.p_Get2(t_i);
					t_star = this.m_ratingStarsGold.p_Get2(t_i);
					// Gray stars are refreshed from the profile, which now includes this run's
					// stars, so the newly won ones are visible before they are animated.
					t_grayStar.m_isVisible = bb_blooLogic.g_DATA.p_HasRatingStarForCurrentLevel(t_i);
					if(this.m_newStars.p_Get2(t_i)){
						this.p_StarAnim(t_star, t_index, false, t_index == this.m_newStars.p_Count() - 1);
						this.p_StarAnim(t_grayStar, t_index, true, false);
						t_index = t_index + 1;
					}
				}
			}
		}
	}
	
	public final void p_ShowNewTime(){
		if(this.m_state == 1){
			// The label gets the run's time and is animated with index 0, with the explosion
			// emitter and the GUI unlock.
			this.m_labelTimeCurrentTime.p_SetText(bb_helper.g_ConvertMillisecondsToString((int)(bb_blooLogic.g_DATA.m_LEVEL_TIME * 1000), true));
			this.p_StarAnim(this.m_labelTimeCurrentTime, 0, true, true);
		}
	}
	
	/**
	 * Plays the finished-level reveal for the current mode, with modes 1 and 2 sharing the time
	 * reveal, then shows an ad if allowed.
	 */
	public final void p_FadeInDone(){
		if(this.m_state == 1){
			switch(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE){
				case 0:
					this.p_ShowNewStars();
				break;
				case 1:
				case 2:
					this.p_ShowNewTime();
				break;
			}
		}
		if(bb_blooLogic.g_DATA.p_CanShowAds()){
			bb_icemonkey.g_eng.p_ShowAd(1);
		}
	}
	
	/**
	 * Constructor. The resource-manager flag is set to permanent first and cleared again only at
	 * the very end, so every texture, sound and particle loaded in between stays resident for the
	 * lifetime of the menu. Anything added after the flag is cleared would not get that treatment.
	 */
	public final c_PauseMenu m_PauseMenu_new(){
		super.m_RenderLayer_new(20, false, false, false, 0.0F, 0);
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent = true;
		this.m_isVisible = false;
		// The layer keeps updating while the game is paused, which the star blinking relies on.
		this.m_updateEvenIfPaused = true;
		bb_icemonkey.g_eng.p_AddRenderLayer("pauseMenu", this);
		// A black panel at 80% opacity covers the device. It is shifted by the screen offset and
		// is one unit larger on each side so no edge shows.
		c_Panel t_black = new c_Panel().m_Panel_new(new c_Vector2().m_Vector_new(-bb_icemonkey.g_eng.p_screenOffset(0).m_x - 1.0F, -bb_icemonkey.g_eng.p_screenOffset(0).m_y - 1.0F), new c_Size().m_Size_new(bb_icemonkey.g_eng.p_deviceSize(0).m_x + 2, bb_icemonkey.g_eng.p_deviceSize(0).m_y + 2));
		t_black.p_SetColor(bb_color.g_BLACK, 0.8F);
		this.p_Add2(t_black, false);
		this.m_background = new c_Sprite().m_Sprite_new("rating_background.texture");
		this.m_background.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F;
		this.m_background.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.42F;
		this.m_backgroundStretch = new c_Sprite().m_Sprite_new("rating_background_stretch.texture");
		this.m_backgroundStretch.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F;
		this.m_backgroundStretch.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.42F;
		// The strip is scaled to the device width plus two, plus one extra frame width. For a
		// device 480 wide and a frame 32 wide, the scale is 482 / 32 + 1, about 16.06.
		this.m_backgroundStretch.m_scale.m_x = ((float)(bb_icemonkey.g_eng.p_deviceSize(0).m_x + 2) / this.m_backgroundStretch.m_texture.m_frameSize.m_x) + 1.0F;
		this.p_Add2(this.m_backgroundStretch, false);
		this.p_Add2(this.m_background, false);
		this.m_buttonUnpause = new c_ButtonTextured().m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.75F), (int)(this.m_background.m_position.m_y + 47.0F), new c_UnpauseButton().m_UnpauseButton_new(), "button_unpause.texture", "", "", -1);
		this.m_buttonNext = new c_ButtonTextured().m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.75F), (int)(this.m_background.m_position.m_y + 47.0F), new c_NextButton().m_NextButton_new(), "button_next.texture", "", "", -1);		
		// Retry starts with the checkpoint texture; p_SetState switches it to the retry texture on
		// every call.
		this.m_buttonRetry = new c_ButtonTextured().m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F), (int)(this.m_background.m_position.m_y + 47.0F), new c_RetryButton().m_RetryButton_new(), "button_checkpoint.texture", "", "", -1);
		this.m_buttonMenu = new c_ButtonTextured().m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.25F), (int)(this.m_background.m_position.m_y + 47.0F), new c_MenuButton().m_MenuButton_new(), "button_menu.texture", "", "", -1);
		// Unpause and Next share the slot at 75% of the width, Retry sits at 50% and Menu at 25%,
		// all 47 below the background centre.
		this.m_buttonUnpause.p_SetLinks(this.m_buttonRetry, this.m_buttonMenu, null, null);
		this.m_buttonNext.p_SetLinks(this.m_buttonRetry, this.m_buttonMenu, null, null);
		this.m_buttonRetry.p_SetLinks(this.m_buttonMenu, this.m_buttonUnpause, null, null);
		this.m_buttonMenu.p_SetLinks(this.m_buttonUnpause, this.m_buttonRetry, null, null);
		this.p_Add2(new c_TextLabel().m_TextLabel_new(this.m_buttonMenu.m_position.m_x, this.m_buttonUnpause.m_position.m_y + 22.0F, "PAUSEMENU_MENU", "menufont.font", 1), false);
		this.m_labelRetry = new c_TextLabel().m_TextLabel_new(this.m_buttonRetry.m_position.m_x, this.m_buttonRetry.m_position.m_y + 22.0F, "PAUSEMENU_RETRY", "menufont.font", 1);
		this.m_labelContinueAndNext = new c_TextLabel().m_TextLabel_new(this.m_buttonUnpause.m_position.m_x, this.m_buttonUnpause.m_position.m_y + 22.0F, "PAUSEMENU_CONTINUE", "menufont.font", 1);
		this.m_labelTitel = new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F, 16.0F, "PAUSEMENU_PAUSE", "menufont.font", 1);
		this.m_labelTimeBest = new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F, this.m_backgroundStretch.m_position.m_y - 22.0F, "PAUSEMENU_BEST_TIME", "menufont.font", 1);
		this.m_labelTimeBestTime = new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F, this.m_labelTimeBest.m_position.m_y + 12.0F, "MENU_NO_TIME", "menufont.font", 1);
		this.m_labelTimeCurrent = new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F, this.m_backgroundStretch.m_position.m_y + 8.0F, "PAUSEMENU_CURRENT_TIME", "menufont.font", 1);
		this.m_labelTimeCurrentTime = new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5F, this.m_labelTimeCurrent.m_position.m_y + 12.0F, "MENU_NO_TIME", "menufont.font", 1);
		this.p_Add2(this.m_labelRetry, false);
		this.p_Add2(this.m_labelContinueAndNext, false);
		this.p_Add2(this.m_labelTitel, false);
		this.p_Add2(this.m_labelTimeBest, false);
		this.p_Add2(this.m_labelTimeBestTime, false);
		this.p_Add2(this.m_labelTimeCurrent, false);
		this.p_Add2(this.m_labelTimeCurrentTime, false);
		this.p_Add2(this.m_buttonUnpause, false);
		this.p_Add2(this.m_buttonRetry, false);
		this.p_Add2(this.m_buttonNext, false);
		this.p_Add2(this.m_buttonMenu, false);
		// Six gray and six gold star sprites share positions 32 apart, centred on the background,
		// at x offsets -80, -48, -16, 16, 48 and 80.
		for(int t_i = 0; t_i <= 5; t_i = t_i + 1){
			float t_xpos = this.m_background.m_position.m_x - 80.0F + ((float)t_i * 32.0F);
			c_Sprite t_sprite = new c_Sprite().m_Sprite_new("rating_bigstar_gray.texture");
			t_sprite.m_position.m_x = t_xpos;
			t_sprite.m_position.m_y = this.m_background.m_position.m_y + 15.0F;
			this.p_Add2(t_sprite, false);
			this.m_ratingStarsGray.p_Set15(t_i, t_sprite);
			t_sprite = new c_Sprite().m_Sprite_new("rating_bigstar.texture");
			t_sprite.m_position.m_x = t_xpos;
			t_sprite.m_position.m_y = this.m_background.m_position.m_y + 15.0F;
			this.p_Add2(t_sprite, false);
			this.m_ratingStarsGold.p_Set15(t_i, t_sprite);
		}
		// These are loaded while the permanent flag is still set, so the star effects and the
		// checkpoint texture need no load at the time they are used.
		bb_icemonkey.g_eng.p_GetResource("explosion.particle", false);
		bb_icemonkey.g_eng.p_GetResource("rating_bigstar.texture", false);
		bb_icemonkey.g_eng.p_GetResource("button_checkpoint.texture", false);
		bb_icemonkey.g_eng.p_GetResource("ratingstar_drop.sound", false);
		bb_icemonkey.g_eng.p_GetResource("ratingstar_explosion.sound", false);
		// All buttons start disabled until p_SetState enables them.
		this.p_SetButtons(false);
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent = false;
		return this;
	}
	
	/**
	 * Returns the menu to its idle look: gray stars from the profile, the time labels back to
	 * their default text, colour and font, the menu hidden and the new-best flag cleared.
	 */
	public final void p_Reset(){
		this.p_PrepareSprites(false);
		this.m_labelTimeCurrent.p_SetTextID2("PAUSEMENU_CURRENT_TIME", false);
		this.m_labelTimeCurrentTime.p_SetColor(bb_color.g_WHITE, 1.0F);
		this.m_labelTimeCurrentTime.p_SetFont("menufont.font");
		this.m_isVisible = false;
		this.m_hasNewBestTime = false;
	}
	
	/**
	 * Returns controller input to the movement controller of game state 3 and clears queued player
	 * input so menu presses do not carry into play. Only the non-animated path unpauses the game,
	 * hides the menu and resumes sounds here.
	 */
	public final void p_Hide2(boolean t_animated){
		bb_icemonkey.g_eng.m_inputHandler.p_SetControllerInputSource(bb_std_lang.as(c_GameRunningState.class, bb_icemonkey.g_eng.p_GetGameState(3)).m_blooMovementController);
		bb_blooLogic.g_BLOO.m_inputActions.p_Clear();
		this.m_isActive = false;
		if(t_animated){
			this.p_FadeOut(1.0F, null);
		}else{
			bb_icemonkey.g_eng.p_Unpause("game");
			this.m_isVisible = false;
		}
		this.p_SetButtons(false);
		if(!t_animated){
			bb_icemonkey.g_eng.m_soundManager.p_SetSoundsPaused(false);		
		}
	}
	
	public final void p_BackToMenuAfterLastLevel(){
		// Same fade as p_BackToMenu, except that it uses the after-last-level unpause callback.
		bb_blooLogic.g_FADING.p_Fade(3.0F, this.m_switchToMenuCallback, this.m_unpauseGameAfterLastLevelCallback);
	}
	
	public final void p_NextLevel(){
		// Savepoint state is cleared first so the next level does not inherit this level's
		// checkpoint.
		bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED = false;
		bb_icemonkey.g_eng.m_map.p_ClearSavePointInfo();
		int t_nextIndex = bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID + 1;
		// In the full version the run ends after the final boss stage. Otherwise it ends when the
		// next index exceeds the last index minus one; with a last index of 10, it ends after
		// level 9.
		boolean t_finishedLastLevel = bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID == bb_blooLogic.g_DATA.m_finalBossStageInfo.m_uniqueID;
		if(bb_blooLogic.g_DATA.p_IsFullVersion() == false){
			t_finishedLastLevel = t_nextIndex > bb_blooLogic.g_DATA.p_GetIndexOfLastLevel() - 1;
		}
		if(t_finishedLastLevel){
			if(bb_blooLogic.g_DATA.p_IsFullVersion() == false){
				this.p_BackToMenuAfterLastLevel();
			}else{
				this.p_Hide2(true);
				bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitCutscene(5);				
			}
		}else{
			c_StageInfo t_nextStageInfo = bb_blooLogic.g_DATA.p_GetStageInfo2(t_nextIndex);
			// A stage with ID 0 in its world opens that world, so the cutscene for its world ID is
			// started instead of the level.
			if(t_nextStageInfo.m_stageIDinWorld == 0){
				this.p_Hide2(true);
				bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitCutscene(t_nextStageInfo.m_worldInfo.m_uniqueID);
			}else{
				this.p_Hide2(true);
				bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(t_nextStageInfo);
			}
		}
	}
	
	public final void p_RetryLevel(){
		// Only a retry from the pause state clears the savepoint flag; after a death the flag
		// stays set.
		if(this.m_state == 0){
			bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED = false;
		}
		this.p_Hide2(true);
		bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL);
	}
	
	public final void p_BackToMenu(){
		bb_blooLogic.g_FADING.p_Fade(3.0F, this.m_switchToMenuCallback, this.m_unpauseGameCallback);
	}
	
	c_ButtonTextured m_buttonMenu;
	c_ButtonTextured m_buttonRetry;
	c_TextLabel m_labelRetry;
	c_ButtonTextured m_buttonNext;
	c_ButtonTextured m_buttonUnpause;
	c_TextLabel m_labelContinueAndNext;
	c_TextLabel m_labelTitel;
	c_Sprite m_background;
	c_TextLabel m_labelTimeBest;
	c_TextLabel m_labelTimeCurrent;
	c_TextLabel m_labelTimeBestTime;
	c_TextLabel m_labelTimeCurrentTime;
	/**
	 * Gray and gold rating star sprites keyed 0 to 5, filled by m_PauseMenu_new.
	 */
	c_IntMap17 m_ratingStarsGray;
	c_IntMap17 m_ratingStarsGold;
	/**
	 * Star indices won in the current run, filled by p_DetermineNewStars and read when sprites are
	 * prepared and animated.
	 */
	c_IntMap5 m_newStars;
	boolean m_hasNewBestTime;
	c_PauseMenuVisibleCallback m_visibleCallback;
	c_PauseMenuInvisibleCallback m_invisibleCallback;
	float m_newStarsBlinkOffset;
	c_ExplosionCallback m_explosionCallback;
	c_RatingstarDropSoundCallback m_ratingstarDropSoundCallback;
	c_UnlockGUICallback m_unlockGUICallback;
	c_Sprite m_backgroundStretch;
	c_SwitchToMenuCallback m_switchToMenuCallback;
	c_UnpauseGameAfterLastLevelCallback m_unpauseGameAfterLastLevelCallback;
	c_UnpauseGameCallback m_unpauseGameCallback;
	/**
	 * 0 pause, 1 level finished, 2 death, as shown by the titles p_SetState assigns.
	 */
	int m_state;
	
	/**
	 * Creates the star maps and all callbacks; the GUI elements stay null until m_PauseMenu_new
	 * builds them.
	 */
	c_PauseMenu(){
		this.m_state = 0;
		this.m_buttonMenu = null;
		this.m_buttonRetry = null;
		this.m_labelRetry = null;
		this.m_buttonNext = null;
		this.m_buttonUnpause = null;
		this.m_labelContinueAndNext = null;
		this.m_labelTitel = null;
		this.m_background = null;
		this.m_labelTimeBest = null;
		this.m_labelTimeCurrent = null;
		this.m_labelTimeBestTime = null;
		this.m_labelTimeCurrentTime = null;
		this.m_ratingStarsGray = new c_IntMap17().m_IntMap_new();
		this.m_ratingStarsGold = new c_IntMap17().m_IntMap_new();
		this.m_newStars = new c_IntMap5().m_IntMap_new();
		this.m_hasNewBestTime = false;
		this.m_visibleCallback = new c_PauseMenuVisibleCallback().m_PauseMenuVisibleCallback_new();
		this.m_invisibleCallback = new c_PauseMenuInvisibleCallback().m_PauseMenuInvisibleCallback_new();
		this.m_newStarsBlinkOffset = 0.0F;
		this.m_explosionCallback = new c_ExplosionCallback().m_ExplosionCallback_new();
		this.m_ratingstarDropSoundCallback = new c_RatingstarDropSoundCallback().m_RatingstarDropSoundCallback_new();
		this.m_unlockGUICallback = new c_UnlockGUICallback().m_UnlockGUICallback_new();
		this.m_backgroundStretch = null;
		this.m_switchToMenuCallback = new c_SwitchToMenuCallback().m_SwitchToMenuCallback_new();
		this.m_unpauseGameAfterLastLevelCallback = new c_UnpauseGameAfterLastLevelCallback().m_UnpauseGameAfterLastLevelCallback_new();
		this.m_unpauseGameCallback = new c_UnpauseGameCallback().m_UnpauseGameCallback_new();
	}
}
