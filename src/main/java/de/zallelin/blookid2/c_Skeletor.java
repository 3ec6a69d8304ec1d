/*
 * Skeleton variant that is invincible, does not shoot, moves at speed 6, does not count as an
 * enemy and uses jump attacks. Jump attacks are skipped while it is collapsed (action 20) or
 * reviving (action 61).
 */
package de.zallelin.blookid2;

class c_Skeletor extends c_Skeleton
{
    public final c_Skeletor m_Skeletor_new()
    {
        super.m_Skeleton_new( "skeletor.anim" );
        m_invincible = true;
        m_canShoot = false;
        m_jumpAttack = true;
        m_MOVESPEED = 6.0f;
        // Runs again because the base constructor has already applied speed 4.
        p_InitSpeed();
        m_countAsEnemy = false;
        return this;
    }
    public final void p_CheckJumpAttack()
    {
        if( !(m_action==20 || m_action==61) )
        {
            super.p_CheckJumpAttack();
        }
    }
    public final void p_PreloadAssets()
    {
        bb_icemonkey.g_eng.p_GetResource( "collapse.sound", false );
        bb_icemonkey.g_eng.p_GetResource( "revive.sound", false );
        return;
    }
}
