/*
 * Resolves a contact between the player (object A) and an enemy (object B). It decides whether the
 * player stomps or burns the enemy or is hurt by it, then applies kill and explosion effects. It
 * returns true only when a stomp was applied.
 */
package de.zallelin.blookid2;

class c_PlayerHitCallback implements c_CollisionCallback{
	public final c_PlayerHitCallback m_PlayerHitCallback_new(){
		return this;
	}
	public final boolean p_OnCollide(c_Actor objectA,c_Actor objectB){
		boolean r=false;
		c_BlooPlayer player=bb_std_lang.as(c_BlooPlayer.class,objectA);
		c_Enemy enemy=bb_std_lang.as(c_Enemy.class,objectB);
		boolean killedEnemy=false;
		//check player is on fire
		boolean blooIsOnFire=player.p_IsOnFire();
		//check for player falling ontop of enemy
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(bb_blooLogic.g_BLOO,2,0.0f);
		c_Rect2 playerNow=bb_blooLogic.g_BLOO.m_movementArea;
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(enemy,2,0.0f);
		c_Rect2 enemyNow=enemy.m_movementArea;
		boolean bFallingOntoEnemy=false;
		// The player counts as falling onto the enemy if its current or last vertical speed is at
		// least the enemy's.
		if(player.m_velocity.m_y>=enemy.m_velocity.m_y || player.m_lastVelocity.m_y>=enemy.m_velocity.m_y){
			bFallingOntoEnemy=true;
		}
		//player's bottom must be in the upper half of the enemy
		if(!(playerNow.m_y+playerNow.m_h<=enemyNow.m_y+enemyNow.m_h*0.5f+2.0f)){
			bFallingOntoEnemy=false;
		}
		boolean bKillEnemy=false;
		// A stomp is excluded only when the player stands on the ground and not on a platform.
		if(!(player.m_onGround && player.m_onPlatform==null) && bFallingOntoEnemy){
			bKillEnemy=true;
		}
		//check if we can destroy enemy
		if(blooIsOnFire || (enemy.m_canBeJumpedOn==true && bKillEnemy)){
			//enemy destroyed
			if(bKillEnemy==true && (bb_std_lang.as(c_Shot.class,enemy)==null || bb_std_lang.as(c_Shot.class,enemy).m_canBeJumpedOn==true)){
				player.p_JumpedOnEnemy(enemy);
				enemy.p_HitByPlayer(objectA);
				r=true;
			}
			killedEnemy=true;
		}else{
			//enemy hurts player
			if(enemy.m_hurtsPlayer!=0){
				// Mode 1 always hurts. Mode 2 hurts only when the player is lower, meaning a
				// larger y. Mode 3 only notifies the enemy. The player is pushed with facing +1
				// when right of the enemy.
				if(enemy.m_hurtsPlayer==1 || (enemy.m_hurtsPlayer==2 && objectA.m_position.m_y>objectB.m_position.m_y)){
					int facing=-1;
					if(player.m_position.m_x>objectB.m_position.m_x){
						facing=1;
					}
					player.p_Hurt(facing);
					enemy.p_HitPlayer();
				}else{
					if(enemy.m_hurtsPlayer==3){
						enemy.p_HitPlayer();
					}
				}
			}
		}
		if(killedEnemy==true){
			boolean bWasSnowball=false;
			boolean bWasOnGround=false;
			if(bb_std_lang.as(c_SnowBomb.class,enemy)!=null){
				bWasSnowball=true;
			}
			bWasOnGround=enemy.m_onGround;
			//player stomp for killing enemy
			bb_icemonkey.g_eng.p_PlaySound("stomp.sound",-1,1.0f,0.0f,1.0f,0);
			if(enemy.m_canBeKilled || (blooIsOnFire==true && enemy.m_canBeKilledWhenOnFire==true)){
				if(bb_std_lang.as(c_SnailShell.class,enemy)!=null){
					enemy.p_HitPlayer();
				}else{
					enemy.p_Kill(blooIsOnFire);
					if(blooIsOnFire==true){
						enemy.p_StartExplosion();
						if(bWasSnowball==false){
							enemy.m_velocity.m_y=enemy.m_velocity.m_y*2.0f;
						}
					}
				}
			}
			// Airborne snowballs lose 15 percent of vertical speed after being hit.
			if(bWasSnowball==true && bWasOnGround==false){
				enemy.m_velocity.m_y=enemy.m_velocity.m_y*0.85f;
			}
		}
		return r;
	}
}
