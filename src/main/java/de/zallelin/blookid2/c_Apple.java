/*
 * An enemy projectile for the tree boss. It is launched from the boss's mouth toward the player at
 * speed 20, flying without gravity or world collision. When it lands it rests until the player
 * comes within 16 units on both axes. If the player stands to its left at that moment, the apple
 * is kicked back toward the boss and reports the hit through p_AppleHit. If the player is anywhere
 * else, the apple is knocked away. Leaving the screen destroys it in every state.
 */
package de.zallelin.blookid2;

class c_Apple extends c_Enemy{
	c_TreeBoss m_boss = null;
	/**
	 * Phase codes used here: 0 is launched, 1 is knocked away by p_Kill, 2 is resting after
	 * p_OnCollisionFloor, and 3 is kicked back toward the boss.
	 */
	int m_state = 0;
	
	public final c_Apple m_Apple_new(c_TreeBoss boss, float x, float y){
		super.m_Enemy_new();
		p_InitAnim("apple.anim");
		this.m_boss = boss;

		this.m_hurtsPlayer = 3;
		this.m_hasSlopeCollision = false;
		this.m_hasWorldCollision = false;
		this.m_applyGravity = false;
		this.m_canBeJumpedOn = true;
		this.m_position.m_x = x;
		this.m_position.m_y = y;
		this.m_state = 0;
		// The launch point's height is the boss's y position plus the mouth's screen offset from
		// the boss. The angle from there to the player is split into x = sin and y = cos
		// components, then scaled to speed 20.
		float angle = bb_helper.g_GetAngleFromDirection(bb_blooLogic.g_BLOO.m_position.m_x - this.m_boss.m_position.m_x, bb_blooLogic.g_BLOO.m_position.m_y - (this.m_boss.m_position.m_y + (this.m_boss.m_mouth.m_screenPosition.m_y - this.m_boss.m_screenPosition.m_y)));
		this.m_velocity.m_x = (float)Math.sin(bb_std_lang.D2R * angle) * 20.0f;
		this.m_velocity.m_y = (float)Math.cos(bb_std_lang.D2R * angle) * 20.0f;
		// The horizontal speed limit equals the launch's own horizontal speed, so the flight is
		// not capped below it.
		this.m_maxSpeed.m_x = bb_math2.g_Abs2(this.m_velocity.m_x);
		return this;
	}
	
	public final c_Apple m_Apple_new2(){
		super.m_Enemy_new();
		return this;
	}
	
	@Override
	public final void p_OnCollisionFloor(boolean justHitFloor, int collisionIndex){
		// Passes false for justHitFloor whatever the caller sent. The apple then stops
		// horizontally, stays level and switches to the resting phase.
		super.p_OnCollisionFloor(false, collisionIndex);
		this.m_hasSlopeCollision = false;
		this.m_onGround = true;
		this.m_applyGravity = false;
		this.m_rotation = 0.0f;
		this.m_acceleration.m_x = 0.0f;
		this.m_velocity.m_x = 0.0f;
		this.m_state = 2;
	}
	
	@Override
	public final void p_Kill(boolean playerOnFire){
		this.m_onGround = false;
		this.m_applyGravity = true;
		this.m_canBeJumpedOn = false;
		this.m_hasWorldCollision = true;
		this.m_acceleration.m_x = 0.0f;
		this.m_acceleration.m_y = 0.0f;
		// The horizontal speed is clamped to plus or minus 5 and the apple gets a fixed upward
		// kick of -20. For example, vx 18 becomes 5.
		this.m_velocity.m_x = bb_math2.g_Clamp2(this.m_velocity.m_x, -5.0f, 5.0f);
		this.m_velocity.m_y = -20.0f;
		this.m_state = 1;
	}
	
	@Override
	public final void p_Update2(){
		super.p_Update2();
		if(this.m_isOnScreen){
			if(this.m_state == 2){
				float xDist = bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_x - this.m_position.m_x);
				float yDist = bb_math2.g_Abs2(bb_blooLogic.g_BLOO.m_position.m_y - this.m_position.m_y);
				// The proximity test applies only while resting: both distances must be under 16.
				if(xDist < 16.0f && yDist < 16.0f){
					this.m_state = 3;
					this.m_hasWorldCollision = false;
					this.m_applyGravity = true;
					this.m_onGround = false;
					float angle = bb_helper.g_GetAngleFromDirection(this.m_boss.m_position.m_x - 16.0f - this.m_position.m_x, this.m_boss.m_position.m_y + 12.0f - this.m_position.m_y);
					// If the player is left of the apple, it is aimed at the point (boss x - 16,
					// boss y + 12) at speed 35 with gravity off. Otherwise it is killed and sent
					// left at -10.
					if(bb_blooLogic.g_BLOO.m_position.m_x < this.m_position.m_x){
						this.m_maxSpeed.m_x = bb_math2.g_Abs2((float)Math.sin(bb_std_lang.D2R * angle) * 35.0f);
						this.m_velocity.m_x = (float)Math.sin(bb_std_lang.D2R * angle) * 35.0f;
						this.m_velocity.m_y = (float)Math.cos(bb_std_lang.D2R * angle) * 35.0f;
						this.m_applyGravity = false;
					}else{
						p_Kill(false);
						this.m_velocity.m_x = -10.0f;
					}
					bb_icemonkey.g_eng.p_PlaySound("stomp.sound", -1, 1.0f, 0.0f, 1.0f, 0);
					bb_icemonkey.g_eng.p_SpawnParticle2("hit.particle", this.m_position.m_x, this.m_position.m_y, 0.0f, 0.0f, 98, false, 1.0f, 1.0f);
				}
			}else{
				// Every phase except resting spins with x position. For example, x = 100 gives
				// -(400) % 360 = -40 degrees.
				this.m_rotation = -(this.m_position.m_x * 4.0f) % 360.0f;
			}
			if(this.m_state == 3){
				if(!this.m_isOnScreen){
					p_Destroy();
				}
				// Triggers once the apple moves right past boss x - 16. The bounce halves and
				// reverses vx (30 becomes -15), so vx > 0 fails on later frames.
				if(this.m_velocity.m_x > 0.0f && this.m_position.m_x > this.m_boss.m_position.m_x - 16.0f){
					this.m_velocity.m_x *= -0.5f;
					this.m_velocity.m_y = 0.0f;
					this.m_applyGravity = true;
					bb_icemonkey.g_eng.p_SpawnParticle2("hit.particle", this.m_position.m_x, this.m_position.m_y, 0.0f, 0.0f, 70, false, 1.0f, 1.0f);
					this.m_boss.p_AppleHit(this);
				}
			}
		}else{
			p_Destroy();
		}
	}
	
	@Override
	public final void p_HitPlayer(){
		super.p_HitPlayer();
		// hurtsPlayer is zeroed before the kill so the falling apple cannot hurt the player again.
		this.m_hurtsPlayer = 0;
		bb_icemonkey.g_eng.p_SpawnParticle2("hit.particle", this.m_position.m_x, this.m_position.m_y, 0.0f, 0.0f, 70, false, 1.0f, 1.0f);
		bb_icemonkey.g_eng.p_PlaySound("stomp.sound", -1, 1.0f, 0.0f, 1.0f, 0);
		p_Kill(false);
	}
}
