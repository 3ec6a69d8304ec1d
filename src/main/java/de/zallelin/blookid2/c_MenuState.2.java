package de.zallelin.blookid2;

class c_MenuState implements c_GameState{
	c_ButtonSlotCallback m_buttonSlotCallback = null;
	c_ButtonEraseCallback m_buttonEraseCallback = null;
	c_ButtonDifficultyCallback m_buttonDifficultyCallback = null;
	c_ButtonGameModeSelectedCallback m_buttonGameModeSelectedCallback = null;
	c_RenderLayer m_creditsLayer = null;
	c_RenderLayer m_menuLayer = null;
	c_Sprite m_logoBloo = null;
	c_Sprite m_logoKid = null;
	c_Sprite m_logo2 = null;
	c_AnimatedSprite m_bloo = null;
	boolean m_logoHidden = false;
	c_Sprite m_fels = null;
	c_Vector2 m_LOGO_BLOO_FINAL_POS = new c_Vector2().m_Vector_new2();
	c_Vector2 m_LOGO_KID_FINAL_POS = new c_Vector2().m_Vector_new2();
	c_Vector2 m_LOGO_2_FINAL_POS = new c_Vector2().m_Vector_new2();
	c_Vector2 m_FELS_FINAL_POS = new c_Vector2().m_Vector_new2();
	c_ButtonTextured m_buttonPlay = null;
	c_ButtonTextured m_buttonLeaderboards = null;
	c_ButtonRemoveAdsCallback m_removeAdsCallback = (new c_ButtonRemoveAdsCallback()).m_ButtonRemoveAdsCallback_new();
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
	c_IntMap20 m_slotButtonList = new c_IntMap20().m_IntMap_new();
	c_IntMap20 m_eraseButtonList = new c_IntMap20().m_IntMap_new();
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
	float m_WORLD_NAME_POSITION_WORLD = 110.0f;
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
	c_Sprite m_dotted = null;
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
		this.m_logoHidden = false;
		this.m_bloo.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
		// Bloo starts below the visible bottom edge (screen height plus vertical offset plus 32),
		// out of view.
		this.m_bloo.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y + 32;
		this.m_logoBloo.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
		// All three logo parts start from this shared point below the screen, each with its own
		// rotation, and end at the *_FINAL_POS values.
		this.m_logoBloo.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y + 80;
		this.m_logoBloo.m_rotation = 40.0f;
		this.m_logoKid.m_position.m_x = this.m_logoBloo.m_position.m_x;
		this.m_logoKid.m_position.m_y = this.m_logoBloo.m_position.m_y;
		this.m_logoKid.m_rotation = -10.0f;
		this.m_logo2.m_position.m_x = this.m_logoBloo.m_position.m_x;
		this.m_logo2.m_position.m_y = this.m_logoBloo.m_position.m_y;
		this.m_logo2.m_rotation = 720.0f;
		this.m_fels = (new c_Sprite()).m_Sprite_new("fels.texture");
		this.m_fels.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x + bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		this.m_fels.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y + this.m_fels.m_texture.m_frameSize.m_y;
		this.m_LOGO_BLOO_FINAL_POS.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f - 64.0f;
		// Final logo y shrinks as the vertical offset grows. For example, an offset of 16 gives 32
		// - 12 = 20.
		this.m_LOGO_BLOO_FINAL_POS.m_y = 32.0f - bb_icemonkey.g_eng.p_screenOffset(0).m_y * 0.75f;
		this.m_LOGO_KID_FINAL_POS.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f + 36.0f;
		this.m_LOGO_KID_FINAL_POS.m_y = 32.0f - bb_icemonkey.g_eng.p_screenOffset(0).m_y * 0.75f;
		this.m_LOGO_2_FINAL_POS.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f + 100.0f;
		this.m_LOGO_2_FINAL_POS.m_y = 32.0f - bb_icemonkey.g_eng.p_screenOffset(0).m_y * 0.75f;
		this.m_FELS_FINAL_POS.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x + bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		// The rock's final y leaves 30% of its frame height above the bottom edge. Its start (line
		// 110) is a full frame height below that edge.
		this.m_FELS_FINAL_POS.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y - this.m_fels.m_texture.m_frameSize.m_y * 0.3f;
		float t_mainYOffset = 0.0f;
		// Main menu buttons start off-screen to the left at x=-160, presumably so they can slide
		// in. Rows are 23 units apart, starting at y=72.
		this.m_buttonPlay = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)(t_mainYOffset + t_yButtonOffset + 72.0f + 0.0f),new c_ButtonPlayCallback(). m_ButtonPlayCallback_new(),"menu_button.texture","menufont.font","MENU_PLAY",-1);
		this.m_buttonLeaderboards = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)(t_mainYOffset + t_yButtonOffset + 72.0f + 23.0f),new c_LeaderboardsCallback(). m_LeaderboardsCallback_new(),"menu_button.texture","menufont.font","MENU_LEADERBOARDS",-1);
		// This button shares the leaderboards button's position and starts hidden, so only one of
		// the two is meant to be visible in that row at a time.
		this.m_buttonUnlockFullGame = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)this.m_buttonLeaderboards.m_position.m_y,this.m_removeAdsCallback,"menu_button.texture","menufont.font","MENU_UNLOCK_FULL_VERSION",-1);
		this.m_buttonUnlockFullGame.m_isVisible = false;
		this.m_buttonAchievements = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)(t_mainYOffset + t_yButtonOffset + 72.0f + 46.0f),new c_AchievementsCallback(). m_AchievementsCallback_new(),"menu_button.texture","menufont.font","MENU_ACHIEVEMENTS",-1);
		this.m_buttonOptions = (new c_ButtonTextured()).m_ButtonTextured_new(-160,(int)(t_mainYOffset + t_yButtonOffset + 72.0f + 69.0f),new c_ButtonOptionsCallback(). m_ButtonOptionsCallback_new(),"menu_button.texture","menufont.font","MENU_OPTIONS",-1);
		this.m_buttonBackFromOptions = (new c_ButtonTextured()).m_ButtonTextured_new(20,(int)(this.m_buttonOptions.m_position.m_y + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),new c_BackFromOptionsCallback(). m_BackFromOptionsCallback_new(),"menu_button_back.texture","","",-1);
		this.m_labelExitGame = (new c_TextLabel()).m_TextLabel_new(-160.0f,t_mainYOffset + t_yButtonOffset + 72.0f + 92.0f,"MENU_EXIT","menufont.font",1);
		this.m_labelExitGame.m_isVisible = false;
		// The options back button sits one screen height below its row, so subtracting the height
		// puts this button at the options row (72+69=141). It is shifted one screen width plus the
		// horizontal offset to the right, onto the world selection page.
		this.m_buttonBackFromWorldSelection = (new c_ButtonTextured()).m_ButtonTextured_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x + bb_icemonkey.g_eng.p_screenOffset(0).m_x + 20,(int)(this.m_buttonBackFromOptions.m_position.m_y - (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),new c_BackFromWorldSelectionCallback(). m_BackFromWorldSelectionCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromMapSelection = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromWorldSelection.m_position.m_x,(int)this.m_buttonBackFromWorldSelection.m_position.m_y,new c_BackFromMapSelectionCallback(). m_BackFromMapSelectionCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromCredits = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromOptions.m_position.m_x,(int)this.m_buttonBackFromOptions.m_position.m_y,new c_BackFromCreditsCallback(). m_BackFromCreditsCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromControls = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromCredits.m_position.m_x,(int)this.m_buttonBackFromCredits.m_position.m_y,new c_BackFromControlsCallback(). m_BackFromControlsCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromProfiles = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromOptions.m_position.m_x,(int)this.m_buttonBackFromOptions.m_position.m_y,new c_BackFromProfilesCallback(). m_BackFromProfilesCallback_new(),"menu_button_back.texture","","",-1);
		this.m_buttonBackFromDifficulty = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromProfiles.m_position.m_x,(int)this.m_buttonBackFromProfiles.m_position.m_y,new c_BackFromDifficultyCallback(). m_BackFromDifficultyCallback_new(),"menu_button_back.texture","","",-1);
		// This button is hidden and placed two screen heights down. Its job is to act as the
		// handler's back button, not to be pressed on screen.
		this.m_buttonExit = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonLeaderboards.m_position.m_x,bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 2,new c_ButtonExitCallback(). m_ButtonExitCallback_new(),"button_google.texture","menufont.font","",-1);
		this.m_buttonExit.m_isVisible = false;
		// The exit button must exist before it is registered, so this call cannot move above its
		// creation.
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(this.m_buttonExit);
		this.m_buttonGoogle = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonLeaderboards.m_position.m_x,(int)this.m_buttonOptions.m_position.m_y,new c_ButtonGoogleCallback(). m_ButtonGoogleCallback_new(),"button_google.texture","menufont.font","",-1);
		this.m_labelGoogle = (new c_TextLabel()).m_TextLabel_new(this.m_buttonGoogle.m_position.m_x,this.m_buttonGoogle.m_position.m_y - 16.0f,"MENU_GOOGLE_SIGNIN","menufont.font",1);
		// Google sign-in is enabled only when Google Play reports it is available. The button is
		// still added to the layer either way.
		this.m_buttonGoogle.m_enabled = GooglePlay.IsGooglePlayAvailable();
		float t_miniOffsetY = 0.0f;
		// The label sits one row (23) above the first slot. Every profile element is shifted down
		// one screen height onto the page below the main menu.
		this.m_selectProfileLabel = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,72.0f + t_yButtonOffset + t_miniOffsetY + -23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_SELECT_SLOT","menufont.font",1);
		this.m_buttonSlot1 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(72.0f + t_yButtonOffset + t_miniOffsetY + 0.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonSlotCallback,"menu_button_star.texture","menufont.font","MENU_NEW_GAME",0);
		this.m_buttonSlot2 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(72.0f + t_yButtonOffset + t_miniOffsetY + 23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonSlotCallback,"menu_button_star.texture","menufont.font","MENU_NEW_GAME",1);
		this.m_buttonSlot3 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(72.0f + t_yButtonOffset + t_miniOffsetY + 46.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonSlotCallback,"menu_button_star.texture","menufont.font","MENU_NEW_GAME",2);
		this.m_buttonSlot4 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(72.0f + t_yButtonOffset + t_miniOffsetY + 69.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonSlotCallback,"menu_button_star.texture","menufont.font","MENU_NEW_GAME",3);
		// Each erase button sits 78 units right of its slot on the same row. Its trailing index,
		// 0..3, matches the slot it clears.
		this.m_buttonErase1 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(this.m_buttonSlot1.m_position.m_x + 78.0f),(int)this.m_buttonSlot1.m_position.m_y,this.m_buttonEraseCallback,"button_reset.texture","menufont.font","",0);
		this.m_buttonErase2 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(this.m_buttonSlot2.m_position.m_x + 78.0f),(int)this.m_buttonSlot2.m_position.m_y,this.m_buttonEraseCallback,"button_reset.texture","menufont.font","",1);
		this.m_buttonErase3 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(this.m_buttonSlot3.m_position.m_x + 78.0f),(int)this.m_buttonSlot3.m_position.m_y,this.m_buttonEraseCallback,"button_reset.texture","menufont.font","",2);
		this.m_buttonErase4 = (new c_ButtonTextured()).m_ButtonTextured_new((int)(this.m_buttonSlot4.m_position.m_x + 78.0f),(int)this.m_buttonSlot4.m_position.m_y,this.m_buttonEraseCallback,"button_reset.texture","menufont.font","",3);
		// Start from slot 1 so that a profile index outside 0..3 still leaves a valid button
		// selected; the chain below repeats that fallback in its final else.
		this.m_buttonSlotLastSelected = this.m_buttonSlot1;
		int t_1 = bb_blooLogic.g_DATA.m_CURRENT_PROFILE;
		if (t_1 == 0) {
			this.m_buttonSlotLastSelected = this.m_buttonSlot1;
		} else {
			if (t_1 == 1) {
				this.m_buttonSlotLastSelected = this.m_buttonSlot2;
			} else {
				if (t_1 == 2) {
					this.m_buttonSlotLastSelected = this.m_buttonSlot3;
				} else {
					if (t_1 == 3) {
						this.m_buttonSlotLastSelected = this.m_buttonSlot4;
					} else {
						this.m_buttonSlotLastSelected = this.m_buttonSlot1;
					}
				}
			}
		}
		// Both maps are keyed by profile index 0..3, the same index that is passed to each button
		// and stored in m_CURRENT_PROFILE.
		this.m_slotButtonList.p_Add20(0,this.m_buttonSlot1);
		this.m_slotButtonList.p_Add20(1,this.m_buttonSlot2);
		this.m_slotButtonList.p_Add20(2,this.m_buttonSlot3);
		this.m_slotButtonList.p_Add20(3,this.m_buttonSlot4);
		this.m_eraseButtonList.p_Add20(0,this.m_buttonErase1);
		this.m_eraseButtonList.p_Add20(1,this.m_buttonErase2);
		this.m_eraseButtonList.p_Add20(2,this.m_buttonErase3);
		this.m_eraseButtonList.p_Add20(3,this.m_buttonErase4);
		float t_diffYOffset = 0.0f;
		this.m_selectDifficultyLabel = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,t_diffYOffset + t_yButtonOffset + 72.0f + -23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_SELECT_SKILL","menufont.font",1);
		this.m_buttonEasy = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_diffYOffset + t_yButtonOffset + 72.0f + 0.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonDifficultyCallback,"menu_button.texture","menufont.font","MENU_SKILL_EASY",0);
		this.m_buttonNormal = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_diffYOffset + t_yButtonOffset + 72.0f + 23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonDifficultyCallback,"menu_button.texture","menufont.font","MENU_SKILL_NORMAL",1);
		this.m_buttonHard = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_diffYOffset + t_yButtonOffset + 72.0f + 46.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonDifficultyCallback,"menu_button.texture","menufont.font","MENU_SKILL_HARD",2);
		this.m_buttonNightmare = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_diffYOffset + t_yButtonOffset + 72.0f + 69.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonDifficultyCallback,"menu_button.texture","menufont.font","MENU_SKILL_NIGHTMARE",3);
		float t_gameModeOffset = 0.0f;
		// Unlike the profile and difficulty pages, the game mode label takes row 0, so the mode
		// buttons start at row 1.
		this.m_selectGameModeLabel = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,t_gameModeOffset + t_yButtonOffset + 72.0f + 0.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_SELECT_GAMEMODE","menufont.font",1);
		this.m_buttonNormalMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_gameModeOffset + t_yButtonOffset + 72.0f + 23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonGameModeSelectedCallback,"menu_button.texture","menufont.font","MENU_GAMEMODE_NORMAL",0);
		this.m_buttonTimeAttackMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_gameModeOffset + t_yButtonOffset + 72.0f + 46.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonGameModeSelectedCallback,"menu_button.texture","menufont.font","MENU_GAMEMODE_TIMEATTACK",1);
		this.m_buttonBossRushMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_gameModeOffset + t_yButtonOffset + 72.0f + 69.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),this.m_buttonGameModeSelectedCallback,"menu_button.texture","menufont.font","MENU_GAMEMODE_BOSSRUSH",2);
		this.m_buttonBackFromGameMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonBackFromProfiles.m_position.m_x,(int)this.m_buttonBackFromProfiles.m_position.m_y,new c_BackFromGameModeSelectionCallback(). m_BackFromGameModeSelectionCallback_new(),"menu_button_back.texture","","",-1);
		// The boss rush start button sits at 1.5 screen widths plus the offset, centred on the
		// page to the right. It goes to the top layer alias, like the scroll views.
		this.m_buttonStartBossRushMode = (new c_ButtonTextured()).m_ButtonTextured_new((int)((bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 1.5f) + bb_icemonkey.g_eng.p_screenOffset(0).m_x),(int)(t_gameModeOffset + t_yButtonOffset + bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.3f),new c_StartBossRushModeCallback(). m_StartBossRushModeCallback_new(),"stage_9.texture","","",-1);
		this.m_buttonFacebook = (new c_ButtonTextured()).m_ButtonTextured_new(-bb_icemonkey.g_eng.p_screenOffset(0).m_x - 12,bb_icemonkey.g_eng.p_sourceScreenSize().m_y + bb_icemonkey.g_eng.p_screenOffset(0).m_y - 12,new c_FacebookCallback(). m_FacebookCallback_new(),"social_fb.texture","","",-1);
		// Twitter mirrors the Facebook button to the right edge. Its x is (-offX-12) + width +
		// 2*offX = width + offX - 12. Its y is (height+offY-12) - 128 + height + 24 = 2*height +
		// offY - 116, which places it on the page one screen below.
		this.m_buttonTwitter = (new c_ButtonTextured()).m_ButtonTextured_new((int)((this.m_buttonFacebook.m_position.m_x + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)) + bb_icemonkey.g_eng.p_screenOffset(0).m_x * 2),(int)(this.m_buttonFacebook.m_position.m_y - 128.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y) + 24.0f),new c_TwitterCallback(). m_TwitterCallback_new(),"social_twitter.texture","","",-1);
		// YouTube and More are stacked 24 units apart under Twitter, so moving Twitter moves the
		// whole column.
		this.m_buttonYouTube = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonTwitter.m_position.m_x,(int)(this.m_buttonTwitter.m_position.m_y + 24.0f),new c_YouTubeCallback(). m_YouTubeCallback_new(),"social_yt.texture","","",-1);
		String t_moreTexture = "social_more_android.texture";
		this.m_buttonMore = (new c_ButtonTextured()).m_ButtonTextured_new((int)this.m_buttonTwitter.m_position.m_x,(int)(this.m_buttonYouTube.m_position.m_y + 24.0f),new c_MoreCallback(). m_MoreCallback_new(),t_moreTexture,"","",-1);
		// m_menuLayerTop is the same layer object as m_menuLayer, so "top" and normal adds both
		// land in one list.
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
		// The returned value is discarded; the call only ensures this texture is loaded before the
		// views need it.
		bb_icemonkey.g_eng.p_GetResource("world_selection_soon.texture",false);
		c_ResourceTexture t_entryTexture= bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("world_selection_locked.texture",false));
		// The scroll views are created only once; if this method runs again, the existing views
		// are kept and only reset and repositioned below.
		if(this.m_worldSelection == null){
			this.m_worldSelection = (new c_ScrollView()).m_ScrollView_new(114,new c_WorldSelectionCallback(). m_WorldSelectionCallback_new(),25,0);
		}
		this.m_worldSelection.m_isVisible = true;
		this.m_worldSelection.m_isActive = true;
		this.m_worldSelection.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x + bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		// The world view's y is half the locked texture's frame height plus 12. For example, a
		// 96-high frame gives 60.
		this.m_worldSelection.m_position.m_y = ((float)(t_entryTexture.m_frameSize.m_y) * 0.5f) + 12.0f;
		this.m_menuLayerTop.p_Add2(this.m_worldSelection,false);
		// The loop runs to Count()-2, so it adds one entry fewer than there are worlds. For
		// example, with 5 worlds it adds 4 locked entries. Every entry starts with the locked
		// texture, whatever the world.
		for(int t_worldIndex=0;t_worldIndex<=bb_blooLogic.g_DATA.m_worldInfoList.p_Count()-2;t_worldIndex=t_worldIndex+1){
			String t_wName = "world_selection_locked.texture";
			this.m_worldSelection.p_AddEntry(t_wName,150);
		}
		c_ResourceTexture t_stageTexture= bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("stage_locked.texture",false));
		if(this.m_mapSelection == null){
			this.m_mapSelection = (new c_ScrollView()).m_ScrollView_new(56,new c_MapSelectionCallback(). m_MapSelectionCallback_new(),25,0);
		}
		this.m_mapSelection.m_isVisible = true;
		this.m_mapSelection.m_isActive = true;
		this.m_mapSelection.m_position.m_x = this.m_worldSelection.m_position.m_x;
		// The map view sits one screen height above the world view, minus one more unit.
		this.m_mapSelection.m_position.m_y = this.m_worldSelection.m_position.m_y - (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y) - 1.0f;
		this.m_menuLayerTop.p_Add2(this.m_mapSelection,false);
		this.m_stageRatingBackground = (new c_AnimatedSprite()).m_AnimatedSprite_new("menu_rating_background.anim");
		this.m_stageRatingBackground.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 1.5f + bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		// The rating panel sits at 1.6 screen heights plus 2, on the page below and to the right.
		// The rating icons below are placed relative to it, so they move with it.
		this.m_stageRatingBackground.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 1.6f + 2.0f;
		this.m_stageRatingBackground.m_anim.p_SetAnimation2(54);
		this.m_stageRatingBackground.m_anim.p_Play2(1,1.0f);
		this.m_menuLayer.p_Add2(this.m_stageRatingBackground,false);
		// The map view is filled using the stage count of world 0 alone, so every world is assumed
		// to show that many stage slots.
		for(int t_stageIndex=0;t_stageIndex<=bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(0).m_stageInfoList.p_Count()-1;t_stageIndex=t_stageIndex+1){
			String t_sName = "stage_locked.texture";
			this.m_mapSelection.p_AddEntry(t_sName,150);
		}
		this.p_AddRatingImage("rating_balloon.texture",this.m_stageRatingBackground.m_position.m_x - 59.0f,this.m_stageRatingBackground.m_position.m_y,0);
		this.p_AddRatingImage("rating_stars.texture",this.m_stageRatingBackground.m_position.m_x - 35.0f,this.m_stageRatingBackground.m_position.m_y,1);
		this.p_AddRatingImage("rating_special_stars.texture",this.m_stageRatingBackground.m_position.m_x - 13.0f,this.m_stageRatingBackground.m_position.m_y,2);
		this.p_AddRatingImage("rating_enemies.texture",this.m_stageRatingBackground.m_position.m_x + 11.0f,this.m_stageRatingBackground.m_position.m_y + 1.0f,3);
		this.p_AddRatingImage("rating_health.texture",this.m_stageRatingBackground.m_position.m_x + 36.0f,this.m_stageRatingBackground.m_position.m_y + 1.0f,4);
		this.p_AddRatingImage("rating_clock.texture",this.m_stageRatingBackground.m_position.m_x + 60.0f,this.m_stageRatingBackground.m_position.m_y + 1.0f,5);
		this.m_labelWorldName = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 1.5f + bb_icemonkey.g_eng.p_screenOffset(0).m_x,this.m_WORLD_NAME_POSITION_WORLD,"WORLD_1","menufont.font",1);
		this.m_labelStarsWorld = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,130.0f,"","menufont.font",1);
		this.m_labelStarsTotal = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,142.0f,"","menufont.font",1);
		// 142 - 6 = 136, which puts this small-font line above the total stars label.
		this.m_labelStarsNeeded = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,this.m_labelStarsTotal.m_position.m_y - 6.0f,"","smallfont.font",1);
		// The time labels reuse the star label rows, so both sets occupy the same place.
		this.m_labelWorldTime = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,this.m_labelStarsWorld.m_position.m_y,"","menufont.font",1);
		this.m_labelTotalTime = (new c_TextLabel()).m_TextLabel_new(this.m_labelWorldName.m_position.m_x,this.m_labelStarsTotal.m_position.m_y,"","menufont.font",1);
		// Best time labels sit one screen height below the world name row, 20 and 8 units above
		// that line.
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
		this.m_star.m_position.m_x = this.m_labelStarsWorld.m_position.m_x - 60.0f;
		// The star is centred vertically between the world and total star rows: 130 +
		// (142-130)*0.5 = 136.
		this.m_star.m_position.m_y = this.m_labelStarsWorld.m_position.m_y + (this.m_labelStarsTotal.m_position.m_y - this.m_labelStarsWorld.m_position.m_y) * 0.5f;
		this.m_menuLayer.p_Add2(this.m_star,false);
		t_mainYOffset = 0.0f;
		// The controls page lies one screen width to the left, so its elements use negative x.
		this.m_buttonControlsReset = (new c_ButtonTextured()).m_ButtonTextured_new((int)(-bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),40,new c_ButtonControlsResetCallback(). m_ButtonControlsResetCallback_new(),"menu_button.texture","menufont.font","MENU_CONTROLS_RESET",-1);
		this.m_buttonControls = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),bb_icemonkey.g_eng.p_sourceScreenSize().m_y + 72,new c_ButtonControlsCallback(). m_ButtonControlsCallback_new(),"menu_button.texture","menufont.font","MENU_CONTROLS",-1);
		this.m_buttonRemoveAds = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),bb_icemonkey.g_eng.p_sourceScreenSize().m_y + 95,this.m_removeAdsCallback,"menu_button.texture","menufont.font","MENU_REMOVE_ADS",-1);
		this.m_buttonRestorePurchases = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),bb_icemonkey.g_eng.p_sourceScreenSize().m_y + 118,new c_ButtonRestorePurchasesCallback(). m_ButtonRestorePurchasesCallback_new(),"menu_button.texture","menufont.font","MENU_RESTORE_PURCHASES",-1);
		float t_optionsOffset = 0.0f;
		// On touch screens, or when the controls type is 1, the options rows move up 9 units. The
		// sound, music and credits positions all include this shift.
		if(bb_icemonkey.g_eng.m_hasTouchScreen || bb_icemonkey.g_eng.m_configurableControlsType == 1){
			t_optionsOffset -= 9.0f;
		}
		this.m_labelSound = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.2f,26.0f + t_optionsOffset + 0.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_SOUND","menufont.font",2);
		this.m_labelMusic = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.2f,26.0f + t_optionsOffset + 23.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y),"MENU_MUSIC","menufont.font",2);
		this.m_labelControls = (new c_TextLabel()).m_TextLabel_new(-bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,10 - bb_icemonkey.g_eng.p_screenOffset(0).m_y,"MENU_CONTROLS_TEXT","menufont.font",1);
		this.m_checkboxSound = (new c_Checkbox()).m_Checkbox_new(76,(int)this.m_labelSound.m_position.m_y,new c_CheckBoxSoundCallback(). m_CheckBoxSoundCallback_new(),"checkbox_on.texture","checkbox_off.texture");
		this.m_checkboxMusic = (new c_Checkbox()).m_Checkbox_new(76,(int)this.m_labelMusic.m_position.m_y,new c_CheckBoxMusicCallback(). m_CheckBoxMusicCallback_new(),"checkbox_on.texture","checkbox_off.texture");
		this.m_sliderSound = (new c_Slider()).m_Slider_new(134,(int)this.m_labelSound.m_position.m_y,new c_SliderSoundCallback(). m_SliderSoundCallback_new(),"scroll_bar.texture","scroll_slider.texture");
		this.m_sliderMusic = (new c_Slider()).m_Slider_new(134,(int)this.m_labelMusic.m_position.m_y,new c_SliderMusicCallback(). m_SliderMusicCallback_new(),"scroll_bar.texture","scroll_slider.texture");
		// Each slider is connected to its checkbox in the GUI handler. Both elements must exist
		// first.
		bb_icemonkey.g_eng.m_guiHandler.p_SetConnection(this.m_sliderSound,this.m_checkboxSound);
		bb_icemonkey.g_eng.m_guiHandler.p_SetConnection(this.m_sliderMusic,this.m_checkboxMusic);
		this.m_buttonCredits = (new c_ButtonTextured()).m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f),(int)(t_optionsOffset + t_mainYOffset + 35.0f + 115.0f + (float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)),new c_ButtonCreditsCallback(). m_ButtonCreditsCallback_new(),"menu_button.texture","menufont.font","MENU_CREDITS",-1);
		// The fullscreen row is created and positioned one row below music, then hidden on the
		// next lines.
		this.m_labelFullscreen = (new c_TextLabel()).m_TextLabel_new(bb_icemonkey.g_eng.m_sourceResolution.m_x * 0.4f,this.m_checkboxMusic.m_position.m_y + 23.0f + 1.0f,"MENU_FULLSCREEN","menufont.font",0);
		this.m_checkboxFullscreen = (new c_Checkbox()).m_Checkbox_new(76,(int)this.m_labelFullscreen.m_position.m_y,new c_CheckBoxFullscreenCallback(). m_CheckBoxFullscreenCallback_new(),"checkbox_on.texture","checkbox_off.texture");
		this.m_labelFullscreen.m_isVisible = false;
		this.m_checkboxFullscreen.m_isVisible = false;
		this.m_dotted = (new c_Sprite()).m_Sprite_new("dotted_line.texture");
		this.m_dotted.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
		this.m_dotted.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 1.5f + 48.0f;
		this.m_dotted.m_alpha = 0.75f;
		if(bb_icemonkey.g_eng.m_configurableControlsType == 1){
			// This block runs only for controls type 1; the remote style elements are created and
			// added only in that case.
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
		// Slider ranges are calculated only after both sliders are positioned and added to the
		// layer.
		this.m_sliderSound.p_CalcSliderRange();
		this.m_sliderMusic.p_CalcSliderRange();
		// Credits are laid out top to bottom from this running offset. The += steps insert blank
		// gaps of 8 or 16 between groups, so reordering lines moves every entry after them.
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
		// The bound is the number of entries the world scroll view actually received, not the size
		// of the world list. Only worlds that got an entry have their texture loaded here, and the
		// view must never hold more entries than the list has worlds.
		for(int t_worldResourceIndex=0;t_worldResourceIndex<=this.m_worldSelection.p_TotalCount()-1;t_worldResourceIndex=t_worldResourceIndex+1){
			c_WorldInfo t_worldInfo = bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(t_worldResourceIndex);
			bb_icemonkey.g_eng.p_GetResource(t_worldInfo.m_textureName,false);
		}
		// Stage textures are loaded for world 0 only, matching the entry count the map view was
		// filled with from world 0's stage list.
		for(int t_stageResourceIndex=0;t_stageResourceIndex<=this.m_mapSelection.p_TotalCount()-1;t_stageResourceIndex=t_stageResourceIndex+1){
			c_StageInfo t_stageInfo = bb_blooLogic.g_DATA.m_worldInfoList.p_Get2(0).m_stageInfoList.p_Get2(t_stageResourceIndex);
			bb_icemonkey.g_eng.p_GetResource(t_stageInfo.m_textureName,false);
		}
		// Links are set last because they refer to buttons that are all created above.
		this.p_SetButtonLinks();
	}
} // class c_MenuState
