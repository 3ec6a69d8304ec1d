/*
 * An enemy-type cloud that the player can stand on but cannot kill, and that never hurts the
 * player. On activation it aims its constant-speed velocity toward the player on each axis. It
 * reverses on hitting walls, floor or ceiling, and pulses its scale. A cloud with no vertical
 * speed dips when the player hits it, and settles back at the height where it was placed.
 */
package de.zallelin.blookid2;

class c_Cloud extends c_Enemy
{
	/**
	 * Phase of the size pulse, randomized to 0–100 so clouds do not pulse in step.
	 */
	float scaleOffset;
	float originalY;
	public final c_Cloud m_Cloud_new(float t_dx,float t_dy)
	{
		super.m_Enemy_new();
		this.m_anim.p_SetTemplate("cloud.anim");
		this.m_anim.p_Play2(-1,1.0f);
		this.m_velocity.m_x = t_dx;
		this.m_velocity.m_y = t_dy;
		// Only magnitudes are kept; the sign is recomputed from the player's position.
		this.m_maxSpeed.m_x = bb_math2.g_Abs2(t_dx);
		this.m_maxSpeed.m_y = bb_math2.g_Abs2(t_dy);
		this.m_alpha = 0.8f;
		this.m_applyGravity = false;
		this.m_hasWorldCollision = true;
		this.m_renderMirrored = false;
		this.m_isActive = false;
		this.m_hurtsPlayer = 0;
		this.m_canBeJumpedOn = true;
		this.m_canBeKilled = false;
		this.m_countAsEnemy = false;
		this.scaleOffset = bb_random.g_Rnd2(0.0f,100.0f);
		return this;
	}

	public final c_Cloud m_Cloud_new2()
	{
		super.m_Enemy_new();
		return this;
	}

	public final void p_DetermineHorizontalDir()
	{
		// A player left of the cloud gives -1 and velocity -maxSpeed.x; equal x counts as +1.
		int t_dir=1;
		if(bb_blooLogic.g_BLOO.m_position.m_x < this.m_position.m_x)
		{
			t_dir = -1;
		}
		this.m_velocity.m_x = this.m_maxSpeed.m_x * t_dir;
	}

	public final void p_DetermineVerticalDir()
	{
		// Only a player with greater y gives +1; equal y stays -1.
		int t_dir=-1;
		if(bb_blooLogic.g_BLOO.m_position.m_y > this.m_position.m_y)
		{
			t_dir = 1;
		}
		this.m_velocity.m_y = this.m_maxSpeed.m_y * t_dir;
	}

	@Override public final void p_OnActivated()
	{
		super.p_OnActivated();
		this.p_DetermineHorizontalDir();
		this.p_DetermineVerticalDir();
	}

	@Override public final void p_InitWorldPosition(float t_x,float t_y)
	{
		super.p_InitWorldPosition(t_x,t_y);
		// Called here so the velocity is aimed at the player as soon as the cloud is placed,
		// before originalY is recorded.
		this.p_OnActivated();
		this.originalY = this.m_position.m_y;
	}

	@Override public final void p_OnCollisionSide(int t_direction,int t_index)
	{
		super.p_OnCollisionSide(t_direction,0);
		// The cloud reverses only while it moves into the wall, so an overlap left after turning
		// cannot flip it back again.
		if((t_direction == 1.0f && this.m_velocity.m_x > 0.0f) || (t_direction == -1.0f && this.m_velocity.m_x < 0.0f))
		{
			this.m_velocity.m_x = this.m_velocity.m_x * -1.0f;
		}
	}

	@Override public final void p_OnCollisionFloor(boolean t_justHitFloor,int t_index)
	{
		if(t_justHitFloor && this.m_velocity.m_y > 0.0f)
		{
			this.m_velocity.m_y = this.m_velocity.m_y * -1.0f;
		}
	}

	@Override public final void p_OnCollisionCeiling()
	{
		super.p_OnCollisionCeiling();
		if(this.m_velocity.m_y < 0.0f)
		{
			this.m_velocity.m_y = this.m_velocity.m_y * -1.0f;
		}
	}

	@Override public final void p_Update2()
	{
		super.p_Update2();
		// Gentle pulsing of the cloud's size
		this.scaleOffset += bb_icemonkey.g_eng.m_sync;
		// The scale swings between 0.95 and 1.05.
		float t_scale=1.0f + (float)Math.sin(this.scaleOffset) * 0.05f;
		this.m_scale.m_x = t_scale;
		this.m_scale.m_y = t_scale;
		// This ends the dip started in p_HitByPlayer: once the rise brings the cloud back to
		// originalY, it snaps there and stops vertically.
		if(this.m_acceleration.m_y != 0.0f && this.m_velocity.m_y < 0.0f && this.m_position.m_y <= this.originalY)
		{
			this.m_position.m_y = this.originalY;
			this.m_acceleration.m_y = 0.0f;
			this.m_velocity.m_y = 0.0f;
		}
	}

	@Override public final void p_HitByPlayer(c_Actor t_player)
	{
		super.p_HitByPlayer(t_player);
		// Only clouds with no vertical speed dip: a downward velocity of 4 with an upward
		// acceleration of -3 pulls them back.
		if(this.m_maxSpeed.m_y == 0.0f)
		{
			this.m_velocity.m_y = 4.0f;
			this.m_acceleration.m_y = -3.0f;
		}
	}

	public c_Cloud()
	{
		this.scaleOffset = 0.0f;
		this.originalY = 0.0f;
	}

}
