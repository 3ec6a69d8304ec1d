/*
 * Plays one of six scripted cutscenes as a game state, chosen by m_worldInfo.m_uniqueID (0 to 5).
 * p_Activate locks out the player and loads map "cutscene_<id+1>.tmx". It builds that scene's
 * sprites in p_CreateObjects, then p_StartAnimation parks the camera and calls one
 * p_InitCutsceneN, which queues motion with g_eng.p_TransitionTo and timed callback objects with
 * p_PerformWithDelay. Public step methods such as p_ImpGetsTheKid are not called inside this
 * class; outside code invokes them to advance a scene, using the sprites built for the current id.
 * p_Update2 counts m_duration down and then starts the first stage, and p_Deactivate destroys
 * every sprite.
 */
package de.zallelin.blookid2;

class c_CutScene implements c_GameState{
	/**
	 * Must be set before p_Activate: its m_uniqueID picks the scene and the map, and p_Update2
	 * reads its m_type and m_stageInfoList.
	 */
	c_WorldInfo m_worldInfo=null;
	/**
	 * Layer "31", fetched once in p_Init; it holds the cutscene sprites and is emptied by
	 * p_DestroyObjects.
	 */
	c_RenderLayer m_layer=null;
	/**
	 * m_bloo, m_mini and m_imp exist in every scene; each other sprite is non-null only for the
	 * ids that create it in p_CreateObjects (m_pink for 0 and 5), and all are nulled again on
	 * teardown.
	 */
	c_AnimatedSprite m_bloo=null,m_mini=null,m_imp=null,m_pink=null,m_snake=null,m_zomb=null,m_zapfen=null,m_fireBug=null,m_fireBugGlow=null;
	c_BlackHole m_blackHole=null;
	/**
	 * Made once with the state and handed to each new skip button, so it outlives
	 * p_DestroyObjects.
	 */
	c_SkipButtonCallback m_skipButtonCallback=new c_SkipButtonCallback().m_SkipButtonCallback_new();
	/**
	 * Built only for ids below 5; it lives on layer "20", not m_layer, so p_DestroyObjects
	 * destroys it explicitly rather than through m_layer.p_Clear.
	 */
	c_ButtonTextured m_skipButton=null;
	/**
	 * Countdown reduced by g_eng.m_sync each update; p_Update2 stops counting once it is negative,
	 * so the stage start fires once.
	 */
	float m_duration=0.0F;
	public final c_CutScene m_CutScene_new(){
		return this;
	}
	/**
	 * p_CreateObjects dereferences m_layer, so this must have run before the first activation.
	 */
	@Override
	public final void p_Init(){
		m_layer=bb_icemonkey.g_eng.p_GetRenderLayer("31");
	}
	/**
	 * Besides the sprites, each branch fetches with p_GetResource the sounds, particle and texture
	 * that later steps of that scene use; ids outside 0 to 5 get only the three base sprites.
	 */
	public final void p_CreateObjects(){
		m_bloo=new c_AnimatedSprite().m_AnimatedSprite_new("bloo.anim");
		m_mini=new c_AnimatedSprite().m_AnimatedSprite_new("minikid.anim");
		m_imp=new c_AnimatedSprite().m_AnimatedSprite_new("imp.anim");
		m_layer.p_Add2(m_bloo,false);
		m_layer.p_Add2(m_mini,false);
		m_layer.p_Add2(m_imp,false);
		// Each branch pairs with the p_InitCutsceneN that p_StartAnimation runs for the same id;
		// an init that read a sprite not made here would hit null.
		int t_id = m_worldInfo.m_uniqueID;
		if(t_id==0){
			bb_icemonkey.g_eng.p_GetResource("scratch.sound",false);
			m_pink=new c_AnimatedSprite().m_AnimatedSprite_new("pink.anim");
			m_layer.p_Add2(m_pink,false);
		}else{
			if(t_id==1){
				m_snake=new c_AnimatedSprite().m_AnimatedSprite_new("cutscene_snake.anim");
				m_layer.p_Add2(m_snake,false);
			}else{
				if(t_id==2){
					bb_icemonkey.g_eng.p_GetResource("dig.sound",false);
					m_zomb=new c_AnimatedSprite().m_AnimatedSprite_new("zombie.anim");
					m_layer.p_Add2(m_zomb,false);
				}else{
					if(t_id==3){
						bb_icemonkey.g_eng.p_GetResource("spikeblock.sound",false);
						bb_icemonkey.g_eng.p_GetResource("wosh.sound",false);
						m_zapfen=new c_AnimatedSprite().m_AnimatedSprite_new("eiszapfen.anim");
						m_layer.p_Add2(m_zapfen,false);
					}else{
						if(t_id==4){
							bb_icemonkey.g_eng.p_GetResource("fire.sound",false);
							bb_icemonkey.g_eng.p_GetResource("explosion.particle",false);
							m_fireBug=new c_AnimatedSprite().m_AnimatedSprite_new("firebug.anim");
							m_fireBugGlow=new c_AnimatedSprite().m_AnimatedSprite_new("lavaball_glow.anim");
							m_layer.p_Add2(m_fireBug,false);
							m_layer.p_Add2(m_fireBugGlow,false);
							// The fire bug and its glow stay hidden until p_FireBugAppear shows
							// them.
							m_fireBug.m_isVisible=false;
							m_fireBugGlow.m_isVisible=false;
						}else{
							if(t_id==5){
								bb_icemonkey.g_eng.p_GetResource("bosshit.sound",false);
								bb_icemonkey.g_eng.p_GetResource("sword_blink.sound",false);
								bb_icemonkey.g_eng.p_GetResource("jump.sound",false);
								bb_icemonkey.g_eng.p_GetResource("blackhole.texture",false);
								bb_icemonkey.g_eng.p_GetResource("scratch.sound",false);
								m_pink=new c_AnimatedSprite().m_AnimatedSprite_new("pink.anim");
								m_blackHole=new c_BlackHole().m_BlackHole_new();
								m_layer.p_Add2(m_pink,false);
								m_layer.p_Add2(m_blackHole,false);
							}
						}
					}
				}
			}
		}
		// Scene id 5 gets no button; m_skipButton then stays null, which p_Activate and
		// p_DestroyObjects check.
		if(m_worldInfo.m_uniqueID<5){
			// Anchored to the bottom-right corner: x is source width plus offset minus 36, y is
			// source height plus offset minus 14, so a 320 by 240 source with zero offset gives
			// (284, 226).
			m_skipButton=new c_ButtonTextured().m_ButtonTextured_new((bb_icemonkey.g_eng.p_sourceScreenSize().m_x+bb_icemonkey.g_eng.p_screenOffset(0).m_x)-32-4,(bb_icemonkey.g_eng.p_sourceScreenSize().m_y+bb_icemonkey.g_eng.p_screenOffset(0).m_y)-10-4,m_skipButtonCallback,"menu_button_small.texture","menufont.font","CUTSCENE_SKIP",-1);
			c_RenderLayer t_curtainLayer=bb_icemonkey.g_eng.p_GetRenderLayer("20");
			t_curtainLayer.p_Add2(m_skipButton,false);
		}
	}
	/**
	 * Scene for id 0. With a 320 by 240 source the camera sits at (240, 180), Bloo at (232, 196),
	 * the kid at (258, 195) and Pink at (284, 194), while the imp starts at x 128 above the screen
	 * at y -64.
	 */
	public final void p_InitCutscene1(){
		m_bloo.m_anim.p_SetAnimation2(44);
		m_bloo.m_anim.p_Play2(2,1.0F);
		m_bloo.m_position.m_x=(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)*0.75F-8.0F;
		m_bloo.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)*0.75F+16.0F;
		m_bloo.m_facing=1.0F;
		m_pink.m_anim.p_SetAnimation2(44);
		m_pink.m_anim.p_Play2(2,1.0F);
		m_pink.m_position.m_x=(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)*0.75F+44.0F;
		m_pink.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)*0.75F+14.0F;
		m_pink.m_facing=-1.0F;
		m_mini.m_anim.p_SetAnimation2(44);
		m_mini.m_anim.p_Play2(2,1.0F);
		m_mini.m_position.m_x=(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)*0.75F+18.0F;
		m_mini.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)*0.75F+15.0F;
		m_imp.m_anim.p_SetAnimation2(44);
		m_imp.m_anim.p_Play2(2,1.0F);
		m_imp.m_position.m_x=(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)*0.4F;
		m_imp.m_position.m_y=-64.0F;
		// The imp's two targets are (mini.x - 2, mini.y - 24), the inverse of p_PositionMiniOnImp,
		// so when p_Update2 later pins the kid to the imp the kid does not jump.
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,3,1,m_mini.m_position.m_x-2.0F,20.0F,30.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,2,m_mini.m_position.m_y-24.0F,20.0F,30.0F,new c_ImpGetsTheKidCallback().m_ImpGetsTheKidCallback_new(),0,false);
		// Queued out of code order but fired by delay: scratch sound at 35, Pink's scare at 40,
		// music change at 42.
		bb_icemonkey.g_eng.p_PerformWithDelay(35.0F,new c_ScratchSoundCallback().m_ScratchSoundCallback_new(),false);
		bb_icemonkey.g_eng.p_PerformWithDelay(42.0F,new c_ChangeMusicCallback().m_ChangeMusicCallback_new(),false);
		bb_icemonkey.g_eng.p_PerformWithDelay(40.0F,new c_PinkLooksScaredCallback().m_PinkLooksScaredCallback_new(),false);
		m_duration=80.0F;
	}
	/**
	 * Hangs the kid 2 right of and 24 below the imp; called from p_InitChase and from each
	 * p_Update2 where its condition holds.
	 */
	public final void p_PositionMiniOnImp(){
		m_mini.m_position.m_x=m_imp.m_position.m_x+2.0F;
		m_mini.m_position.m_y=m_imp.m_position.m_y+24.0F;
	}
	/**
	 * Shared opening for ids 1 to 4: Bloo starts one source width left of the camera with the imp
	 * carrying the kid above him, and both head for camera x plus one width; with camera x 240 and
	 * width 320 Bloo runs from -80 toward 560.
	 */
	public final void p_InitChase(){
		m_bloo.m_anim.p_SetAnimation2(63);
		m_bloo.m_anim.p_Play2(2,1.0F);
		m_bloo.m_position.m_x=bb_icemonkey.g_eng.m_camera.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x;
		m_bloo.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)*0.75F+16.0F;
		m_bloo.m_facing=1.0F;
		m_imp.m_anim.p_SetAnimation2(17);
		m_imp.m_anim.p_Play2(2,1.0F);
		m_imp.m_position.m_x=m_bloo.m_position.m_x;
		m_imp.m_position.m_y=64.0F;
		m_mini.m_anim.p_SetAnimation2(37);
		m_mini.m_anim.p_Play2(2,1.0F);
		p_PositionMiniOnImp();
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,3,0,bb_icemonkey.g_eng.m_camera.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x,60.0F,0.0F,null,0,false);
		// These five targets are computed now from the imp's y of 64, giving 88, 64, 88, 64, 88,
		// not offsets from wherever the imp is when each runs.
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,3,m_imp.m_position.m_y+24.0F,10.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,3,m_imp.m_position.m_y,10.0F,10.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,3,m_imp.m_position.m_y+24.0F,10.0F,20.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,3,m_imp.m_position.m_y,10.0F,30.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,3,m_imp.m_position.m_y+24.0F,10.0F,40.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,3,0,bb_icemonkey.g_eng.m_camera.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x,45.0F,20.0F,null,0,false);
	}
	/**
	 * Scene for id 1. The snake goes onto layer "100", which is then made active and visible; it
	 * rises 24 and drops back, with turn and blink callbacks queued at 60 and 65.
	 */
	public final void p_InitCutscene2(){
		p_InitChase();
		m_snake.m_position.m_x=(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)*0.75F+52.0F;
		m_snake.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)*0.75F+12.0F;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(m_snake,false);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("100",true,true);
		bb_icemonkey.g_eng.p_TransitionTo(m_snake,4,2,m_snake.m_position.m_y-24.0F,3.0F,55.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_snake,4,1,m_snake.m_position.m_y,3.0F,70.0F,null,0,false);
		bb_icemonkey.g_eng.p_PerformWithDelay(60.0F,new c_SnakeAnimCallbackTurn().m_SnakeAnimCallbackTurn_new(),false);
		bb_icemonkey.g_eng.p_PerformWithDelay(65.0F,new c_SnakeAnimCallbackBlink().m_SnakeAnimCallbackBlink_new(),false);
		m_duration=77.0F;
	}
	/**
	 * Scene for id 2: the zombie waits in place until the rise callback queued at 50.
	 */
	public final void p_InitCutscene3(){
		p_InitChase();
		m_zomb.m_position.m_x=(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)*0.75F+35.0F;
		m_zomb.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)*0.75F+15.0F;
		m_zomb.m_anim.p_SetAnimation2(73);
		m_zomb.m_anim.p_Play2(1,1.0F);
		bb_icemonkey.g_eng.p_PerformWithDelay(50.0F,new c_ZombieRiseCallback().m_ZombieRiseCallback_new(),false);
		m_duration=65.0F;
	}
	/**
	 * Scene for id 3. Layer "21" is cast to c_SnowEffect with bb_std_lang.as and shown; the icicle
	 * starts 1.5 source heights above the camera, so with camera y 180 and height 240 it waits at
	 * y -180 until the fall callback at 50.
	 */
	public final void p_InitCutscene4(){
		p_InitChase();
		c_SnowEffect t_snow=bb_std_lang.as(c_SnowEffect.class,bb_icemonkey.g_eng.p_GetRenderLayer("21"));
		t_snow.p_Show();
		m_zapfen.m_position.m_x=bb_icemonkey.g_eng.m_camera.m_position.m_x;
		m_zapfen.m_position.m_y=bb_icemonkey.g_eng.m_camera.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*1.5F;
		m_zapfen.m_anim.p_SetAnimation2(44);
		m_zapfen.m_anim.p_Play2(1,1.0F);
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(m_zapfen,false);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("100",true,true);
		bb_icemonkey.g_eng.p_PerformWithDelay(50.0F,new c_ZapfenFallCallback().m_ZapfenFallCallback_new(),false);
		m_duration=65.0F;
	}
	/**
	 * Scene for id 4: the chase plus the fire bug, which p_FireBugAppear reveals after 46.
	 */
	public final void p_InitCutscene5(){
		p_InitChase();
		bb_icemonkey.g_eng.p_PerformWithDelay(46.0F,new c_FireBugAppearCallback().m_FireBugAppearCallback_new(),false);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("100",true,true);
		m_duration=65.0F;
	}
	/**
	 * Scene for id 5, built without p_InitChase: Bloo walks in to 48 left of the camera, the kid
	 * stands near the camera centre, Pink waits one source width to the right, and the black hole
	 * sits hidden at 1.5 scale 32 above the camera.
	 */
	public final void p_InitCutscene6(){
		m_bloo.m_anim.p_SetAnimation2(63);
		m_bloo.m_anim.p_Play2(2,1.0F);
		m_bloo.m_position.m_x=bb_icemonkey.g_eng.m_camera.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x;
		m_bloo.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)*0.75F+32.0F;
		m_bloo.m_facing=1.0F;
		m_pink.m_anim.p_SetAnimation2(45);
		m_pink.m_anim.p_Play2(1,1.0F);
		m_pink.m_position.m_x=bb_icemonkey.g_eng.m_camera.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x;
		m_pink.m_position.m_y=bb_icemonkey.g_eng.m_camera.m_position.m_y-16.0F;
		m_pink.m_facing=-1.0F;
		m_imp.m_anim.p_SetAnimation2(44);
		m_imp.m_anim.p_Play2(2,1.0F);
		m_imp.m_position.m_x=32.0F;
		m_imp.m_position.m_y=-64.0F;
		m_mini.m_anim.p_SetAnimation2(44);
		m_mini.m_anim.p_Play2(2,1.0F);
		m_mini.m_position.m_x=bb_icemonkey.g_eng.m_camera.m_position.m_x+4.0F;
		m_mini.m_position.m_y=bb_icemonkey.g_eng.m_camera.m_position.m_y-2.0F;
		m_blackHole.m_position.m_x=bb_icemonkey.g_eng.m_camera.m_position.m_x;
		m_blackHole.m_position.m_y=bb_icemonkey.g_eng.m_camera.m_position.m_y-32.0F;
		m_blackHole.m_scale.m_x=1.5F;
		m_blackHole.m_scale.m_y=1.5F;
		m_blackHole.m_isVisible=false;
		// Bloo's walk, his scare at 22 and the imp's approach toward (mini.x - 2, mini.y - 24)
		// come before p_ImpGetsTheKidAgain's callback, queued at 32.
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,3,0,bb_icemonkey.g_eng.m_camera.m_position.m_x-48.0F,22.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_PerformWithDelay(22.0F,new c_BlooLooksScaredCallback().m_BlooLooksScaredCallback_new(),false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,3,0,m_mini.m_position.m_x-2.0F,16.0F,16.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,2,m_mini.m_position.m_y-24.0F,16.0F,16.0F,null,0,false);
		bb_icemonkey.g_eng.p_PerformWithDelay(16.0F,new c_ChangeMusicCallback().m_ChangeMusicCallback_new(),false);
		bb_icemonkey.g_eng.p_PerformWithDelay(32.0F,new c_ImpGetsTheKidAgainCallback().m_ImpGetsTheKidAgainCallback_new(),false);
		// This timeline also runs a chain of callbacks ending in p_BlackHoleFinished.
		m_duration=180.0F;
	}
	/**
	 * Must follow p_CreateObjects, since each init dereferences the sprites built there.
	 */
	public final void p_StartAnimation(){
		// Detaching the camera and placing it at 0.75 of the source size gives the fixed point
		// every scene's positions are measured from, through the camera or the same 0.75 factor.
		bb_icemonkey.g_eng.m_camera.p_SetNoTarget();
		bb_icemonkey.g_eng.m_camera.m_position.m_x=(bb_icemonkey.g_eng.p_sourceScreenSize().m_x)*0.75F;
		bb_icemonkey.g_eng.m_camera.m_position.m_y=(bb_icemonkey.g_eng.p_sourceScreenSize().m_y)*0.75F;
		// Any other id leaves only the camera set and m_duration at whatever it held before.
		int t_id = m_worldInfo.m_uniqueID;
		if(t_id==0){
			p_InitCutscene1();
		}else{
			if(t_id==1){
				p_InitCutscene2();
			}else{
				if(t_id==2){
					p_InitCutscene3();
				}else{
					if(t_id==3){
						p_InitCutscene4();
					}else{
						if(t_id==4){
							p_InitCutscene5();
						}else{
							if(t_id==5){
								p_InitCutscene6();
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Order matters: the map is cleared and loaded before the sprites are made, and sprites exist
	 * before p_StartAnimation. Id 0 loads "cutscene_1.tmx".
	 */
	@Override
	public final void p_Activate(){
		bb_blooLogic.g_BLOO.m_canBeControlled=false;
		// The player still names layer "100", which scenes 2 to 5 show: kept still, as in the credits.
		bb_blooLogic.g_BLOO.m_isActive=false;
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("31",true,true);
		bb_icemonkey.g_eng.m_map.p_Clear2(true);
		bb_icemonkey.g_eng.m_map.p_LoadFromFile2("cutscene_"+String.valueOf(m_worldInfo.m_uniqueID+1)+".tmx",false,0,"");
		p_CreateObjects();
		p_StartAnimation();
		// Controller input goes to GUI navigation and focus lands on the skip button when one
		// exists, so the controller can press it.
		bb_icemonkey.g_eng.m_inputHandler.p_SetControllerInputSource(bb_icemonkey.g_eng.m_guiHandler.m_navigation);
		if(m_skipButton!=null){
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(m_skipButton,true);
		}
	}
	/**
	 * Frees everything p_CreateObjects and the scene inits made; each extra sprite is null-checked
	 * because only some scenes build it.
	 */
	public final void p_DestroyObjects(){
		bb_icemonkey.g_eng.m_inputHandler.p_RemoveFocus();
		// Sprites that scenes 2 and 4 placed on layer "100", and the other extras, are added to
		// m_layer again before all of them are destroyed and m_layer is cleared.
		if(m_snake!=null){
			m_layer.p_Add2(m_snake,false);
		}
		if(m_zapfen!=null){
			m_layer.p_Add2(m_zapfen,false);
		}
		if(m_fireBug!=null){
			m_layer.p_Add2(m_fireBug,false);
		}
		if(m_fireBugGlow!=null){
			m_layer.p_Add2(m_fireBugGlow,false);
		}
		if(m_blackHole!=null){
			m_layer.p_Add2(m_blackHole,false);
		}
		m_bloo.p_Destroy();
		m_mini.p_Destroy();
		m_imp.p_Destroy();
		if(m_pink!=null){
			m_pink.p_Destroy();
		}
		if(m_snake!=null){
			m_snake.p_Destroy();
		}
		if(m_zomb!=null){
			m_zomb.p_Destroy();
		}
		if(m_zapfen!=null){
			m_zapfen.p_Destroy();
		}
		if(m_fireBug!=null){
			m_fireBug.p_Destroy();
		}
		if(m_fireBugGlow!=null){
			m_fireBugGlow.p_Destroy();
		}
		if(m_blackHole!=null){
			m_blackHole.p_Destroy();
		}
		// Nulled so a later activation for id 5, which builds no button, does not focus or destroy
		// a stale one.
		if(m_skipButton!=null){
			m_skipButton.p_Destroy();
			m_skipButton=null;
		}
		m_bloo=null;
		m_pink=null;
		m_mini=null;
		m_imp=null;
		m_snake=null;
		m_zomb=null;
		m_zapfen=null;
		m_fireBug=null;
		m_fireBugGlow=null;
		m_blackHole=null;
		// Cleared last, after every sprite's p_Destroy.
		m_layer.p_Clear();
	}
	/**
	 * Hides layer "31" first, then tears down and unsets the GUI back button.
	 */
	@Override
	public final void p_Deactivate(){
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("31",false,false);
		p_DestroyObjects();
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(null);
	}
	@Override
	public final void p_Update2(){
		bb_icemonkey.g_eng.m_map.p_Update(true);
		// The kid follows the imp for every id above 0 unless m_type is 2; for id 0 it follows
		// only once the imp's current animation is named "carry".
		if((m_worldInfo.m_uniqueID>0 && m_worldInfo.m_type!=2) || m_imp.m_anim.m_current.m_name.compareTo("carry")==0){
			p_PositionMiniOnImp();
		}
		// With m_sync 1.0 each call, 80 reaches 0 on the 80th call and goes negative on the 81st,
		// which starts the stage; afterwards the >= 0 check stops further counting.
		if(m_duration>=0.0F){
			m_duration-=bb_icemonkey.g_eng.m_sync;
			if(m_duration<0.0F){
				// Leaves the cutscene by starting the entry at index 0 of m_stageInfoList.
				bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(m_worldInfo.m_stageInfoList.p_Get2(0));
			}
		}
	}
	@Override
	public final void p_Quit(){
	}
	/**
	 * Zeroing lets p_Update2 trigger the stage start itself on its next call where m_sync is
	 * positive.
	 */
	public final void p_Skip(){
		m_duration=0.0F;
	}
	/**
	 * Step for id 0; it uses m_pink, which only ids 0 and 5 create.
	 */
	public final void p_ImpGetsTheKid(){
		m_imp.m_anim.p_SetAnimation2(17);
		m_imp.m_anim.p_Play2(2,1.0F);
		m_mini.m_anim.p_SetAnimation2(37);
		m_mini.m_anim.p_Play2(2,1.0F);
		m_pink.m_anim.p_SetAnimation2(21);
		m_pink.m_anim.p_Play2(2,1.0F);
		m_bloo.m_anim.p_SetAnimation2(63);
		m_bloo.m_anim.p_Play2(2,1.0F);
		// The imp heads one source width right of and 48 above where it is now, while Bloo hops 16
		// forward and then, after 3, runs to camera x plus one width.
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,3,0,m_imp.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x,20.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,3,m_imp.m_position.m_y-48.0F,15.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,3,1,m_bloo.m_position.m_x+16.0F,4.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,3,0,bb_icemonkey.g_eng.m_camera.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x,20.0F,3.0F,null,0,false);
	}
	public final void p_PinkLooksScared(){
		m_pink.m_anim.p_SetAnimation2(68);
		m_pink.m_anim.p_Play2(1,1.0F);
	}
	/**
	 * Switches the snake to the caller's animation id; only id 1 builds m_snake.
	 */
	public final void p_SnakeAnim(int t_animID){
		m_snake.m_anim.p_SetAnimation2(t_animID);
		m_snake.m_anim.p_Play2(1,1.0F);
	}
	/**
	 * Uses m_zomb and dig.sound, both set up only for id 2.
	 */
	public final void p_ZombieRise(){
		m_zomb.m_anim.p_SetAnimation2(62);
		m_zomb.m_anim.p_Play2(1,1.0F);
		bb_icemonkey.g_eng.p_PlaySound("dig.sound",-1,1.0F,0.0F,1.0F,0);
	}
	/**
	 * The icicle drops to 20 below the camera centre, y 200 for camera y 180, on a transition
	 * given a c_ZapfenLandCallback.
	 */
	public final void p_ZapfenFall(){
		bb_icemonkey.g_eng.p_PlaySound("wosh.sound",-1,1.0F,0.0F,1.0F,0);
		bb_icemonkey.g_eng.p_TransitionTo(m_zapfen,4,0,bb_icemonkey.g_eng.m_camera.m_position.m_y+20.0F,5.0F,0.0F,new c_ZapfenLandCallback().m_ZapfenLandCallback_new(),0,false);
	}
	/**
	 * The glow is placed on the bug and both get the same x target, camera x plus one source
	 * width, so they travel together; the explosion particle and fire sound were fetched for id 4.
	 */
	public final void p_FireBugAppear(){
		m_fireBug.m_isVisible=true;
		m_fireBugGlow.m_isVisible=true;
		m_fireBug.m_position.m_x=bb_icemonkey.g_eng.m_camera.m_position.m_x-32.0F;
		m_fireBug.m_position.m_y=bb_icemonkey.g_eng.m_camera.m_position.m_y+16.0F;
		m_fireBugGlow.m_position.m_x=m_fireBug.m_position.m_x;
		m_fireBugGlow.m_position.m_y=m_fireBug.m_position.m_y;
		m_fireBug.m_anim.p_SetAnimation2(63);
		m_fireBug.m_anim.p_Play2(2,1.0F);
		bb_icemonkey.g_eng.p_PlaySound("fire.sound",-1,1.0F,0.0F,1.0F,0);
		bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",m_fireBug.m_position.m_x,m_fireBug.m_position.m_y,0.0F,0.0F,31,false,1.0F,1.0F);
		bb_icemonkey.g_eng.p_TransitionTo(m_fireBug,3,0,bb_icemonkey.g_eng.m_camera.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x,20.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_fireBugGlow,3,0,bb_icemonkey.g_eng.m_camera.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x,20.0F,0.0F,null,0,false);
	}
	public final void p_BlooLooksScared(){
		m_bloo.m_anim.p_SetAnimation2(68);
		m_bloo.m_anim.p_Play2(1,1.0F);
	}
	/**
	 * Id 5 rescue: the imp carries the kid 64 right while Pink leaps from the right onto it, her
	 * landing transition carrying c_ImpHitCallback.
	 */
	public final void p_ImpGetsTheKidAgain(){
		m_imp.m_anim.p_SetAnimation2(17);
		m_imp.m_anim.p_Play2(2,1.0F);
		m_mini.m_anim.p_SetAnimation2(37);
		m_mini.m_anim.p_Play2(2,1.0F);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,3,0,m_imp.m_position.m_x+64.0F,8.0F,0.0F,null,0,false);
		// Uses the device width, not the source width used elsewhere: half of it plus 16 right of
		// the camera.
		m_pink.m_position.m_x=(bb_icemonkey.g_eng.m_camera.m_position.m_x+bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5F)+16.0F;
		bb_icemonkey.g_eng.p_PerformWithDelay(4.0F,new c_JumpSoundCallback().m_JumpSoundCallback_new(),false);
		// Targets are read now, so Pink aims at 70 right of the imp's current x and 16 above its
		// current y, not where its 64 move ends.
		bb_icemonkey.g_eng.p_TransitionTo(m_pink,3,0,m_imp.m_position.m_x+70.0F,4.0F,4.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_pink,4,2,m_pink.m_position.m_y-48.0F,2.0F,4.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_pink,4,1,m_imp.m_position.m_y-16.0F,2.0F,6.0F,new c_ImpHitCallback().m_ImpHitCallback_new(),0,false);
	}
	/**
	 * Camera shake and impact sound for the icicle landing.
	 */
	public final void p_ZapfenLand(){
		bb_icemonkey.g_eng.m_camera.p_Shake(1.0F,1.0F);
		bb_icemonkey.g_eng.p_PlaySound("spikeblock.sound",-1,1.0F,0.0F,1.0F,0);
	}
	/**
	 * jump.sound is fetched only in id 5's branch of p_CreateObjects.
	 */
	public final void p_BlooJump(){
		m_bloo.m_anim.p_SetAnimation2(46);
		m_bloo.m_anim.p_Play2(2,1.0F);
		bb_icemonkey.g_eng.p_PlaySound("jump.sound",-1,1.0F,0.0F,1.0F,0);
	}
	/**
	 * Everything here starts together: the kid spins free to camera x, Bloo jumps to 2 left of
	 * that and 14 above the kid's current y, the imp is knocked up 8 and then down 192 while
	 * spinning -720, and Pink hops and lands 71 lower than now.
	 */
	public final void p_ImpHit(){
		p_BlooJump();
		m_imp.m_anim.p_SetAnimation2(42);
		m_imp.m_anim.p_Play2(1,1.0F);
		bb_icemonkey.g_eng.p_TransitionTo(m_mini,3,0,bb_icemonkey.g_eng.m_camera.m_position.m_x,6.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_mini,4,2,m_mini.m_position.m_y-32.0F,6.0F,0.0F,null,0,false);
		// The kid's spin is the transition given c_MiniCatchedCallback.
		bb_icemonkey.g_eng.p_TransitionTo(m_mini,7,0,360.0F,6.0F,0.0F,new c_MiniCatchedCallback().m_MiniCatchedCallback_new(),0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,3,0,bb_icemonkey.g_eng.m_camera.m_position.m_x-2.0F,6.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_bloo,4,2,m_mini.m_position.m_y-14.0F,6.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,3,0,m_imp.m_position.m_x+32.0F,8.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,2,m_imp.m_position.m_y-8.0F,3.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,4,1,m_imp.m_position.m_y+192.0F,5.0F,3.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_imp,7,0,-720.0F,8.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_pink,4,2,m_pink.m_position.m_y-16.0F,2.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_pink,4,1,m_pink.m_position.m_y+71.0F,4.0F,2.0F,null,0,false);
		bb_icemonkey.g_eng.p_PerformWithDelay(6.0F,new c_PinkStandCallback().m_PinkStandCallback_new(),false);
		m_mini.m_anim.p_SetAnimation2(44);
		m_mini.m_anim.p_Play2(2,1.0F);
		bb_icemonkey.g_eng.p_PlaySound("bosshit.sound",-1,1.0F,0.0F,1.0F,0);
	}
	/**
	 * Swaps the current music for "leveldone.song" and queues c_LevelDoneMusicDoneCallback after
	 * 12.
	 */
	public final void p_MiniCatched(){
		bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		bb_icemonkey.g_eng.p_PlayMusic("leveldone.song",1.0F,false);
		bb_icemonkey.g_eng.p_PerformWithDelay(12.0F,new c_LevelDoneMusicDoneCallback().m_LevelDoneMusicDoneCallback_new(),false);
	}
	public final void p_PinkStand(){
		m_pink.m_anim.p_SetAnimation2(76);
		m_pink.m_anim.p_Play2(2,1.0F);
	}
	/**
	 * Shows the black hole and sends both of its transitions to 0.25, down from the 1.5 set in
	 * p_InitCutscene6; the second carries c_MiniBlinkCallback.
	 */
	public final void p_LevelDoneMusicDone(){
		m_blackHole.m_isVisible=true;
		bb_icemonkey.g_eng.p_TransitionTo(m_blackHole,5,0,0.25F,6.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_blackHole,6,0,0.25F,6.0F,0.0F,new c_MiniBlinkCallback().m_MiniBlinkCallback_new(),0,false);
	}
	/**
	 * The blink sound is queued at 1.5 and the return to normal at 3.5, so the sound falls inside
	 * the blink.
	 */
	public final void p_MiniBlink(){
		m_mini.m_anim.p_SetAnimation2(7);
		m_mini.m_anim.p_Play2(1,1.0F);
		bb_icemonkey.g_eng.p_PerformWithDelay(1.5F,new c_BlinkSoundCallback().m_BlinkSoundCallback_new(),false);
		bb_icemonkey.g_eng.p_PerformWithDelay(3.5F,new c_MiniNormalCallback().m_MiniNormalCallback_new(),false);
	}
	/**
	 * Shrinks the black hole toward 0.001 on both transitions; the second carries
	 * c_BlackHoleFinishedCallback.
	 */
	public final void p_MiniNormal(){
		m_mini.m_anim.p_SetAnimation2(26);
		m_mini.m_anim.p_Play2(2,1.0F);
		bb_icemonkey.g_eng.p_TransitionTo(m_blackHole,5,0,1.0E-3f,8.0F,0.0F,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_blackHole,6,0,1.0E-3f,8.0F,0.0F,new c_BlackHoleFinishedCallback().m_BlackHoleFinishedCallback_new(),0,false);
	}
	/**
	 * Ends the id 5 timeline by calling p_ChangeGameState with 4.
	 */
	public final void p_BlackHoleFinished(){
		bb_icemonkey.g_eng.p_ChangeGameState(4,false,true);
	}
}
