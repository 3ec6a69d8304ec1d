/*
 * Platform that moves at a fixed speed on each axis, heads toward the player when activated, and
 * reverses when it hits walls, the floor or the ceiling.
 */
package de.zallelin.blookid2;

class c_MovingPlatform extends c_Platform2 {

	public final c_MovingPlatform m_MovingPlatform_new(String animationName, float moveX, float moveY) {
		super.m_Platform_new();
		this.m_anim.p_SetTemplate(animationName);
		this.m_anim.p_Play2(-1, 1.0f);
		this.m_velocity.m_x = moveX;
		this.m_velocity.m_y = moveY;
		// Only the magnitude is kept; direction comes from the player on activation, so moveX -3
		// gives speed 3 and velocity 3 or -3.
		this.m_maxSpeed.m_x = bb_math2.g_Abs2(moveX);
		this.m_maxSpeed.m_y = bb_math2.g_Abs2(moveY);
		this.m_hasWorldCollision = true;
		this.m_isActive = false;
		return this;
	}
	public final c_MovingPlatform m_MovingPlatform_new2() {
		super.m_Platform_new();
		return this;
	}
	public final void p_DetermineHorizontalDir() {
		int dir = 1;
		if (bb_blooLogic.g_BLOO.m_position.m_x < this.m_position.m_x) {
			dir = -1;
		}
		this.m_velocity.m_x = this.m_maxSpeed.m_x * (float)(dir);
	}
	public final void p_DetermineVerticalDir() {
		// Vertical direction is 1 only when the player's y is greater, and horizontal is -1 only
		// when the player's x is smaller, so equal positions give +1 horizontally and -1
		// vertically.
		int dir = -1;
		if (bb_blooLogic.g_BLOO.m_position.m_y > this.m_position.m_y) {
			dir = 1;
		}
		this.m_velocity.m_y = this.m_maxSpeed.m_y * (float)(dir);
	}
	public final void p_OnActivated() {
		super.p_OnActivated();
		this.p_DetermineHorizontalDir();
		this.p_DetermineVerticalDir();
	}
	public final void p_InitWorldPosition(float worldX, float worldY) {
		super.p_InitWorldPosition(worldX, worldY);
		this.p_OnActivated();
	}
	public final void p_OnCollisionSide(int side, int tileID) {
		// Reverses only when moving into the struck side, so a repeated hit cannot flip it back.
		super.p_OnCollisionSide(side, 0);
		if ((float)(side) == 1.0f && this.m_velocity.m_x > 0.0f || (float)(side) == -1.0f && this.m_velocity.m_x < 0.0f) {
			this.m_velocity.m_x = this.m_velocity.m_x * -1.0f;
		}
	}
	public final void p_OnCollisionFloor(boolean hitBottom, int tileID) {
		// The base floor handler is not called; only a bottom hit while y velocity is positive
		// reverses.
		if (hitBottom && this.m_velocity.m_y > 0.0f) {
			this.m_velocity.m_y = this.m_velocity.m_y * -1.0f;
		}
	}
	public final void p_OnCollisionCeiling() {
		super.p_OnCollisionCeiling();
		if (this.m_velocity.m_y < 0.0f) {
			this.m_velocity.m_y = this.m_velocity.m_y * -1.0f;
		}
	}
}
