/*
 * The central game controller, built in two steps. The constructor makes the fading helper, the
 * intro layer and the texts, then enters state 0. p_Init later fills bb_blooLogic.g_DATA, the
 * remaining layers and states, the store and the four touch buttons. After that, p_StartLevel
 * loads a stage with fresh counters, p_LevelEnded hands the result to the pause menu, and the
 * option helpers copy saved values into the sound manager, the input handler and the buttons.
 */
package de.zallelin.blookid2;

/**
 * The game's logic. The constructor sets up only what the intro needs and starts it (state 0);
 * p_Init, called when the intro has faded in and shows "LOADING...", builds everything else.
 */
class c_BlooLogic{
	public final c_BlooLogic m_BlooLogic_new(){
		bb_blooLogic.g_FADING=new c_Fading().m_Fading_new();
		bb_icemonkey.g_eng.p_CreateRenderLayer("15",15,false,false,false,0.0f,0);
		// The intro's labels look their texts up, so the language must be set first.
		bb_icemonkey.g_eng.p_GetResource("texts.loca",true);
		bb_icemonkey.g_eng.p_SetLanguage("en");
		bb_icemonkey.g_eng.p_AddGameState(0,new c_StartState().m_StartState_new());
		// State 0 is entered at once, so the intro runs as soon as the constructor returns.
		bb_icemonkey.g_eng.p_ChangeGameState(0,false,false);
		return this;
	}
	/**
	 * The data, the layers the states use by name, the store, the other four states (the touch
	 * controls need the player made by state 3), the saved options and the game controller's events.
	 */
	public final void p_Init(){
		// The data comes first, because the sound, control and remote-orientation code below all
		// read it.
		bb_blooLogic.g_DATA=new c_BlooData().m_BlooData_new();
		bb_icemonkey.g_eng.p_CreateRenderLayer("23",23,false,false,false,0.0f,0);
		bb_icemonkey.g_eng.p_CreateRenderLayer("24",24,true,false,false,0.0f,0);
		bb_icemonkey.g_eng.p_CreateRenderLayer("25",25,false,false,false,0.0f,0);
		bb_icemonkey.g_eng.p_CreateRenderLayer("29",29,true,false,false,0.0f,0);
		bb_icemonkey.g_eng.p_CreateRenderLayer("31",31,true,false,false,0.0f,0);
		bb_icemonkey.g_eng.m_store.p_AddProducts(new String[]{"de.zallelin.blookid2.removeads"},2);
		// A single product id is registered before the store is opened; the opening result goes to
		// c_OpenStoreCallback.
		bb_icemonkey.g_eng.m_store.p_OpenStoreAsync(new c_OpenStoreCallback().m_OpenStoreCallback_new());
		bb_icemonkey.g_eng.p_AddGameState(1,new c_MenuState().m_MenuState_new());
		bb_icemonkey.g_eng.p_AddGameState(2,new c_CutScene().m_CutScene_new());
		bb_icemonkey.g_eng.p_AddGameState(3,new c_GameRunningState().m_GameRunningState_new());
		bb_icemonkey.g_eng.p_AddGameState(4,new c_FinalCreditsState().m_FinalCreditsState_new());
		bb_blooLogic.g_BLOO.p_LoadAssets();
		// The controls live as long as the game, so their textures must survive state changes.
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent=true;
		bb_blooLogic.g_controlLeft=new c_TouchButton().m_TouchButton_new(bb_blooLogic.g_BLOO,2,"control_left.texture");
		bb_blooLogic.g_controlRight=new c_TouchButton().m_TouchButton_new(bb_blooLogic.g_BLOO,3,"control_right.texture");
		bb_blooLogic.g_controlJump=new c_TouchButton().m_TouchButton_new(bb_blooLogic.g_BLOO,5,"control_jump.texture");
		bb_blooLogic.g_controlFall=new c_TouchButton().m_TouchButton_new(bb_blooLogic.g_BLOO,1,"control_fall.texture");
		// The flag is reset at once, so only these four button textures load as permanent.
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent=false;
		// Controls exist only where there is a touch screen; they sit on the HUD's layer, which
		// sets their strength.
		if(bb_icemonkey.g_eng.m_hasTouchScreen){
			bb_icemonkey.g_eng.p_GetRenderLayer("30").p_Add2(bb_blooLogic.g_controlLeft,false);
			bb_icemonkey.g_eng.p_GetRenderLayer("30").p_Add2(bb_blooLogic.g_controlRight,false);
			bb_icemonkey.g_eng.p_GetRenderLayer("30").p_Add2(bb_blooLogic.g_controlJump,false);
			bb_icemonkey.g_eng.p_GetRenderLayer("30").p_Add2(bb_blooLogic.g_controlFall,false);
			bb_blooLogic.g_HUD.p_SetControlsVisible(true,true);
		}
		// This must follow the button setup: positions come from the saved CTRL_ values and sizes
		// from the loaded textures.
		p_SetOnScreenControlsPositionFromData();
		p_ApplySoundConfigFromData();
		bb_icemonkey.g_eng.m_inputHandler.m_remoteOrientation=bb_blooLogic.g_DATA.p_GetInt("CTRL_REMOTE_ORIENTATION");
		bb_icemonkey.g_eng.m_inputHandler.p_SetGameControllerCallback(new c_GameControllerCallback().m_GameControllerCallback_new());
	}
	/**
	 * Nothing runs per frame outside the states; kept for the game's frame order.
	 */
	public final void p_Update2(){
	}
	/**
	 * Going to the background during a level opens the pause menu, as its button does.
	 */
	public final void p_Suspend(){
		// The visibility checks stop a suspend from pausing again over a menu that is already
		// shown.
		if(bb_icemonkey.g_eng.p_GetCurrentGameStateIndex()==3 && !bb_blooLogic.g_PAUSE_MENU.m_isVisible && !bb_blooLogic.g_ZONE_ACT_BACKGROUND.m_isVisible){
			// The HUD's own pause-button callback is called with a null caller and 0, so the
			// result matches a press.
			bb_blooLogic.g_HUD.m_buttonPauseCallback.p_call(null,0);
		}
	}
	/**
	 * The game stays paused until the player continues.
	 */
	public final void p_Resume(){
	}
	/**
	 * Loads the stage's map (collision masks first, the layer pass uses them) with the level
	 * counters reset; reaching a save point keeps its time, health and balloon, and the player starts
	 * there.
	 */
	public final void p_StartLevel(c_StageInfo t_stage){
		c_BlooData t_data=bb_blooLogic.g_DATA;
		// The counters are cleared on every start, including a restart from a save point.
		t_data.m_STARS_COLLECTED_THIS_LEVEL=0;
		t_data.m_TOTAL_STARS_THIS_LEVEL=0;
		t_data.m_TOTAL_ENEMIES_THIS_LEVEL=0;
		t_data.m_ENEMIES_KILLED_THIS_LEVEL=0;
		t_data.m_CURRENT_ACTIVE_BACKGROUND_INDEX=0;
		t_data.m_specialStarsThisLevel=new boolean[4];
		// This stays false here, so the level counts as not running once loading ends.
		t_data.m_LEVEL_RUNNING=false;
		// On a restart past a save point, the clock and the balloon carry over from the earlier
		// attempt.
		if(!t_data.m_SAVEPOINT_REACHED){
			t_data.m_LEVEL_TIME=0.0f;
			t_data.m_BALLOON_COLLECTED=false;
		}
		// This comes after the flags are set, so p_ResetHealth sees m_SAVEPOINT_REACHED.
		t_data.p_ResetHealth();
		bb_icemonkey.g_eng.m_map.p_LoadCollisionsFromFile(t_stage.m_filename);
		bb_icemonkey.g_eng.m_map.p_LoadFromFile2(t_stage.m_filename,false,0,"");
		// Read after the map load, so the limit belongs to the stage just loaded.
		t_data.m_TIME_LIMIT=bb_icemonkey.g_eng.m_map.p_GetTimeLimit();
		// Placed after the map load, so the save point's position replaces wherever the map put
		// the player.
		if(t_data.m_SAVEPOINT_REACHED){
			bb_blooLogic.g_BLOO.p_InitWorldPosition(t_data.m_SAVEPOINT_POSITION.m_x,t_data.m_SAVEPOINT_POSITION.m_y);
		}
		bb_blooLogic.g_HUD.p_Reset();
		bb_blooLogic.g_PAUSE_MENU.p_Reset();
		// Start mode 0 centres the camera on the player after the player has been placed.
		p_CameraFollowPlayer(0);
	}
	/**
	 * Ends the level: "level done" when won, "died" otherwise.
	 */
	public final void p_LevelEnded(boolean t_won){
		bb_blooLogic.g_DATA.m_LEVEL_RUNNING=false;
		// Disabled so the pause button cannot act while the result page is shown.
		bb_blooLogic.g_HUD.m_buttonPause.m_enabled=false;
		if(t_won){
			// State 1 selects the pause menu's won page and state 2 its died page; p_Show2 below
			// then shows the chosen page.
			bb_blooLogic.g_PAUSE_MENU.p_SetState(1);
		}else{
			bb_blooLogic.g_PAUSE_MENU.p_SetState(2);
		}
		bb_blooLogic.g_PAUSE_MENU.p_Show2(true);
	}
	public final void p_IncEnemyKillCountThisLevel(){
		bb_blooLogic.g_DATA.m_ENEMIES_KILLED_THIS_LEVEL+=1;
		bb_blooLogic.g_HUD.p_EnemyKilled();
	}
	/**
	 * Player camera (mode 4) looking 24 ahead; start mode 0 centres on the player, 1 keeps the
	 * present distance.
	 */
	public final void p_CameraFollowPlayer(int t_startMode){
		bb_icemonkey.g_eng.m_camera.p_Follow(bb_blooLogic.g_BLOO,2.0f,10.0f,4,t_startMode,24,24);
	}
	public final void p_ApplySoundConfigFromData(){
		bb_icemonkey.g_eng.m_soundManager.m_musicOn=bb_blooLogic.g_DATA.p_GetBool("MUSIC_ON");
		bb_icemonkey.g_eng.m_soundManager.m_soundOn=bb_blooLogic.g_DATA.p_GetBool("SOUND_ON");
		bb_icemonkey.g_eng.m_soundManager.m_soundVol=bb_blooLogic.g_DATA.p_GetFloat("SOUND_VOLUME");
		// Music volume goes through the sound manager's setter, while sound volume is written
		// straight into a field.
		bb_icemonkey.g_eng.m_soundManager.p_SetMusicVol(bb_blooLogic.g_DATA.p_GetFloat("MUSIC_VOLUME"));
	}
	public final void p_SetOnScreenControlsPositionFromData(){
		bb_blooLogic.g_controlLeft.m_position.m_x=bb_blooLogic.g_DATA.p_GetFloat("CTRL_LEFT_X");
		bb_blooLogic.g_controlLeft.m_position.m_y=bb_blooLogic.g_DATA.p_GetFloat("CTRL_LEFT_Y");
		bb_blooLogic.g_controlRight.m_position.m_x=bb_blooLogic.g_DATA.p_GetFloat("CTRL_RIGHT_X");
		bb_blooLogic.g_controlRight.m_position.m_y=bb_blooLogic.g_DATA.p_GetFloat("CTRL_RIGHT_Y");
		bb_blooLogic.g_controlJump.m_position.m_x=bb_blooLogic.g_DATA.p_GetFloat("CTRL_JUMP_X");
		bb_blooLogic.g_controlJump.m_position.m_y=bb_blooLogic.g_DATA.p_GetFloat("CTRL_JUMP_Y");
		bb_blooLogic.g_controlFall.m_position.m_x=bb_blooLogic.g_DATA.p_GetFloat("CTRL_FALL_X");
		bb_blooLogic.g_controlFall.m_position.m_y=bb_blooLogic.g_DATA.p_GetFloat("CTRL_FALL_Y");
		p_CalcOnScreenControlsSize();
	}
	/**
	 * Each button's touch area is its picture plus 6 on every side. The area is kept in screen
	 * space (position plus the screen offset), as c_TouchRect.p_IsInside compares it.
	 */
	public final void p_CalcOnScreenControlsSize(){
		c_TouchButton[] t_controls=new c_TouchButton[]{bb_blooLogic.g_controlLeft,bb_blooLogic.g_controlRight,bb_blooLogic.g_controlJump,bb_blooLogic.g_controlFall};
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			c_TouchButton t_c=t_controls[t_i];
			// Worked example: a 32x32 texture at position (20,140) with screen offset (0,0) gives
			// w and h of 44, then x = 20-22 = -2 and y = 140-22 = 118.
			t_c.m_rect.m_w=t_c.m_texture.m_frameSize.m_x+12;
			t_c.m_rect.m_h=t_c.m_texture.m_frameSize.m_y+12;
			// The (int) cast truncates the screen position before half the width, itself an
			// integer division, is subtracted.
			t_c.m_rect.m_x=(int)(t_c.m_position.m_x+bb_icemonkey.g_eng.p_screenOffset(0).m_x)-t_c.m_rect.m_w/2;
			t_c.m_rect.m_y=(int)(t_c.m_position.m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y)-t_c.m_rect.m_h/2;
		}
	}
}
