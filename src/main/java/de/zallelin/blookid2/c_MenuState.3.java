package de.zallelin.blookid2;

class c_MenuState implements c_GameState
{
	c_Sprite m_logoBloo=null;
	c_Sprite m_logoKid=null;
	c_Sprite m_logo2=null;
	c_AnimatedSprite m_bloo=null;
	boolean m_logoHidden=false;
	c_Sprite m_fels=null;
	c_Vector2 m_LOGO_BLOO_FINAL_POS=(new c_Vector2()).m_Vector_new2();
	c_Vector2 m_LOGO_KID_FINAL_POS=(new c_Vector2()).m_Vector_new2();
	c_Vector2 m_LOGO_2_FINAL_POS=(new c_Vector2()).m_Vector_new2();
	c_Vector2 m_FELS_FINAL_POS=(new c_Vector2()).m_Vector_new2();
	c_ButtonTextured m_buttonBackFromOptions=null;
	c_ButtonTextured m_buttonBackFromWorldSelection=null;
	c_ButtonTextured m_buttonBackFromMapSelection=null;
	c_ButtonTextured m_buttonBackFromCredits=null;
	c_ButtonTextured m_buttonBackFromControls=null;
	c_ButtonTextured m_buttonBackFromProfiles=null;
	c_ButtonTextured m_buttonBackFromDifficulty=null;
	c_TextLabel m_selectProfileLabel=null;
	c_ButtonTextured m_buttonSlot1=null;
	c_ButtonTextured m_buttonSlot2=null;
	c_ButtonTextured m_buttonSlot3=null;
	c_ButtonTextured m_buttonSlot4=null;
	c_ButtonTextured m_buttonErase1=null;
	c_ButtonTextured m_buttonErase2=null;
	c_ButtonTextured m_buttonErase3=null;
	c_ButtonTextured m_buttonErase4=null;
	c_ButtonTextured m_buttonSlotLastSelected=null;
	c_IntMap20 m_slotButtonList=(new c_IntMap20()).m_IntMap_new();
	c_IntMap20 m_eraseButtonList=(new c_IntMap20()).m_IntMap_new();
	c_ButtonTextured m_buttonBackFromGameMode=null;
	c_ButtonTextured m_buttonStartBossRushMode=null;
	c_ButtonTextured m_buttonFacebook=null;
	c_ScrollView m_worldSelection=null;
	c_ScrollView m_mapSelection=null;
	c_AnimatedSprite m_stageRatingBackground=null;
	c_IntMap17 m_ratings=(new c_IntMap17()).m_IntMap_new();
	c_TextLabel m_labelWorldName=null;
	c_TextLabel m_labelStarsWorld=null;
	c_TextLabel m_labelStarsTotal=null;
	c_TextLabel m_labelStarsNeeded=null;
	c_TextLabel m_labelWorldTime=null;
	c_TextLabel m_labelTotalTime=null;
	c_TextLabel m_labelCurrentBestTime=null;
	c_TextLabel m_labelCurrentBestTimeTime=null;
	c_AnimatedSprite m_star=null;
	int m_state=0;
	float m_WORLD_NAME_POSITION_MAP=18.0f;
	c_StageInfo m_currentStageInfo=null;
	int m_maxStage=0;
	/**
	 * Refreshes the labels of the four profile slots, indices 0 to 3. A slot with data for mode 0
	 * shows its star total, its furthest world-stage and its skill text. A slot without data shows
	 * the new game text, and only slots with data show an erase button.
	 */
	public final void p_UpdateProfileButtons(){
		int t_profile=0;
		int t_startsOfProfile=0;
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
				t_maxLevel=bb_blooLogic.g_DATA.p_GetStageInfo2(bb_blooLogic.g_DATA.p_MaxLevel(t_profile,0));
				// IDs are 0-based but shown 1-based. World ID 0 with stage 2 in that world reads
				// "1-3".
				t_maxStageOfProfile=String.valueOf(t_maxLevel.m_worldInfo.m_uniqueID+1)+"-"+String.valueOf(t_maxLevel.m_stageIDinWorld+1);
				t_currentButton.p_SetAlignment(1);
				t_startsOfProfile=bb_blooLogic.g_DATA.p_GetTotalStarCount(t_profile);
				t_currentButton.p_SetText(t_text+String.valueOf(t_startsOfProfile)+" / "+t_maxStageOfProfile+" / "+bb_icemonkey.g_eng.p_GetText("SKILL_"+String.valueOf(bb_blooLogic.g_DATA.p_GetDifficulty(t_profile))));
			}else{
				t_currentButton.p_SetAlignment(1);
				t_currentButton.p_SetTextID("MENU_NEW_GAME");
			}
			t_profile=t_profile+1;
		}
	}
	/**
	 * The flag makes this run only once. A second call would otherwise lift the logos another half
	 * screen height.
	 */
	public final void p_MoveLogoOutside(){
		if(!this.m_logoHidden){
			bb_icemonkey.g_eng.p_TransitionTo(this.m_logoBloo,4,1,this.m_logoBloo.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,3.0f,0.0f,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_logoKid,4,1,this.m_logoKid.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,3.0f,0.0f,null,0,false);
			// Only the last transition of the group passes 1 in this argument, the same as the
			// last erase button in the profile list.
			bb_icemonkey.g_eng.p_TransitionTo(this.m_logo2,4,1,this.m_logo2.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,3.0f,0.0f,null,1,false);
			this.m_logoHidden=true;
		}
	}
	/**
	 * Back buttons are shown only on touch screens that are not Fire TV. Each button belongs to
	 * one state, except the world selection button, which serves states 1, 9 and 10.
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
	 * Slides the profile label and slots up by one screen height, so they are expected to start
	 * one screen below their target. Each row starts 0.25 s after the one above it, and the erase
	 * buttons move with their slots.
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
		// Without back buttons, focus goes to the last selected slot instead. That field must then
		// not be null.
		if(t_showBackButton){
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromProfiles,4,2,this.m_buttonBackFromProfiles.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.75f+t_delay,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromDifficulty,4,2,this.m_buttonBackFromDifficulty.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.75f+t_delay,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(this.m_buttonBackFromGameMode,4,2,this.m_buttonBackFromGameMode.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,0.75f+t_delay,null,0,false);
		}else{
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_buttonSlotLastSelected,true);
		}
		// The profile back button is registered even when it was not moved in.
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(this.m_buttonBackFromProfiles);
		this.p_MoveLogoOutside();
		this.p_UpdateBackButtonVisibility();
	}
	/**
	 * Puts the logos, rock and character at their final places, then opens the profile list. After
	 * that it moves the world and map views according to the current game mode.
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
		// Stands the character on top of the rock. From the rock's centre it goes up half the
		// rock's frame height, then up the character's full frame height, then down by the
		// character's handle offset.
		this.m_bloo.m_position.m_y=this.m_fels.m_position.m_y-this.m_fels.m_texture.m_frameSize.m_y*0.5f-this.m_bloo.m_anim.m_template.m_texture.m_frameSize.m_y+this.m_bloo.m_anim.m_template.m_texture.m_handle.m_y;
		this.m_bloo.m_anim.p_SetAnimation2(44);
		this.m_bloo.m_anim.p_Play2(2,1.0f);
		this.m_bloo.m_facing=1.0f;
		// Replaces the x set above, leaving the character 20 units right of the centred position.
		this.m_bloo.m_position.m_x=(this.m_fels.m_position.m_x-this.m_bloo.m_anim.m_template.m_texture.m_frameSize.m_x*0.5f)+20.0f;
		this.m_buttonFacebook.m_position.m_x=this.m_buttonFacebook.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x+bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		bb_icemonkey.g_eng.m_camera.m_position.m_x=160.0f;
		bb_icemonkey.g_eng.p_GetRenderLayer("25").m_position.m_x=-(bb_icemonkey.g_eng.p_screenOffset(0).m_x+240);
		// This call sets the state to 4. The switch below overwrites it with 2 or 9 for modes 0 to
		// 2, so the state stays 4 only for any other mode.
		this.p_ShowProfilesDownToUp(1.0f,true);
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
		// Only mode 0 shows stage ratings. The background and all six stars are lifted by one
		// screen height together.
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0){
			this.m_stageRatingBackground.m_position.m_y=this.m_stageRatingBackground.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
			for(int t_i=0;t_i<=5;t_i=t_i+1){
				c_Sprite t_star=this.m_ratings.p_Get2(t_i);
				t_star.m_position.m_y=t_star.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y;
			}
		}
	}
	/**
	 * Star labels belong to mode 0 and time labels to mode 1. Best time shows in every mode but 0.
	 * Mode 2 hides world selection and its name and shows the boss rush button instead.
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
	 * The stars needed label appears only outside mode 2, on a type 2 stage, while the world has
	 * fewer stars than that stage needs. The total stars or total time label then gives way to it,
	 * and the star icon stays visible to go with it.
	 */
	public final void p_UpdateNeededStars(){
		c_StageInfo t_currentStage=bb_blooLogic.g_DATA.p_GetStageInfo(this.m_worldSelection.m_currentIndex,this.m_mapSelection.m_currentIndex);
		int t_starsOfCurrentWorld=bb_blooLogic.g_DATA.p_GetStarCountForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,this.m_worldSelection.m_currentIndex);
		this.m_labelStarsNeeded.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE!=2 && t_currentStage.m_type==2 && t_starsOfCurrentWorld<t_currentStage.m_starsNeeded;
		this.m_labelStarsTotal.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0 && !this.m_labelStarsNeeded.m_isVisible;
		this.m_labelTotalTime.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==1 && !this.m_labelStarsNeeded.m_isVisible;
		// The % in the localised text is replaced by the required star count.
		this.m_labelStarsNeeded.p_SetText(bb_std_lang.replace(bb_icemonkey.g_eng.p_GetText("STARS_NEEDED"),"%",String.valueOf(t_currentStage.m_starsNeeded)));
		this.m_star.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0 || this.m_labelStarsNeeded.m_isVisible;
	}
	/**
	 * Shows one sprite per rating star earned on the current stage, out of six, and only in mode
	 * 0. All six select animation 38, fewer select 54.
	 */
	public final void p_UpdateRatings(){
		this.p_UpdateNeededStars();
		c_StageInfo t_currentStage=bb_blooLogic.g_DATA.p_GetStageInfo(this.m_worldSelection.m_currentIndex,this.m_mapSelection.m_currentIndex);
		int t_ratingsinCurrentStage=0;
		for(int t_i=0;t_i<=5;t_i=t_i+1){
			c_Sprite t_star=this.m_ratings.p_Get2(t_i);
			t_star.m_isVisible=false;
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
	 * Picks the stage the menu starts on. A profile of -1, or a profile with no data for the
	 * current game mode, falls back to stage 0. Otherwise the flag chooses between the level being
	 * played now and the furthest level reached.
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
	 * Sets each map slot's texture for the selected world. Empty slots are hidden. Type 2 stages
	 * unlock by the world's star count, and other stages unlock when their ID is at most the
	 * furthest level reached.
	 */
	public final void p_UpdateMapViewImages(){
		c_WorldInfo t_worldInfo=bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(this.m_worldSelection.m_currentIndex);
		int t_currentStarCount=bb_blooLogic.g_DATA.p_GetStarCountForWorld(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,t_worldInfo.m_uniqueID);
		this.m_maxStage=bb_blooLogic.g_DATA.p_GetStageInfo2(bb_blooLogic.g_DATA.p_MaxLevel(bb_blooLogic.g_DATA.m_CURRENT_PROFILE,bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE)).m_uniqueID;
		for(int t_s=0;t_s<=this.m_mapSelection.p_TotalCount()-1;t_s=t_s+1){
			c_StageInfo t_si=t_worldInfo.m_stageInfoList.p_Get2(t_s);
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
}
