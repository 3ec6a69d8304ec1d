/*
 * Collision callback that casts the second actor to c_PowerUp and asks it to collect itself. It
 * returns false after every collision.
 */
package de.zallelin.blookid2;

class c_PowerUpCollectedCallback implements c_CollisionCallback
{
   public final c_PowerUpCollectedCallback m_PowerUpCollectedCallback_new()
   {
      return this;
   }
   public final boolean p_OnCollide(c_Actor t_collider1,c_Actor t_collider2)
   {
      bb_std_lang.as(c_PowerUp.class,t_collider2).p_DoCollect();
      return false;
   }
}
