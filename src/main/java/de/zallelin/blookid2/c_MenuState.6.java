package de.zallelin.blookid2;

class c_MenuState implements c_GameState{
	c_BlooStandCallback m_blooStandCallback=null;
	c_CreditsFinishedCallback m_creditsFinishedCallback=null;
	c_RenderLayer m_creditsLayer=null;
	c_RenderLayer m_menuLayer=null;
	c_Sprite m_logoBloo=null;
	c_Sprite m_logoKid=null;
	c_Sprite m_logo2=null;
	c_AnimatedSprite m_bloo=null;
	boolean m_logoHidden=false;
	c_Sprite m_fels=null;
	c_ButtonTextured m_buttonPlay=null;
	c_ButtonTextured m_buttonLeaderboards=null;
	c_ButtonTextured m_buttonAchievements=null;
	c_ButtonTextured m_buttonOptions=null;
	c_ButtonTextured m_buttonBackFromOptions=null;
	c_TextLabel m_labelExitGame=null;
	c_ButtonTextured m_buttonBackFromWorldSelection=null;
	c_ButtonTextured m_buttonBackFromCredits=null;
	c_ButtonTextured m_buttonBackFromControls=null;
	c_ButtonTextured m_buttonBackFromProfiles=null;
	c_ButtonTextured m_buttonExit=null;
	c_ButtonTextured m_buttonGoogle=null;
	c_TextLabel m_labelGoogle=null;
	c_ButtonTextured m_buttonSlotLastSelected=null;
	c_ButtonTextured m_buttonFacebook=null;
	c_RenderLayer m_menuLayerTop=null;
	c_ScrollView m_worldSelection=null;
	c_ButtonTextured m_buttonControls=null;
	c_ButtonTextured m_buttonRemoveAds=null;
	c_ButtonTextured m_buttonRestorePurchases=null;
	c_TextLabel m_labelSound=null;
	c_TextLabel m_labelMusic=null;
	c_Checkbox m_checkboxSound=null;
	c_Checkbox m_checkboxMusic=null;
	c_Slider m_sliderSound=null;
	c_Slider m_sliderMusic=null;
	c_ButtonTextured m_buttonCredits=null;
	c_Checkbox m_checkboxFullscreen=null;
	int m_creditsOffset=0;
	int m_state=0;
	int m_currentEraseSlot=0;
	c_Entity m_lastMainMenuButton=null;
	c_RemoveAdsCompleteCallback m_removeAdsComplete=(new c_RemoveAdsCompleteCallback()).m_RemoveAdsCompleteCallback_new();
	/**
	 * Resets the profile at m_currentEraseSlot and saves it before the profile buttons are
	 * refreshed, so the refreshed buttons are built after the stored data has changed.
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
	 * Only states 0 and 1 change the back button and focus. Any other state leaves both as they
	 * are.
	 */
	public final void p_SetExitGameAsBackButton(){
		if(m_state==0){
			bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonExit);
			// Falls back to the play button when no main menu button has been recorded yet.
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
	public final void p_CreditsFinished(){
		m_creditsLayer.m_position.m_x=(float)(0);
		// Starts the credits layer 16 units below the source screen height plus the vertical
		// screen offset, so it begins below the visible area before it scrolls.
		m_creditsLayer.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y+(float)(16));
		// The credits layer moves by m_creditsOffset, and m_creditsFinishedCallback runs when it
		// ends.
		bb_icemonkey.g_eng.p_TransitionTo(m_creditsLayer,4,0,(float)(-m_creditsOffset),(float)(m_creditsOffset),4.0f,m_creditsFinishedCallback,0,false);
	}
	public final void p_HideMainButtons(){
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonPlay,3,2,-160.0f,3.0f,1.5f,null,1,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonLeaderboards,3,2,-160.0f,3.0f,1.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonAchievements,3,2,-160.0f,3.0f,0.5f,null,0,false);
		// Only the options button's transition carries a MenuReadyCallback, so one hide raises it
		// once, not once per button.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonOptions,3,2,-160.0f,3.0f,0.0f,new c_MenuReadyCallback().m_MenuReadyCallback_new(),0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelExitGame,3,2,-160.0f,3.0f,0.0f,null,0,false);
		// The Google button and label use -140 rather than -160 like the other main entries.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonGoogle,3,2,-140.0f,3.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelGoogle,3,2,-140.0f,3.0f,0.0f,null,0,false);
	}
	public final void p_ShowLeaderboard2(){
		bb_blooLogic.g_DATA.p_ShowGameCenterLeaderboard();
	}
	public final void p_RemoveAds(){
		// The layer named "25" is changed, and an activity indicator is shown, before the
		// asynchronous purchase starts. m_removeAdsComplete receives the result.
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("25",false,true);
		bb_blooLogic.g_ACTIVITY_INDICATOR.p_Show();
		bb_icemonkey.g_eng.m_store.p_BuyProductAsync("de.zallelin.blookid2.removeads",m_removeAdsComplete);
	}
	public final void p_ShowAchievements(){
		bb_icemonkey.g_eng.m_gamecenter.p_ShowAchievements();
	}
	/**
	 * Every delay is shifted by the same offset, so the stagger between rows stays the same. For
	 * example, offset 1.0 puts the sound row at 2.25 and credits at 3.5.
	 */
	public final void p_ShowMostOptionsButtons(float offset){
		// Each target is the control's current y minus the source screen height. The control must
		// sit one screen below its resting place before this runs.
		bb_icemonkey.g_eng.p_TransitionTo(m_labelSound,4,2,m_labelSound.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.25f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelMusic,4,2,m_labelMusic.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.5f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_checkboxSound,4,2,m_checkboxSound.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.25f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_checkboxMusic,4,2,m_checkboxMusic.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.5f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sliderSound,4,2,m_sliderSound.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.25f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sliderMusic,4,2,m_sliderMusic.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.5f+offset,null,0,false);
		// The controls button only animates when the engine reports configurable controls,
		// matching the hide path.
		if(bb_icemonkey.g_eng.m_hasConfigurableControls){
			bb_icemonkey.g_eng.p_TransitionTo(m_buttonControls,4,2,m_buttonControls.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,1.75f+offset,null,0,false);
		}
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonRemoveAds,4,2,m_buttonRemoveAds.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.0f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonRestorePurchases,4,2,m_buttonRestorePurchases.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.25f+offset,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonCredits,4,2,m_buttonCredits.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.5f+offset,null,1,false);
	}
	/**
	 * Sets state 3 and loads the stored music, sound, fullscreen and volume values into the
	 * controls before they slide in.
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
		// All three back buttons slide in together with the same timing.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromOptions,4,2,m_buttonBackFromOptions.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromCredits,4,2,m_buttonBackFromCredits.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromControls,4,2,m_buttonBackFromControls.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y,3.0f,2.0f,null,0,false);
		// The options back button becomes the GUI back button before the visibility update runs.
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonBackFromOptions);
		p_UpdateBackButtonVisibility();
	}
	public final void p_HideMostOptionsButtons(float delay){
		// Mirrors the show path by adding the source screen height to y. The caller's delay is
		// passed straight through to every transition.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonCredits,4,1,m_buttonCredits.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonRestorePurchases,4,1,m_buttonRestorePurchases.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,0.25f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonRemoveAds,4,1,m_buttonRemoveAds.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,0.5f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelMusic,4,1,m_labelMusic.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,1.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelSound,4,1,m_labelSound.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,1.25f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_checkboxMusic,4,1,m_checkboxMusic.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,1.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_checkboxSound,4,1,m_checkboxSound.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,1.25f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sliderMusic,4,1,m_sliderMusic.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,1.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_sliderSound,4,1,m_sliderSound.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,1.25f,null,1,false);
		// Guarded by the same flag as in p_ShowMostOptionsButtons, so the controls button is only
		// moved back if it was moved in.
		if(bb_icemonkey.g_eng.m_hasConfigurableControls){
			bb_icemonkey.g_eng.p_TransitionTo(m_buttonControls,4,1,m_buttonControls.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,0.75f,null,0,false);
		}
	}
	public final void p_MoveLogoInside(){
		// The m_logoHidden guard makes repeated calls do nothing. Without it, each call would push
		// the logo down another half screen.
		if(m_logoHidden){
			bb_icemonkey.g_eng.p_TransitionTo(m_logoBloo,4,4,m_logoBloo.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,4.0f,3.0f,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(m_logoKid,4,4,m_logoKid.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,4.0f,2.0f,null,0,false);
			bb_icemonkey.g_eng.p_TransitionTo(m_logo2,4,4,m_logo2.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f,4.0f,1.0f,null,1,false);
			m_logoHidden=false;
		}
	}
	public final void p_ShowMainButtons(float delay){
		// Returning to the main menu resets the state and unblocks controller input before the
		// buttons animate in.
		m_state=0;
		bb_icemonkey.g_eng.m_inputHandler.m_controllerBlocked=false;
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonPlay,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,0.0f+delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonLeaderboards,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,0.5f+delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonAchievements,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,1.0f+delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonOptions,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,1.5f+delay,new c_MenuReadyCallback().m_MenuReadyCallback_new(),1,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelExitGame,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,3.0f,1.5f+delay,null,0,false);
		// centre of the gap between the left screen edge and the play button
		int dist=(int)((bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f-m_buttonPlay.m_texture.m_frameSize.m_x*0.5f)*0.5f);
		// With a 480-wide source screen and a 160-wide play button frame, dist is (240 - 80) * 0.5
		// = 80. The result is truncated to an int.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonGoogle,3,2,(float)(dist),3.0f,1.5f+delay,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_labelGoogle,3,2,(float)(dist),3.0f,2.0f+delay,null,1,false);
		bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_buttonPlay,true);
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonExit);
	}
	public final void p_BackFromOptions(float delay){
		// Checkbox and slider values are written and saved before the sound configuration is
		// applied from the stored data.
		bb_blooLogic.g_DATA.p_Set5("MUSIC_ON",m_checkboxMusic.m_checked);
		bb_blooLogic.g_DATA.p_Set5("SOUND_ON",m_checkboxSound.m_checked);
		bb_blooLogic.g_DATA.p_Set4("MUSIC_VOLUME",m_sliderMusic.p_GetValue());
		bb_blooLogic.g_DATA.p_Set4("SOUND_VOLUME",m_sliderSound.p_GetValue());
		bb_blooLogic.g_DATA.p_Save();
		bb_.g_GAME.m_logic.p_ApplySoundConfigFromData();
		// The three back buttons move out with the caller's delay, alongside the other option
		// controls.
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromOptions,4,1,m_buttonBackFromOptions.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromCredits,4,1,m_buttonBackFromCredits.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonBackFromControls,4,1,m_buttonBackFromControls.m_position.m_y+bb_icemonkey.g_eng.p_sourceScreenSize().m_y,delay,0.0f,null,0,false);
		p_HideMostOptionsButtons(delay);
		p_MoveLogoInside();
		m_state=0;
		// The main buttons get a 3.0 delay. p_ShowMainButtons also sets state 0 and resets focus
		// and the back button.
		p_ShowMainButtons(3.0f);
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(m_buttonExit);
	}
	public final void p_ScrollEverythingToTheRightAndMakeBlooMoveLeft(){
		bb_icemonkey.g_eng.p_TransitionTo(bb_icemonkey.g_eng.m_camera,3,2,bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f,5.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_menuLayer,3,2,0.0f,5.0f,0.0f,null,1,false);
		// Skips a second transition when the top layer is the same object as the menu layer.
		if(m_menuLayer!=m_menuLayerTop){
			bb_icemonkey.g_eng.p_TransitionTo(m_menuLayerTop,3,2,0.0f,5.0f,0.0f,null,1,false);
		}
		// Bloo faces left and plays animation 63 while it moves.
		m_bloo.m_facing=-1.0f;
		m_bloo.m_anim.p_SetAnimation2(63);
		m_bloo.m_anim.p_Play2(2,1.0f);
		// The target puts Bloo half a frame width to the left of m_fels's x. Both this call and
		// the Facebook button's transition pass m_blooStandCallback, so it can be raised by each.
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,3,3,m_fels.m_position.m_x-m_bloo.m_anim.m_template.m_texture.m_frameSize.m_x*0.5f,5.0f,0.0f,m_blooStandCallback,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_buttonFacebook,3,3,m_buttonFacebook.m_position.m_x+bb_icemonkey.g_eng.p_screenOffset(0).m_x,5.0f,0.0f,m_blooStandCallback,0,false);
	}
}
