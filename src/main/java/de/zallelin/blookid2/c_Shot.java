/*
 * A projectile enemy that flies with a fixed launch velocity and spins by m_rotSpeed each update.
 * It is destroyed by certain collisions, by hitting or being hit by the player when m_destroyOnHit
 * is set, or by leaving the activation radius unless m_keepOutsideScreen is set. p_Destroy spawns
 * the explosion particle only when the shot is on screen and an explosion name was given.
 */
package de.zallelin.blookid2;

class c_Shot extends c_Enemy{
	public final c_Shot m_Shot_new(String t_animName,String t_explosionName,float t_x,float t_y,float t_dx,float t_dy,boolean t_applyGravity,float t_rotSpeed,boolean t_canBeKilled,int t_sortIndex){
		super.m_Enemy_new();
		this.p_InitAnim(t_animName);
		this.m_position.m_x=t_x;
		this.m_position.m_y=t_y;
		this.m_explosionName=t_explosionName;
		this.m_rotSpeed=t_rotSpeed;
		this.m_applyGravity=t_applyGravity;
		this.m_hasSlopeCollision=false;
		this.m_turnOnWall=false;
		this.m_turnOnGap=false;
		this.m_chasePlayer=false;
		this.m_canJumpStairs=false;
		this.m_countAsEnemy=false;
		this.m_canBeJumpedOn=t_canBeKilled;
		this.m_canBeKilled=t_canBeKilled;
		this.m_facePlayerOnActivate=false;
		this.m_canStandOnMovingPlatform=false;
		this.m_renderMirrored=false;
		this.m_countAsEnemy=false;
		this.m_canBeHurtByCollision=false;
		this.m_destroyOnHit=true;
		this.m_canBeKilledWhenOnFire=true;
		this.m_applyQuickSand=false;
		this.m_resolveOnCollision=false;
		// The x speed limit equals the magnitude of the launch speed, so a shot fired at -4 gets a
		// limit of 4.
		this.m_maxSpeed.m_x=bb_math2.g_Abs2(t_dx);
		this.m_velocity.m_x=t_dx;
		this.m_velocity.m_y=t_dy;
		this.m_sortIndex=t_sortIndex;
		// Applies one rotation step at spawn.
		this.p_SetRotation();
		return this;
	}
	public c_Shot(){
		m_explosionName="";
		m_rotSpeed=0.0f;
		m_destroyOnHit=false;
		m_keepOutsideScreen=false;
	}
	public final c_Shot m_Shot_new2(){
		super.m_Enemy_new();
		return this;
	}
	String m_explosionName;
	float m_rotSpeed;
	public final void p_SetRotation(){
		// Rotation decreases each update. Java's float % keeps the dividend's sign, so values stay
		// within -360 to 360 exclusive; for example, -365 becomes -5.
		this.m_rotation-=this.m_rotSpeed*bb_icemonkey.g_eng.m_sync;
		this.m_rotation%=360.0f;
		return;
	}
	boolean m_destroyOnHit;
	boolean m_keepOutsideScreen;
	public void p_Destroy(){
		if(this.m_isOnScreen){
			if(this.m_explosionName.compareTo("")!=0){
				bb_icemonkey.g_eng.p_SpawnParticle2(this.m_explosionName,this.m_position.m_x,this.m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
			}
		}
		super.p_Destroy();
		return;
	}
	public void p_Update2(){
		super.p_Update2();
		if(this.m_isActive){
			this.p_SetRotation();
			if(!this.p_IsInsideActivationRadius()){
				if(!this.m_keepOutsideScreen){
					this.p_Destroy();
				}
			}
		}
		return;
	}
	public final void p_CheckCollisionDestroy(int t_collisionIndex){
		// Destroys the shot when the index shares any bit with 98305 or with 8192; any other
		// collision leaves it alive.
		if((t_collisionIndex&98305)==0 && (t_collisionIndex&8192)==0){
		}else{
			this.p_Destroy();
		}
		return;
	}
	public final void p_OnCollisionSide(int t_direction,int t_collisionIndex){
		this.p_CheckCollisionDestroy(t_collisionIndex);
	}
	public void p_OnCollisionFloor(boolean t_justHitFloor,int t_collisionIndex){
		this.p_CheckCollisionDestroy(t_collisionIndex);
	}
	public boolean p_OnWorldCollision(float t_xTile,float t_yTile,int t_solidID){
		// The solid ID is checked with the same masks as a collision index, and the method always
		// returns true.
		this.p_CheckCollisionDestroy(t_solidID);
		return true;
	}
	public final void p_HitByPlayer(c_Actor t_player){
		super.p_HitByPlayer(t_player);
		if(this.m_destroyOnHit){
			this.p_Destroy();
		}
		return;
	}
	public final void p_HitPlayer(){
		super.p_HitPlayer();
		if(this.m_destroyOnHit){
			this.p_Destroy();
		}
		return;
	}
}
