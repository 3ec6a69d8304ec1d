/*
 * Maps a fixed source resolution onto the device screen, owns the subsystems (layers, input, GUI,
 * sound, resources, transitions, store, ads, social gaming) and drives the per-frame update and
 * render passes. m_Engine_new must run its steps in order: screen info for screen 0 is created, an
 * integer scale factor is derived from it, per-screen offsets and sizes are converted into source
 * space, then Init builds the subsystems and named render layers and publishes the instance as
 * bb_icemonkey.g_eng. Each Update advances the delta timer, the game state and queued entities
 * while honouring a set of named pause causes. Render walks the sorted layer list. Alpha, blend
 * mode and alpha function are cached so repeated identical requests skip the graphics call.
 */
package de.zallelin.blookid2;

class c_Engine extends Object{
	//Attributes
	int m_fps=0;
	/**
	 * Design resolution passed to m_Engine_new; every InSourceSpace value is expressed in these
	 * units.
	 */
	c_Vector m_sourceResolution=new c_Vector().m_Vector_new2();
	c_IntMap2 m_screenInfos=new c_IntMap2().m_IntMap_new();
	/**
	 * Stays -1 until DetermineScaleFactor runs, which also sets the inverse to 1 divided by it.
	 */
	float m_scaleFactor=-1.0f;
	float m_inverseScaleFactor=0.0f;
	int m_ACTIVATION_DISTANCE_X=0;
	int m_ACTIVATION_DISTANCE_Y=0;
	boolean m_isFireTV=false;
	boolean m_hasTouchScreen=false;
	int m_platform=-1;
	int m_configurableControlsType=0;
	boolean m_isMobile=false;
	boolean m_hasConfigurableControls=false;
	c_LayerList m_renderLayers=null;
	c_EntityList m_updateLayer=null;
	c_ResourceManager m_resourceManager=null;
	c_SoundManager m_soundManager=null;
	int m_entityIndex=0;
	c_Camera m_camera=null;
	c_Timer m_deltaTimer=null;
	/**
	 * Created once in Init and reset at the start of each Render or Update pass, so no enumerator
	 * is allocated per frame.
	 */
	c_Enumerator m_renderLayerEnumerator=null;
	c_Enumerator2 m_updateLayerEnumerator=null;
	c_Store m_store=null;
	c_Ads m_ads=null;
	c_AdCallback m_adCallback=null;
	c_ResourceLoca m_loca=null;
	c_SnowEffect m_snowEffect=null;
	c_AnimationLookup m_animationLookup=null;
	c_InputHandler m_inputHandler=null;
	c_GUIHandler m_guiHandler=null;
	c_CollisionHandler m_collisionHandler=null;
	c_TransitionManager m_transitionManager=null;
	c_TileMap m_map=null;
	c_FontManager m_fontManager=null;
	c_SocialGaming m_gamecenter=null;
	c_Pool2 m_particles=null;
	float[] m_sinTable=new float[360];
	float[] m_cosTable=new float[360];
	c_StringMap6 m_texts=null;
	c_IntMap16 m_gameStates=new c_IntMap16().m_IntMap_new();
	/**
	 * -1 means no state has been activated yet, so the first ChangeGameState call with any other
	 * index switches.
	 */
	int m_currentGameStateIndex=-1;
	c_GameState m_currentGameState=null;
	/**
	 * Frame time factor; holds 0.1 until the first Update replaces it.
	 */
	float m_sync=0.1f;
	/**
	 * Nesting counter for BlockInput; input stays blocked while it is above zero.
	 */
	int m_blockInputCount=0;
	float m_globalSpeed=1.0f;
	c_TimeStopEffect m_timeStopEffect=new c_TimeStopEffect().m_TimeStopEffect_new();
	/**
	 * Names of the active pause causes; the engine counts as paused while this list is non-empty.
	 */
	c_StringList m_pauseState=new c_StringList().m_StringList_new2();
	float m_runningTime=0.0f;
	c_Rect2 m_screenRect=new c_Rect2().m_Rect_new2();
	/**
	 * Per-frame counters reset at the start of Render; in this class only blend switches are
	 * incremented.
	 */
	int m_blendSwitches=0;
	int m_renderCalls=0;
	float m_currentAlphaValue=1.0f;
	c_Vector2 m_layerOffset=new c_Vector2().m_Vector_new(0.0f,0.0f);
	boolean m_depthBufferOn=false;
	/**
	 * The -1 sentinels make the first SetBlendMode or SetAlphaFunction call differ from the cache
	 * unless it passes -1 itself.
	 */
	int m_currentBlendMode=-1;
	float m_globalAlpha=1.0f;
	/**
	 * Holds a single saved value for RestoreGlobalAlpha, not a stack.
	 */
	float m_oldGlobalAlpha=1.0f;
	boolean m_currentAlphaEnabled=false;
	int m_currentAlphaFunc=-1;
	float m_currentAlphaRef=-1.0f;
	float m_gravity=9.81f;
	int m_renderQuality=1;
	//Methods
	public final void p_CreateScreenInfos(){
		float deviceWidth=(float)bb_app.g_DeviceWidth();
		float deviceHeight=(float)bb_app.g_DeviceHeight();
		// Only screen index 0 is registered here, sized from the device at construction time.
		this.m_screenInfos.p_Add(0,new c_ScreenInfo().m_ScreenInfo_new((int)deviceWidth,(int)deviceHeight));
	}
	
	public final float p_GetScale(float deviceSize,float screenSize){
		// Ratio of device to source size passed through g_Round, e.g. 1920 / 480 gives 4.
		return bb_functions.g_Round(deviceSize/screenSize);
	}
	
	public final void p_DetermineScaleFactor(){
		c_ScreenInfo screenInfo=this.m_screenInfos.p_Get2(0);
		float s1=this.p_GetScale(screenInfo.m_deviceSizeOriginal.m_x,this.m_sourceResolution.m_x);
		float s2=this.p_GetScale(screenInfo.m_deviceSizeOriginal.m_y,this.m_sourceResolution.m_y);
		// The smaller axis factor wins so both axes share one integer scale, e.g. a 1920x1350
		// device with a 480x270 source gives s1 = 4 and s2 = 5, so the scale is 4 and the inverse
		// 0.25.
		this.m_scaleFactor=(float)((int)bb_math2.g_Min2(s1,s2));
		this.m_inverseScaleFactor=1.0f/this.m_scaleFactor;
	}
	
	public final void p_InitScreenInfos(){
		// Requires m_scaleFactor and m_inverseScaleFactor from DetermineScaleFactor; offsets
		// centre the scaled source image, e.g. device width 2000, source 480 and scale 4 give
		// (2000 - 1920) / 2 = 40 device pixels, which is 10 in source space.
		for(int i=0;i<=this.m_screenInfos.p_Count()-1;++i){
			c_ScreenInfo screenInfo=this.m_screenInfos.p_Get2(i);
			screenInfo.m_offsetOriginal.m_x=((int)((screenInfo.m_deviceSizeOriginal.m_x-this.m_sourceResolution.m_x*this.m_scaleFactor)/2.0f));
			screenInfo.m_offsetOriginal.m_y=((int)((screenInfo.m_deviceSizeOriginal.m_y-this.m_sourceResolution.m_y*this.m_scaleFactor)/2.0f));
			screenInfo.m_offsetInSourceSpace.m_x=((int)((float)screenInfo.m_offsetOriginal.m_x*this.m_inverseScaleFactor));
			screenInfo.m_offsetInSourceSpace.m_y=((int)((float)screenInfo.m_offsetOriginal.m_y*this.m_inverseScaleFactor));
			// Margin and scissor offset are read as already set on the ScreenInfo and only
			// converted to source units here.
			screenInfo.m_marginInSourceSpace.m_x=((int)((float)screenInfo.m_marginOriginal.m_x*this.m_inverseScaleFactor));
			screenInfo.m_marginInSourceSpace.m_y=((int)((float)screenInfo.m_marginOriginal.m_y*this.m_inverseScaleFactor));
			screenInfo.m_screenSizeOriginal.m_x=((int)(this.m_sourceResolution.m_x*this.m_scaleFactor));
			screenInfo.m_screenSizeOriginal.m_y=((int)(this.m_sourceResolution.m_y*this.m_scaleFactor));
			// Device size in source units, e.g. 2000 * 0.25 = 500; CalcScreenRect uses it as the
			// visible width.
			screenInfo.m_deviceSizeInSourceSpace.m_x=((int)((float)screenInfo.m_deviceSizeOriginal.m_x*this.m_inverseScaleFactor));
			screenInfo.m_deviceSizeInSourceSpace.m_y=((int)((float)screenInfo.m_deviceSizeOriginal.m_y*this.m_inverseScaleFactor));
			screenInfo.m_scissorOffsetInSourceSpace.m_x=((int)((float)screenInfo.m_scissorOffsetOriginal.m_x*this.m_inverseScaleFactor));
			screenInfo.m_scissorOffsetInSourceSpace.m_y=((int)((float)screenInfo.m_scissorOffsetOriginal.m_y*this.m_inverseScaleFactor));
		}
	}
	
	public final void p_DetermineActivationDistance(){
		// Three quarters of the source size, e.g. 360 for a 480 wide source.
		this.m_ACTIVATION_DISTANCE_X=(int)(this.m_sourceResolution.m_x*0.75f);
		this.m_ACTIVATION_DISTANCE_Y=(int)(this.m_sourceResolution.m_y*0.75f);
	}
	
	public final void p_DeterminePlatform(){
		this.m_isFireTV=helper.IsFireTV();
		this.m_hasTouchScreen=false;
		// m_platform is fixed to 1 here, so hasTouchScreen and isMobile come out true, with touch
		// cleared again when IsFireTV reports true.
		this.m_platform=1;
		this.m_hasTouchScreen=this.m_hasTouchScreen || this.m_platform==0 || this.m_platform==1 || this.m_platform==12 || this.m_platform==2 || this.m_platform==3;
		// On the FireTV path touch is false and the platform is 1, so m_hasConfigurableControls
		// ends up false there while the controls type is 1.
		if(this.m_isFireTV || this.m_platform==14){
			this.m_hasTouchScreen=false;
			this.m_configurableControlsType=1;
		}else{
			this.m_configurableControlsType=0;
		}
		this.m_isMobile=this.m_platform==0 || this.m_platform==1 || this.m_platform==2 || this.m_platform==3;
		this.m_hasConfigurableControls=this.m_hasTouchScreen || this.m_platform==12 || this.m_platform==14;
	}

	public final void p_AddToUpdateQueue(c_Entity entity){
		// Already queued entities are skipped so each is held once; new entries go to the front.
		if(!this.m_updateLayer.p_Contains3(entity))
			this.m_updateLayer.p_AddFirst(entity);
	}
	
	public final void p_AddRenderLayer(String name,c_RenderLayer layer){
		this.m_renderLayers.p_Add3(name, layer);
		// The list is re-sorted with mode 1 after every insertion, so the enumeration in Render
		// follows that order.
		this.m_renderLayers.p_Sort2(1);
	}

	public final c_RenderLayer p_CreateRenderLayer(String name,int sortOrder,boolean useCamera,boolean activeFromBeginning,boolean sorted,float zDepth,int screenIndex){
		p_GetRenderLayer(name);
		// Names are the lookup key used by GetRenderLayer, SpawnParticle and RemoveRenderLayer.
		final c_RenderLayer renderLayer = new c_RenderLayer().m_RenderLayer_new(sortOrder,sorted,useCamera,activeFromBeginning,zDepth,screenIndex);
		p_AddRenderLayer(name, renderLayer);

		return renderLayer;
	}

	public final c_RenderLayer p_GetRenderLayer(String name){
		return this.m_renderLayers.p_Get(name);
	}

	public final c_Vector p_deviceSize(int screenIndex){
		// The accessors return the stored vector objects themselves, so a caller modifying one
		// changes the ScreenInfo.
		return this.m_screenInfos.p_Get2(screenIndex).m_deviceSizeInSourceSpace;
	}
	
	public final c_Vector p_screenOffset(int screenIndex){
		return this.m_screenInfos.p_Get2(screenIndex).m_offsetInSourceSpace;
	}
	
	public final c_Vector p_screenSizeScaled(int screenIndex){
		return this.m_screenInfos.p_Get2(screenIndex).m_screenSizeOriginal;
	}
	
	public final c_Resource p_GetResource(String filename, boolean permanent){
		return this.m_resourceManager.p_Get3(filename,permanent);
	}

	public final void p_FillSinTable(){
		for(int i=0;i<=359;++i){
			// One entry per whole degree; SinValue and CosValue read these tables instead of
			// calling Math.
			this.m_sinTable[i]=(float)Math.sin((double)i*bb_std_lang.D2R);
			this.m_cosTable[i]=(float)Math.cos((double)i*bb_std_lang.D2R);
		}
	}
	
	public final void p_SetCanFocusButtons(boolean canFocus){
		this.m_guiHandler.m_canFocusButtons=canFocus;
	}

	public final void p_CheckCanFocusButtons(){
		// Buttons may take focus only while a controller is connected.
		this.p_SetCanFocusButtons(this.m_inputHandler.p_IsControllerConnected());
	}
	
	public final void p_Init(){
		// The global is published first so subsystems constructed below can reach the engine
		// through bb_icemonkey.g_eng.
		bb_icemonkey.g_eng=this;
		this.p_DeterminePlatform();
		filtering.SetFilterEnabled(false);
		textureWrapping.SetTextureWrapping(10497);
		this.m_renderLayers=new c_LayerList().m_LayerList_new();
		this.m_updateLayer=new c_EntityList().m_EntityList_new();
		this.m_resourceManager=new c_ResourceManager().m_ResourceManager_new();
		this.m_soundManager=new c_SoundManager().m_SoundManager_new();
		this.m_camera=new c_Camera().m_Camera_new();
		// The timer needs m_fps, which m_Engine_new sets before calling Init.
		this.m_deltaTimer=new c_Timer().m_Timer_new(this.m_fps);
		this.m_renderLayerEnumerator=this.m_renderLayers.p_ObjectEnumerator();
		this.m_updateLayerEnumerator=this.m_updateLayer.p_ObjectEnumerator();
		this.m_store=new c_Store().m_Store_new();
		this.m_ads=new c_Ads().m_Ads_new();
		this.m_adCallback=new c_AdCallback().m_AdCallback_new();
		// Layer names equal their sort order, except "121", which shares order 120 but targets
		// screen index 1; layers 0, 19 and 20 ignore the camera and are active from the start,
		// while the camera layers start inactive with their own z depth.
		this.p_CreateRenderLayer("0",0,false,true,false,0.0f,0);
		this.p_CreateRenderLayer("20",20,false,true,false,0.0f,0);
		this.p_CreateRenderLayer("19",19,false,true,false,0.0f,0);
		this.p_CreateRenderLayer("70",70,true,false,false,-0.05f,0);
		this.p_CreateRenderLayer("95",95,true,false,false,0.0f,0);
		this.p_CreateRenderLayer("100",100,true,false,false,0.0f,0);
		this.p_CreateRenderLayer("98",98,true,false,false,0.0f,0);
		this.p_CreateRenderLayer("101",101,true,false,false,0.1f,0);
		this.p_CreateRenderLayer("115",115,true,false,false,0.1f,0);
		this.p_CreateRenderLayer("103",103,true,false,false,0.1f,0);
		this.p_CreateRenderLayer("120",120,true,false,false,0.5f,0);
		this.p_CreateRenderLayer("121",120,true,false,false,0.5f,1);
		// These three layers keep updating their entities while the engine is paused.
		this.p_GetRenderLayer("98").m_updateEvenIfPaused=true;
		this.p_GetRenderLayer("0").m_updateEvenIfPaused=true;
		this.p_GetRenderLayer("19").m_updateEvenIfPaused=true;
		this.m_snowEffect=new c_SnowEffect().m_SnowEffect_new();
		this.m_animationLookup=new c_AnimationLookup().m_AnimationLookup_new();
		this.m_inputHandler=new c_InputHandler().m_InputHandler_new();
		this.m_guiHandler=new c_GUIHandler().m_GUIHandler_new();
		this.m_collisionHandler=new c_CollisionHandler().m_CollisionHandler_new();
		this.m_transitionManager=new c_TransitionManager().m_TransitionManager_new();
		this.m_map=new c_TileMap().m_TileMap_new();
		this.m_fontManager=new c_FontManager().m_FontManager_new();
		this.m_gamecenter=new c_SocialGaming().m_SocialGaming_new();
		this.m_particles=new c_Pool2().m_Pool_new(128);
		// The camera starts centred on the source resolution, e.g. (240, 135) for 480x270.
		this.m_camera.p_SetPos(this.m_sourceResolution.m_x/2,this.m_sourceResolution.m_y/2);
		this.p_FillSinTable();
		
		int statuscode= this.m_gamecenter.p_Init();
		// Status 1 or 2 from the social gaming init ends the app; only 2 logs an error first.
		if(statuscode== 2 || statuscode==1){
			if(statuscode==2){
				bb_error.g_IceError("steam init error! client not running?",false);
			}
			bb_app.g_EndApp();
		}
		
		// Runs last because it needs both the input and GUI handlers created above.
		this.p_CheckCanFocusButtons();
	}

	/**
	 * Order matters: the scale factor needs the screen info, InitScreenInfos needs the scale
	 * factor, and Init (including DeterminePlatform) runs after the geometry is set.
	 */
	public final c_Engine m_Engine_new(int width,int height,int fps){
		this.m_fps=fps;
		this.m_sourceResolution.m_x=(width);
		this.m_sourceResolution.m_y=(height);
		this.p_CreateScreenInfos();
		this.p_DetermineScaleFactor();
		this.p_InitScreenInfos();
		this.p_DetermineActivationDistance();
		this.p_Init();
		return this;
	}

	/**
	 * Leaves every field at its declared default and runs none of the setup done by m_Engine_new.
	 */
	public final c_Engine m_Engine_new2(){
		return this;
	}
	
	public final void p_SetRenderLayerActiveAndVisible(String name,boolean isActive,boolean isVisible){
		final c_RenderLayer layer = this.p_GetRenderLayer(name);
		layer.m_isActive=isActive;
		layer.m_isVisible=isVisible;
	}
	
	public final c_Vector p_sourceScreenSize(){
		return this.m_sourceResolution;
	}

	public final void p_SetLanguage(String language){
		// m_loca is not assigned anywhere in this class, so other code has to set it before this
		// is called.
		this.m_texts=this.m_loca.p_GetLoca(language);
	}

	public final void p_AddGameState(int index,c_GameState state){
		this.m_gameStates.p_Set14(index,state);
		// A state is initialised when it is registered, not when it is activated.
		state.p_Init();
	}
	
	public final float p_Sync(){
		return this.m_sync;
	}
	
	public final void p_BlockInput(boolean blockInput){
		// Calls nest: two blocks followed by one unblock still leave input blocked because the
		// count is 1.
		if(blockInput)
			this.m_blockInputCount++;
		else
			this.m_blockInputCount--;
				
		if(this.m_blockInputCount>0)
			this.m_inputHandler.m_blocked=true;
		else
			this.m_inputHandler.m_blocked=false;
			
	}
	
	
	
	public final void p_ChangeGameState(int index,boolean clearState,boolean forceChange){
		// Re-selecting the current index does nothing unless forceChange is set.
		if(this.m_currentGameStateIndex!=index || forceChange){
			if(m_currentGameState!=null){
				// The old state is torn down before the new one is fetched: it is deactivated,
				// timers and transitions are cleared and resources removed, and Quit runs only
				// when clearState is true.
				this.m_currentGameState.p_Deactivate();
				bb_icemonkey.g_eng.m_transitionManager.p_ClearAllTimers();
				bb_icemonkey.g_eng.m_transitionManager.p_ClearAllTransitions();
				if(clearState)
					this.m_currentGameState.p_Quit();
				bb_icemonkey.g_eng.m_resourceManager.p_RemoveResources();
			}
			this.m_currentGameStateIndex=index;
			// The index should have been registered via AddGameState; Activate is called on the
			// fetched state directly.
			this.m_currentGameState=this.m_gameStates.p_Get2(index);
			this.m_currentGameState.p_Activate();
			
			bb_icemonkey.g_eng.m_resourceManager.p_PrintResourceList();
		}
	}
	
	public final void p_Unpause(String cause){
		// Removing an unknown cause does nothing; pausing for "ads" and "menu" and then unpausing
		// "ads" still leaves the engine paused.
		final boolean wasContained = this.m_pauseState.p_Contains(cause);
		if(wasContained==true){
			this.m_pauseState.p_Remove4(cause);
		}
	}
	
	public final boolean p_IsPaused(){
		return this.m_pauseState.p_Count()>0;
	}
	
	public final void p_CalcScreenRect(){
		// Visible rectangle: camera top-left shifted back by the screen 0 offset, sized to the
		// full device in source units.
		this.m_screenRect.m_x=this.m_camera.m_topLeftCorner.m_x-this.p_screenOffset(0).m_x;
		this.m_screenRect.m_y=this.m_camera.m_topLeftCorner.m_y-this.p_screenOffset(0).m_y;
		this.m_screenRect.m_w=this.p_deviceSize(0).m_x;
		this.m_screenRect.m_h=this.p_deviceSize(0).m_y;
	}
	
	public final void p_Update(boolean force){
		this.m_deltaTimer.p_Update(force);
		// Frame delta is scaled by the global speed and 0.1, e.g. delta 10 at speed 1 gives a sync
		// of 1.0; runningTime adds it even while paused.
		this.m_sync = this.m_deltaTimer.m_delta * this.m_globalSpeed *0.1f;
		this.m_timeStopEffect.p_Update2();
		this.m_inputHandler.p_Update2();
		this.m_guiHandler.p_Update2();
		this.m_runningTime+=this.m_sync;
		// force runs the game state, camera, sound and screen rect even when paused.
		if(!this.p_IsPaused() || force){
			if(this.m_currentGameState!=null){
				this.m_currentGameState.p_Update2();
			}
			this.m_camera.p_Update2();	
			this.m_soundManager.p_Update2();
			this.p_CalcScreenRect();
		}
		
		// Timers and transitions advance on every call regardless of the pause state.
		this.m_transitionManager.p_UpdateTimers();
		this.m_transitionManager.p_UpdateTransitions();
		
		this.m_updateLayerEnumerator.p_Reset();

		while(this.m_updateLayerEnumerator.p_HasNext()){
			final c_Entity entity = this.m_updateLayerEnumerator.p_NextObject();
			// Entities without a render layer or on an inactive layer are skipped entirely;
			// inactive entities on a running layer only get CheckActivation.
			if (entity.m_renderLayer!=null && entity.m_renderLayer.m_isActive){
				if(!this.p_IsPaused() || entity.m_renderLayer.m_updateEvenIfPaused || force){
					if(entity.m_isActive){
						entity.p_Update2();
					}else{
						entity.p_CheckActivation();
					}
				}
			}
		}
		
		this.m_gamecenter.p_UpdateAsyncEvents();
		this.m_store.p_Update2();
	}
	
	public final void p_SetAlphaValue(float a){
		// Skips the graphics call when the value is unchanged; the cache starts at 1.0, so a first
		// request for 1.0 is not forwarded.
		if (a!=this.m_currentAlphaValue){
			this.m_currentAlphaValue=a;
			bb_graphics.g_SetAlpha(a);
		}
	}
	
	public final void p_SetBlendMode(int mode){
		// m_blendSwitches counts actual changes per frame because Render resets it.
		if(mode!=this.m_currentBlendMode){
			this.m_currentBlendMode=mode;
			bb_graphics.g_SetBlend(mode);
			++this.m_blendSwitches;
		}
	}
	
	public final void p_SetDepthBuffer(boolean active){
		if(this.m_depthBufferOn!=active){
			// A flag change forces blend mode 0 then 1, leaving the cached mode at 1; if the
			// current mode is already 0, only the switch to 1 happens.
			this.m_depthBufferOn=active;
			this.p_SetBlendMode(0);
			this.p_SetBlendMode(1);
		}
	}
	
	public final void p_SetZDepth(float zDepth){
		bb_renderHelper.g_SetZDepth(zDepth);
	}
	
	public final void p_SetGlobalAlpha(float value){
		// Only one previous value is kept: setting 0.5, then 0.2, then restoring yields 0.5, not
		// the value before the first call.
		this.m_oldGlobalAlpha=this.m_globalAlpha;
		this.m_globalAlpha=value;
	}
	
	public final void p_RestoreGlobalAlpha(){
		this.m_globalAlpha=this.m_oldGlobalAlpha;
		
	}
	
	public final void p_Render(){
		this.m_blendSwitches=0;
		this.m_renderCalls=0;
		// The screen is cleared to black before any layer draws.
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);

		// g_WHITE is applied via p_Set12 before the layers draw.
		bb_color.g_WHITE.p_Set12();
		
		this.m_renderLayerEnumerator.p_Reset();
		
		while(this.m_renderLayerEnumerator.p_HasNext()){
			final c_RenderLayer renderLayer = this.m_renderLayerEnumerator.p_NextObject();	
			// Each layer gets its before, render and after calls in list order, as sorted by
			// AddRenderLayer.
			renderLayer.p_BeforeRender(true);
			renderLayer.p_Render();
			renderLayer.p_AfterRender();
		}
		
		// FPS is counted once per rendered frame.
		this.m_deltaTimer.p_UpdateFPS();
	}

	public final void p_Suspend(){
		this.m_ads.p_Pause2();
		this.m_store.p_Suspend();
		this.m_gamecenter.p_Suspend();
	}
	
	public final int p_GetCurrentGameStateIndex(){
		return this.m_currentGameStateIndex;
	}
	
	public final String p_GetText(String str) {
		// Needs SetLanguage to have filled m_texts first.
		return this.m_texts.p_Get(str);
	}
	
	public final void p_Pause(String cause){
		final boolean wasContained = this.m_pauseState.p_Contains(cause);
		// Duplicate causes are ignored, so one Unpause with the same cause undoes any number of
		// Pause calls for it.
		if(wasContained==false){
			this.m_pauseState.p_AddFirst5(cause);
		}
	}
	
	public final void p_PlayMusic(String id,float intensity,boolean loop){
		// The substring "song" in the id is replaced by the resource manager's music extension
		// before playback.
		id = bb_std_lang.replace(id,"song",this.m_resourceManager.m_musicExtension);
		this.m_soundManager.p_StartMusic(id,intensity,loop);
	}
	
	public final void p_TransitionTo(c_Entity entity,int target,int type,float targetValue,float duration,float delay,c_Callback callback,int blockType,boolean updateEvenIfPaused){
		this.m_transitionManager.p_CreateTransition(entity,target,type,targetValue,duration,delay,callback,blockType,updateEvenIfPaused);
	}
	
	public final c_GameState p_GetGameState(int index){
		return this.m_gameStates.p_Get2(index);
	}
	
	public final void p_Resume(){
		this.m_store.p_Resume();
		this.m_ads.p_Resume();
		this.m_gamecenter.p_Resume();
	}
	
	public final int p_PlaySound(String id,int channel,float volume,float pan,float speed,int looped){
		// Assumes the id resolves to a sound resource.
		final c_ResourceSound resource = bb_std_lang.as(c_ResourceSound.class,this.p_GetResource(id,false));

		final int now = bb_app.g_Millisecs();
		final int protectionDelay = 100;
		// A retrigger within 100 ms returns -1, e.g. last play at 1000 and now 1050; the timestamp
		// only updates on an actual play, so the window is measured from the last sound that
		// played.
		if (now - resource.m_lastTriggered < protectionDelay) {
			return -1;
		}
		resource.m_lastTriggered = now;
		
		return this.m_soundManager.p_Play(resource.m_sound,channel,volume,pan,speed,looped);
	}
	
	public final void p_OnBack(){
		this.m_guiHandler.p_BackButtonPressed();
	}
	
	public final void p_ShutDown(){
		this.m_ads.p_Quit();
	}
	
	public final void p_AdCallbackCalled(int type){
		// Only type 0 lifts the "ads" pause; music resumes only if no other pause cause is still
		// active.
		if(type == 0){
			this.p_Unpause("ads");
			
			if(!bb_icemonkey.g_eng.p_IsPaused())
				this.m_soundManager.p_SetMusicPaused(false);
		}
	}
	
	public final void p_SetAlphaFunction(boolean enabled,int func,float ref){
		if(enabled!=this.m_currentAlphaEnabled || func!=this.m_currentAlphaFunc || ref!=this.m_currentAlphaRef){
			this.m_currentAlphaEnabled=enabled;
			this.m_currentAlphaFunc=func;
			this.m_currentAlphaRef=ref;
			helper.SetAlphaFunc(enabled,func,ref);
		}
		
	}
	
	public final c_ParticleInstance p_SpawnParticle(c_ResourceParticle resource,float posX,float posY,float velX,float velY,int layer,boolean first,float speedMultiplier,float damping){
		// The particle comes from the pool of 128 created in Init and goes back via
		// RemoveParticle.
		final c_ParticleInstance particle = this.m_particles.p_Allocate();
		particle.p_Init6(resource,speedMultiplier,damping,true);
		particle.m_position.m_x=posX;
		particle.m_position.m_y=posY;
		// Zero velocity on both axes picks random speeds from the resource's min and max ranges;
		// any non-zero component keeps both given values.
		if(velX==0.0f && velY==0.0f){
			particle.m_velocity.m_x=bb_random.g_Rnd2(resource.m_data.m_xSpeed.m_min,resource.m_data.m_xSpeed.m_max);
			particle.m_velocity.m_y=bb_random.g_Rnd2(resource.m_data.m_ySpeed.m_min,resource.m_data.m_ySpeed.m_max);
		}else{
			particle.m_velocity.m_x=velX;
			particle.m_velocity.m_y=velY;
		}
		particle.m_maxSpeed.m_x=bb_math2.g_Abs2(particle.m_velocity.m_x);
		particle.m_maxSpeed.m_y=bb_math2.g_Abs2(particle.m_velocity.m_y);
		// "sin" movement sets the x acceleration to velocity times pi / 2, e.g. a velocity of 2
		// gives about 3.14; the empty string and other values leave acceleration unchanged.
		if(resource.m_data.m_movement.compareTo("")!=0){
			if(resource.m_data.m_movement.compareTo("sin")==0)
				particle.m_acceleration.m_x=particle.m_velocity.m_x*3.141592653589793f*0.5f;
		}
		particle.m_isActive=true;
		particle.m_isOnScreen=true;
		// The layer number becomes its name, e.g. 101 becomes "101", so it must match a layer
		// created under that name.
		this.p_GetRenderLayer(String.valueOf(layer)).p_Add2(particle, first);
		return particle;
	}
	
	public final c_ParticleInstance p_SpawnParticle2(String id,float posX,float posY,float velX,float velY,int layer,boolean first,float speedMultiplier,float damping){
		// Looks the particle resource up by id, then defers to SpawnParticle.
		c_ResourceParticle resource=bb_std_lang.as(c_ResourceParticle.class,this.p_GetResource(id,false));
		return p_SpawnParticle(resource,posX,posY,velX,velY,layer,first,speedMultiplier,damping);
	}

	public final void p_RemoveFromUpdateQueue(c_Entity entity){
		// Removing an entity that is not queued does nothing.
		if(this.m_updateLayer.p_Contains3(entity)==true){
			this.m_updateLayer.p_Remove(entity);
		}
	}
	
	public final void p_RemoveParticle(c_ParticleInstance particle){
		m_particles.p_Free(particle);
	}

	public final void p_SetImmersiveMode(){
		helper.SetImmersiveMode();
	}
	
	public final void p_RemoveRenderLayer(String name){
		final c_RenderLayer layer = this.m_renderLayers.p_Get(name);
		if(layer!=null){
			
			layer.p_Clear(); //make sure layer is cleared before it is removed
			
			this.m_renderLayers.p_RemoveLayer(name);
			// Re-sorted after removal with the same mode as AddRenderLayer.
			this.m_renderLayers.p_Sort2(1);
		}
	}

	public final void p_PerformWithDelay(float delay,c_Callback callback,boolean ignorePause){
		// The delay is registered as a transition manager timer, so ChangeGameState's
		// ClearAllTimers call also clears it.
		this.m_transitionManager.p_CreateTimer(delay, callback, ignorePause);
	}
	
	public final void p_ShowAd(int type){
		// The game is paused under the "ads" cause with music paused until AdCallbackCalled
		// receives type 0; type values other than 0 and 1 still pause but show nothing.
		this.p_Pause("ads");
		this.m_soundManager.p_SetMusicPaused(true);

		// 1 = fullscreen ad, 0 = banner
		if(type == 1)
			this.m_ads.p_ShowFullscreen();
		else if(type==0)
			this.m_ads.p_ShowBanner();
	}

	public final c_Vector p_deviceSizeScaled(int screenIndex){
		// Unlike deviceSize, this returns the raw device size in device pixels.
		return this.m_screenInfos.p_Get2(screenIndex).m_deviceSizeOriginal;
	}
	
	public final void p_StopTime(float factor,c_Callback callback){
		// The requested factor is tripled before it is handed to the time stop effect.
		this.m_timeStopEffect.p_StopTime(factor*3.0f,callback);
	}
	
	public final float p_SinValue(int deg){
		// The double modulo maps any int, including negatives, into 0 to 359, e.g. -30 becomes 330
		// and 725 becomes 5.
		final int i = (deg%360+360)%360;
		return this.m_sinTable[i];
	}
	
	public final float p_CosValue(int deg){
		// Uses the same normalisation as SinValue.
		final int i = (deg%360+360)%360;
		return this.m_cosTable[i];
	}
}
