/*
 * Drives a boss fight as a state machine keyed by the integer m_attack, where m_lastAttack picks
 * the next move once a move ends. p_Update2 runs each frame: it places the fist and wall helpers,
 * checks whether to counter with an uppercut, then steps the per-state run method. Landing events
 * from p_OnCollisionFloor and the delay countdowns in p_RunIdle and p_RunWiggle move the fight on.
 * The cycle runs rushes, then a punch state, then either more rushes or a chase; the chase leads
 * to a rise off-screen, a dive onto the player and a stunned wiggle in which the boss can be
 * jumped on. At zero hit points it plays a death animation, drops a star and destroys itself along
 * with its helpers.
 */
package de.zallelin.blookid2;

class c_WolfmanBoss extends c_Boss
{
	c_WolfmanBall m_fist;
	c_WolfmanWall m_wall;
	/**
	 * Horizontal half-width of the rush area around m_cameraSpot; past it, rushes brake and
	 * p_TurnTowardsTarget forces the boss to face back inward.
	 */
	int m_RUSH_BORDER;
	/**
	 * Fixed point the camera follows during the fight and the reference for the rush area, the
	 * dive height and which way a heart is thrown.
	 */
	c_Actor m_cameraSpot;
	c_ResourceTexture m_balltexture;
	c_ResourceTexture m_walltexture;
	/**
	 * Countdown in engine sync units, used for idle waits (state 2) and the death delay (state
	 * 12).
	 */
	float m_attackDelay;
	/**
	 * Wiggle countdown; a hit cuts it to 3, so being jumped on ends the stun sooner.
	 */
	float m_recoverDelay;
	/**
	 * Counts rushes in the rush chain (three before idling) and, in the punch state, fireballs
	 * (six before idling).
	 */
	int m_attackCount;
	float m_followDelay;
	/**
	 * Punch states completed since the last dive; at two, the next move is the chase instead of
	 * another rush.
	 */
	int m_sequenceCount;
	float m_hurtCounter;
	/**
	 * Set by a hit so that only the next p_RecoverJump throws a heart.
	 */
	boolean m_spawnHeart;
	public c_WolfmanBoss()
	{
		m_fist=null;
		m_wall=null;
		m_RUSH_BORDER=0;
		m_cameraSpot=null;
		m_balltexture=null;
		m_walltexture=null;
		m_attackDelay=.0f;
		m_recoverDelay=.0f;
		m_attackCount=0;
		m_followDelay=.0f;
		m_sequenceCount=0;
		m_hurtCounter=.0f;
		m_spawnHeart=false;
	}
	/**
	 * The fist and wall start hidden and harmless and are only made harmful in p_OnActivated.
	 * Their sort index of 102 draws them above the boss at 101. The star counter goes up by one to
	 * match the star dropped in p_FinallyDead.
	 */
	public final c_WolfmanBoss m_WolfmanBoss_new(){
		super.m_Boss_new();
		p_InitAnim("wolfman.anim");
		m_canBeKilled=false;
		m_canBeJumpedOn=false;
		m_facePlayerOnActivate=false;
		m_facing=-1.0f;
		m_attack=0;
		m_lastAttack=0;
		m_hurtsPlayer=0;
		m_jumpSpeed.m_y=24.0f;
		m_hitPoints=3;
		m_anim.m_callback=(new c_AnimCallback5()).m_AnimCallback_new(this);
		m_fist=(new c_WolfmanBall()).m_WolfmanBall_new("wolfman_ball.anim","explosion.particle",.0f,.0f,.0f,.0f,false,.0f);
		m_fist.m_keepOutsideScreen=true;
		m_fist.m_hasWorldCollision=false;
		m_fist.m_destroyOnHit=false;
		m_fist.m_isVisible=false;
		m_fist.m_hurtsPlayer=0;
		m_fist.m_sortIndex=102;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2( m_fist,false);
		m_wall=(new c_WolfmanWall()).m_WolfmanWall_new("wolfman_wall.anim","explosion.particle",.0f,.0f,.0f,.0f,false,.0f);
		m_wall.m_keepOutsideScreen=true;
		m_wall.m_hasWorldCollision=false;
		m_wall.m_destroyOnHit=false;
		m_wall.m_isVisible=false;
		m_wall.m_hurtsPlayer=0;
		m_wall.m_sortIndex=102;
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2( m_wall,false);
		m_isVisible=false;
		m_sortIndex=101;
		m_achievementType=17;
		bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL+=1;
		m_RUSH_BORDER=bb_icemonkey.g_eng.p_screenOffset(0).m_x+65;
		return this;
	}
	/**
	 * Starts the fight: the helpers become harmful and the camera locks onto m_cameraSpot, not the
	 * player. Two delayed callbacks fire after 10 and 20 sync units.
	 */
	public final void p_OnActivated(){
		super.p_OnActivated();
		m_fist.m_hurtsPlayer=1;
		m_wall.m_hurtsPlayer=1;
		bb_icemonkey.g_eng.m_camera.p_Follow(m_cameraSpot,.125f,.5f,2,1,0,0);
		bb_icemonkey.g_eng.p_PerformWithDelay(20.0f,(new c_BossReadyCallback()).m_BossReadyCallback_new(this),false);
		bb_icemonkey.g_eng.p_PerformWithDelay(10.0f,(new c_WolfCall()).m_WolfCall_new(),false);
	}
	public final void p_PreloadAssets(){
		super.p_PreloadAssets();
		// The two textures are kept in fields. The sounds are only requested so that they are
		// loaded before the fight.
		m_balltexture=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("wolfman_ball.texture",false));
		m_walltexture=bb_std_lang.as(c_ResourceTexture.class,bb_icemonkey.g_eng.p_GetResource("wolfman_wall.texture",false));
		bb_icemonkey.g_eng.p_GetResource("wolfman.sound",false);
		bb_icemonkey.g_eng.p_GetResource("wolfwall.sound",false);
		bb_icemonkey.g_eng.p_GetResource("wolfuppercut.sound",false);
		bb_icemonkey.g_eng.p_GetResource("wolfball.sound",false);
		bb_icemonkey.g_eng.p_GetResource("wolfbreak.sound",false);
		bb_icemonkey.g_eng.p_GetResource("wolffly.sound",false);
		bb_icemonkey.g_eng.p_GetResource("falling_rock.sound",false);
	}
	/**
	 * The camera spot is created here, so every method that reads m_cameraSpot needs this to have
	 * run first.
	 */
	public final void p_InitWorldPosition(float t_x,float t_y){
		m_cameraSpot=(new c_Actor()).m_Actor_new();
		m_cameraSpot.m_position.m_x=t_x+8.0f;
		m_cameraSpot.m_position.m_y=t_y-24.0f;
		super.p_InitWorldPosition(t_x,t_y);
	}
	/**
	 * After the base turn, the arena edges override it. For example, a boss further left than
	 * spot.x minus m_RUSH_BORDER always faces +1, whatever the target does.
	 */
	public final void p_TurnTowardsTarget(){
		super.p_TurnTowardsTarget();
		if(m_position.m_x<=m_cameraSpot.m_position.m_x-(float)m_RUSH_BORDER){
			m_facing=1.0f;
		}else{
			if(m_position.m_x>=m_cameraSpot.m_position.m_x+(float)m_RUSH_BORDER){
				m_facing=-1.0f;
			}
		}
	}
	/**
	 * Entered from a landing at zero hit points; p_RunDead counts 10 units down before the final
	 * death.
	 */
	public final void p_StartDead(){
		p_StartAnim(24,1);
		m_attack=12;
		m_attackDelay=10.0f;
		GameGlobals.g_GAME.m_logic.p_IncEnemyKillCountThisLevel();
	}
	public final void p_FireWalls(){
		// Spawns two walls 20 units to each side of the boss, moving apart at ±37.5, with the left
		// one rotated 180.
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2( (new c_WolfmanWall()).m_WolfmanWall_new("wolfman_wall.anim","explosion.particle",m_position.m_x+20.0f,m_position.m_y-4.0f,37.5f,.0f,false,.0f),false);
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2( (new c_WolfmanWall()).m_WolfmanWall_new("wolfman_wall.anim","explosion.particle",m_position.m_x-20.0f,m_position.m_y-4.0f,-37.5f,.0f,false,180.0f),false);
	}
	/**
	 * Dive landing: shakes the camera, fires the side walls and opens a 20-unit window in which
	 * the boss can be jumped on.
	 */
	public final void p_StartWiggle(){
		bb_icemonkey.g_eng.p_PlaySound("wolfwall.sound",-1,1.0f,.0f,1.0f,0);
		bb_icemonkey.g_eng.p_PlaySound("falling_rock.sound",-1,1.0f,.0f,1.0f,0);
		bb_icemonkey.g_eng.m_camera.p_Shake(4.0f,4.0f);
		m_attack=6;
		m_recoverDelay=20.0f;
		m_applyGravity=true;
		p_StartAnim(91,2);
		p_FireWalls();
		m_canBeJumpedOn=true;
	}
	/**
	 * Each rush increases m_attackCount; p_RunRush idles after the third one.
	 */
	public final void p_StartRush(){
		p_TurnTowardsTarget();
		m_attackCount+=1;
		m_attack=3;
		m_lastAttack=m_attack;
		p_StartAnim(65,1);
	}
	public final void p_StartIdle(float t_delay){
		p_TurnTowardsTarget();
		p_StartAnim(44,2);
		m_attack=2;
		m_attackDelay=t_delay;
	}
	/**
	 * Resets m_attackCount for use as a fireball counter and arms the 30-unit chase timer read
	 * later by p_RunFollow. The animation varies with hit points 1 to 3.
	 */
	public final void p_StartPunch(){
		p_TurnTowardsTarget();
		m_attack=8;
		m_lastAttack=m_attack;
		m_attackCount=0;
		m_followDelay=30.0f;
		if(m_hitPoints==1){
			p_StartAnim(57,2);
		}else{
			if(m_hitPoints==2){
				p_StartAnim(58,2);
			}else{
				if(m_hitPoints==3){
					p_StartAnim(59,2);
				}
			}
		}
	}
	public final void p_StartFollow(){
		// Speed grows 25% per lost hit point: at 3, 2 and 1 HP the modifier is 1.0, 1.25 and 1.5,
		// giving a top speed of 16, 20 and 24.
		float t_speedMod=1.0f+(float)(3-m_hitPoints)*.25f;
		p_TurnTowardsTarget();
		m_maxSpeed.m_x=16.0f*t_speedMod;
		m_attack=11;
		p_StartAnim(63,2);
	}
	/**
	 * Freezes horizontal motion and gravity so the later take-off can lift the boss straight up.
	 */
	public final void p_StartSuperman(){
		bb_icemonkey.g_eng.p_PlaySound("wolfman.sound",-1,1.0f,.0f,1.0f,0);
		p_StartAnim(84,1);
		m_velocity.m_x=.0f;
		m_acceleration.m_x=.0f;
		m_maxSpeed.m_x=.0f;
		m_facing=1.0f;
		m_attack=4;
		m_lastAttack=4;
		m_applyGravity=false;
	}
	/**
	 * Picks the follow-up from m_lastAttack. At 0 (first call) the hidden boss is moved 0.75
	 * screen widths right and revealed mid-rush. The chain runs rush to punch; after a punch it
	 * rushes again until two punches have passed, then chases, and a dive resets the counters and
	 * starts over with a rush.
	 */
	public final void p_NextAttack(){
		if(m_lastAttack==0){
			m_position.m_x+=bb_icemonkey.g_eng.p_sourceScreenSize().m_x*.75f;
			m_isVisible=true;
			m_attackCount=0;
			m_hurtsPlayer=1;
			p_StartRush();
		}else{
			if(m_lastAttack==10){
				p_StartIdle(2.0f);
			}else{
				if(m_lastAttack==3){
					p_StartPunch();
				}else{
					if(m_lastAttack==8){
						m_sequenceCount+=1;
						if(m_sequenceCount>=2){
							p_StartFollow();
						}else{
							m_attackCount=0;
							p_StartRush();
						}
					}else{
						if(m_lastAttack==11){
							p_StartSuperman();
						}else{
							if(m_lastAttack==4){
								m_sequenceCount=0;
								m_attackCount=0;
								p_StartRush();
							}
						}
					}
				}
			}
		}
	}
	public final void p_OnCollisionFloor(boolean t_justHitFloor,int t_tileFlag){
		super.p_OnCollisionFloor(t_justHitFloor,t_tileFlag);
		// Only the landing frame matters. A dead boss starts dying, an uppercut landing goes to
		// state 10, a dive landing starts the wiggle, and a recovery landing picks the next
		// attack.
		if(t_justHitFloor){
			bb_icemonkey.g_eng.p_PlaySound("land.sound",-1,1.0f,.0f,1.0f,0);
			if(m_hitPoints<=0){
				p_StartDead();
			}else{
				if(m_attack==1){
					p_StartAnim(49,1);
					m_attack=10;
				}else{
					if(m_attack==5){
						p_StartWiggle();
					}else{
						if(m_attack==9){
							p_NextAttack();
						}
					}
				}
			}
		}
	}
	/**
	 * Both helpers are hidden and disabled first, then re-enabled only for the current state. The
	 * fist appears during the uppercut rise or on superman frame 1, 8 units ahead and 24 up. The
	 * wall lies under the boss during the dive, or stands 24 units ahead on rush frame 1, rotated
	 * 0 when facing right and 180 when facing left.
	 */
	public final void p_UpdateFistAndWallPositions(){
		m_fist.m_isVisible=false;
		m_fist.m_isActive=false;
		m_fist.m_hasObjectCollision=false;
		m_wall.m_isVisible=false;
		m_wall.m_isActive=false;
		m_wall.m_hasObjectCollision=false;
		if(m_attack==1 && m_action==89 || m_attack==4 && m_anim.p_GetRelativeFrame()==1){
			m_fist.m_isVisible=true;
			m_fist.m_isActive=true;
			m_fist.m_rotation=90.0f;
			m_fist.m_position.m_x=m_position.m_x+8.0f*m_facing;
			m_fist.m_position.m_y=m_position.m_y-24.0f;
			m_fist.m_hasObjectCollision=true;
		}
		if(m_attack==5){
			m_wall.m_isVisible=true;
			m_wall.m_isActive=true;
			m_wall.m_rotation=-90.0f;
			m_wall.m_position.m_x=m_position.m_x;
			m_wall.m_position.m_y=m_position.m_y+16.0f;
			m_wall.m_hasObjectCollision=true;
		}
		if(m_attack==3 && m_action==65 && m_anim.p_GetRelativeFrame()==1){
			m_wall.m_isVisible=true;
			m_wall.m_isActive=true;
			m_wall.m_rotation=90.0f-m_facing*90.0f;
			m_wall.m_position.m_x=m_position.m_x+m_facing*24.0f;
			m_wall.m_position.m_y=m_position.m_y;
			m_wall.m_hasObjectCollision=true;
		}
		// The shared wall hurts the player only while it is active as the dive or rush wall.
		if(m_wall.m_isActive){
			m_wall.m_hurtsPlayer=1;
		}else{
			m_wall.m_hurtsPlayer=0;
		}
		// Copying the current position into the last position means the helpers show no movement
		// between frames, even though they jump to the boss each update.
		m_fist.m_lastPosition.m_x=m_fist.m_position.m_x;
		m_fist.m_lastPosition.m_y=m_fist.m_position.m_y;
		m_wall.m_lastPosition.m_x=m_wall.m_position.m_x;
		m_wall.m_lastPosition.m_y=m_wall.m_position.m_y;
	}
	public final void p_StartUppercut(){
		p_TurnTowardsTarget();
		m_velocity.m_x=.0f;
		m_acceleration.m_x=.0f;
		m_velocity.m_x=.0f;
		m_attack=1;
		// Refreshes the helpers at once for the new state instead of waiting for the next update.
		p_UpdateFistAndWallPositions();
		p_StartAnim(88,1);
	}
	public final void p_CheckUppercut(){
		if(!m_isDead){
			if(m_attack==2 || m_attack==8 || m_attack==7 || m_attack==11){
				// Fires only when the player is airborne, above the boss, moving downward
				// (positive y velocity) and alive. The player must also be within 1.5 tiles
				// horizontally and 3 tiles vertically.
				if(!bb_blooLogic.g_BLOO.m_onGround && !(bb_blooLogic.g_BLOO.m_position.m_y>=m_position.m_y) && !(bb_blooLogic.g_BLOO.m_velocity.m_y<=.0f) && !bb_blooLogic.g_BLOO.m_isDead){
					float t_distX=bb_math2.g_Abs2(m_position.m_x-bb_blooLogic.g_BLOO.m_position.m_x);
					float t_distY=bb_math2.g_Abs2(m_position.m_y-bb_blooLogic.g_BLOO.m_position.m_y);
					if(t_distX<bb_icemonkey.g_eng.m_map.m_tileSize.m_x*1.5f && t_distY<(float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y*3)){
						p_StartUppercut();
					}
				}
			}
		}
	}
	public final void p_RunUppercut(){
		// Once the rise of action 89 stops (y velocity at or above zero), the falling animation
		// takes over.
		if(m_action==89){
			if(m_velocity.m_y>=.0f){
				p_StartAnim(31,2);
			}
		}
	}
	public final void p_RunRush(){
		m_anim.p_GetRelativeFrame();
		// On the first rush frame past the border, the boss brakes with acceleration against its
		// facing: 20 at full health, otherwise 20 × 1.75 = 35.
		if(m_action==65 && m_anim.p_GetRelativeFrame()==1){
			if(m_facing==-1.0f && m_position.m_x<m_cameraSpot.m_position.m_x-(float)m_RUSH_BORDER || m_facing==1.0f && m_position.m_x>m_cameraSpot.m_position.m_x+(float)m_RUSH_BORDER){
				if(m_hitPoints==3){
					m_acceleration.m_x=-m_facing*20.0f;
				}else{
					m_acceleration.m_x=-m_facing*20.0f*1.75f;
				}
				p_StartAnim(10,1);
				if(m_onGround){
					bb_icemonkey.g_eng.p_PlaySound("wolfbreak.sound",-1,1.0f,.0f,1.0f,0);
					bb_icemonkey.g_eng.p_SpawnParticle2("small_explosion.particle",m_position.m_x,m_position.m_y+10.0f,.0f,.0f,95,true,1.0f,1.0f);
				}
			}
		}
		// The brake ends once velocity is zero or reversed relative to facing; the boss then
		// either chains another rush or idles for 6 units after three.
		if(m_action==10 && (m_facing==-1.0f && m_velocity.m_x>=.0f || m_facing==1.0f && m_velocity.m_x<=.0f)){
			m_acceleration.m_x=.0f;
			m_velocity.m_x=.0f;
			p_TurnTowardsTarget();
			if(m_attackCount<3){
				p_StartRush();
			}else{
				p_StartIdle(6.0f);
			}
		}
	}
	public final void p_RunIdle(){
		m_attackDelay-=bb_icemonkey.g_eng.m_sync;
		if(m_attackDelay<=.0f){
			p_NextAttack();
		}
	}
	/**
	 * Starts the dive from above the screen: it snaps x to the target's x and falls at 30.
	 */
	public final void p_StartFly(){
		bb_icemonkey.g_eng.p_PlaySound("wolffly.sound",-1,1.0f,.0f,1.0f,0);
		p_StartAnim(37,2);
		m_attack=5;
		m_velocity.m_y=30.0f;
		m_position.m_x=m_target.m_position.m_x;
	}
	public final void p_RunSuperman(){
		// Triggers once the boss is more than half a screen height plus 64 above the camera spot.
		if(m_position.m_y<m_cameraSpot.m_position.m_y-bb_icemonkey.g_eng.p_sourceScreenSize().m_y*.5f-64.0f){
			p_StartFly();
		}
	}
	public final void p_RunFly(){
		// World and slope collision come back only below the camera spot, so the dive passes
		// through terrain above it.
		if(m_position.m_y>m_cameraSpot.m_position.m_y){
			m_hasWorldCollision=true;
			m_hasSlopeCollision=true;
		}
	}
	public final void p_StartRecover(){
		m_attack=9;
		m_hurtCounter=.0f;
		m_canBeJumpedOn=false;
		p_StartAnim(60,1);
	}
	public final void p_RunWiggle(){
		m_recoverDelay-=bb_icemonkey.g_eng.m_sync;
		if(m_recoverDelay<=.0f){
			p_StartRecover();
		}
	}
	public final void p_RunFollow(){
		if(m_target.m_position.m_x<m_position.m_x){
			m_facing=-1.0f;
		}else{
			m_facing=1.0f;
		}
		// Same modifier as p_StartFollow: the acceleration toward the target is 8, 10 or 12 at 3,
		// 2 or 1 HP.
		float t_speedMod=1.0f+(float)(3-m_hitPoints)*.25f;
		m_acceleration.m_x=m_facing*8.0f*t_speedMod;
		m_followDelay-=bb_icemonkey.g_eng.m_sync;
		if(m_followDelay<=.0f){
			p_StartSuperman();
		}
	}
	/**
	 * Nulls the helper references after destroying them; later code that uses m_fist or m_wall
	 * would then fail.
	 */
	public final void p_DestroyBodyParts(){
		m_fist.p_Destroy();
		m_wall.p_Destroy();
		m_fist=null;
		m_wall=null;
	}
	public final void p_FinallyDead(){
		super.p_FinallyDead();
		// The star pops upward at -24 from the boss's position and, when collected, locks the
		// camera back to the player.
		c_Star t_star=(new c_Star()).m_Star_new((new c_Vector2()).m_Vector_new(m_position.m_x,m_position.m_y),(new c_Vector2()).m_Vector_new(.0f,-24.0f),false);
		t_star.m_lockCameraToPlayerOnCollect=true;
		bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle",m_position.m_x,m_position.m_y,.0f,.0f,95,true,1.0f,1.0f);
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2( t_star,false);
		bb_icemonkey.g_eng.p_PlaySound("star_appear.sound",-1,1.0f,.0f,1.0f,0);
		bb_icemonkey.g_eng.p_PlaySound("explode.sound",-1,1.0f,.0f,1.0f,0);
		bb_icemonkey.g_eng.m_camera.p_Shake(2.0f,2.0f);
		p_DestroyBodyParts();
		p_Destroy();
	}
	public final void p_RunDead(){
		m_attackDelay-=bb_icemonkey.g_eng.m_sync;
		if(m_attackDelay<=.0f){
			p_FinallyDead();
		}
	}
	/**
	 * Order matters: the helpers are placed before the uppercut check and the state step, and the
	 * hurt blink timer counts down last. States 8, 9 and 10 have no per-frame handler here.
	 */
	public final void p_Update2(){
		super.p_Update2();
		p_UpdateFistAndWallPositions();
		p_CheckUppercut();
		if(m_attack==1){
			p_RunUppercut();
		}else{
			if(m_attack==3){
				p_RunRush();
			}else{
				if(m_attack==2){
					p_RunIdle();
				}else{
					if(m_attack==4){
						p_RunSuperman();
					}else{
						if(m_attack==5){
							p_RunFly();
						}else{
							if(m_attack==6){
								p_RunWiggle();
							}else{
								if(m_attack==11){
									p_RunFollow();
								}else{
									if(m_attack==12){
										p_RunDead();
									}
								}
							}
						}
					}
				}
			}
		}
		if(m_hurtCounter>.0f){
			m_hurtCounter-=bb_icemonkey.g_eng.m_sync;
		}
	}
	/**
	 * Each hit starts a 20-unit blink and cuts any wiggle to 3 units. At zero HP the boss stops
	 * hurting the player, stops time for 1.5 and stops the music; death begins on the next
	 * landing.
	 */
	public final void p_HitByPlayer(c_Actor t_player){
		bb_icemonkey.g_eng.p_PlaySound("bosshit.sound",-1,1.0f,.0f,1.0f,0);
		p_StartAnim(43,1);
		m_hurtCounter=20.0f;
		m_recoverDelay=3.0f;
		m_hitPoints-=1;
		m_spawnHeart=true;
		if(m_hitPoints<=0){
			m_hurtsPlayer=0;
			m_canBeJumpedOn=false;
			bb_icemonkey.g_eng.p_StopTime(1.5f,null);
			bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
		}
	}
	public final void p_Render(){
		if(!m_isVisible){
			return;
		}
		float t_alpha=1.0f;
		if(m_hurtCounter>.0f){
			// Blinks to 75% alpha when the integer part of counter × 1.5 mod 2 is 1. For example,
			// 18.5 gives 27.75 mod 2 = 1.75, which rounds down to 1, so it is dimmed; 20 gives 0,
			// full alpha.
			if((int)(m_hurtCounter*1.5f%2.0f)==1){
				t_alpha=.75f;
			}
		}
		// On the wind-up frame of a rush or superman, the drawn x jitters by a sine term in the
		// range -1 to 1.
		if(m_attack==3 && m_action==65 && m_anim.p_GetRelativeFrame()==0 || m_attack==4 && m_action==84 && m_anim.p_GetRelativeFrame()==0){
			m_screenPosition.m_x+=(float)Math.sin((double)(bb_icemonkey.g_eng.m_runningTime*10.0f));
		}
		m_anim.p_Render4(m_screenPosition,m_rotation,(int)m_facing,t_alpha,null,-1);
	}
	public final void p_FireBall(){
		float t_x=m_position.m_x+m_facing*20.0f;
		float t_y=m_position.m_y-4.0f;
		// A straight shot uses facing × 90 + 360, which reduces to 90 for facing 1 (450 mod 360)
		// or 270 for facing -1. At 1 HP or below, the angle aims at a point 8 above the target and
		// the spawn point is shifted along it.
		float t_angle=m_facing*90.0f+360.0f;
		if(m_hitPoints<=1){
			float t_dx=m_target.m_position.m_x-t_x;
			float t_dy=(m_target.m_position.m_y-8.0f-t_y);
			t_angle=(bb_helper.g_GetAngleFromDirection(t_dx,t_dy)+360.0f)%360.0f;
			t_x+=bb_icemonkey.g_eng.p_SinValue((int)t_angle)*16.0f-16.0f*m_facing;
			t_y+=bb_icemonkey.g_eng.p_CosValue((int)t_angle)*8.0f;
		}
		t_angle%=360.0f;
		bb_icemonkey.g_eng.p_PlaySound("wolfball.sound",-1,1.0f,.0f,1.0f,0);
		bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2( (new c_WolfmanBall()).m_WolfmanBall_new("wolfman_ball.anim","small_explosion.particle",t_x,t_y,bb_icemonkey.g_eng.p_SinValue((int)t_angle)*30.0f,bb_icemonkey.g_eng.p_CosValue((int)t_angle)*30.0f,false,90.0f-t_angle),false);
		m_attackCount+=1;
	}
	public final void p_CheckFireBall(){
		// Six fireballs per punch state, then a 4-unit idle, after which p_NextAttack sees
		// m_lastAttack 8.
		if(m_attackCount<6){
			p_FireBall();
		}else{
			p_StartIdle(4.0f);
		}
	}
	public final void p_RushJump(){
		bb_icemonkey.g_eng.p_PlaySound("wolfwall.sound",-1,1.0f,.0f,1.0f,0);
		m_specialAnimRunning=true;
		m_acceleration.m_x=.0f;
		// The dash speed is 40 at full health, otherwise 55. At 1 HP or below, a random draw of
		// exactly 1.0 also adds a hop of -25.
		if(m_hitPoints==3){
			m_maxSpeed.m_x=40.0f;
		}else{
			m_maxSpeed.m_x=55.0f;
		}
		m_velocity.m_x=m_facing*m_maxSpeed.m_x;
		if(m_hitPoints<=1 && bb_random.g_Rnd2(.0f,2.0f)==1.0f){
			m_velocity.m_y=-25.0f;
		}
	}
	/**
	 * Disabling world and slope collision lets the boss rise past terrain until p_RunSuperman
	 * starts the dive.
	 */
	public final void p_TakeOff(){
		bb_icemonkey.g_eng.p_PlaySound("wolfwall.sound",-1,1.0f,.0f,1.0f,0);
		m_velocity.m_y=-30.0f;
		m_hasWorldCollision=false;
		m_hasSlopeCollision=false;
	}
	public final void p_RecoverJump(){
		if(m_spawnHeart){
			float t_velX;
			// The heart is thrown toward the arena center, at ±5 horizontally and -16 vertically,
			// and only once per hit.
			if(m_position.m_x<m_cameraSpot.m_position.m_x){
				t_velX=5.0f;
			}else{
				t_velX=-5.0f;
			}
			bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2( (new c_Heart()).m_Heart_new((new c_Vector2()).m_Vector_new(m_position.m_x,m_position.m_y-16.0f),(new c_Vector2()).m_Vector_new(t_velX,-16.0f),false),false);
			m_spawnHeart=false;
		}
		p_Jump(1.0f,"enemy_jump.sound",false);
	}
}
