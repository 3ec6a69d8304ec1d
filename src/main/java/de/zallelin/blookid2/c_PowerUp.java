/*
 * Base for collectible actors. The constructor places the actor, loops its animation and registers
 * it with the collision handler; when given a direction, it is thrown with gravity, world and
 * slope collision, and a collect delay. Each p_Update2 counts that delay down by the engine's sync
 * step, and an exploding power-up fires its effect and blows up as soon as it moves downward.
 * Collection goes through p_DoCollect, which does nothing while the delay is positive or for
 * exploding power-ups; subclasses supply p_ApplyEffect.
 */
package de.zallelin.blookid2;

abstract class c_PowerUp extends c_Actor
{
   float m_collectDelay;
   boolean m_explode;
   public final c_PowerUp m_PowerUp_new(String t_animation,c_Vector2 t_position,c_Vector2 t_direction,boolean t_explode)
   {
      super.m_Actor_new();
      this.m_anim.p_SetTemplate(t_animation);
      this.m_anim.p_Play2(-1,1.0f);
      this.m_position.m_x = t_position.m_x;
      this.m_position.m_y = t_position.m_y;
      bb_icemonkey.g_eng.m_collisionHandler.p_Add9(0,this,false);
      if(t_direction != null)
      {
         // A thrown power-up can't be collected until p_Update2 has drained this delay. The
         // horizontal speed cap equals the throw speed, so a direction of (-3, -5) gives
         // maxSpeed.x 3 and facing -1.
         this.m_collectDelay = 4.0f;
         this.m_applyGravity = true;
         this.m_hasWorldCollision = true;
         this.m_hasSlopeCollision = true;
         this.m_velocity.m_x = t_direction.m_x;
         this.m_velocity.m_y = t_direction.m_y;
         this.m_maxSpeed.m_x = bb_math2.g_Abs2(this.m_velocity.m_x);
         if(this.m_velocity.m_x > 0.0f)
            this.m_facing = 1.0f;
         else
            this.m_facing = -1.0f;
      }
      else
         this.m_collectDelay = 0.0f;
      this.m_applyQuickSand = false;
      this.m_explode = t_explode;
      this.m_isActive = false;
      return this;
   }
   public final c_PowerUp m_PowerUp_new2()
   {
      super.m_Actor_new();
      return this;
   }
   public abstract void p_ApplyEffect();
   /**
    * The power-up turns around only when the side it hit equals its facing value of 1 or -1, and
    * its horizontal velocity is flipped with it so it bounces back off the wall.
    */
   public final void p_OnCollisionSide(int t_side,int t_tileType2)
   {
      super.p_OnCollisionSide(t_side,0);
      if(t_side == this.m_facing)
      {
         this.m_facing *= -1.0f;
         this.m_velocity.m_x = this.m_velocity.m_x * -1.0f;
      }
   }
   public final void p_OnCollisionFloor(boolean t_firstTime,int t_tileType)
   {
      // The vertical speed is read before the base handler runs, so the bounce uses the speed at
      // the moment of impact.
      float t_prevVelocityY = this.m_velocity.m_y;
      super.p_OnCollisionFloor(t_firstTime,t_tileType);
      // On the first floor contact while falling, the power-up bounces: its x speed is halved and
      // it rises at a quarter of the impact speed. For example, falling at 12 gives a vertical
      // speed of -3, after which it is marked airborne and released from any slope.
      if(t_firstTime && t_prevVelocityY > 0.0f)
      {
         this.m_velocity.m_x *= 0.5f;
         this.m_velocity.m_y = bb_math2.g_Abs2(t_prevVelocityY) * -0.25f;
         this.m_onGround = false;
         p_LeaveSlope();
      }
      // Once the vertical speed is below 2 in size, the power-up comes to rest. A fall at 6
      // bounces to -1.5, which stops at once, while a fall at 12 bounces to -3 and keeps moving.
      if(bb_math2.g_Abs2(this.m_velocity.m_y) < 2.0f)
      {
         this.m_velocity.m_x = 0.0f;
         this.m_velocity.m_y = 0.0f;
         this.m_acceleration.m_y = 0.0f;
         this.m_onGround = true;
      }
   }
   public final void p_OnCollisionCeiling()
   {
      // Rising speed is cleared before the base handler runs, so hitting a ceiling stops the
      // upward motion.
      this.m_velocity.m_y = 0.0f;
      super.p_OnCollisionCeiling();
   }
   /**
    * Empty hook that p_UpdateStuck calls when the stuck tile's flag is clear; subclasses can
    * override it to react.
    */
   public void p_OnUnstuck()
   {
   }
   public final void p_UpdateStuck()
   {
      int t_tileType2 = bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition(this.m_stuckPosition.m_x,this.m_stuckPosition.m_y);
      // leave the stuck state once the tile's 0x8000 collision flag is cleared
      if((32768 & t_tileType2) == 0)
      {
         p_OnUnstuck();
      }
   }
   /**
    * Plays the sound and destroys the actor before spawning fire and smoke at its last position,
    * which is still readable after p_Destroy.
    */
   public final void p_Explode()
   {
      bb_icemonkey.g_eng.p_PlaySound("explode.sound",-1,1.0f,0.0f,1.0f,0);
      p_Destroy();
      bb_icemonkey.g_eng.p_SpawnParticle2("enemy_red_fire.particle",this.m_position.m_x,this.m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
      bb_icemonkey.g_eng.p_SpawnParticle2("firebloo_smoke.particle",this.m_position.m_x,this.m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
      // The save-point id is recorded only while no save point has been reached, the same rule
      // p_OnCollected follows.
      if(!bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED)
         bb_icemonkey.g_eng.m_map.p_AddToSavePoint(this.m_savePointID);
   }
   public void p_Update2()
   {
      super.p_Update2();
      // The delay can drop below zero; only the check for a value above zero matters in
      // p_DoCollect.
      if(this.m_collectDelay > 0.0f)
         this.m_collectDelay -= bb_icemonkey.g_eng.m_sync;
      // Exploding power-ups apply their effect through the explosion instead of through
      // collection.
      if(this.m_velocity.m_y > 0.0f && this.m_explode)
      {
         p_ApplyEffect();
         p_Explode();
      }
   }
   public void p_OnCollected()
   {
      p_ApplyEffect();
      if(!bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED)
         bb_icemonkey.g_eng.m_map.p_AddToSavePoint(this.m_savePointID);
      p_Destroy();
   }
   /**
    * Entry point from the collision callback: the call is ignored while the collect delay is
    * positive, and exploding power-ups are never collected this way.
    */
   public void p_DoCollect()
   {
      if(this.m_collectDelay > 0.0f)
         return;
      if(!this.m_explode)
         p_OnCollected();
   }
}
