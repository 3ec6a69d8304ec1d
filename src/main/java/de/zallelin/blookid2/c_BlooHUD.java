/*
 * Builds and drives the in-game heads-up display: health bar, star counters, enemy counter, clock
 * with time label, pause button, and a red full-screen flash that is placed on render layer "19"
 * instead of this layer. The constructor creates every element while resources load as permanent,
 * then lays them out through p_SetPositions, which depends on the current game mode. p_Reset
 * refreshes the counts and the clock state. Each frame, p_Update2 reformats the time once per
 * whole second, runs the clock countdown only in mode 0 and picks the health frame. Event methods
 * such as p_EnemyKilled, p_StarCollected and p_PlayerHurt read the shared counters in
 * bb_blooLogic.g_DATA.
 */
package de.zallelin.blookid2;

class c_BlooHUD extends c_RenderLayer{
	c_AnimatedSprite m_health = null;
	c_AnimatedSprite m_star = null;
	c_TextLabel m_starCountLabel = null;
	c_IntMap21 m_specialStars = (new c_IntMap21()).m_IntMap_new();
	c_AnimatedSprite m_enemies = null;
	c_TextLabel m_enemyCountLabel = null;
	c_Sprite m_clock = null;
	c_TextLabel m_timeLabel = null;
	c_PauseButtonCallback m_buttonPauseCallback = null;
	c_ButtonTextured m_buttonPause = null;
	c_Panel m_hurtFlash = null;
	float m_clockX = (float)(0.0);
	String m_starCount = "";
	String m_enemyCount = "";
	int m_clockRingState = 0;
	float m_clockRingOffset = (float)(0.0);
	int m_oldSeconds = 0;
	c_Color m_timeColor = null;
	String m_timeText = "";
	/**
	 * Sets all four touch controls to alpha 0.3, or to 0 when hiding them. This needs a touch
	 * screen, and also needs game state index 3 with the background zone hidden and the engine not
	 * paused. The override flag bypasses those three checks but not the touch-screen check.
	 */
	public final void p_SetControlsVisible(boolean visible,boolean override){
		if(bb_icemonkey.g_eng.m_hasTouchScreen && (bb_icemonkey.g_eng.p_GetCurrentGameStateIndex()==3 && !bb_blooLogic.g_ZONE_ACT_BACKGROUND.m_isVisible && !bb_icemonkey.g_eng.p_IsPaused() || override)){
			float alpha = (float)(0.3);
			if(!visible){
				alpha=(float)(0.0);
			}
			bb_blooLogic.g_controlLeft.m_alpha=alpha;
			bb_blooLogic.g_controlRight.m_alpha=alpha;
			bb_blooLogic.g_controlJump.m_alpha=alpha;
			bb_blooLogic.g_controlFall.m_alpha=alpha;
		}
	}
	public final void p_SetPositionsForMainScreen(){
		// The negated screen offset moves the health bar to the visible top-left corner. Half the
		// frame size is added, plus a margin of 2 px horizontally and 4 px vertically.
		m_health.m_position.m_x=-bb_icemonkey.g_eng.p_screenOffset(0).m_x+m_health.m_anim.m_template.m_texture.m_frameSize.m_x*(float)(0.5)+(float)(2.0);
		m_health.m_position.m_y=-bb_icemonkey.g_eng.p_screenOffset(0).m_y+m_health.m_anim.m_template.m_texture.m_frameSize.m_y*(float)(0.5)+(float)(4.0);
		// Star x sits 27.5% of the device width left of the source-screen centre. For example, a
		// 240-wide source and device give 120 - 66 = 54.
		m_star.m_position.m_x=bb_icemonkey.g_eng.p_sourceScreenSize().m_x*(float)(0.5)-bb_icemonkey.g_eng.p_deviceSize(0).m_x*(float)(0.275);
		m_star.m_position.m_y=m_health.m_position.m_y-(float)(1.0);
		m_star.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0;
		m_starCountLabel.m_isVisible=m_star.m_isVisible;
		// The three special stars start 7.5% of device width left of centre plus 1 px. They are
		// spaced by the main star's frame width minus 1, so a 16 px frame gives offsets 0, 15 and
		// 30.
		for(int i=0;i<=2;i=i+1){
			c_AnimatedSprite specialStar = m_specialStars.p_Get2(i);
			specialStar.m_position.m_x=bb_icemonkey.g_eng.p_sourceScreenSize().m_x*(float)(0.5)+(float)(1.0)-bb_icemonkey.g_eng.p_deviceSize(0).m_x*(float)(0.075)+(float)((m_star.m_anim.m_template.m_texture.m_frameSize.m_x-1))*(float)(i);
			specialStar.m_position.m_y=m_health.m_position.m_y-(float)(1.0);
			specialStar.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0;
		}
		// Mode 2 puts the enemy icon at 35% of the source width, pairing with the clock at 65%.
		// Other modes place it 12.5% of device width right of centre, plus 2 px.
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==2){
			m_enemies.m_position.m_x=bb_icemonkey.g_eng.p_sourceScreenSize().m_x*(float)(0.35);
		}else{
			m_enemies.m_position.m_x=bb_icemonkey.g_eng.p_sourceScreenSize().m_x*(float)(0.5)+bb_icemonkey.g_eng.p_deviceSize(0).m_x*(float)(0.125)+(float)(2.0);
		}
		m_enemies.m_position.m_y=m_health.m_position.m_y-(float)(1.0);
		m_enemies.m_isVisible=bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE!=1;
		// Clock x is truncated to a whole pixel. If the mode is none of 0, 1 or 2, m_clockX keeps
		// its previous value.
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0){
			m_clockX=(float)((int)((bb_icemonkey.g_eng.p_sourceScreenSize().m_x*(float)(0.5)+bb_icemonkey.g_eng.p_deviceSize(0).m_x*(float)(0.275))));
		}else{
			if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==1){
				m_clockX=(float)((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x*(float)(0.5)-(float)(16.0)));
			}else{
				if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==2){
					m_clockX=(float)((int)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x*(float)(0.65)));
				}
			}
		}
		m_clock.m_position.m_x=m_clockX;
		m_clock.m_position.m_y=m_health.m_position.m_y-(float)(1.0);
		// Places the pause button 12 px left of the right edge, shifted by the screen offset, and
		// 4 px lower than the constructor placed it.
		m_buttonPause.m_position.m_x=(float)(bb_icemonkey.g_eng.p_sourceScreenSize().m_x-12)+bb_icemonkey.g_eng.p_screenOffset(0).m_x;
		m_buttonPause.m_position.m_y=(float)(-bb_icemonkey.g_eng.p_screenOffset(0).m_y+10+4);
	}
	/**
	 * After the sprite layout, each label hangs off its sprite: the star count 24 px right, the
	 * enemy count 16 px right and the time 20 px right, all 3 px up. japanOffset is always 0 here,
	 * and the time label's visibility is left untouched.
	 */
	public final void p_SetPositions(){
		p_SetPositionsForMainScreen();
		float japanOffset = (float)(0.0);
		m_starCountLabel.m_position.m_x=m_star.m_position.m_x+(float)(24.0);
		m_starCountLabel.m_position.m_y=m_star.m_position.m_y-(float)(3.0)+japanOffset;
		m_starCountLabel.m_isVisible=m_star.m_isVisible;
		m_enemyCountLabel.m_position.m_x=m_enemies.m_position.m_x+(float)(16.0);
		m_enemyCountLabel.m_position.m_y=m_enemies.m_position.m_y-(float)(3.0)+japanOffset;
		m_enemyCountLabel.m_isVisible=m_enemies.m_isVisible;
		m_timeLabel.m_position.m_x=m_clock.m_position.m_x+(float)(20.0);
		m_timeLabel.m_position.m_y=m_clock.m_position.m_y-(float)(3.0)+japanOffset;
	}
	public final c_BlooHUD m_BlooHUD_new(){
		super.m_RenderLayer_new(30,false,false,false,(float)(0.0),1);
		bb_icemonkey.g_eng.p_AddRenderLayer("30",this);
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent=true;
		// Keeps this layer updating while the engine is paused.
		m_updateEvenIfPaused=true;
		m_health=(new c_AnimatedSprite()).m_AnimatedSprite_new("health.anim");
		p_Add2(m_health,false);
		m_star=(new c_AnimatedSprite()).m_AnimatedSprite_new("star.anim");
		// Each star sprite gets its own callback instance bound to that sprite's animation.
		m_star.m_anim.m_callback=(new c_StarAnimCallback()).m_StarAnimCallback_new(m_star.m_anim);
		m_star.m_anim.p_SetAnimation2(44);
		m_star.m_anim.p_Play2(-1,(float)(1.0));
		p_Add2(m_star,false);
		m_starCountLabel=(new c_TextLabel()).m_TextLabel_new(m_star.m_position.m_x+(float)(24.0),m_star.m_position.m_y-(float)(3.0),"","smallfont.font",1);
		p_Add2(m_starCountLabel,false);
		for(int i=0;i<=2;i=i+1){
			c_AnimatedSprite specialStar = (new c_AnimatedSprite()).m_AnimatedSprite_new("special_star.anim");
			specialStar.m_anim.m_callback=(new c_StarAnimCallback()).m_StarAnimCallback_new(specialStar.m_anim);
			// Special stars are stored under keys 0 to 2. p_AnimateSpecialStar subtracts 1, so its
			// callers pass 1-based indices.
			m_specialStars.p_Set19(i,specialStar);
			p_Add2(specialStar,false);
		}
		m_enemies=(new c_AnimatedSprite()).m_AnimatedSprite_new("hud_enemy.anim");
		m_enemies.m_anim.p_SetAnimation2(44);
		m_enemies.m_anim.p_Play2(-1,(float)(1.0));
		p_Add2(m_enemies,false);
		m_enemyCountLabel=(new c_TextLabel()).m_TextLabel_new(m_enemies.m_position.m_x+(float)(16.0),m_enemies.m_position.m_y-(float)(3.0),"","smallfont.font",1);
		p_Add2(m_enemyCountLabel,false);
		m_clock=(new c_Sprite()).m_Sprite_new("clock.texture");
		p_Add2(m_clock,false);
		m_timeLabel=(new c_TextLabel()).m_TextLabel_new(m_clock.m_position.m_x,m_clock.m_position.m_y,"","smallfont.font",1);
		p_Add2(m_timeLabel,false);
		// Fetches both clock sounds while the permanent-loading flag is still set, ahead of
		// p_BounceClock and the final ring.
		bb_icemonkey.g_eng.p_GetResource("clock.sound",false);
		bb_icemonkey.g_eng.p_GetResource("clock_tick.sound",false);
		m_buttonPauseCallback=(new c_PauseButtonCallback()).m_PauseButtonCallback_new();
		m_buttonPause=(new c_ButtonTextured()).m_ButtonTextured_new((bb_icemonkey.g_eng.p_sourceScreenSize().m_x-12)+bb_icemonkey.g_eng.p_screenOffset(0).m_x,(-bb_icemonkey.g_eng.p_screenOffset(0).m_y+10),m_buttonPauseCallback,"button_pause.texture","","",-1);
		p_Add2(m_buttonPause,false);
		// The flash panel starts 1 px left of the visible edge and is 2 px wider and 1 px taller
		// than the device, so truncation leaves no uncovered strip.
		m_hurtFlash=(new c_Panel()).m_Panel_new((new c_Vector2()).m_Vector_new(-bb_icemonkey.g_eng.p_screenOffset(0).m_x-(float)(1.0),-bb_icemonkey.g_eng.p_screenOffset(0).m_y),(new c_Size()).m_Size_new((int)(bb_icemonkey.g_eng.p_deviceSize(0).m_x+(float)(2.0)),bb_icemonkey.g_eng.p_deviceSize(0).m_y+1));
		m_hurtFlash.p_SetColor(bb_color.g_RED,(float)(1.0));
		m_hurtFlash.m_alpha=(float)(0.0);
		bb_icemonkey.g_eng.p_GetRenderLayer("19").p_Add2(m_hurtFlash,false);
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent=false;
		// Layout runs last because p_SetPositions reads every sprite and label created above.
		p_SetPositions();
		return this;
	}
	public final void p_UpdateStarCount(){
		// Formats collected over total, for example 3 of 10 gives "3/10".
		m_starCount=String.valueOf(bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL)+"/"+String.valueOf(bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL);
		m_starCountLabel.p_SetText(m_starCount);
	}
	public final void p_UpdateEnemyCount(){
		// Shows enemies remaining, not killed: 8 total with 3 killed gives "5".
		m_enemyCount=String.valueOf(bb_blooLogic.g_DATA.m_TOTAL_ENEMIES_THIS_LEVEL-bb_blooLogic.g_DATA.m_ENEMIES_KILLED_THIS_LEVEL);
		m_enemyCountLabel.p_SetText(m_enemyCount);
	}
	public final void p_Reset(){
		m_buttonPause.m_enabled=true;
		for(int i=0;i<=2;i=i+1){
			// Globally earned special stars are fully opaque and missing ones are drawn at 0.3.
			// HasSpecialStarGlobal takes a 1-based index.
			if(bb_blooLogic.g_DATA.p_HasSpecialStarGlobal(i+1)){
				m_specialStars.p_Get2(i).m_alpha=(float)(1.0);
			}else{
				m_specialStars.p_Get2(i).m_alpha=(float)(0.3);
			}
		}
		p_UpdateStarCount();
		p_UpdateEnemyCount();
		m_enemies.m_anim.p_SetAnimation2(44);
		// Plays with count 1 where the constructor passed -1. p_AnimateEnemy only restarts the
		// icon once m_finished is set.
		m_enemies.m_anim.p_Play2(1,(float)(1.0));
		// Restarts the countdown state machine and undoes any bounce scale or shake offset.
		m_clockRingState=0;
		m_clockRingOffset=(float)(-1.0);
		m_clock.m_scale.m_x=(float)(1.0);
		m_clock.m_scale.m_y=(float)(1.0);
		// -1 never matches a truncated level time, so the next p_UpdateTime redraws the label even
		// at second 0.
		m_oldSeconds=-1;
		m_hurtFlash.m_alpha=(float)(0.0);
		p_SetPositions();
	}
	public final void p_SetSpecialStarAlpha(int index,float alpha){
		m_specialStars.p_Get2(index).m_alpha=alpha;
	}
	/**
	 * Jumps to the final state without setting a positive shake offset, so after p_Reset (offset
	 * -1) the clock does not shake.
	 */
	public final void p_SetClockFinished(){
		m_clockRingState=4;
	}
	public final void p_AnimateEnemy(){
		// Waits for the current animation to finish, so rapid kills do not cut it short.
		if(m_enemies.m_anim.m_finished){
			m_enemies.m_anim.p_SetAnimation2(54);
			m_enemies.m_anim.p_Play2(1,(float)(1.0));
		}
	}
	public final void p_EnemyKilled(){
		p_UpdateEnemyCount();
		// The last kill switches to animation 24 played with -1 instead of the one-shot animation.
		if(bb_blooLogic.g_DATA.m_ENEMIES_KILLED_THIS_LEVEL<bb_blooLogic.g_DATA.m_TOTAL_ENEMIES_THIS_LEVEL){
			p_AnimateEnemy();
		}else{
			m_enemies.m_anim.p_SetAnimation2(24);
			m_enemies.m_anim.p_Play2(-1,(float)(1.0));
		}
	}
	public final void p_PlayerHurt(){
		// The flash jumps to half opacity and then hands the panel to an engine transition.
		m_hurtFlash.m_alpha=(float)(0.5);
		bb_icemonkey.g_eng.p_TransitionTo(m_hurtFlash,1,2,(float)(0.0),(float)(6.0),(float)(0.0),null,0,false);
	}
	public final void p_UpdateTime(){
		int currentSeconds = (int)(bb_blooLogic.g_DATA.m_LEVEL_TIME);
		// Work happens only when the whole-second value changes, not every frame.
		if(m_oldSeconds!=currentSeconds){
			m_oldSeconds=currentSeconds;
			float remainingTime = (float)(0.0);
			int mode = bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE;
			// Mode 0 counts down as the limit minus the floored level time, while modes 1 and 2
			// count up from the raw level time. For example, a limit of 90 at time 75.4 leaves 15.
			if(mode==0){
				remainingTime=(float)(bb_blooLogic.g_DATA.m_TIME_LIMIT)-(float)Math.floor(bb_blooLogic.g_DATA.m_LEVEL_TIME);
			}else{
				if(mode==1 || mode==2){
					m_timeColor=bb_color.g_WHITE;
					remainingTime=bb_blooLogic.g_DATA.m_LEVEL_TIME;
				}
			}
			int minutes = (int)((remainingTime)/60.0f);
			// Splits seconds into m:ss with a zero pad, so 125 becomes "2:05" and 15 becomes
			// "0:15".
			int seconds = (int)(remainingTime%60.0f);
			m_timeText=String.valueOf(minutes)+":";
			if(seconds<10){
				m_timeText=m_timeText+"0";
			}
			m_timeText=m_timeText+String.valueOf(seconds);
			// A negative remaining time, after the limit runs out in mode 0, is shown as "0:00".
			if(remainingTime<(float)(0.0)){
				m_timeText="0:00";
			}
			// Only mode 0 grades the colour: red at 5 or less, orange at 10, yellow at 15,
			// otherwise white. Any other mode value keeps the previous colour.
			if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0){
				if(remainingTime<=(float)(5.0)){
					m_timeColor=bb_color.g_RED;
				}else{
					if(remainingTime<=(float)(10.0)){
						m_timeColor=bb_color.g_ORANGE;
					}else{
						if(remainingTime<=(float)(15.0)){
							m_timeColor=bb_color.g_YELLOW;
						}else{
							m_timeColor=bb_color.g_WHITE;
						}
					}
				}
			}
			m_timeLabel.m_color=m_timeColor;
			m_timeLabel.p_SetText(m_timeText);
		}
	}
	/**
	 * Plays the tick sound, enlarges the clock to 1.25, and starts two engine transitions on it
	 * with target 1.0.
	 */
	public final void p_BounceClock(){
		bb_icemonkey.g_eng.p_PlaySound("clock_tick.sound",-1,(float)(1.0),(float)(0.0),(float)(1.0),0);
		m_clock.m_scale.m_x=(float)(1.25);
		m_clock.m_scale.m_y=(float)(1.25);
		bb_icemonkey.g_eng.p_TransitionTo(m_clock,5,7,(float)(1.0),(float)(3.0),(float)(0.0),null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(m_clock,6,7,(float)(1.0),(float)(3.0),(float)(0.0),null,0,false);
	}
	public final void p_CheckTime(){
		float currentTime = bb_blooLogic.g_DATA.m_LEVEL_TIME;
		// Uses the floored time, so the thresholds below trip on whole seconds just as the label
		// does.
		float remainingTime = (float)(bb_blooLogic.g_DATA.m_TIME_LIMIT)-(float)Math.floor(currentTime);
		// Reapplies the base x every call, so the sine shake below never accumulates and the clock
		// returns to rest once shaking stops.
		m_clock.m_position.m_x=m_clockX;
		// Each call advances at most one state. Bounces happen at 3, 2 and 1 seconds remaining,
		// and the ring at 0. If time skips several thresholds, the remaining steps play out on
		// successive frames.
		if(m_clockRingState==0){
			if(remainingTime<=(float)(3.0)){
				m_clockRingState=1;
				p_BounceClock();
			}
		}else{
			if(m_clockRingState==1){
				if(remainingTime<=(float)(2.0)){
					m_clockRingState=2;
					p_BounceClock();
				}
			}else{
				if(m_clockRingState==2){
					if(remainingTime<=(float)(1.0)){
						m_clockRingState=3;
						p_BounceClock();
					}
				}else{
					if(m_clockRingState==3){
						if(remainingTime<=(float)(0.0)){
							m_clockRingState=4;
							m_clockRingOffset=(float)(6.0);
							bb_icemonkey.g_eng.p_PlaySound("clock.sound",-1,(float)(1.0),(float)(0.0),(float)(1.0),0);
						}
					}else{
						if(m_clockRingState==4){
							if(m_clockRingOffset>(float)(0.0)){
								// The offset drains by the engine's per-frame sync value.
								// Meanwhile x wobbles by sin(offset*10), within 1 px, until the
								// offset reaches 0.
								m_clockRingOffset-=bb_icemonkey.g_eng.m_sync;
								m_clock.m_position.m_x=m_clockX+(float)Math.sin((double)((m_clockRingOffset)*(float)(10.0)));
							}
						}
					}
				}
			}
		}
	}
	@Override
	public final void p_Update2(){
		super.p_Update2();
		p_UpdateTime();
		// The clock countdown and ring run only in mode 0.
		if(bb_blooLogic.g_DATA.m_CURRENT_GAME_MODE==0){
			p_CheckTime();
		}
		// Difficulty 3 uses frames shifted by 4, so health 2 shows frame 6.
		if(bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY==3){
			m_health.m_anim.p_SetFrame(bb_blooLogic.g_DATA.m_HEALTH+4);
		}else{
			m_health.m_anim.p_SetFrame(bb_blooLogic.g_DATA.m_HEALTH);
		}
	}
	public final void p_AnimateStar(){
		// Compares the current animation's name with lookup entry 32, so repeated pickups do not
		// restart an animation that is already playing.
		if(m_star.m_anim.m_current.m_name.compareTo(bb_icemonkey.g_eng.m_animationLookup.m_lookupTable[32])!=0){
			m_star.m_anim.p_SetAnimation2(32);
			m_star.m_anim.p_Play2(1,(float)(1.0));
		}
	}
	public final void p_StarCollected(){
		p_UpdateStarCount();
		p_AnimateStar();
	}
	public final void p_AllStarsCollected(){
		bb_icemonkey.g_eng.p_SpawnParticle2("star_blink.particle",m_star.m_position.m_x,m_star.m_position.m_y,(float)(0.0),(float)(0.0),29,true,(float)(1.0),(float)(1.0));
	}
	public final void p_AnimateSpecialStar(int index){
		// index is 1-based. The star becomes fully opaque whether or not it was earned before.
		c_AnimatedSprite specialStar = m_specialStars.p_Get2(index-1);
		specialStar.m_alpha=(float)(1.0);
		specialStar.m_anim.p_SetAnimation2(32);
		specialStar.m_anim.p_Play2(1,(float)(1.0));
	}
	public final void p_AllSpecialStarsCollected(){
		for(int i=0;i<=2;i=i+1){
			// Recomputes each special star's x from the first one using the layout spacing. The
			// main star's y equals theirs.
			float x = m_specialStars.p_Get2(0).m_position.m_x+(float)((m_star.m_anim.m_template.m_texture.m_frameSize.m_x-1))*(float)(i);
			bb_icemonkey.g_eng.p_SpawnParticle2("special_star_blink.particle",x,m_star.m_position.m_y,(float)(0.0),(float)(0.0),29,true,(float)(1.0),(float)(1.0));
		}
	}
	public final void p_AllHeartsFull(){
		// Spawns one particle per heart slot. Slots are 14 px apart, starting 7 px inside the
		// bar's left edge, so MAX_HEALTH 3 gives 7, 21 and 35.
		for(int i=0;i<=bb_blooLogic.g_DATA.m_MAX_HEALTH-1;i=i+1){
			bb_icemonkey.g_eng.p_SpawnParticle2("heart_blink.particle",m_health.m_position.m_x-m_health.m_anim.m_template.m_texture.m_frameSize.m_x*(float)(0.5)+(float)(7.0)+(float)((i*14)),m_health.m_position.m_y,(float)(0.0),(float)(0.0),29,true,(float)(1.0),(float)(1.0));
		}
	}
	public final void p_IncreaseHealth(){
		// Does nothing at full health. Otherwise the particle goes to the slot at index HEALTH,
		// the heart being gained, before the increment.
		if(bb_blooLogic.g_DATA.m_HEALTH!=bb_blooLogic.g_DATA.m_MAX_HEALTH){
			c_Vector2 pos = (new c_Vector2()).m_Vector_new((float)(0.0),m_health.m_position.m_y);
			pos.m_x=m_health.m_position.m_x-m_health.m_anim.m_template.m_texture.m_frameSize.m_x*(float)(0.5)+(float)(7.0)+(float)((bb_blooLogic.g_DATA.m_HEALTH*14));
			bb_icemonkey.g_eng.p_SpawnParticle2("heart_blink.particle",pos.m_x,pos.m_y,(float)(0.0),(float)(0.0),29,true,(float)(1.0),(float)(1.0));
			bb_blooLogic.g_DATA.m_HEALTH+=1;
		}
	}
}
