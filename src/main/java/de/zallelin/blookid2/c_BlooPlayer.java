/*
 * Drives the player character: input handling, movement, jumping, hurting and death, carts, and a
 * timed fire-potion state. The engine's per-frame p_Update2 runs a fixed chain of p_Check* methods
 * while the player is alive and controllable, and only p_CheckDeath once dead. Collision, water
 * and platform callbacks from the base actor change the same shared fields (jump count, locked
 * direction, cart link, onFire timer). Together these decide which animation plays and how fast
 * the player may move. Health lives in the shared bb_blooLogic.g_DATA object, which p_Reset
 * restores and p_Hurt and p_Kill reduce.
 */
package de.zallelin.blookid2;

class c_BlooPlayer extends c_BlooActor{
	c_ParticleSpawner m_fireParticles=null;
	c_FirePotionCollectUnpauseCallback m_firePotionCollectUnpauseCallback=null;
	c_FirePotionExpiredCallback m_firePotionExpiredCallback=null;
	boolean m_canJump=true;
	int m_jumpCount=0;
	boolean m_canBeControlled=false;
	float m_onFire=.0f;
	float m_keuchCounter=.0f;
	float m_hurtCounter=.0f;
	boolean m_notHurtYet=false;
	c_Cart m_connectedToCart=null;
	/**
	 * Direction forced by a cart exit, as a facing value (1 or -1); -2 means no lock, and
	 * p_CheckRun treats a lock as if that direction's input were held.
	 */
	int m_lockedDirection=-2;
	c_AnimatedSprite m_firepotionCollectedEffect=null;
	c_ResourceTexture m_glow=null;
	boolean m_jumpReleased=false;
	boolean m_running=false;
	float m_fireGlowOffset=.0f;
	float m_airTime=.0f;
	float m_blinkTime=.0f;
	float m_breathCount=.0f;
	boolean m_canFallDown=true;
	int m_enemyBounceCount=0;
	/**
	 * Besides clearing the lock, this puts maxSpeed.x back to 14, undoing the cart-speed limit set
	 * in p_LeaveCartWithImpact; every landing, side collision or opposite input therefore restores
	 * normal top speed.
	 */
	public final void p_CancelLockedDirection(){
		m_lockedDirection=-2;
		m_maxSpeed.m_x=14.0f;
	}
	public final void p_InitFirePotionEffect(){
		// The effect sprite is built only once, but it is queued for update on every call. It
		// shares the player's position object, so it appears wherever the player is.
		if(m_firepotionCollectedEffect==null){
			m_firepotionCollectedEffect=new c_AnimatedSprite().m_AnimatedSprite_new("firebloo.anim");
			m_firepotionCollectedEffect.m_anim.p_SetAnimation2(36);
			m_firepotionCollectedEffect.m_isVisible=false;
			m_firepotionCollectedEffect.m_position=m_position;
		}
		bb_icemonkey.g_eng.p_AddToUpdateQueue(m_firepotionCollectedEffect);
	}
	@Override public final void p_Destroy(){
	}
	/**
	 * Puts the player back to a living, controllable state on the ground with zero velocity and
	 * full health. It also re-adds the player to render layer "100" and the fire-potion effect to
	 * layer "98". The constructor calls it, so it must run after all callbacks and the particle
	 * spawner exist.
	 */
	public final void p_Reset(){
		m_anim.p_SetTemplate("bloo");
		m_anim.p_SetAnimation2(44);
		m_anim.p_SetFrame(0);
		m_isDead=false;
		m_onGround=true;
		m_canJump=true;
		m_dieInLava=true;
		m_jumpCount=0;
		m_weight=1.5f;
		m_canBeControlled=true;
		m_isActive=true;
		m_inLiquid=0;
		m_onFire=.0f;
		m_keuchCounter=.0f;
		m_hurtCounter=.0f;
		m_notHurtYet=true;
		m_maxSpeed.m_x=14.0f;
		m_velocity.m_x=.0f;
		m_velocity.m_y=.0f;
		m_onPlatform=null;
		m_connectedToCart=null;
		p_CancelLockedDirection();
		p_StartAnim(44,2);
		bb_blooLogic.g_DATA.p_ResetHealth();
		p_InitFirePotionEffect();
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(this,false);
		bb_icemonkey.g_eng.p_GetRenderLayer("98").p_Add2(m_firepotionCollectedEffect,false);
	}
	public final c_BlooPlayer m_BlooPlayer_new(){
		super.m_BlooActor_new();
		m_hasWorldCollision=true;
		m_hasSlopeCollision=true;
		m_applyGravity=true;
		m_maxSpeed.m_x=14.0f;
		m_jumpSpeed.m_y=44.5f;
		m_isActive=true;
		m_destroyIfDeadAndOffscreen=false;
		m_canStandOnMovingPlatform=true;
		m_createSplashIfEnteringWater=true;
		m_countAsEnemy=false;
		m_canDestroyTiles=true;
		// Fire particles spawn around the shared position object within a ±5 range on each axis.
		// They are only advanced by p_CheckFire while the player is on fire.
		m_fireParticles=new c_ParticleSpawner().m_ParticleSpawner_new("red_fire.particle",m_position,new c_Range().m_Range_new(-5.0f,5.0f),new c_Range().m_Range_new(-5.0f,5.0f),0.5f,101);
		m_firePotionCollectUnpauseCallback=new c_FirePotionCollectUnpauseCallback().m_FirePotionCollectUnpauseCallback_new(this);
		m_firePotionExpiredCallback=new c_FirePotionExpiredCallback().m_FirePotionExpiredCallback_new(this);
		m_anim.m_callback=new c_AnimationCallback().m_AnimationCallback_new(this);
		m_sortIndex=100;
		m_type="player";
		p_Reset();
		return this;
	}
	public final void p_LoadAssets(){
		// The resource manager's permanent-load flag is saved, forced on for the preloads below,
		// then restored. Callers keep their own setting, and these assets are loaded with the flag
		// on.
		boolean t_oldState=bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent;
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent=true;
		bb_icemonkey.g_eng.p_GetResource("small_explosion.particle",false);
		bb_icemonkey.g_eng.p_GetResource("splash.particle",false);
		bb_icemonkey.g_eng.p_GetResource("splash_lava.particle",false);
		bb_icemonkey.g_eng.p_GetResource("bubble.particle",false);
		bb_icemonkey.g_eng.p_GetResource("hit.anim",false);
		bb_icemonkey.g_eng.p_GetResource("hit.particle",false);
		bb_icemonkey.g_eng.p_GetResource("firebloo.anim",false);
		bb_icemonkey.g_eng.p_GetResource("firebloo_smoke.particle",false);
		bb_icemonkey.g_eng.p_GetResource("red_fire.particle",false);
		bb_icemonkey.g_eng.p_GetResource("firebloo_red_fire.particle",false);
		bb_icemonkey.g_eng.p_GetResource("lava_smoke.particle",false);
		bb_icemonkey.g_eng.p_GetResource("bloo.anim",false);
		bb_icemonkey.g_eng.p_GetResource("land.sound",false);
		bb_icemonkey.g_eng.p_GetResource("jump.sound",false);
		bb_icemonkey.g_eng.p_GetResource("enemy_jump.sound",false);
		bb_icemonkey.g_eng.p_GetResource("hurt.sound",false);
		bb_icemonkey.g_eng.p_GetResource("hurt.sound",false);
		bb_icemonkey.g_eng.p_GetResource("stomp.sound",false);
		bb_icemonkey.g_eng.p_GetResource("water_in.sound",false);
		bb_icemonkey.g_eng.p_GetResource("water_out.sound",false);
		bb_icemonkey.g_eng.p_GetResource("fire.sound",false);
		bb_icemonkey.g_eng.p_GetResource("firepotion.sound",false);
		bb_icemonkey.g_eng.p_GetResource("firepotion_end.sound",false);
		bb_icemonkey.g_eng.p_GetResource("destructible.particle",false);
		bb_icemonkey.g_eng.p_GetResource("zapfen_splitter.particle",false);
		bb_icemonkey.g_eng.p_GetResource("destructible.sound",false);
		bb_icemonkey.g_eng.p_GetResource("explode.sound",false);
		bb_icemonkey.g_eng.p_GetResource("enemy_red_fire.particle",false);
		bb_icemonkey.g_eng.p_GetResource("puff.particle",false);
		m_glow=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("lavaball_glow.texture",false));
		bb_icemonkey.g_eng.m_resourceManager.m_loadResourcesAsPermanent=t_oldState;
	}
	@Override public final void p_CheckActivation(){
	}
	@Override public final void p_LandedOnPlatform(c_Platform2 t__platform){
		super.p_LandedOnPlatform(t__platform);
		// The cast is null when the platform is not a cart, so landing on any other platform
		// clears the cart link.
		m_connectedToCart=bb_std_lang.as(c_Cart.class,m_onPlatform);
	}
	public final void p_LeaveCart(){
		if(m_connectedToCart!=null){
			m_connectedToCart=null;
			// Camera following is reset only when a cart link actually existed.
			GameGlobals.g_GAME.m_logic.p_CameraFollowPlayer(-1);
		}
	}
	@Override public final void p_InputActionHit(int t__inputAction,int t__inputActionType){
		super.p_InputActionHit(t__inputAction,t__inputActionType);
		// While riding a cart and airborne, pressing action 2 or 3 (read as left and right in
		// p_CheckRun) drops the cart link immediately.
		if(m_connectedToCart!=null && !m_onGround){
			if(t__inputAction==3 || t__inputAction==2){
				p_LeaveCart();
			}
		}
		// Input type 0 shows the HUD controls and type 1 hides them; other types leave them as
		// they are.
		if(t__inputActionType==0){
			bb_blooLogic.g_HUD.p_SetControlsVisible(true,false);
		}else{
			if(t__inputActionType==1){
				bb_blooLogic.g_HUD.p_SetControlsVisible(false,false);
			}
		}
	}
	@Override public final void p_InputActionRelease(int t__inputAction){
		// Releasing action 8 forwards a back-button press to the GUI unless the player is dead; it
		// does not reach the base actor.
		if(t__inputAction==8){
			if(!m_isDead){
				bb_icemonkey.g_eng.m_guiHandler.p_BackButtonPressed();
			}
		}else{
			super.p_InputActionRelease(t__inputAction);
			if(m_lockedDirection!=-2.0f && ((t__inputAction==2) || (t__inputAction==3))){
				p_CancelLockedDirection();
			}
		}
	}
	public final boolean p_IsOnFire(){
		return m_onFire>0.0f;
	}
	public final boolean p_IsHurt(){
		return m_hurtCounter>0.0f;
	}
	@Override public final void p_Jump(float t__multiplier,String t__sound,boolean t__alwaysPlaySound){
		// The jump count is incremented before p_Jump in p_CheckJump, so the second jump (count 2)
		// always uses 0.8 strength, whatever multiplier was passed. The sound is always forced to
		// play.
		super.p_Jump((m_jumpCount==2?0.8f:t__multiplier),t__sound,true);
		m_jumpReleased=false;
		m_running=false;
		m_canJump=false;
	}
	public final void p_CheckLeaveCartWhenHurt(){
		if(m_connectedToCart!=null && m_onPlatform!=null){
			p_LeaveCart();
			// A zero-multiplier jump frees the player from the cart platform without upward push,
			// and the one-unit drop moves them off its surface.
			p_Jump(.0f,"",false);
			m_position.m_y+=1.0f;
		}
	}
	@Override public final void p_Kill(boolean t__playerOnFire){
		// Health is set to 0 before the base kill runs. Time is stopped for 1.2 with the die song.
		// The lighter weight and an upward pop of half the jump speed (44.5 × 0.5 = 22.25 with
		// constructor values) give the death bounce.
		bb_blooLogic.g_DATA.m_HEALTH=0;
		bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		bb_icemonkey.g_eng.p_PlayMusic("die.song",1.0f,false);
		bb_icemonkey.g_eng.p_StopTime(1.2f,null);
		super.p_Kill(t__playerOnFire);
		m_weight=0.75f;
		m_velocity.m_x=.0f;
		m_velocity.m_y-=m_jumpSpeed.m_y*0.5f;
	}
	@Override public final void p_Hurt(int t__bounceDirection){
		// Hurt is ignored while dead or on fire. Otherwise it counts only when the hurt counter
		// has run out, so the 10-unit counter works as an invulnerability window.
		if(m_isDead || p_IsOnFire()){
		}else{
			m_notHurtYet=false;
			if(!p_IsHurt()){
				bb_icemonkey.g_eng.p_PlaySound("hurt.sound",-1,1.0f,.0f,1.0f,0);
				m_hurtCounter=10.0f;
				m_acceleration.m_x=.0f;
				m_acceleration.m_y=.0f;
				if(m_onGround){
					// Knockback of 4 in the bounce direction is applied only on the ground;
					// airborne hits keep their horizontal velocity.
					m_velocity.m_x=4.0f*(float)t__bounceDirection;
				}
				p_CheckLeaveCartWhenHurt();
				int t_oldHealth=bb_blooLogic.g_DATA.m_HEALTH;
				bb_blooLogic.g_DATA.m_HEALTH=bb_math2.g_Max(0,t_oldHealth-1);
				// The check uses the health before the hit: from 1 the player drops to 0 and
				// survives with a HUD hurt effect, and only a hit taken at 0 kills.
				if(t_oldHealth==0){
					p_Kill(false);
				}else{
					bb_blooLogic.g_HUD.p_PlayerHurt();
				}
			}
		}
	}
	@Override public final void p_Render(){
		if(p_IsOnFire()){
			if(bb_icemonkey.g_eng.m_renderQuality==1){
				// Glow scale swings between 0.70 and 0.80 with m_fireGlowOffset, which p_CheckFire
				// advances, and is drawn only at render quality 1.
				float t_s=0.75f+(float)Math.sin((double)(m_fireGlowOffset))*0.05f;
				m_glow.p_Render2(m_screenPosition.m_x,m_screenPosition.m_y,0,.0f,t_s,t_s,-1.0f,-1);
			}
		}
		float t_alpha=1.0f;
		// The player blinks at half alpha while hurt. With counter 10, 10×1.5%2 = 1 gives full
		// alpha; with 8, 12%2 = 0 gives half alpha.
		if(m_hurtCounter>0.0f && (int)(m_hurtCounter*1.5f%2.0f)==0){
			t_alpha=0.5f;
		}
		m_anim.p_Render4(m_screenPosition,m_rotation,(int)(m_facing),t_alpha,null,-1);
		if(p_IsOnFire()){
			if(bb_icemonkey.g_eng.m_renderQuality==1){
				// A second pass in the last draw mode adds a pulsing overlay whose alpha runs 0 to
				// 0.3.
				t_alpha=bb_math2.g_Abs2((float)Math.sin((double)(m_fireGlowOffset)))*0.3f;
				m_anim.p_Render4(m_screenPosition,m_rotation,(int)(m_facing),t_alpha,null,1);
			}
		}
	}
	public final void p_CheckCameraLook(){
		// Look offsets apply only in camera modes 4 and 6. While action 9 is not held, the offset
		// resets on the ground and eases back in the air.
		if(bb_icemonkey.g_eng.m_camera.m_mode==4 || bb_icemonkey.g_eng.m_camera.m_mode==6){
			if(!m_inputActions.p_Get2(9)){
				if(m_onGround){
					bb_icemonkey.g_eng.m_camera.p_SetLookOffset(0.0f,0.0f);
				}else{
					bb_icemonkey.g_eng.m_camera.p_ReduceLookOffset();
				}
			}else{
				if(m_inputActions.p_Get2(0)){
					if(m_onGround){
						// Looking with action 0 shifts the view by -100 on the ground but only -40
						// in the air; action 1 shifts it by 40 in both cases.
						bb_icemonkey.g_eng.m_camera.p_SetLookOffset(0.0f,-100.0f);
					}else{
						bb_icemonkey.g_eng.m_camera.p_SetLookOffset(0.0f,-40.0f);
					}
					if(m_onGround && !m_running && !p_IsOnFire()){
						p_StartAnim(52,2);
					}
				}else{
					if(m_inputActions.p_Get2(1)){
						bb_icemonkey.g_eng.m_camera.p_SetLookOffset(0.0f,40.0f);
						if(m_onGround && !m_running && !p_IsOnFire()){
							p_StartAnim(51,2);
						}
					}else{
						if(m_onGround){
							bb_icemonkey.g_eng.m_camera.p_SetLookOffset(0.0f,0.0f);
						}else{
							bb_icemonkey.g_eng.m_camera.p_ReduceLookOffset();
						}
					}
				}
			}
		}
	}
	public final void p_CheckHurt(){
		if(m_hurtCounter>0.0f){
			// Counted down by the engine sync step each frame, so the 10-unit hurt window is
			// measured in sync units.
			m_hurtCounter-=bb_icemonkey.g_eng.m_sync;
		}
	}
	public final void p_SpawnDustCloud(float t__offsetX,float t__velocityX,float t__velocityY){
		bb_icemonkey.g_eng.p_SpawnParticle2("small_explosion.particle",m_position.m_x+t__offsetX,m_position.m_y+10.0f,t__velocityX,t__velocityY,95,true,1.0f,1.0f);
	}
	public final void p_CheckJump(){
		// Action 5 must be released before another jump is allowed; holding it does not repeat
		// jumps.
		if(!m_inputActions.p_Get2(5)){
			m_canJump=true;
		}
		// Allows up to two jumps in the air; in liquid or on the ground the count does not block
		// jumping, so swimming allows repeated jumps.
		if(m_canJump && ((m_jumpCount<2 || p_IsInLiquid() || m_onGround)) && m_inputActions.p_Get2(5)){
			bb_blooLogic.g_DATA.m_LEVEL_RUNNING=true;
			m_jumpCount+=1;
			p_Jump(1.0f,"jump.sound",false);
			// The dust cloud and animation 28 mark the second air jump, and only outside liquid.
			if(!p_IsInLiquid() && m_jumpCount>=2){
				p_SpawnDustCloud(0.0f,0.0f,4.0f);
				p_StartAnim(28,2);
			}
		}
		if(!m_onGround){
			m_airTime+=bb_icemonkey.g_eng.p_Sync();
			if(!m_jumpReleased){
				// Letting go of action 5 while still rising halves upward velocity once per jump,
				// which gives short hops; p_Jump clears the flag.
				if(m_velocity.m_y<0.0f){
					if(!m_inputActions.p_Get2(5)){
						m_jumpReleased=true;
						m_velocity.m_y*=0.5f;
					}
				}
			}
			if(!p_IsInLiquid() && m_velocity.m_y>-1.0f){
				int t_current=m_action;
				if(t_current!=31 && t_current!=28){
					p_StartAnim(31,2);
				}
			}
			if(p_IsInLiquid() && m_velocity.m_y>=.0f){
				if(m_action!=80){
					p_StartAnim(80,2);
				}
			}
			// Fall speed is capped at 1.5× jump speed, or 0.6× in liquid; with the constructor's
			// 44.5 these are 66.75 and 26.7.
			float t_maxSpeed=m_jumpSpeed.m_y*1.5f;
			if(p_IsInLiquid()){
				t_maxSpeed=m_jumpSpeed.m_y*0.6f;
			}
			m_velocity.m_y=bb_math2.g_Min2(m_velocity.m_y,t_maxSpeed);
			// After 0.5 of air time without a jump, the count becomes 1, so walking off a ledge
			// leaves only one air jump.
			if(m_airTime>0.5f && m_jumpCount<1){
				m_jumpCount=1;
			}
		}
	}
	public final void p_CheckForCancelLockedDirection(){
		boolean t_right=m_inputActions.p_Get2(3);
		boolean t_left=m_inputActions.p_Get2(2);
		// Pressing the direction opposite the lock releases it.
		if(m_lockedDirection==-1.0f && t_right || m_lockedDirection==1.0f && t_left){
			p_CancelLockedDirection();
		}
	}
	public final void p_CheckDirectionChangeParticle(){
		// Dust from turning appears only on solid ground (not platforms, not liquid) and only
		// above speed 7.
		if(m_onGround && m_onPlatform==null && !p_IsInLiquid()){
			if(bb_math2.g_Abs2(m_velocity.m_x)>7.0f){
				p_SpawnDustCloud(m_facing*8.0f,m_facing*8.0f,0.0f);
			}
		}
	}
	public final void p_LockDirection(int t__direction){
		m_lockedDirection=t__direction;
	}
	public final void p_LeaveCartWithImpact(c_Cart t__cart){
		if(m_connectedToCart==t__cart){
			if(m_onPlatform!=null){
				p_Jump(1.0f,"",false);
			}
			// Top speed becomes the larger of the rail's absolute max speed and 14, so the player
			// keeps cart momentum until p_CancelLockedDirection resets it.
			m_maxSpeed.m_x=bb_math2.g_Max2(bb_math2.g_Abs2(t__cart.m_railInfo.m_maxSpeed),14.0f);
			m_velocity.m_x=t__cart.m_velocity.m_x;
			m_facing=t__cart.m_facing;
			p_LeaveCart();
			p_LockDirection((int)(t__cart.m_facing));
		}
	}
	public final boolean p_CheckIfPlayerLeavesCartWithJump(){
		if(m_connectedToCart!=null && !m_onGround){
			// Pressing away from the cart's facing while airborne on it counts as a jump-off. The
			// caller skips its normal movement that frame when this returns true.
			if(m_connectedToCart.m_facing==1.0f && m_inputActions.p_Get2(2) || m_connectedToCart.m_facing==-1.0f && m_inputActions.p_Get2(3)){
				p_LeaveCartWithImpact(m_connectedToCart);
				return true;
			}
		}
		return false;
	}
	public final void p_CheckStartMoving(){
		if(m_onGround){
			m_acceleration.m_x=m_facing*7.0f;
			// m_keuchCounter builds up while running on the ground, capped at 30, and drains in
			// p_StopRunning; a value of 9 or more there selects animation 48 over 44.
			m_keuchCounter+=1.0f*bb_icemonkey.g_eng.m_sync;
			m_keuchCounter=bb_math2.g_Min2(m_keuchCounter,30.0f);
		}else{
			// Air acceleration is 1.5× the ground value (10.5 against 7).
			m_acceleration.m_x=m_facing*7.0f*1.5f;
		}
	}
	public final void p_StopRunning(){
		m_running=false;
		m_acceleration.m_x=.0f;
		m_keuchCounter-=1.0f*bb_icemonkey.g_eng.m_sync;
		m_keuchCounter=bb_math2.g_Max2(0.0f,m_keuchCounter);
		boolean t_looking;
		if(m_inputActions.p_Get2(0) || m_inputActions.p_Get2(1)){
			t_looking=m_inputActions.p_Get2(9);
		}else{
			t_looking=false;
		}
		if(!m_onIce){
			// Friction is applied every frame with no input: 0.85 per frame normally, 0.975 on
			// ice. Speeds under 0.05 are snapped to zero below.
			m_velocity.m_x*=0.85f;
		}else{
			m_velocity.m_x*=0.975f;
		}
		// Idle animations start only below 0.5, or below 8 on ice, where sliding would otherwise
		// delay them.
		float t_speedLimit=0.5f;
		if(m_onIce){
			t_speedLimit=8.0f;
		}
		if(m_onGround){
			if(bb_math2.g_Abs2(m_velocity.m_x)<t_speedLimit){
				if(p_IsInLiquid() || m_keuchCounter<9.0f || t_looking){
					// Animations 7 and 33 are not interrupted by the idle reset unless they have
					// finished.
					if(m_action!=7 && m_action!=33 && !t_looking || m_anim.m_finished){
						if(m_action!=44){
							p_StartAnim(44,2);
						}
					}
				}else{
					if(m_action!=48){
						p_StartAnim(48,2);
					}
				}
			}
		}
		if(bb_math2.g_Abs2(m_velocity.m_x)<0.05f){
			m_velocity.m_x=.0f;
		}
	}
	public final void p_CheckRun(){
		boolean t_right=m_inputActions.p_Get2(3);
		boolean t_left=m_inputActions.p_Get2(2);
		boolean t_lookAndMoveAreSame;
		// Captured before the facing changes; when false, the player is turning against current
		// velocity and animation 87 is used.
		if(m_facing==1.0f && m_velocity.m_x>=.0f || m_facing==-1.0f && m_velocity.m_x<=.0f){
			t_lookAndMoveAreSame=true;
		}else{
			t_lookAndMoveAreSame=false;
		}
		p_CheckForCancelLockedDirection();
		// A locked direction counts as that input being held, so a cart exit keeps the player
		// moving without input.
		if(!t_right && m_lockedDirection!=1.0f){
			t_right=false;
		}else{
			t_right=true;
		}
		if(!t_left && m_lockedDirection!=-1.0f){
			t_left=false;
		}else{
			t_left=true;
		}
		// Holding both directions, or neither, counts as not moving and goes to p_StopRunning.
		m_isMovingX=t_right && !t_left || t_left && !t_right;
		if(m_isMovingX){
			boolean t_directionChangedThisFrame;
			if(t_right && m_facing==-1.0f || t_left && m_facing==1.0f){
				t_directionChangedThisFrame=true;
			}else{
				t_directionChangedThisFrame=false;
			}
			if(t_directionChangedThisFrame){
				p_CheckDirectionChangeParticle();
			}
			if(t_right){
				m_facing=1.0f;
			}
			if(t_left){
				m_facing=-1.0f;
			}
			// Normal movement is skipped while on a cart or on the frame the player jumps off one.
			if(!p_CheckIfPlayerLeavesCartWithJump() && m_connectedToCart==null){
				p_CheckStartMoving();
				if(!t_lookAndMoveAreSame && m_onGround){
					p_StartAnim(87,2);
				}
				if(m_onGround){
					if(!m_running){
						m_running=true;
					}
				}
				if(m_running){
					if(m_action!=63){
						if(m_action!=87 || t_lookAndMoveAreSame){
							p_StartAnim(63,2);
						}
					}
				}
				bb_blooLogic.g_DATA.m_LEVEL_RUNNING=true;
			}
		}else{
			p_StopRunning();
		}
	}
	public final void p_CheckBlink(){
		// m_blinkTime counts up from a negative random delay of 2 to 6. When it passes zero during
		// animation 44, animation 7 plays and a new delay is drawn.
		if(m_onGround && m_action!=48){
			m_blinkTime+=bb_icemonkey.g_eng.p_Sync();
			if(m_blinkTime>0.0f && m_action==44){
				m_blinkTime=-(2.0f+bb_random.g_Rnd3(4.0f)*4.0f);
				p_StartAnim(7,1);
			}
		}
	}
	public final void p_CheckWaterBreath(){
		if(p_IsInLiquid()){
			m_breathCount-=bb_icemonkey.g_eng.p_Sync();
			if(m_breathCount<=0.0f){
				// Bubbles appear at random intervals of 3 to 8 sync units while in liquid.
				m_breathCount=bb_random.g_Rnd2(3.0f,8.0f);
				bb_icemonkey.g_eng.p_SpawnParticle2("bubble.particle",m_position.m_x,m_position.m_y,.0f,.0f,95,true,1.0f,1.0f);
			}
		}
	}
	public final void p_StopOnFire(){
		m_onFire=0.0f;
		bb_icemonkey.g_eng.p_PlaySound("firepotion_end.sound",-1,1.0f,.0f,1.0f,0);
		int t_old=m_action;
		m_anim.p_SetTemplate("bloo");
		// The current action is restarted under the "bloo" template so the same move continues
		// with normal visuals.
		p_StartAnim(t_old,2);
		m_isVisible=false;
		m_firepotionCollectedEffect.m_isVisible=true;
		m_firepotionCollectedEffect.m_facing=m_facing;
		m_firepotionCollectedEffect.m_anim.p_Play2(2,1.0f);
		bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		m_maxSpeed.m_x=14.0f;
		// Time stops for 1.25 while the effect plays, with the expired callback handed to
		// p_StopTime.
		bb_icemonkey.g_eng.p_StopTime(1.25f,m_firePotionExpiredCallback);
	}
	public final void p_CheckFire(){
		if(p_IsOnFire()){
			// Fire raises top speed to 17.5 for every frame it lasts; p_StopOnFire sets it back to
			// 14.
			m_maxSpeed.m_x=17.5f;
			m_fireParticles.p_Update2();
			m_fireGlowOffset+=bb_icemonkey.g_eng.m_sync;
			m_onFire-=bb_icemonkey.g_eng.m_sync;
			if(m_onFire<=0.0f){
				p_StopOnFire();
			}
		}
	}
	public final void p_CheckFallDown(){
		float t_yPos=m_movementArea.m_y+m_movementArea.m_h;
		// Bottom edge is sampled at the centre and at both half-widths, each pulled in by 0.001.
		// The OR of the three indices with bits 0xf00 cleared must equal 2 to count as a
		// drop-through tile.
		float t_collisionWidth=m_anim.m_template.m_texture.m_tileCollisionShape.m_size.m_x*0.5f-0.001f;
		int t_indexBelow=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x,t_yPos);
		t_indexBelow|=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x-t_collisionWidth,t_yPos);
		t_indexBelow|=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x+t_collisionWidth,t_yPos);
		t_indexBelow&=~0xf00;
		boolean t_isOnPlatform;
		if(m_onGround){
			if(m_onPlatform!=null || t_indexBelow==2){
				t_isOnPlatform=true;
			}else{
				t_isOnPlatform=false;
			}
		}else{
			t_isOnPlatform=false;
		}
		// Dropping needs action 1 without action 9, and the action must be released between drops
		// (m_canFallDown).
		if(!m_inputActions.p_Get2(9)){
			if(!m_inputActions.p_Get2(1)){
				m_canFallDown=true;
			}else{
				if(m_canFallDown && t_isOnPlatform){
					m_position.m_y+=1.0f;
					if(m_onPlatform!=null && m_onPlatform.m_velocity.m_y>.0f){
						// On a descending platform, the extra step by its per-frame movement keeps
						// it from catching the player again right away.
						m_position.m_y+=m_onPlatform.m_velocity.m_y*bb_icemonkey.g_eng.m_sync;
					}
					p_Jump(.0f,"",false);
					if(m_connectedToCart!=null){
						p_LeaveCartWithImpact(m_connectedToCart);
					}
					p_StartAnim(31,2);
					m_canFallDown=false;
				}
			}
		}
	}
	public final void p_CheckCart(){
		if(m_connectedToCart!=null){
			m_connectedToCart.p_CheckPassengerPosition(this);
			m_connectedToCart.p_UpdateCameraDistance(this);
			if(m_onPlatform!=null){
				int t_desiredAction=33;
				// Animation 34 replaces 33 only when the cart is on a slope, out of liquid and
				// faster than 20.
				if(m_connectedToCart.m_isOnSlope!=.0f && !m_connectedToCart.p_IsInLiquid() && bb_math2.g_Abs2(m_connectedToCart.m_velocity.m_x)>20.0f){
					t_desiredAction=34;
				}
				m_facing=m_connectedToCart.m_facing;
				if(m_action!=t_desiredAction){
					p_StartAnim(t_desiredAction,2);
				}
			}
			// Standing on sloped ground in your own right ends the cart ride and the direction
			// lock.
			if(m_isOnSlope!=.0f && m_onGround){
				p_LeaveCart();
				p_CancelLockedDirection();
			}
		}
	}
	public final void p_CheckCameraLock(){
		if(bb_icemonkey.g_eng.m_camera.m_target!=this){
			float t_halfSize=m_anim.m_template.m_texture.m_tileCollisionShape.m_size.m_x*0.5f;
			// When the camera is not following the player, x is clamped so the collision box stays
			// inside the visible width plus the screen offset.
			m_position.m_x=bb_math2.g_Clamp2(m_position.m_x,(bb_icemonkey.g_eng.m_camera.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f)+t_halfSize-bb_icemonkey.g_eng.p_screenOffset(0).m_x,(bb_icemonkey.g_eng.m_camera.m_position.m_x+bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f)-t_halfSize+bb_icemonkey.g_eng.p_screenOffset(0).m_x);
		}
	}
	public final void p_CheckSquished(){
		// In scroll direction 1, a player pushed to the left view edge is killed if any of three
		// points down their body hits a tile with bit 1 set.
		if(bb_icemonkey.g_eng.m_map.m_scrollDir==1){
			float t_halfSize=m_anim.m_template.m_texture.m_tileCollisionShape.m_size.m_x*0.5f;
			if(!(m_position.m_x>(bb_icemonkey.g_eng.m_camera.m_position.m_x-bb_icemonkey.g_eng.p_sourceScreenSize().m_x*0.5f)-bb_icemonkey.g_eng.p_screenOffset(0).m_x+t_halfSize)){
				float t_sizeY=m_anim.m_template.m_texture.m_tileCollisionShape.m_size.m_y*0.5f-1.0f;
				int t_collisionIndex=0;
				t_collisionIndex|=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x,m_position.m_y-t_sizeY);
				t_collisionIndex|=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x,m_position.m_y);
				t_collisionIndex|=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x,m_position.m_y+t_sizeY);
				if((t_collisionIndex&1)>0){
					p_Kill(false);
				}
			}
		}
	}
	public final void p_CheckFallOutBottom(){
		if(bb_icemonkey.g_eng.m_map.m_scrollDir==2){
			float t_halfHeight=m_anim.m_template.m_texture.m_visibleCollisionShape.m_size.m_y*0.5f;
			float t_playerTop=m_position.m_y-t_halfHeight;
			float t_cameraBottom=bb_icemonkey.g_eng.m_camera.m_position.m_y+bb_icemonkey.g_eng.p_deviceSize(0).m_y*0.5f;
			// In scroll direction 2, once the player's top passes the camera bottom, they are
			// pinned there and killed; the last position is set to match the pinned y.
			if(t_playerTop>t_cameraBottom){
				m_position.m_y=t_cameraBottom+t_halfHeight;
				m_lastPosition.m_y=m_position.m_y;
				p_Kill(false);
			}
		}
	}
	public final void p_CheckDeath(){
		// The level end is reported only once the dead player is falling, below the camera centre,
		// off screen, and the pause menu is hidden.
		if(m_isDead){
			if(m_velocity.m_y>.0f){
				if(m_position.m_y>bb_icemonkey.g_eng.m_camera.m_position.m_y){
					if(!m_isOnScreen){
						if(!bb_blooLogic.g_PAUSE_MENU.m_isVisible){
							GameGlobals.g_GAME.m_logic.p_LevelEnded(false);
						}
					}
				}
			}
		}
	}
	@Override public final void p_Update2(){
		// The base update runs first, then these checks in a fixed order. Jump, then run, then
		// cart logic all read the same input state and may overwrite the animation picked by an
		// earlier check.
		super.p_Update2();
		if(m_canBeControlled){
			if(!m_isDead){
				p_CheckCameraLook();
				p_CheckHurt();
				p_CheckJump();
				p_CheckRun();
				p_CheckBlink();
				p_CheckWaterBreath();
				p_CheckFire();
				p_CheckFallDown();
				p_CheckCart();
				p_CheckCameraLock();
				p_CheckSquished();
				p_CheckFallOutBottom();
			}else{
				p_CheckDeath();
				// A dead player is kept airborne with no hurt blink, so the death fall never
				// lands.
				m_onGround=false;
				m_hurtCounter=0.0f;
			}
			m_isMovingY=m_onGround && !m_isDead;
		}
	}
	@Override public final boolean p_OnWorldCollision(float t__x,float t__y,int t__collisionIndex){
		super.p_OnWorldCollision(t__x,t__y,t__collisionIndex);
		if(m_connectedToCart!=null){
			// A solid hit (bit 1) while riding knocks the player off: the cart loses its
			// passenger, x is moved back by one frame of cart motion, and a zero-strength jump
			// with zeroed vertical speed detaches them. Returning true reports that this was
			// handled here.
			if((t__collisionIndex&1)!=0){
				m_connectedToCart.p_PassengerLeft();
				m_position.m_x-=m_connectedToCart.m_velocity.m_x*bb_icemonkey.g_eng.m_sync;
				if(m_onPlatform!=null){
					p_SetPlatformYPosition();
					m_position.m_y+=1.0f;
				}
				m_lastPosition.m_y=m_position.m_y;
				p_Jump(.0f,"",false);
				m_velocity.m_y=.0f;
				p_LeaveCart();
				return true;
			}
		}
		return false;
	}
	@Override public final void p_OnCollisionCeiling(){
		m_velocity.m_y=0.0f;
		super.p_OnCollisionCeiling();
	}
	@Override public final void p_OnCollisionSide(int t__direction,int t__collisionIndex){
		m_velocity.m_x=0.0f;
		m_acceleration.m_x=0.0f;
		p_CancelLockedDirection();
	}
	@Override public final void p_OnCollisionFloor(boolean t__justHitFloor,int t__collisionIndex){
		float t_oldVelocityY=m_velocity.m_y;
		super.p_OnCollisionFloor(t__justHitFloor,t__collisionIndex);
		if(t__justHitFloor){
			if(!p_IsInLiquid()){
				p_StartAnim(44,2);
				// Dust appears only for hard landings (falling faster than 20) on the ground, not
				// on platforms or in liquid.
				if(t_oldVelocityY>20.0f && m_onPlatform==null){
					p_SpawnDustCloud(0.0f,0.0f,0.0f);
				}
			}
			bb_icemonkey.g_eng.p_PlaySound("land.sound",-1,1.0f,.0f,1.0f,0);
			p_CancelLockedDirection();
			// Landing resets the jump count, air time, enemy bounce chain and direction lock.
			m_enemyBounceCount=0;
			m_jumpCount=0;
			m_airTime=0.0f;
		}
	}
	@Override public final void p_OnFall(){
		super.p_OnFall();
		m_running=false;
		if(m_action!=28){
			p_StartAnim(31,2);
		}
	}
	@Override public final void p_OnEnterWater(float t__x,float t__y){
		// Ignored while dead or not controllable. Otherwise entry slows the fall to 10% and blocks
		// jumping until action 5 is released.
		if(m_isDead || !m_canBeControlled){
		}else{
			super.p_OnEnterWater(t__x,t__y);
			p_StartAnim(79,2);
			// Fire ends only when m_inLiquid is 1 after entering.
			if(p_IsOnFire() && m_inLiquid==1){
				p_StopOnFire();
			}
			m_velocity.m_y*=0.1f;
			m_jumpReleased=false;
			m_canJump=false;
		}
	}
	@Override public final void p_OnLeaveWater(float t__x,float t__y){
		super.p_OnLeaveWater(t__x,t__y);
		p_StartAnim(45,2);
		m_velocity.m_y*=0.8f;
		// Leaving liquid in mid-air leaves one air jump; leaving it onto ground or a platform
		// restores both.
		if(!m_onGround && m_onPlatform==null){
			m_jumpCount=1;
		}else{
			m_jumpCount=0;
		}
	}
	public final void p_FirePotionCollectedDone(){
		m_isVisible=true;
		m_firepotionCollectedEffect.m_isVisible=false;
	}
	public final void p_SpawnPuff(){
		if(bb_icemonkey.g_eng.m_map.m_isCold){
			bb_icemonkey.g_eng.p_SpawnParticle2("puff.particle",m_position.m_x+m_facing*2.0f,m_position.m_y+2.0f,4.0f*m_facing,-2.0f,95,true,1.0f,0.95f);
		}
	}
	public final void p_CheckEnemyBounceAchievements(){
		// These equality checks fire once per chain as the count passes 3, 5, 10 and 15; the count
		// resets on landing.
		if(m_enemyBounceCount==3){
			bb_blooLogic.g_DATA.p_SetGameCenterAchievement(11,100.0f);
		}
		if(m_enemyBounceCount==5){
			bb_blooLogic.g_DATA.p_SetGameCenterAchievement(12,100.0f);
		}
		if(m_enemyBounceCount==10){
			bb_blooLogic.g_DATA.p_SetGameCenterAchievement(13,100.0f);
		}
		if(m_enemyBounceCount==15){
			bb_blooLogic.g_DATA.p_SetGameCenterAchievement(14,100.0f);
		}
	}
	public final void p_JumpedOnEnemy(c_Enemy t__enemy){
		// Setting the count to 1 leaves one more air jump after the stomp.
		m_jumpCount=1;
		bb_icemonkey.g_eng.m_collisionHandler.p_ResolveCollision2(this,t__enemy,false,true,true,2,0,0);
		float t_jumpMultiplier=1.0f;
		int t_ceilingIndex=bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByWorldPosition(m_position.m_x,m_position.m_y-bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
		// If the tile one tile-height above is solid (bit 1), the bounce uses zero strength so the
		// player is not pushed into the ceiling.
		if((t_ceilingIndex&1)>0){
			t_jumpMultiplier=.0f;
		}
		p_Jump(t_jumpMultiplier,"",false);
		bb_icemonkey.g_eng.p_SpawnParticle2("hit.particle",m_position.m_x,m_position.m_y+10.0f,.0f,.0f,70,false,1.0f,1.0f);
		if(t__enemy.m_countAsEnemy){
			m_enemyBounceCount+=1;
		}
		p_CheckEnemyBounceAchievements();
	}
	public final void p_SpawnFireParticles(boolean t__withFire){
		float t_direction=0.0f;
		float t_speed=40.0f;
		if(t__withFire){
			// Ten particles go out at 35-degree steps from 35° to 350°. The velocity is (sin,
			// -cos) × 40, so 0° would point straight up; at 35° it is about (22.9, -32.8).
			for(int t_i=1;t_i<=10;t_i=t_i+1){
				t_direction=(float)(t_i*35);
				bb_icemonkey.g_eng.p_SpawnParticle2("firebloo_red_fire.particle",m_position.m_x,m_position.m_y,(float)Math.sin(bb_std_lang.D2R*t_direction)*t_speed,-(float)Math.cos(bb_std_lang.D2R*t_direction)*t_speed,98,true,1.0f,0.7f);
			}
		}
		for(int t_i2=1;t_i2<=10;t_i2=t_i2+1){
			t_direction=(float)(t_i2*35);
			bb_icemonkey.g_eng.p_SpawnParticle2("firebloo_smoke.particle",m_position.m_x,m_position.m_y,(float)Math.sin(bb_std_lang.D2R*t_direction)*t_speed,-(float)Math.cos(bb_std_lang.D2R*t_direction)*t_speed,98,true,1.0f,0.8f);
		}
	}
	public final void p_FirePotionCollected(){
		bb_icemonkey.g_eng.p_PlaySound("fire.sound",-1,1.0f,.0f,1.0f,0);
		bb_icemonkey.g_eng.p_PlaySound("firepotion.sound",-1,1.0f,.0f,1.0f,0);
		bb_icemonkey.g_eng.p_PlayMusic("feuermaxe.song",1.0f,false);
		p_SpawnFireParticles(true);
		// Fire lasts 102 sync units, counted down in p_CheckFire. Lava stops being fatal until
		// p_Reset sets m_dieInLava again.
		m_onFire=102.0f;
		m_fireGlowOffset=0.0f;
		m_anim.p_SetTemplate("firebloo");
		p_StartAnim(m_action,2);
		m_isVisible=false;
		m_firepotionCollectedEffect.m_isVisible=true;
		m_firepotionCollectedEffect.m_facing=m_facing;
		m_firepotionCollectedEffect.m_anim.p_Play2(2,1.0f);
		m_dieInLava=false;
		// Time stops for 1.25 while the effect plays, with the unpause callback handed to
		// p_StopTime; p_FirePotionCollectedDone makes the player visible again.
		bb_icemonkey.g_eng.p_StopTime(1.25f,m_firePotionCollectUnpauseCallback);
	}
}
