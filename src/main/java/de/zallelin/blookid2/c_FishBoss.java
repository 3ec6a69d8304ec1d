package de.zallelin.blookid2;

class c_FishBoss extends c_Boss {

  float m_flossenSpeed = 0.0F;
  c_Actor m_cameraSpot = null;
  c_Actor m_eiszapfen = null;

  c_ResourceTexture m_hinterFlosse = null;
  c_ResourceTexture m_flosse = null;
  
  c_Actor m_activationSpot = null;
  c_SpawnZapfenCallback m_spawnZapfenCallback = null;

  float m_LEFT_BORDER = 0.0F;
  float m_RIGHT_BORDER = 0.0F;
  float m_UPPER_BORDER = 0.0F;
  float m_LOWER_BORDER = 0.0F;

  int m_attackCount = 0;
  
  float m_hurtCounter = 0.0F;
  
  c_Vector2 m_renderOffset = new c_Vector2().m_Vector_new2();
  float m_flossenOffset = 0.0F;

  public final c_FishBoss m_FishBoss_new() {
    super.m_Boss_new();
    this.p_InitAnim("fishboss.anim");
    this.m_canBeKilled = false;
    this.m_canBeJumpedOn = false;
    this.m_facePlayerOnActivate = false;
    this.m_facing = -1.0F;
    this.m_attack = 0;
    this.m_lastAttack = 0;
    this.m_hitPoints = 3;
    this.m_makesBubbles = false;
    this.m_applyGravity = false;
    this.m_waterMultiplier = 1.0F;
    this.m_canStandOnMovingPlatform = false;
    this.m_hasSlopeCollision = false;
    this.m_isVisible = false;
    this.m_hurtsPlayer = 0;
    this.m_achievementType = 18;
    // the boss adds one star to the level total
    bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL++;
    this.m_flossenSpeed = 120.0F;
    return this;
  }

  public final void p_CheckEiszapfen() {
    this.m_eiszapfen = bb_std_lang.as(c_Actor.class,
        bb_icemonkey.g_eng.p_GetRenderLayer("100").p_FindObject("eiszapfen"));
  }

  @Override
  public final void p_OnActivated() {
    super.p_OnActivated();

    // let camera follow us now
    bb_icemonkey.g_eng.m_camera.p_Follow(this.m_cameraSpot, 0.125F, 0.5F, 2, 1, 0, 0);

    // let the Bossintro happen
    bb_icemonkey.g_eng.p_PerformWithDelay(10.0F, new c_BossReadyCallback().m_BossReadyCallback_new(this), false);
    // Caches the stalactite from layer "100"; it becomes null once none is found or after it is
    // exploded.
    this.p_CheckEiszapfen();
  }

  @Override
  public final void p_PreloadAssets() {
    super.p_PreloadAssets();
    this.m_hinterFlosse = bb_std_lang.as(c_ResourceTexture.class,
        bb_icemonkey.g_eng.p_GetResource("fishboss_hinterflosse.texture", false));
    this.m_flosse = bb_std_lang.as(c_ResourceTexture.class,
        bb_icemonkey.g_eng.p_GetResource("fishboss_flosse.texture", false));
    bb_icemonkey.g_eng.p_GetResource("tomatenshot.sound", false);
    bb_icemonkey.g_eng.p_GetResource("eiszapfenPlatform.anim", false);
    bb_icemonkey.g_eng.p_GetResource("eiszapfen.anim", false);
    bb_icemonkey.g_eng.p_GetResource("small_zapfen.anim", false);
    bb_icemonkey.g_eng.p_GetResource("ice_smoke.particle", false);
    bb_icemonkey.g_eng.p_GetResource("star_appear.sound", false);
    bb_icemonkey.g_eng.p_GetResource("explode.sound", false);
    bb_icemonkey.g_eng.p_GetResource("dash.sound", false);
    bb_icemonkey.g_eng.p_GetResource("fishboss_dash.sound", false);
    bb_icemonkey.g_eng.p_GetResource("spikeblock.sound", false);
    bb_icemonkey.g_eng.p_GetResource("stalaktit_particle.particle", false);
    bb_icemonkey.g_eng.p_GetResource("falling_splitter.particle", false);
    bb_icemonkey.g_eng.p_GetResource("falling_rock.sound", false);
  }

  @Override
  public final void p_InitWorldPosition(float worldX, float worldY) {
    // this is the zero position for the fishboss
    this.m_activationSpot = new c_Actor().m_Actor_new();
    this.m_activationSpot.m_position.m_x = worldX;
    this.m_activationSpot.m_position.m_y = worldY;
    this.m_spawnZapfenCallback = new c_SpawnZapfenCallback().m_SpawnZapfenCallback_new(this.m_activationSpot);

    // this is where the camera will follow us
    this.m_cameraSpot = new c_Actor().m_Actor_new();
    this.m_cameraSpot.m_position.m_x = worldX;
    this.m_cameraSpot.m_position.m_y = worldY;

    // invoke parent
    super.p_InitWorldPosition(worldX, worldY);

    // The resting position sits 40 below the activation spot, which is below the 24-unit swim
    // band, so the fish starts out of sight.
    this.m_position.m_y = this.m_activationSpot.m_position.m_y + 40.0F;
    // store borders - so we know which direction we can swim into
    this.m_LEFT_BORDER = this.m_activationSpot.m_position.m_x
        - (bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_X + this.m_anim.m_template.m_texture.m_frameSize.m_x * 0.5F);
    this.m_RIGHT_BORDER = this.m_activationSpot.m_position.m_x
        + (bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_X + this.m_anim.m_template.m_texture.m_frameSize.m_x * 0.5F);
    // The swim band runs from the activation spot's height down 24 units; swims are clamped to it
    // and stomps and jumps start from its bottom.
    this.m_UPPER_BORDER = this.m_activationSpot.m_position.m_y;
    this.m_LOWER_BORDER = this.m_activationSpot.m_position.m_y + 24.0F;
  }

  public final void p_StartJumpAttackFly() {
    this.m_attack = 6;
    this.m_applyGravity = true;
    this.m_velocity.m_y = -30.0F;
    this.m_acceleration.m_y = 0.0F;
    this.m_attackCount++;
  }

  @Override
  public final void p_OnLeaveWater(float worldX, float worldY) {
    super.p_OnLeaveWater(worldX, worldY);
    // Only the edge-of-screen approach (attack 5) turns into a flight when the fish breaks the
    // surface; other states leaving the water keep their state.
    if (this.m_attack == 5) {
      this.p_StartJumpAttackFly();
    }
  }

  public final void p_SpawnHeart() {
    float vx;
    if (this.m_position.m_x < this.m_target.m_position.m_x) {
      vx = 8.0F;
    }
    else {
      vx = -8.0F;
    }
    bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(new c_Heart().m_Heart_new(
        new c_Vector2().m_Vector_new(this.m_position.m_x, this.m_position.m_y - 32.0F),
        new c_Vector2().m_Vector_new(vx, -16.0F), false), false);
  }

  public final void p_StartJumpAttackDone() {
    this.m_hurtsPlayer = 1;
    this.m_attack = 7;
    this.m_applyGravity = false;
    this.m_acceleration.m_y = 0.0F;
  }

  @Override
  public final void p_OnEnterWater(float worldX, float worldY) {
    super.p_OnEnterWater(worldX, worldY);
    if (this.m_attack == 8) {
      this.p_SpawnHeart();
    }
    // Both the normal jump flight and the flight after a hit end when the fish re-enters the
    // water; the heart is spawned first, so it only comes from a hit landing.
    if (this.m_attack == 6 || this.m_attack == 8) {
      this.p_StartJumpAttackDone();
    }
  }

  /**
   * Facing must be exactly -1 or 1 for the position to be set; any other value only gets negated,
   * so this relies on m_facing never being anything else.
   */
  public final void p_PositionOnBorder() {
    // first choose the position
    if (this.m_facing == -1.0F) {
      this.m_position.m_x = this.m_LEFT_BORDER;
    }
    else if (this.m_facing == 1.0F) {
      this.m_position.m_x = this.m_RIGHT_BORDER;
    }
    // flip facing - also makes it possible to just call this method and the
    // attack will make sure it makes the starting-move towards the target
    this.m_facing = -this.m_facing;
  }

  public final void p_StartSwim() {
    this.p_PositionOnBorder();
    this.m_isVisible = true;
    this.m_maxSpeed.m_x = 40.0F;
    // The swim starts at half of maxSpeed (20 units) toward the centre, since facing has just been
    // flipped.
    this.m_velocity.m_x = this.m_facing * this.m_maxSpeed.m_x * 0.5F;
    this.m_attack = 2;
    this.m_applyGravity = false;
    this.m_flossenSpeed = 120.0F;
    this.p_CheckEiszapfen();
    // When no stalactite is present, swims count toward the switch to a head stomp; with one
    // present the fish keeps swimming at it.
    if (this.m_eiszapfen == null) {
      this.m_attackCount++;
    }
    bb_icemonkey.g_eng.p_PlaySound("dash.sound", -1, 1.0F, 0.0F, 1.0F, 0);
  }

  public final void p_StartHeadStomp() {
    this.p_PositionOnBorder();
    // determine how far we want to swim
    float dx = bb_math2.g_Abs2(this.m_target.m_position.m_x - this.m_position.m_x);

    // position fish in right height
    this.m_position.m_y = this.m_LOWER_BORDER;

    this.m_maxSpeed.m_x = 40.0F;
    // Horizontal speed grows with distance to the target (dx * 0.095), so the gravity arc lands
    // close to where the target stood.
    this.m_velocity.m_x = this.m_facing * dx * 0.095F;
    this.m_velocity.m_y = -55.0F;
    this.m_acceleration.m_y = 0.0F;
    this.m_applyGravity = true;
    this.m_attack = 3;
    bb_icemonkey.g_eng.m_camera.p_Shake(0.0F, 2.0F);
    bb_icemonkey.g_eng.p_PlaySound("fishboss_dash.sound", -1, 1.0F, 0.0F, 1.0F, 0);
    this.m_attackCount++;
  }

  public final void p_StartJumpAttack() {
    this.p_CheckEiszapfen();
    // With a stalactite present and the target in water, swimming into the stalactite is preferred
    // so it can be destroyed.
    if (this.m_eiszapfen != null && this.m_target.p_IsInLiquid()) {
      this.m_attackCount = 0;
      this.p_StartSwim();
    }
    else {
      this.m_attack = 5;
      this.p_PositionOnBorder();
      this.m_flossenSpeed = 200.0F;
      // SideEffect: positionOnBorder flipped direction. so it is now ok to
      // calculate the x position of the fishboss
      this.m_position.m_x = this.m_activationSpot.m_position.m_x - this.m_facing
          * bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_X;
      this.m_position.m_y = this.m_LOWER_BORDER;
      this.m_maxSpeed.m_x = 40.0F;
      this.m_acceleration.m_y = 0.0F;
      this.m_velocity.m_x = this.m_facing * this.m_maxSpeed.m_x * 0.6F;
      this.m_velocity.m_y = 0.0F;
      this.m_applyGravity = false;
      bb_icemonkey.g_eng.p_PlaySound("dash.sound", -1, 1.0F, 0.0F, 1.0F, 0);
    }
  }
  
  @Override
  public final void p_NextAttack() {
    // show fish
    this.m_isVisible = true;
    this.m_hurtsPlayer = 1;
    // see which attack to choose next
    switch (this.m_lastAttack) {
      case 1:
      case 2: // swimming from the border
        // see if we should swim again or smash the target
        if (this.m_attackCount < 2) {
          this.p_StartSwim();
        }
        else {
          this.m_attackCount = 0;
          this.p_StartHeadStomp(); // smash the target
        }
        break;
      case 4: // if we finally hit the ground after the head-stomp
        if (this.m_attackCount < 2) {
          this.p_StartHeadStomp();
        }
        else {
          this.m_attackCount = 0;
          this.p_StartJumpAttack();
        }
        break;
      case 0:
      case 7: // or if the jump attack was done
        // we might decide to make another jump from behind the screen
        if (this.m_attackCount < 3) {
          this.p_StartJumpAttack();
        }
        else {
          this.m_attackCount = 0;
          this.p_StartSwim();
        }
        break;
    }

    // remember last attack
    this.m_lastAttack = this.m_attack;
  }

  @Override
  public final void p_Render() {
    if (this.m_isVisible) {
      // first choose alpha
      float alpha = 1.0F;
      if (this.m_hurtCounter > 0.0F) {
        // While hurt, alpha switches between 1 and 0.75 about every 0.67 time units (hurtCounter *
        // 1.5 toggles parity); for example hurtCounter 20 gives 30, which is even, so the fish is
        // fully opaque.
        if ((int) (this.m_hurtCounter * 1.5F) % 2 == 1) {
          alpha = 0.75F;
        }
      }
      // calc rotate offset for all attachments
      bb_helper.g_RotatePoint(-18.0F, 4.0F * this.m_facing, this.m_rotation, 1.0F, this.m_renderOffset);
      // render
      float opa = (float)Math.sin(this.m_flossenOffset * bb_std_lang.D2R);
      float ang = (float)Math.sin((this.m_flossenOffset * 0.5F + 90.0F) * bb_std_lang.D2R);
      this.m_hinterFlosse.p_Render2(this.m_screenPosition.m_x+this.m_renderOffset.m_x*this.m_facing, this.m_screenPosition.m_y+this.m_renderOffset.m_y*this.m_facing, 0, this.m_rotation+ang*5.0F,
          this.m_facing * (0.8F + 0.2F * opa),
          1.0F, alpha, -1);
      this.m_anim.p_Render4(this.m_screenPosition, this.m_rotation, (int) this.m_facing, alpha, null, -1);
      // calc rotate offset
      bb_helper.g_RotatePoint(5.0F, 10.0F * this.m_facing, this.m_rotation, 1.0F, this.m_renderOffset);
      opa = (float)Math.sin((this.m_flossenOffset + 90.0F) * bb_std_lang.D2R);
      ang = (float)Math.sin((this.m_flossenOffset * 0.5F + 180.0F) * bb_std_lang.D2R);
      this.m_flosse.p_Render2(this.m_screenPosition.m_x+this.m_renderOffset.m_x*this.m_facing, this.m_screenPosition.m_y+this.m_renderOffset.m_y*this.m_facing, 0, this.m_rotation+ang*5.0F,
          this.m_facing * (0.8F + 0.2F * opa),
          1.0F,  alpha, -1);
    }
  }

  @Override
  public final void p_FinallyDead() {
    // called when fish is finally dead
    super.p_FinallyDead();
    // make heart jump out first
    this.p_SpawnHeart();
    // spawn the star
    c_Star star = new c_Star().m_Star_new(new c_Vector2().m_Vector_new(this.m_position.m_x, this.m_position.m_y),
        new c_Vector2().m_Vector_new(0.0F, -36.0F), false);
    star.m_lockCameraToPlayerOnCollect = true;
    bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(star, false);
    // play both sounds
    bb_icemonkey.g_eng.p_PlaySound("star_appear.sound", -1, 1.0F, 0.0F, 1.0F, 0);
    bb_icemonkey.g_eng.p_PlaySound("explode.sound", -1, 1.0F, 0.0F, 1.0F, 0);
    bb_icemonkey.g_eng.m_camera.p_Shake(2.0F, 2.0F);
    // do explosion graphic
    for (int i = 0; i <= 10; i++) {
      float a = bb_random.g_Rnd2(0.0F, 360.0F);
      float l = bb_random.g_Rnd2(10.0F, 30.0F);
      bb_icemonkey.g_eng.p_SpawnParticle2("explosion.particle", this.m_position.m_x + (float)Math.sin(bb_std_lang.D2R * a) * l,
          this.m_position.m_y + (float)Math.cos(bb_std_lang.D2R * a) * l, 0.0F, 0.0F, 95, true, 1.0F, 1.0F);
    }
    // turn off logic
    this.p_Destroy();
  }

  public final boolean p_BorderReached(float mx) {
    // The fish has to travel half a frame width plus mx beyond a border before it counts as
    // reached, so it leaves the screen fully before the next attack repositions it; the check
    // depends on the sign of the horizontal velocity.
    return (this.m_velocity.m_x > 0.0F && this.m_position.m_x > this.m_RIGHT_BORDER + this.m_anim.m_template.m_texture.m_frameSize.m_x * 0.5F
        + mx)
        || (this.m_velocity.m_x < 0.0F && this.m_position.m_x < this.m_LEFT_BORDER - this.m_anim.m_template.m_texture.m_frameSize.m_x * 0.5F
            - mx);
  }

  public final void p_CheckEiszapfenDestroy() {
    float dx = this.m_eiszapfen.m_position.m_x - this.m_position.m_x;
    float dy = this.m_eiszapfen.m_position.m_y - this.m_position.m_y;
    // The destroy area is 24 units wide and 8 units high on each side of the fish, which lets the
    // swim's vertical steering line up with the stalactite.
    if (bb_math2.g_Abs2(dx) < 24.0F && bb_math2.g_Abs2(dy) < 8.0F) {
      bb_std_lang.as(c_EiszapfenPlatform.class, this.m_eiszapfen).p_MakeExplode();
      this.m_eiszapfen = null;
    }
  }

  public final void p_RunSwim() {
    // A gentle wobble tied to x position: sine of x/10 scaled to plus or minus 2.5 degrees.
    this.m_rotation = ((float) Math.sin(this.m_position.m_x * 0.1F) * 2.5F);
    if (this.p_BorderReached(0.0F)) {
      // After p_NextAttack the state may no longer be 2, so steering below runs only if the fish
      // is still swimming.
      this.p_NextAttack();
    }
    if (this.m_attack == 2) {
      c_Actor steerTarget = this.m_target;
      if (this.m_eiszapfen != null) {
        steerTarget = this.m_eiszapfen;
      }
      // simple forward steering - we just make our movement smooth
      if (steerTarget.m_position.m_y < this.m_position.m_y) {
        this.m_acceleration.m_y = -4.0F;
      }
      else if (steerTarget.m_position.m_y > this.m_position.m_y) {
        this.m_acceleration.m_y = 4.0F;
      }
      this.m_velocity.m_y = bb_math2.g_Clamp2(this.m_velocity.m_y, -4.0F, 4.0F);
      // also position check
      this.m_position.m_y = bb_math2.g_Clamp2(this.m_position.m_y, this.m_UPPER_BORDER, this.m_LOWER_BORDER);
      // check for stalaktit
      if (steerTarget == this.m_eiszapfen) {
        this.p_CheckEiszapfenDestroy();
      }
    }
  }

  public final void p_RunHeadStomp() {
    // rotate fish into the direction she is swimming
    this.m_rotation = (m_velocity.m_y * m_facing) * -1.0F;
  }

  public final void p_RunHeadStompRecover() {
    this.m_rotation += this.m_facing * bb_icemonkey.g_eng.m_sync * -10.0F;
    if (this.p_BorderReached(0.0F)) {
      this.p_NextAttack();
    }
  }

  public final void p_RunJumpAttack() {
    this.m_rotation = (m_velocity.m_y * m_facing) * -1.0F;
    // accelerate upwards once the fish passed the point 160 units before the activation spot
    if ((this.m_facing == 1.0F && this.m_position.m_x > this.m_activationSpot.m_position.m_x - 160.0F)
        || (this.m_facing == -1.0F && this.m_position.m_x < this.m_activationSpot.m_position.m_x + 160.0F)) {
      // The upward acceleration keeps building each frame past this point, which sends the fish
      // out of the water and on to p_OnLeaveWater.
      this.m_acceleration.m_y -= 4.0F * bb_icemonkey.g_eng.m_sync;
    }
  }

  public final void p_RunJumpAttackFly() {
    // rotate fish greatly
    if (this.m_attackCount < 3) {
      // The third jump (attackCount reaches 3) spins the fish fast enough to flip belly-up;
      // earlier jumps only tilt it.
      this.m_rotation += bb_icemonkey.g_eng.m_sync * -10.0F * this.m_facing;
      this.m_canBeJumpedOn = false;
    }
    else {
      this.m_rotation += bb_icemonkey.g_eng.m_sync * 45.0F * this.m_facing;
      // bellyOnTop requires |rotation| above 90 and below 270, so it rules out magnitudes of 270 or
      // more in either spin direction.
      boolean bellyOnTop = (bb_math2.g_Abs2(this.m_rotation) > 90.0F && bb_math2.g_Abs2(this.m_rotation) < 270.0F);
      // The fish can be jumped on only while upside down during its own jump flight (attack 6);
      // after a hit (attack 8) it stays unjumpable until it touches water again.
      this.m_canBeJumpedOn = bellyOnTop && this.m_attack == 6;
      if (bellyOnTop) {
        this.m_hurtsPlayer = 2;
      }
      else {
        this.m_hurtsPlayer = 1;
      }
    }
  }

  public final void p_RunJumpAttackDone() {
    // rotate fish into the direction she is swimming
    this.m_rotation = (m_velocity.m_y * m_facing) * -1.0F;
    // slow down
    this.m_velocity.m_y = bb_helper.g_CalcInterpolate(this.m_velocity.m_y, 0.0F, 0.6F);
    // check if we reach a border
    if (this.p_BorderReached(30.0F)) {
      this.p_NextAttack();
    }
  }

  public final void p_RunDead() {
    // spin until the fish is below the lower border
    this.m_rotation += this.m_facing * 10.0F * bb_icemonkey.g_eng.m_sync;
    // Death finishes once the falling fish drops below the lower border, i.e. deeper than 24 units
    // under the activation spot.
    if (this.m_position.m_y > this.m_LOWER_BORDER) {
      this.p_FinallyDead();
    }
  }

  @Override
  public final void p_Update2() {
    super.p_Update2();
    // run state
    bb_debugInfo.g_AddDebugText("attack: "+String.valueOf(this.m_attack), bb_std_lang.emptyStringArray, "", 0, null);
    switch (this.m_attack) {
      case 0:
          // nothing
          break;
      case 1:
      case 2: // swim
        this.p_RunSwim();
        break;
      case 3: // going up in headstomp
        this.p_RunHeadStomp();
        break;
      case 4: // recover from landing
        this.p_RunHeadStompRecover();
        break;
      case 5: // swim at edge of screen ready for jumpattack
        this.p_RunJumpAttack();
        break;
      case 6: // jump attack flight
      case 8: // flight after being hit
        this.p_RunJumpAttackFly();
        break;
      case 7: // jump attack landed
        this.p_RunJumpAttackDone();
        break;
      case 9: // dead
        this.p_RunDead();
        break;
    }
    // make flossen wave
    this.m_flossenOffset += this.m_flossenSpeed * bb_icemonkey.g_eng.m_sync;
    // count down hurt counter
    if (this.m_hurtCounter > 0.0F) {
      this.m_hurtCounter -= bb_icemonkey.g_eng.m_sync;
    }
  }

  @Override
  public final void p_HitByPlayer(c_Actor who) {
    bb_icemonkey.g_eng.p_PlaySound("bosshit.sound", -1, 1.0F, 0.0F, 1.0F, 0);
    // The hurt counter drives the blinking alpha in p_Render and counts down in p_Update2.
    this.m_hurtCounter = 20.0F;
    this.m_hitPoints--;
    this.m_velocity.m_x *= 0.5F;
    this.m_velocity.m_y = -5.0F;
    this.m_acceleration.m_y = 0.0F;
    this.m_attack = 8;
    this.m_canBeJumpedOn = false; // not until water touch
    // State 9 replaces the hit flight set above, so a killing blow never spawns the heart on water
    // entry; p_FinallyDead spawns it instead.
    if (this.m_hitPoints <= 0) {
      // we died
      this.m_velocity.m_x = 0.0F;
      this.m_velocity.m_y = -5.0F;
      this.m_acceleration.m_x = 0.0F;
      this.m_acceleration.m_y = 0.0F;
      this.m_hurtsPlayer = 0;
      bb_icemonkey.g_eng.p_StopTime(1.5F, null);
      bb_icemonkey.g_eng.m_soundManager.p_StopTheMusic();
      GameGlobals.g_GAME.m_logic.p_IncEnemyKillCountThisLevel();
      this.m_attack = 9;
    }
  }

  @Override
  public final void p_OnCollisionSide(int moveX, int solidIndex) {
    // ignore walls
  }

  public final void p_SpawnSmallZapfen() {
    // create 4 timers, each of them spawns one small zapfen
    for (int i = 0; i <= 3; i++) {
      // The timers fire 0, 4, 8 and 12 time units apart, all sharing one callback built around the
      // activation spot.
      bb_icemonkey.g_eng.m_transitionManager.p_CreateTimer(i * 4.0F, this.m_spawnZapfenCallback, false);
    }
  }

  public final void p_SpawnEiszapfen() {
    // create new stalaktit object
    c_Eiszapfen e = new c_Eiszapfen().m_Eiszapfen_new();
    e.m_position.m_x = this.m_activationSpot.m_position.m_x;
    e.m_position.m_y = this.m_activationSpot.m_position.m_y - bb_icemonkey.g_eng.m_ACTIVATION_DISTANCE_Y;
    bb_icemonkey.g_eng.p_GetRenderLayer("100").p_Add2(e, false);
    e.p_OnActivated();
    e.p_StartFall2();
    this.p_CheckEiszapfen();
  }

  public final void p_FloorHitAfterHeadStomp() {
    // play sound
    if (this.m_attack == 3) {
      bb_icemonkey.g_eng.m_camera.p_Shake(1.0F, 1.0F);
      bb_icemonkey.g_eng.p_PlaySound("spikeblock.sound", -1, 1.0F, 0.0F,
          1.0F, 0);
      // check if we should spawn small zapfen or a big one
      if (this.m_attackCount == 1) {
        this.p_SpawnSmallZapfen();
      }
      // if no stalaktit is present then drop another one
      else if (this.m_eiszapfen == null) {
        this.p_SpawnEiszapfen();
      }
    }
    else if (this.m_isOnScreen) {
      bb_icemonkey.g_eng.p_PlaySound("spikeblock.sound", -1, 0.5F, 0.0F,
          1.0F, 0);
    }
    // set next state
    this.m_attack = 4;
    this.m_velocity.m_x = 15.0F * this.m_facing;
    this.m_velocity.m_y = -30.0F;
  }

  @Override
  public final void p_OnCollisionFloor(boolean collision, int solidIndex) {
    if (collision) {
      if (this.m_attack == 3 || this.m_attack == 4) {
        this.p_FloorHitAfterHeadStomp();
      }
    }
  }
}
