/*
 * Handles a collision between a shell and another actor. When the other actor is an enemy and the
 * shell is moving sideways, it kills both, sends the shell back at reduced speed and plays a hit
 * particle and two sounds. It returns false when there is no hit.
 */
package de.zallelin.blookid2;

class c_HitByShellCallback implements c_CollisionCallback
{
    public final c_HitByShellCallback m_HitByShellCallback_new()
    {
        return this;
    }

    public final boolean p_OnCollide(c_Actor t__shell, c_Actor t__enemy)
    {
        boolean t_result = true;
        c_Enemy t_enemy = bb_std_lang.as(c_Enemy.class,t__enemy);
        // The check on the two actors rules out a shell colliding with itself.
        if ((t_enemy) != null && t__shell != t__enemy)
        {
            // A shell at rest (zero horizontal speed) hurts nothing.
            if (t__shell.m_velocity.m_x == 0.0f)
            {
                return false;
            }
            if (t_enemy.m_canBeKilled || bb_std_lang.as(c_Knight.class,t__enemy) != null || bb_std_lang.as(c_SnailShell.class,t__enemy) != null)
            {
                t_enemy.p_Kill(false);
                t__shell.p_Kill(false);
                // Reverses and damps the horizontal speed: a shell moving at 8 leaves at -6.
                t__shell.m_velocity.m_x *= -0.75f;
                bb_icemonkey.g_eng.p_SpawnParticle2("hit.particle",t__shell.m_position.m_x,t__shell.m_position.m_y,0.0f,0.0f,95,true,1.0f,1.0f);
                bb_icemonkey.g_eng.p_PlaySound("shell_kick.sound",-1,1.0f,0.0f,1.0f,0);
                bb_icemonkey.g_eng.p_PlaySound("shell_wall.sound",-1,1.0f,0.0f,1.0f,0);
                return t_result;
            }
            t_result =false;
        }
        else
        {
            t_result =false;
        }
        return t_result;
    }
    public c_HitByShellCallback()
    {
    }
}
