package de.zallelin.blookid2;

/**
 * Game state active while a level is being played.
 */
class c_GameRunningState implements c_GameState{
	c_StageInfo m_stageInfo=null;
	c_ActorControllerHuman m_blooMovementController=null;
	/**
	 * Created once per state object and reused for every collision pass.
	 */
	c_PlayerHitCallback m_playerHitCallback=new c_PlayerHitCallback().m_PlayerHitCallback_new();
	c_PowerUpCollectedCallback m_powerUpCollectedCallback=new c_PowerUpCollectedCallback().m_PowerUpCollectedCallback_new();
	c_HitByShellCallback m_hitByShellCallback=new c_HitByShellCallback().m_HitByShellCallback_new();
	public final c_GameRunningState m_GameRunningState_new(){
		return this;
	}
	@Override
	public final void p_Init(){
		// The shared player, HUD and menus are replaced on every init, so earlier references
		// become stale.
		bb_blooLogic.g_BLOO=new c_BlooPlayer().m_BlooPlayer_new();
		bb_blooLogic.g_HUD=new c_BlooHUD().m_BlooHUD_new();
		bb_blooLogic.g_PAUSE_MENU=new c_PauseMenu().m_PauseMenu_new();
		bb_blooLogic.g_MESSAGE_BOX=new c_MessageBox().m_MessageBox_new();
		bb_blooLogic.g_ACTIVITY_INDICATOR=new c_ActivityIndicator().m_ActivityIndicator_new();
		// The movement controller drives the player just created, so it must follow that line.
		m_blooMovementController=new c_ActorControllerHuman().m_ActorControllerHuman_new(bb_blooLogic.g_BLOO);
		//create the level done layer right now
		//(deactivated => rendering and updating will be ignored)
		bb_icemonkey.g_eng.p_CreateRenderLayer("leveldone",19,false,false,false,0.0f,0);
		//give the map an entity factory
		bb_icemonkey.g_eng.m_map.p_SetEntityFactory(new c_BlooKidEntityFactory().m_BlooKidEntityFactory_new());
	}
	/**
	 * p_Init must have run first, since this uses the HUD, player and movement controller it
	 * creates.
	 */
	@Override
	public final void p_Activate(){
		//unblock the player controller
		bb_icemonkey.g_eng.m_inputHandler.m_controllerBlocked=false;
		//start the level
		GameGlobals.g_GAME.m_logic.p_StartLevel(this.m_stageInfo);
		//activate the render-layers used while playing
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("30",true,true);
		// Layers are addressed by name strings; a name with no layer behind it is up to the
		// engine.
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("29",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("100",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("98",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("70",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("120",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("121",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("95",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("101",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("115",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("103",true,true);
		
		//hide the snow effect
		bb_std_lang.as(c_SnowEffect.class,bb_icemonkey.g_eng.p_GetRenderLayer("21")).p_Hide();
		//show it again on cold maps
		if(bb_icemonkey.g_eng.m_map.m_isCold){
			// The snow layer is hidden first so a warm map never keeps snow from the previous
			// level.
			bb_std_lang.as(c_SnowEffect.class,bb_icemonkey.g_eng.p_GetRenderLayer("21")).p_Show();
		}
		//reset hud strength
		bb_blooLogic.g_HUD.m_alpha=1.0f;
		//give the gui handler the pause button as back button
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(bb_blooLogic.g_HUD.m_buttonPause);
		//make sure to set the controller-input-source
		bb_icemonkey.g_eng.m_inputHandler.p_SetControllerInputSource(this.m_blooMovementController);
	}
	/**
	 * Only layers 30 and 21 are turned off here; the other layers enabled on activation stay as
	 * they are.
	 */
	@Override
	public final void p_Deactivate(){
		//disable layers
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("30",false,false);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("21",false,false);
		//stop any music and sounds
		bb_icemonkey.g_eng.m_soundManager.p_StopAllSounds();
		bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		//hide pause menu
		bb_blooLogic.g_PAUSE_MENU.p_Hide2(false);
		//reset bloo
		bb_blooLogic.g_BLOO.p_Reset();
		//reset the map
		bb_icemonkey.g_eng.m_map.p_Clear2(bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED==false);
		//remove back button
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(null);
	}
	@Override
	public final void p_Update2(){
		// The map updates while the level runs or after a savepoint is reached.
		bb_icemonkey.g_eng.m_map.p_Update((bb_blooLogic.g_DATA.m_LEVEL_RUNNING || bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED));
		//collide the player for damaging him
		bb_icemonkey.g_eng.m_collisionHandler.p_Collide(1,bb_blooLogic.g_BLOO,this.m_playerHitCallback,0.0f,false);
		bb_icemonkey.g_eng.m_collisionHandler.p_Collide(2,bb_blooLogic.g_BLOO,this.m_playerHitCallback,0.0f,false);
		//collide the player for collecting power-ups
		bb_icemonkey.g_eng.m_collisionHandler.p_Collide(0,bb_blooLogic.g_BLOO,this.m_powerUpCollectedCallback,0.0f,true);
		//update the game time
		if(bb_blooLogic.g_DATA.m_LEVEL_RUNNING){
			// The sync value is scaled by 10/60, so a sync of 6 adds 1 unit of level time.
			bb_blooLogic.g_DATA.m_LEVEL_TIME += bb_icemonkey.g_eng.p_Sync() * (10.0f / 60.0f);
		}
	}
	@Override
	public final void p_Quit(){
	}
}
