/*
 * Enemy that walks at speed 4 and jumps at 6, and dashes at 36 when the player falls toward it
 * from close above. The dash slows down until it stalls or hits a wall. When the dash ends, a
 * grounded mummy turns toward its target and jump-attacks.
 */
package de.zallelin.blookid2;

class c_Mummy extends c_Enemy {

	float m_smokeCount = 0.0f;
	public final c_Mummy m_Mummy_new() {
		super.m_Enemy_new();
		this.p_InitAnim("mummy.anim");
		this.m_turnOnWall = true;
		this.m_turnOnGap = true;
		this.m_canJumpStairs = true;
		this.m_turnIfPlayerIsBehind = true;
		this.m_canStandOnMovingPlatform = false;
		this.m_jumpAttack = true;
		this.m_velocity.m_x = 4.0f;
		this.m_maxSpeed.m_x = 4.0f;
		this.m_jumpSpeed.m_y = 25.0f;
		return this;
	}
	public final void p_PreloadAssets() {
		super.p_PreloadAssets();
		bb_icemonkey.g_eng.p_GetResource("dash.sound", false);
		bb_icemonkey.g_eng.p_GetResource("small_explosion.particle", false);
	}
	/**
	 * The sound arguments are replaced: every jump plays "enemy_jump.sound" with envSound false,
	 * and horizontal speed rises to 6 in the facing direction until landing restores 4.
	 */
	public final void p_Jump(float factor, String forceSound, boolean envSound) {
		this.m_velocity.m_x = this.m_facing * 6.0f;
		this.m_maxSpeed.m_x = 6.0f;
		super.p_Jump(factor, "enemy_jump.sound", false);
	}
	public final void p_OnCollisionFloor(boolean hitBottom, int tileID) {
		super.p_OnCollisionFloor(hitBottom, tileID);
		if (hitBottom) {
			this.m_velocity.m_x = this.m_facing * 4.0f;
			this.m_maxSpeed.m_x = 4.0f;
		}
	}
	public final void p_Dash() {
		bb_icemonkey.g_eng.p_PlaySound("dash.sound", -1, 1.0f, 0.0f, 1.0f, 0);
		this.p_StartAnim(22, 2);
		this.m_maxSpeed.m_x = 36.0f;
		this.m_velocity.m_x = this.m_facing * 36.0f;
		// Acceleration opposes facing, so x velocity shrinks from 36 toward zero; p_Update2 ends
		// the dash once it reaches zero or reverses.
		this.m_acceleration.m_x = -16.0f * this.m_facing;
		this.m_smokeCount = 0.0f;
		this.m_specialAnimRunning = true;
	}
	public final void p_CheckEvade() {
		// Fires only from action 63, with the player airborne, at a smaller y, moving with
		// positive y velocity, under one tile away horizontally and under three vertically.
		if (this.m_action == 63 && !bb_blooLogic.g_BLOO.m_onGround && bb_blooLogic.g_BLOO.m_position.m_y < this.m_position.m_y) {
			if (bb_blooLogic.g_BLOO.m_velocity.m_y > 0.0f) {
				float dx = bb_math2.g_Abs2(this.m_position.m_x - bb_blooLogic.g_BLOO.m_position.m_x);
				float dy = bb_math2.g_Abs2(this.m_position.m_y - bb_blooLogic.g_BLOO.m_position.m_y);
				if (dx < (float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_x * 1) && dy < (float)(bb_icemonkey.g_eng.m_map.m_tileSize.m_y * 3)) {
					this.p_Dash();
				}
			}
		}
	}
	public final void p_StopDash() {
		this.p_StartAnim(63, 2);
		this.m_maxSpeed.m_x = 4.0f;
		this.m_velocity.m_x = this.m_facing * 4.0f;
		this.m_acceleration.m_x = 0.0f;
		this.m_specialAnimRunning = false;
		if (this.m_onGround) {
			this.p_TurnTowardsTarget();
			this.p_Jump(1.0f, "enemy_jump.sound", false);
			this.m_jumpAttackTimer = 5.0f;
		}
	}
	public final void p_Update2() {
		super.p_Update2();
		this.p_CheckEvade();
		if (this.m_action == 22) {
			// At speed 36 the smoke budget drops by 2.7 per sync unit; a particle spawns whenever
			// it is at or below zero, and only 1 is added back, so at most one particle spawns per
			// update.
			this.m_smokeCount -= bb_icemonkey.g_eng.m_sync * bb_math2.g_Abs2(this.m_velocity.m_x * 0.075f);
			if (this.m_smokeCount <= 0.0f) {
				this.m_smokeCount += 1.0f;
				bb_icemonkey.g_eng.p_SpawnParticle2("small_explosion.particle", this.m_position.m_x, this.m_position.m_y + 8.0f, this.m_velocity.m_x * -0.25f, -2.0f, 101, true, 1.0f, 1.0f);
			}
			if (this.m_facing == -1.0f && this.m_velocity.m_x >= 0.0f || this.m_facing == 1.0f && this.m_velocity.m_x <= 0.0f) {
				this.p_StopDash();
			}
		}
	}
	public final void p_OnCollisionSide(int side, int tileID) {
		super.p_OnCollisionSide(side, 0);
		if (this.m_action == 22) {
			this.p_StopDash();
		}
	}
}
