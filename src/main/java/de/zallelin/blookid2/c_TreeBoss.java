/*
 * Runs a three-hit tree boss as a state machine keyed on m_attack, which each frame's p_Update2
 * dispatches to a p_Run* method, while p_Start*, p_StartPause and p_NextAttack move between
 * states. After activation, a 20-unit delay leads to p_Start, which grows the face parts. The
 * fight then cycles rattle, pause, suck, slowdown, pause, spit, pause and back to rattle.
 * Callbacks and projectiles from outside call p_StartSpit, p_Spit, p_Gulp and p_AppleHit; only an
 * apple that reaches nose height costs hit points, and the third such hit starts the dying state.
 * m_windSpeed, m_shotDelay and m_ballCount are reused by several states, so each p_Start* resets
 * the ones it needs.
 */
package de.zallelin.blookid2;

class c_TreeBoss extends c_Boss{
	c_AnimatedSprite m_nose = null;
	c_AnimatedSprite m_mouth = null;
	c_AnimatedSprite m_eyes = null;
	/**
	 * Wind strength while sucking, ranging 0 to 10. It also serves as the fade alpha while dying.
	 */
	float m_windSpeed = .0f;
	/**
	 * Horizontal shake added to the screen position in p_Render; p_RunHurt sets it and
	 * p_StartPause zeroes it.
	 */
	float m_renderOffset = .0f;
	/**
	 * Starts at 2.0 on each hurt and counts down. It drives the shake amplitude and the alpha of
	 * the second nose layer.
	 */
	float m_hurtAlpha = .0f;
	float m_activationDelay = .0f;
	c_PlopCallback m_plopCallback = new c_PlopCallback().m_PlopCallback_new();
	/**
	 * Sound channel of the looping suck sound, or -1 when none is playing.
	 */
	int m_suckChannel = -1;
	float m_particleDelay = .0f;
	/**
	 * Projectiles fired in the current attack phase. The rattle and suck limits are 6; the spit
	 * limit is 7.
	 */
	int m_ballCount = 0;
	/**
	 * Time until the next shot. It doubles as the pause countdown set by p_StartPause.
	 */
	float m_shotDelay = .0f;
	/**
	 * Which spit shot, counted from 0, is an apple instead of a spike ball.
	 */
	int m_appleIndex = 0;
	public c_TreeBoss m_TreeBoss_new(){
		super.m_Boss_new();
		this.p_InitAnim("treeboss.anim");
		this.m_applyGravity = false;
		this.m_hasWorldCollision = false;
		this.m_hasSlopeCollision = false;
		this.m_canBeJumpedOn = false;
		this.m_facePlayerOnActivate = false;
		this.m_hurtsPlayer = 0;
		this.m_facing = 1.0f;
		this.m_attack = 1;
		this.m_lastAttack = 0;
		// The width of one texture frame becomes the boss width, which p_IsInsideActivationRadius
		// uses.
		this.m_size.m_x = this.m_anim.m_template.m_texture.m_frameSize.m_x;
		this.m_nose = new c_AnimatedSprite().m_AnimatedSprite_new("tree_nose.anim");
		this.m_mouth = new c_AnimatedSprite().m_AnimatedSprite_new("tree_mouth.anim");
		this.m_eyes = new c_AnimatedSprite().m_AnimatedSprite_new("tree_eyes.anim");
		this.m_nose.m_isVisible = false;
		this.m_mouth.m_isVisible = false;
		this.m_eyes.m_isVisible = false;
		this.m_hitPoints = 3;
		this.m_achievementType = 15;
		// Counts the star that p_RunDie spawns when the boss is destroyed.
		bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL += 1;
		this.m_mouth.m_anim.m_callback = new c_AnimCallback3().m_AnimCallback_new(this,this.m_mouth);
		return this;
	}
	@Override
	public void p_PreloadAssets(){
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("explosion.particle",false);
		bb_icemonkey.g_eng.p_GetResource("woodspikeball.anim",false);
		bb_icemonkey.g_eng.p_GetResource("apple.anim",false);
		bb_icemonkey.g_eng.p_GetResource("leaf.particle",false);
		bb_icemonkey.g_eng.p_GetResource("tomatenshot.sound",false);
		bb_icemonkey.g_eng.p_GetResource("throw.sound",false);
		bb_icemonkey.g_eng.p_GetResource("spikeball.sound",false);
		bb_icemonkey.g_eng.p_GetResource("gulp.sound",false);
		bb_icemonkey.g_eng.p_GetResource("star.anim",false);
		bb_icemonkey.g_eng.p_GetResource("star.sound",false);
		bb_icemonkey.g_eng.p_GetResource("star_appear.sound",false);
		bb_icemonkey.g_eng.p_GetResource("suck.sound",false);
		bb_icemonkey.g_eng.p_GetResource("plop.sound",false);
	}
	@Override
	public void p_Render(){
		if(this.m_attack==8){
			// While dying, m_windSpeed falls from 1.0 toward 0, so the body, eyes and mouth fade
			// together with it.
			this.m_alpha=this.m_windSpeed;
			this.m_eyes.m_alpha=this.m_windSpeed;
			this.m_mouth.m_alpha=this.m_windSpeed;
		}
		this.m_screenPosition.m_x+=this.m_renderOffset;
		this.m_anim.p_Render4(this.m_screenPosition,.0f,1,this.m_alpha,null,-1);
		// Face parts sit at fixed offsets from the body. p_Spit and p_AppleHit read the mouth
		// (+28) and nose (+8) offsets back as world-space heights.
		this.m_eyes.m_screenPosition.m_x=this.m_screenPosition.m_x-8.0f;
		this.m_eyes.m_screenPosition.m_y=this.m_screenPosition.m_y-8.0f;
		this.m_nose.m_screenPosition.m_x=this.m_screenPosition.m_x-8.0f;
		this.m_nose.m_screenPosition.m_y=this.m_screenPosition.m_y+8.0f;
		this.m_mouth.m_screenPosition.m_x=this.m_screenPosition.m_x-8.0f;
		this.m_mouth.m_screenPosition.m_y=this.m_screenPosition.m_y+28.0f;
		this.m_mouth.p_Render();
		this.m_eyes.p_Render();
		// The nose is drawn twice: animation 54 at full alpha, then animation 43 on top with alpha
		// clamped to 0..1. Because m_hurtAlpha starts at 2, the top layer stays fully opaque until
		// it drops below 1, then fades out.
		if(this.m_nose.m_isVisible && this.m_attack!=8){
			this.m_nose.m_alpha=1.0f;
			this.m_nose.m_anim.p_SetAnimation2(54);
			this.m_nose.m_anim.p_Play2(-1,1.0f);
			this.m_nose.p_Render();
			this.m_nose.m_alpha=bb_math2.g_Max2(.0f,this.m_hurtAlpha);
			this.m_nose.m_alpha=bb_math2.g_Min2(this.m_nose.m_alpha,1.0f);
			this.m_nose.m_anim.p_SetAnimation2(43);
			this.m_nose.m_anim.p_Play2(-1,1.0f);
			this.m_nose.p_Render();
		}
	}
	/**
	 * Keeps the player at least 30 units left of the boss. The difference is truncated to int, so
	 * 29.7 counts as too close and 30.5 does not.
	 */
	public void p_ClampPlayerPosition(){
		if((int)(this.m_position.m_x-bb_blooLogic.g_BLOO.m_position.m_x)<30){
			bb_blooLogic.g_BLOO.m_position.m_x=bb_math2.g_Min2(bb_blooLogic.g_BLOO.m_position.m_x,this.m_position.m_x-30.0f);
			// Contact hurts only once the activation delay has run out and the boss is not dying.
			if(this.m_activationDelay<=.0f && this.m_attack!=8){
				bb_blooLogic.g_BLOO.p_Hurt(-1);
			}
		}
	}
	public void p_Start(){
		this.m_eyes.m_anim.p_SetAnimation2(54);
		this.m_eyes.m_anim.p_Play2(-1,1.0f);
		this.m_eyes.m_scale.m_x=1.0f;
		// Eyes and mouth start with zero vertical scale and the nose with zero scale on both axes.
		// The transitions, started at delays 0, 1 and 2, grow them in. The two plop callbacks at
		// 0.5 and 2.0 fall within that sequence.
		this.m_eyes.m_scale.m_y=.0f;
		bb_icemonkey.g_eng.p_TransitionTo(this.m_eyes,6,4,1.0f,3.5f,.0f,null,0,false);
		bb_icemonkey.g_eng.p_PerformWithDelay(0.5f,this.m_plopCallback,false);
		this.m_nose.m_scale.m_x=.0f;
		this.m_nose.m_scale.m_y=.0f;
		bb_icemonkey.g_eng.p_TransitionTo(this.m_nose,5,4,1.0f,3.0f,1.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_nose,6,4,1.0f,3.5f,1.0f,null,0,false);
		this.m_mouth.m_anim.p_SetAnimation2(54);
		this.m_mouth.m_anim.p_Play2(-1,1.0f);
		this.m_mouth.m_scale.m_x=1.0f;
		this.m_mouth.m_scale.m_y=.0f;
		bb_icemonkey.g_eng.p_TransitionTo(this.m_mouth,6,4,1.0f,3.5f,2.0f,null,0,false);
		bb_icemonkey.g_eng.p_PerformWithDelay(2.0f,this.m_plopCallback,false);
		bb_icemonkey.g_eng.p_PerformWithDelay(10.0f,new c_BossReadyCallback().m_BossReadyCallback_new(this),false);
	}
	public void p_CheckSuckParticles(){
		this.m_particleDelay-=bb_icemonkey.g_eng.m_sync;
		if(this.m_particleDelay<=.0f){
			this.m_particleDelay=2.0f;
			// Leaves enter at the left screen edge, at a random height in the top three quarters.
			// Their x speed of twice the wind plus up to 20 carries them toward the tree.
			bb_icemonkey.g_eng.p_SpawnParticle2("leaf.particle",bb_icemonkey.g_eng.m_camera.m_position.m_x-bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5f,bb_icemonkey.g_eng.m_camera.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.5f+bb_random.g_Rnd3(bb_icemonkey.g_eng.p_sourceScreenSize().m_y*0.75f),this.m_windSpeed*2.0f+bb_random.g_Rnd3(20.0f),bb_random.g_Rnd3(5.0f)+1.0f,95,true,1.0f,1.0f);
		}
	}
	public void p_RunSuck(){
		// Wind builds by 0.5 per sync unit and reaches its cap of 10 after 20 units. The player is
		// pushed right by wind times sync unless dead.
		this.m_windSpeed+=bb_icemonkey.g_eng.m_sync*0.5f;
		this.m_windSpeed=bb_math2.g_Clamp2(this.m_windSpeed,-10.0f,10.0f);
		if(!(bb_blooLogic.g_BLOO.m_isDead)){
			bb_blooLogic.g_BLOO.m_position.m_x+=this.m_windSpeed*bb_icemonkey.g_eng.m_sync;
		}
		// Volume follows the wind, from 0 at no wind to 1.0 at the cap of 10.
		bb_icemonkey.g_eng.m_soundManager.p_SetVolume(this.m_suckChannel,this.m_windSpeed/10.0f);
		this.p_CheckSuckParticles();
		// Once six balls are out, the timer stays at the 8.0 just set, so no seventh ball spawns.
		// The suck state ends only through p_Gulp.
		if(this.m_ballCount<6){
			this.m_shotDelay-=bb_icemonkey.g_eng.m_sync;
		}
		if(this.m_shotDelay<=.0f){
			this.m_ballCount+=1;
			this.m_shotDelay=8.0f;
			// Ball mode 1 enters just past the left screen edge at the player's height.
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_WoodSpikeBall().m_WoodSpikeBall_new(this,bb_icemonkey.g_eng.m_camera.m_position.m_x-bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5f-8.0f,bb_blooLogic.g_BLOO.m_position.m_y,1),false);
		}
	}
	public void p_StopSuckSound(){
		// Resetting to -1 makes repeated calls harmless. p_StartPause calls this on every state
		// change, even when no sound is playing.
		if(this.m_suckChannel>-1){
			bb_icemonkey.g_eng.m_soundManager.p_StopSoundChannel(this.m_suckChannel);
			this.m_suckChannel=-1;
		}
	}
	public void p_StartPause(float t_delay){
		this.p_StopSuckSound();
		this.m_renderOffset=.0f;
		// p_NextAttack reads m_lastAttack to choose the state that follows the pause, for example
		// 3 to suck and 5 to spit.
		this.m_lastAttack=this.m_attack;
		this.m_eyes.m_anim.p_SetAnimation2(54);
		this.m_eyes.m_anim.p_Play2(1,1.0f);
		this.m_mouth.m_anim.p_SetAnimation2(54);
		this.m_mouth.m_anim.p_Play2(2,1.0f);
		this.m_attack=2;
		this.m_shotDelay=t_delay;
	}
	public void p_RunSuckStop(){
		this.p_CheckSuckParticles();
		// Wind decays by 1 per sync unit, so the full 10 takes 10 units. At zero a 10-unit pause
		// begins. The push on the player continues throughout, even if the player is dead.
		this.m_windSpeed-=1.0f*bb_icemonkey.g_eng.m_sync;
		this.m_windSpeed=bb_math2.g_Clamp2(this.m_windSpeed,.0f,10.0f);
		bb_blooLogic.g_BLOO.m_position.m_x+=this.m_windSpeed*bb_icemonkey.g_eng.m_sync;
		if(this.m_windSpeed<=.0f){
			this.p_StartPause(10.0f);
		}
		bb_icemonkey.g_eng.m_soundManager.p_SetVolume(this.m_suckChannel,this.m_windSpeed/10.0f);
	}
	public void p_CheckRattleParticles(){
		this.m_particleDelay-=bb_icemonkey.g_eng.m_sync;
		if(this.m_particleDelay<=.0f){
			this.m_particleDelay=2.0f;
			// Leaves start at a random x across the top screen edge and fall with a downward speed
			// of 5 to 15.
			bb_icemonkey.g_eng.p_SpawnParticle2("leaf.particle",bb_icemonkey.g_eng.m_camera.m_position.m_x-bb_icemonkey.g_eng.p_deviceSize(0).m_x*0.5f+bb_random.g_Rnd3(bb_icemonkey.g_eng.p_deviceSize(0).m_x),bb_icemonkey.g_eng.m_camera.m_position.m_y-bb_icemonkey.g_eng.p_deviceSize(0).m_y*0.5f,.0f,5.0f+bb_random.g_Rnd3(10.0f),95,true,1.0f,1.0f);
		}
	}
	public void p_RunRattle(){
		bb_icemonkey.g_eng.m_camera.p_Shake(0.5f,0.25f);
		this.p_CheckRattleParticles();
		this.m_shotDelay-=bb_icemonkey.g_eng.m_sync;
		// The first ball comes after 5 units and the rest every 6. Each falls from above the
		// screen within 20 units of the player's x. The sixth ball starts a 20-unit pause.
		if(this.m_shotDelay<=.0f){
			this.m_shotDelay=6.0f;
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_WoodSpikeBall().m_WoodSpikeBall_new(this,bb_blooLogic.g_BLOO.m_position.m_x-20.0f+bb_random.g_Rnd3(40.0f),bb_icemonkey.g_eng.m_camera.m_position.m_y-bb_icemonkey.g_eng.p_deviceSize(0).m_y*0.5f-8.0f,0),false);
			bb_icemonkey.g_eng.p_PlaySound("throw.sound",-1,1.0f,.0f,1.0f,0);
			this.m_ballCount+=1;
			if(this.m_ballCount>=6){
				this.p_StartPause(20.0f);
			}
		}
	}
	public void p_StartRattle(){
		this.m_attack=3;
		this.m_eyes.m_anim.p_SetAnimation2(0);
		this.m_eyes.m_anim.p_Play2(1,1.0f);
		this.m_mouth.m_anim.p_SetAnimation2(54);
		this.m_mouth.m_anim.p_Play2(2,1.0f);
		this.m_windSpeed=.0f;
		this.m_particleDelay=.0f;
		this.m_shotDelay=5.0f;
		this.m_ballCount=0;
	}
	public void p_StartSuck(){
		this.m_attack=4;
		this.m_suckChannel=bb_icemonkey.g_eng.p_PlaySound("suck.sound",-1,.0f,.0f,1.0f,1);
		this.m_eyes.m_anim.p_SetAnimation2(0);
		this.m_eyes.m_anim.p_Play2(1,1.0f);
		this.m_mouth.m_anim.p_SetAnimation2(83);
		this.m_mouth.m_anim.p_Play2(2,1.0f);
		this.m_windSpeed=.0f;
		this.m_particleDelay=.0f;
		this.m_shotDelay=5.0f;
		this.m_ballCount=0;
	}
	public void p_StartPrepareSpit(){
		this.m_attack=6;
		this.m_eyes.m_anim.p_SetAnimation2(0);
		this.m_eyes.m_anim.p_Play2(1,1.0f);
		this.m_mouth.m_anim.p_SetAnimation2(77);
		this.m_mouth.m_anim.p_Play2(1,1.0f);
		this.m_shotDelay=5.0f;
		this.m_ballCount=0;
		// The index is the integer part of 2 plus a random value below 3. For example, a random
		// value of 1.7 gives 3, so the fourth spit is the apple.
		this.m_appleIndex=(int)(2.0f+bb_random.g_Rnd3(3.0f));
	}
	@Override
	public void p_NextAttack(){
		// Hurt (7) and spit (6) both lead back to rattle. No state follows 4, because suck ends
		// through 5 before any pause.
		switch(this.m_lastAttack){
			case 0:
			case 6:
			case 7:
				this.p_StartRattle();
				break;
			case 3:
				this.p_StartSuck();
				break;
			case 4:
				break;
			case 5:
				this.p_StartPrepareSpit();
				break;
		}
	}
	public void p_RunPause(){
		this.m_shotDelay-=bb_icemonkey.g_eng.m_sync;
		if(this.m_shotDelay<=.0f){
			this.p_NextAttack();
		}
	}
	public void p_RunHurt(){
		// The hurt shake lasts 2.0 / 0.15, about 13.3 sync units. Its offset sin(a*100)*a
		// oscillates quickly with an amplitude that shrinks along with a.
		this.m_hurtAlpha-=bb_icemonkey.g_eng.m_sync*0.15f;
		this.m_renderOffset=(float)Math.sin((double)(this.m_hurtAlpha*100.0f))*this.m_hurtAlpha;
		if(this.m_hurtAlpha<=.0f){
			this.p_StartPause(10.0f);
		}
	}
	public void p_RunDie(){
		bb_icemonkey.g_eng.m_camera.p_Shake(1.0f,0.5f);
		this.m_particleDelay-=bb_icemonkey.g_eng.m_sync;
		// Leaves, an explosion and a sound repeat once per sync unit while the camera shakes.
		if(this.m_particleDelay<=.0f){
			this.m_particleDelay=1.0f;
			bb_icemonkey.g_eng.p_SpawnParticle2("leaf.particle",this.m_position.m_x-this.m_anim.m_template.m_texture.m_frameSize.m_x*0.3f+bb_random.g_Rnd3(this.m_anim.m_template.m_texture.m_frameSize.m_x*0.6f),this.m_position.m_y-80.0f+bb_random.g_Rnd3(40.0f),.0f,8.0f+bb_random.g_Rnd3(16.0f),95,true,1.0f,1.0f);
			bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",this.m_position.m_x-this.m_anim.m_template.m_texture.m_frameSize.m_x*0.15f+bb_random.g_Rnd3(this.m_anim.m_template.m_texture.m_frameSize.m_x*0.3f),this.m_position.m_y-25.0f+bb_random.g_Rnd3(80.0f),.0f,.0f,95,true,1.0f,1.0f);
			bb_icemonkey.g_eng.p_PlaySound("explode.sound",-1,1.0f,.0f,1.0f,0);
		}
		// The fade from 1.0 takes about 33 sync units. Then the boss is removed and a star appears
		// 16 units above its position.
		this.m_windSpeed-=bb_icemonkey.g_eng.m_sync*0.03f;
		if(this.m_windSpeed<=.0f){
			this.p_Destroy();
			bb_icemonkey.g_eng.p_PlaySound("star_appear.sound",-1,1.0f,.0f,1.0f,0);
			c_Star t_star=new c_Star().m_Star_new(new c_Vector2().m_Vector_new(this.m_position.m_x,this.m_position.m_y-16.0f),new c_Vector2().m_Vector_new(-16.0f,-16.0f),false);
			t_star.m_lockCameraToPlayerOnCollect=true;
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(t_star,false);
		}
	}
	@Override
	public void p_Update2(){
		super.p_Update2();
		// State 1 waits until the base class marks the boss active. It then locks the camera and
		// starts the 20-unit countdown to p_Start.
		if(this.m_attack==1){
			if(this.m_isActive){
				bb_icemonkey.g_eng.m_camera.p_Follow(this,0.125f,0.5f,2,1,-92,2);
				this.m_activationDelay=20.0f;
				this.m_attack=0;
			}
		}else{
			// The player clamp applies in every state after activation, including during the
			// countdown.
			this.p_ClampPlayerPosition();
			if(this.m_activationDelay>.0f){
				this.m_activationDelay-=bb_icemonkey.g_eng.m_sync;
				if(this.m_activationDelay<=.0f){
					this.p_Start();
				}
			}else{
				this.m_nose.p_Update2();
				this.m_mouth.p_Update2();
				this.m_eyes.p_Update2();
				// State 0 has no case, so nothing runs between p_Start and the next state change.
				switch(this.m_attack){
					case 2:
						this.p_RunPause();
						break;
					case 3:
						this.p_RunRattle();
						break;
					case 4:
						this.p_RunSuck();
						break;
					case 5:
						this.p_RunSuckStop();
						break;
					case 7:
						this.p_RunHurt();
						break;
					case 8:
						this.p_RunDie();
						break;
				}
			}
		}
	}
	@Override
	public boolean p_IsInsideActivationRadius(){
		// The horizontal test subtracts half the boss width, so activation measures from the
		// boss's edge, not its center. Both sides are truncated to int.
		return (int)(bb_math2.g_Abs2(bb_icemonkey.g_eng.m_camera.m_position.m_x-this.m_position.m_x)-this.m_size.m_x*0.5f)<=bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_X && (int)bb_math2.g_Abs2(bb_icemonkey.g_eng.m_camera.m_position.m_y-this.m_position.m_y)<=bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_Y;
	}
	public void p_StartSpit(){
		this.m_mouth.m_anim.p_SetAnimation2(1);
		this.m_mouth.m_anim.p_Play2(2,1.0f);
	}
	public void p_Spit(){
		bb_icemonkey.g_eng.p_PlaySound("tomatenshot.sound",-1,1.0f,.0f,1.0f,0);
		// The shot whose index equals m_appleIndex is the apple; every other shot is a spike ball
		// in mode 2. Both start at mouth height. The seventh shot ends the volley with a 20-unit
		// pause.
		if(this.m_ballCount==this.m_appleIndex){
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_Apple().m_Apple_new(this,this.m_position.m_x-8.0f,this.m_position.m_y+this.m_mouth.m_screenPosition.m_y-this.m_screenPosition.m_y),false);
		}else{
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_WoodSpikeBall().m_WoodSpikeBall_new(this,this.m_position.m_x-8.0f,this.m_position.m_y+this.m_mouth.m_screenPosition.m_y-this.m_screenPosition.m_y,2),false);
		}
		this.m_ballCount+=1;
		if(this.m_ballCount>=7){
			this.p_StartPause(20.0f);
		}
	}
	public void p_StopSuck(){
		this.m_attack=5;
	}
	public void p_Gulp(){
		this.m_mouth.m_scale.m_x=0.5f;
		this.m_mouth.m_scale.m_y=0.5f;
		bb_icemonkey.g_eng.p_TransitionTo(this.m_mouth,5,4,1.0f,2.0f,.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_mouth,6,4,1.0f,2.5f,.0f,null,0,false);
		bb_icemonkey.g_eng.p_PlaySound("gulp.sound",-1,1.0f,.0f,1.0f,0);
		// Only a gulp made when six or more balls are out ends the suck, moving to the slowdown
		// state.
		if(this.m_ballCount>=6){
			this.p_StopSuck();
		}
	}
	public void p_SetHurtAnims(){
		this.m_eyes.m_anim.p_SetAnimation2(43);
		this.m_eyes.m_anim.p_Play2(1,1.0f);
		this.m_mouth.m_anim.p_SetAnimation2(43);
		this.m_mouth.m_anim.p_Play2(2,1.0f);
	}
	public void p_StartDie(){
		this.m_attack=8;
		GameGlobals.g_GAME.m_logic.p_IncEnemyKillCountThisLevel();
		// The boss dies after the time stop; m_windSpeed = 1.0 then starts the fade used by
		// p_Render and p_RunDie.
		bb_icemonkey.g_eng.p_StopTime(2.0f,new c_BossDeadCallback().m_BossDeadCallback_new(this));
		this.p_SetHurtAnims();
		this.m_shotDelay=.0f;
		this.m_particleDelay=.0f;
		this.m_windSpeed=1.0f;
		this.m_nose.m_isVisible = false;
		// Eight bursts at 40° steps from 40° to 320°, speed 40. For example, i=1 gives a velocity
		// of about (25.7, -30.6).
		for(int t_i=1;t_i<=8;t_i=t_i+1){
			bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",this.m_position.m_x-8.0f,this.m_position.m_y+8.0f,(float)Math.sin(t_i*40*bb_std_lang.D2R)*40.0f,-(float)Math.cos(t_i*40*bb_std_lang.D2R)*40.0f,98,true,1.0f,0.8f);
		}
		bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		bb_icemonkey.g_eng.p_PlaySound("explode.sound",-1,1.0f,.0f,1.0f,0);
	}
	public void p_StartHurt(){
		this.m_attack=7;
		this.p_SetHurtAnims();
		// At 2.0, the alpha stays clamped at 1 for the first 6.7 sync units of p_RunHurt.
		this.m_hurtAlpha=2.0f;
		bb_icemonkey.g_eng.p_TransitionTo(this.m_nose,5,4,1.5f,3.0f,.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_nose,6,4,1.5f,3.0f,.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_nose,5,2,1.0f,3.0f,3.0f,null,0,false);
		bb_icemonkey.g_eng.p_TransitionTo(this.m_nose,6,2,1.0f,3.0f,3.0f,null,0,false);
		// Spawns 25 leaves (0 through 24) above the boss.
		for(int t_i=0;t_i<=24;t_i=t_i+1){
			bb_icemonkey.g_eng.p_SpawnParticle2("leaf.particle",this.m_position.m_x-this.m_anim.m_template.m_texture.m_frameSize.m_x*0.5f+bb_random.g_Rnd3(this.m_anim.m_template.m_texture.m_frameSize.m_x*0.75f),this.m_position.m_y-80.0f+bb_random.g_Rnd3(40.0f),.0f,8.0f+bb_random.g_Rnd3(16.0f),95,true,1.0f,1.0f);
		}
	}
	public void p_AppleHit(c_Apple t_apple){
		// only an apple arriving at the nose's height counts as a hit
		if(bb_math2.g_Abs2(t_apple.m_position.m_y-(this.m_position.m_y+this.m_nose.m_screenPosition.m_y-this.m_screenPosition.m_y))<24.0f){
			bb_icemonkey.g_eng.p_PlaySound("bosshit.sound",-1,1.0f,.0f,1.0f,0);
			this.p_StopSuckSound();
			// The guard stops apples that arrive after death from counting again. The killing
			// apple is destroyed; earlier hits leave it alone.
			if(this.m_hitPoints>0){
				this.m_hitPoints-=1;
				if(this.m_hitPoints<=0){
					this.p_StartDie();
					t_apple.p_Destroy();
				}else{
					this.p_StartHurt();
					// The heart's x velocity depends on the remaining hit points: 2 gives -20 and
					// 1 gives -18.
					bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_Heart().m_Heart_new(new c_Vector2().m_Vector_new(this.m_position.m_x,this.m_position.m_y-16.0f),new c_Vector2().m_Vector_new((float)(-16-this.m_hitPoints*2),-16.0f),false),false);
				}
			}
		}else{
			// Apples that miss the nose height only play the spike-ball sound.
			bb_icemonkey.g_eng.p_PlaySound("spikeball.sound",-1,1.0f,.0f,1.0f,0);
		}
	}
}
