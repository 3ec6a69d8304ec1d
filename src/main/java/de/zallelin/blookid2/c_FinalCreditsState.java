/*
 * Runs the end-credits scene: activation loads the finale map and its music, builds three text
 * labels, a list of credit entries, a bouncing fish, a black hole, a skip button and a table of
 * sprites with start delays, then starts a camera pan and timers. From there, timers drive
 * everything. p_FadeInNextTextLabel shows the next entry and schedules the fade-out callback after
 * 24. p_FadeOutTextLabels fades the lines that will change and schedules the fade-in callback
 * after 6. Each sprite timer leads to p_StartNextObject sending one sprite across the map.
 * m_currentTextIndex and m_objectIndex are the cursors these calls advance, so they are reset
 * before any timer is scheduled.
 */
package de.zallelin.blookid2;

class c_FinalCreditsState implements c_GameState
{
	/**
	 * Credit entries of three lines each; after p_CreateObjects the array ends with one unfilled
	 * null slot, so its length is the entry count plus one.
	 */
	String[][] m_texts = new String[0][];
	c_TextLabel[] m_textLabels = new c_TextLabel[0];
	/**
	 * Sprite run table keyed 0 to 15; p_Count and p_Get2 are later used with those keys as plain
	 * indexes.
	 */
	c_IntMap23 m_objects = new c_IntMap23().m_IntMap_new();
	c_AnimatedSprite m_fish = null;
	/**
	 * Vertical velocity of the fish; gravity is added every frame and it is reset to -24 on each
	 * bounce.
	 */
	float m_fishVelocity = 0.0f;
	c_BlackHole m_blackHole = null;
	c_SkipButtonCallback2 m_skipButtonCallback = new c_SkipButtonCallback2().m_SkipButtonCallback_new();
	c_ButtonTextured m_skipButton = null;
	c_FadeInNextTextLabelCallback m_fadeInNextTextLabelCallback = new c_FadeInNextTextLabelCallback().m_FadeInNextTextLabelCallback_new();
	c_StartObjectCallback m_startObjectCallback = new c_StartObjectCallback().m_StartObjectCallback_new();
	/**
	 * Entry now on screen; -1 means none yet, and the first fade-in moves it to 0.
	 */
	int m_currentTextIndex = -1;
	c_FadeOutTextLabelsCallback m_fadeOutTextLabelsCallback = new c_FadeOutTextLabelsCallback().m_FadeOutTextLabelsCallback_new();
	/**
	 * Index of the last sprite launched; -1 until p_StartNextObject first runs.
	 */
	int m_objectIndex = -1;
	public final c_FinalCreditsState m_FinalCreditsState_new(){
		return this;
	}
	public final void p_Init(){
	}
	// Fills the last (empty) slot with the three lines, then appends a new empty slot.
	public final void p_AddTextEntry(String arg_line1,String arg_line2,String arg_line3){
		this.m_texts[bb_std_lang.length(this.m_texts) - 1] = bb_std_lang.stringArray(3);
		this.m_texts[bb_std_lang.length(this.m_texts) - 1][0] = arg_line1;
		this.m_texts[bb_std_lang.length(this.m_texts) - 1][1] = arg_line2;
		this.m_texts[bb_std_lang.length(this.m_texts) - 1][2] = arg_line3;
		this.m_texts = (String[][])bb_std_lang.resize(this.m_texts,bb_std_lang.length(this.m_texts) + 1,String[].class);
	}
	public final void p_CreateObjects(){
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("100",true,true);
		// Starts with one empty slot for p_AddTextEntry to fill; the twelve calls below leave 13
		// slots, the last one null.
		this.m_texts = new String[1][];
		p_AddTextEntry("BLOO KID 2","\u00a9 2014-2015","EXAMPLE STUDIO");
		p_AddTextEntry("CODE, GRAPHICS, DESIGN","ALEX SAMPLE","");
		p_AddTextEntry("SOUND + MUSIC"," ALEX SAMPLE ","");
		p_AddTextEntry("ADDITIONAL CODE + TESTING","CHRIS PLACEHOLDER","");
		p_AddTextEntry("SNOW EFFECT COURTESY OF","ROBIN DOE","");
		p_AddTextEntry("TESTING","SAM TESTER","KIM MODEL");
		p_AddTextEntry("TESTING","NOVA PIXEL","PAT SAMPLEMAN");
		p_AddTextEntry("TESTING","LEE MOCKUP","");
		p_AddTextEntry("SPECIAL THANKS TO","THE WHOLE","MONKEY-X COMMUNITY");
		p_AddTextEntry("SPECIAL THANKS TO","JORDAN 'SHADOW' ROE","");
		p_AddTextEntry("","THANKS FOR PLAYING","");
		p_AddTextEntry("","SEE YOU NEXT GAME!","");
		this.m_textLabels = new c_TextLabel[3];
		this.m_textLabels[0] = new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.2f,"","menufont.font",1);
		this.m_textLabels[1] = new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.3f,"","smallfont.font",1);
		this.m_textLabels[2] = new c_TextLabel().m_TextLabel_new(bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f,bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.375f,"","smallfont.font",1);
		// Labels start with empty text and are filled only by p_FadeInNextTextLabel.
		for(int t_i=0;t_i<=2;t_i=t_i+1){
			this.m_textLabels[t_i].m_spacing = 1;
			bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(this.m_textLabels[t_i],false);
		}
		// Each entry's m_name, m_speed, m_delay and m_yOffset are read later; the delays listed
		// here never decrease from key 0 to key 15.
		this.m_objects.p_Add22(0,new c_ObjectRunInfo().m_ObjectRunInfo_new("bloo_pink_mini.anim",1.0f,8.0f,0.0f));
		this.m_objects.p_Add22(1,new c_ObjectRunInfo().m_ObjectRunInfo_new("spikesnail.anim",0.6f,16.0f,0.0f));
		this.m_objects.p_Add22(2,new c_ObjectRunInfo().m_ObjectRunInfo_new("fireknight.anim",0.9f,20.0f,0.0f));
		this.m_objects.p_Add22(3,new c_ObjectRunInfo().m_ObjectRunInfo_new("zombie.anim",0.6f,56.0f,0.0f));
		this.m_objects.p_Add22(4,new c_ObjectRunInfo().m_ObjectRunInfo_new("firebug.anim",1.4f,72.0f,0.0f));
		this.m_objects.p_Add22(5,new c_ObjectRunInfo().m_ObjectRunInfo_new("fledermaus.anim",0.8f,72.0f,-32.0f));
		this.m_objects.p_Add22(6,new c_ObjectRunInfo().m_ObjectRunInfo_new("libelle.anim",1.2f,80.0f,-48.0f));
		this.m_objects.p_Add22(7,new c_ObjectRunInfo().m_ObjectRunInfo_new("snowbomb.anim",1.0f,80.0f,0.0f));
		this.m_objects.p_Add22(8,new c_ObjectRunInfo().m_ObjectRunInfo_new("blue_blob.anim",0.6f,88.0f,0.0f));
		this.m_objects.p_Add22(9,new c_ObjectRunInfo().m_ObjectRunInfo_new("skeleton.anim",1.0f,96.0f,0.0f));
		this.m_objects.p_Add22(10,new c_ObjectRunInfo().m_ObjectRunInfo_new("vampyr.anim",0.8f,100.0f,0.0f));
		this.m_objects.p_Add22(11,new c_ObjectRunInfo().m_ObjectRunInfo_new("mummy.anim",0.75f,108.0f,0.0f));
		this.m_objects.p_Add22(12,new c_ObjectRunInfo().m_ObjectRunInfo_new("red_blob.anim",0.6f,112.0f,0.0f));
		this.m_objects.p_Add22(13,new c_ObjectRunInfo().m_ObjectRunInfo_new("knight.anim",0.9f,164.0f,0.0f));
		this.m_objects.p_Add22(14,new c_ObjectRunInfo().m_ObjectRunInfo_new("blob.anim",0.5f,184.0f,0.0f));
		this.m_objects.p_Add22(15,new c_ObjectRunInfo().m_ObjectRunInfo_new("bee.anim",1.0f,188.0f,-32.0f));
		// Requests every sprite animation, and then the black hole texture, before any timer
		// launches a sprite.
		for(int t_i2=0;t_i2<=this.m_objects.p_Count()-1;t_i2=t_i2+1){
			bb_icemonkey.g_eng.p_GetResource(this.m_objects.p_Get2(t_i2).m_name,false);
		}
		bb_icemonkey.g_eng.p_GetResource("blackhole.texture",false);
		this.m_fish = new c_AnimatedSprite().m_AnimatedSprite_new("fish.anim");
		this.m_fish.m_anim.p_SetAnimation2(63);
		this.m_fish.m_anim.p_Play2(2,1.0f);
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(this.m_fish,false);
		// The fish starts 900 left of x 0 at camera height and moves right 8 per sync unit in
		// p_Update2.
		this.m_fish.m_position.m_x = -900.0f;
		this.m_fish.m_position.m_y = bb_icemonkey.g_eng.m_camera.m_position.m_y;
		this.m_fishVelocity = 0.0f;
		this.m_blackHole = new c_BlackHole().m_BlackHole_new();
		this.m_blackHole.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.5f;
		this.m_blackHole.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.5f;
		this.m_blackHole.m_isVisible = true;
		// The black hole starts at scale 0.001 and gets two transitions with the values 1.5 and
		// 6.0; only the second carries a done callback.
		this.m_blackHole.m_scale.m_x = 0.001f;
		this.m_blackHole.m_scale.m_y = 0.001f;
		bb_icemonkey.g_eng.p_TransitionTo(this.m_blackHole,5,0,1.5f,6.0f,0.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_blackHole,6,0,1.5f,6.0f,0.0f,new c_BlackHoleDoneCallback().m_BlackHoleDoneCallback_new(),0,false);
		bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(this.m_blackHole,false);
		// Anchored at the bottom-right corner plus the screen offset, inset by 36 horizontally and
		// 14 vertically; for a 480-wide screen with zero offset, x is 444.
		this.m_skipButton = new c_ButtonTextured().m_ButtonTextured_new((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x + (float)(bb_icemonkey.g_eng.p_screenOffset(0).m_x) - 32.0f - 4.0f),(int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_y + (float)(bb_icemonkey.g_eng.p_screenOffset(0).m_y) - 10.0f - 4.0f),this.m_skipButtonCallback,"menu_button_small.texture","menufont.font","CUTSCENE_SKIP",-1);
		bb_icemonkey.g_eng.p_GetRenderLayer("20").p_Add2(this.m_skipButton,false);
	}
	public final void p_StartAnimation(){
		// The camera is detached from any target before being placed at three quarters of the
		// screen size, then transitioned toward the map pixel width minus one screen width.
		bb_icemonkey.g_eng.m_camera.p_SetNoTarget();
		bb_icemonkey.g_eng.m_camera.m_position.m_x = bb_icemonkey.g_eng.p_sourceScreenSize().m_x * 0.75f;
		bb_icemonkey.g_eng.m_camera.m_position.m_y = bb_icemonkey.g_eng.p_sourceScreenSize().m_y * 0.75f;
		bb_icemonkey.g_eng.p_TransitionTo(bb_icemonkey.g_eng.m_camera,3,0,(float)(bb_icemonkey.g_eng.m_map.m_pixelSize.m_x) - bb_icemonkey.g_eng.p_sourceScreenSize().m_x,320.0f,0.0f,null,0,false);
		// Only the first fade-in is scheduled here; the alternating fade-in and fade-out calls
		// keep scheduling each other.
		bb_icemonkey.g_eng.p_PerformWithDelay(6.0f,this.m_fadeInNextTextLabelCallback,false);
		// All sprite timers share one callback; each delay is scaled by 0.6, so delay 8 fires at
		// 4.8 and delay 188 at 112.8.
		for(int t_i=0;t_i<=this.m_objects.p_Count()-1;t_i=t_i+1){
			bb_icemonkey.g_eng.p_PerformWithDelay(this.m_objects.p_Get2(t_i).m_delay * 0.6f,this.m_startObjectCallback,false);
		}
	}
	public final void p_Activate(){
		bb_blooLogic.g_BLOO.m_canBeControlled = false;
		bb_icemonkey.g_eng.m_map.p_Clear2(true);
		bb_icemonkey.g_eng.m_map.p_LoadFromFile2("finale.tmx",false,0,"");
		bb_icemonkey.g_eng.p_PlayMusic(bb_icemonkey.g_eng.m_map.m_musicFile + "." + bb_icemonkey.g_eng.m_resourceManager.m_musicExtension,1.0f,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("120",true,true);
		bb_icemonkey.g_eng.p_SetRenderLayerActiveAndVisible("121",true,true);
		// Reset before p_CreateObjects and p_StartAnimation because the timers scheduled there
		// advance these cursors; p_CreateObjects must come first since p_StartAnimation reads
		// m_objects.
		this.m_currentTextIndex = -1;
		this.m_objectIndex = -1;
		p_CreateObjects();
		p_StartAnimation();
		bb_blooLogic.g_BLOO.m_isActive = false;
		// Controller input is routed to GUI navigation so the skip button, focused next, can be
		// reached.
		bb_icemonkey.g_eng.m_inputHandler.p_SetControllerInputSource(bb_icemonkey.g_eng.m_guiHandler.m_navigation);
		if(this.m_skipButton!=null){
			bb_icemonkey.g_eng.m_guiHandler.p_SetFocus(this.m_skipButton,true);
		}
	}
	public final void p_DestroyObjects(){
		// Requires p_CreateObjects to have run: labels and black hole are dereferenced directly,
		// and only the skip button is null-checked.
		for(int t_i=2;t_i>=0;t_i=t_i+-1){
			this.m_textLabels[t_i].p_Destroy();
			this.m_textLabels[t_i] = null;
		}
		this.m_blackHole.p_Destroy();
		this.m_blackHole = null;
		if(this.m_skipButton!=null){
			this.m_skipButton.p_Destroy();
			this.m_skipButton = null;
		}
	}
	public final void p_Deactivate(){
		p_DestroyObjects();
		bb_icemonkey.g_eng.m_guiHandler.p_SetBackButton(null);
	}
	public final void p_Update2(){
		bb_icemonkey.g_eng.m_map.p_Update(true);
		// Per-frame step scaled by m_sync: gravity accumulates into the velocity, while the fish
		// moves right 8 and spins by -30 per sync unit.
		this.m_fishVelocity += bb_icemonkey.g_eng.m_gravity * bb_icemonkey.g_eng.m_sync;
		this.m_fish.m_position.m_x += 8.0f * bb_icemonkey.g_eng.m_sync;
		this.m_fish.m_position.m_y += this.m_fishVelocity * bb_icemonkey.g_eng.m_sync;
		this.m_fish.m_rotation += -30.0f * bb_icemonkey.g_eng.m_sync;
		// Bounce: once below camera y + 36 the fish is clamped to that line and given velocity
		// -24, and gravity then pulls it back down.
		if(this.m_fish.m_position.m_y > bb_icemonkey.g_eng.m_camera.m_position.m_y + 36.0f){
			this.m_fish.m_position.m_y = bb_icemonkey.g_eng.m_camera.m_position.m_y + 36.0f;
			this.m_fishVelocity = -24.0f;
		}
	}
	public final void p_Quit(){
	}
	public final void p_BlackHoleDone(){
		this.m_blackHole.m_isVisible = false;
	}
	public final void p_FadeInNextTextLabel(){
		this.m_currentTextIndex += 1;
		for(int t_i=0;t_i<=2;t_i=t_i+1){
			// Entry 0 sets all three lines; later entries replace and refade only lines whose text
			// differs from the previous entry, so the TESTING heading shared by entries 5 to 7
			// stays lit.
			if(this.m_currentTextIndex==0 || this.m_texts[this.m_currentTextIndex][t_i].compareTo(this.m_texts[this.m_currentTextIndex - 1][t_i])!=0){
				this.m_textLabels[t_i].p_SetText(this.m_texts[this.m_currentTextIndex][t_i]);
				this.m_textLabels[t_i].m_alpha = 0.0f;
				bb_icemonkey.g_eng.p_TransitionTo(this.m_textLabels[t_i],2,0,1.0f,3.0f,0.0f,null,0,false);
			}
		}
		// With 12 entries the length is 13, so fade-outs are scheduled only up to index 10 and
		// entry 11 stays on screen; this also keeps the index + 1 look-ahead in
		// p_FadeOutTextLabels on a filled entry.
		if(this.m_currentTextIndex < bb_std_lang.length(this.m_texts) - 2){
			bb_icemonkey.g_eng.p_PerformWithDelay(24.0f,this.m_fadeOutTextLabelsCallback,false);
		}
	}
	public final void p_StartNextObject(){
		this.m_objectIndex += 1;
		// Takes the next index on every call, whichever timer fired; 16 timers reach key 15.
		c_ObjectRunInfo t_info=this.m_objects.p_Get2(this.m_objectIndex);
		c_AnimatedSprite t_object=new c_AnimatedSprite().m_AnimatedSprite_new(t_info.m_name);
		t_object.m_position.m_x = 0.0f;
		// Placed at camera y + 40, raised by half the sprite's collision height, then moved by the
		// entry's vertical offset, such as -48 for libelle.
		t_object.m_position.m_y = bb_icemonkey.g_eng.m_camera.m_position.m_y + 40.0f - t_object.m_anim.m_template.m_texture.m_tileCollisionShape.m_size.m_y * 0.5f + t_info.m_yOffset;
		t_object.m_anim.p_SetAnimation2(63);
		t_object.m_anim.p_Play2(2,1.0f);
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(t_object,false);
		// The fifth argument is 160 divided by run speed: speed 0.5 gives 320, and speed 1.4 about
		// 114.3.
		bb_icemonkey.g_eng.p_TransitionTo(t_object,3,0,(float)(bb_icemonkey.g_eng.m_map.m_pixelSize.m_x),160.0f * (1.0f / t_info.m_speed),0.0f,null,0,false);
	}
	public final void p_FadeOutTextLabels(){
		for(int t_i=0;t_i<=2;t_i=t_i+1){
			// Only lines that change in the next entry fade; equal lines, including two empty
			// ones, stay visible and are not refaded by the next fade-in.
			if(this.m_texts[this.m_currentTextIndex][t_i].compareTo(this.m_texts[this.m_currentTextIndex + 1][t_i])!=0){
				bb_icemonkey.g_eng.p_TransitionTo(this.m_textLabels[t_i],1,0,0.0f,3.0f,0.0f,null,0,false);
			}
		}
		bb_icemonkey.g_eng.p_PerformWithDelay(6.0f,this.m_fadeInNextTextLabelCallback,false);
	}
}
