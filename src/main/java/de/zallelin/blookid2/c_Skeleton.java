/*
 * Walking enemy that throws bone shots at its target when the target is less than a tile away
 * vertically and less than eight tiles away horizontally, with free sight between them. p_Update2
 * counts m_coolDown down by the engine's sync step and starts the attack anim (action 1) while
 * walking (action 63). c_SkeletonAnimCallback then calls p_Shoot and p_Walk from that anim. When
 * m_invincible is set, a kill without fire only collapses it (action 20) with a 20-unit cooldown,
 * after which p_Update2 plays the revive anim (action 61).
 */
package de.zallelin.blookid2;

class c_Skeleton extends c_Enemy
{
    float m_MOVESPEED;
    boolean m_invincible;
    boolean m_canShoot;
    float m_coolDown;
    public c_Skeleton()
    {
        super();
        m_MOVESPEED = 0.0f;
        m_invincible = false;
        m_canShoot = true;
        m_coolDown = .0f;
    }
    /**
     * Copies m_MOVESPEED into velocity and the speed cap, so it has to run again whenever
     * m_MOVESPEED changes, as the constructors do after setting it.
     */
    public final void p_InitSpeed()
    {
        m_velocity.m_x = m_MOVESPEED;
        m_maxSpeed.m_x = m_MOVESPEED;
        m_jumpSpeed.m_y = 20.0f;
    }
    public final c_Skeleton m_Skeleton_new( String anim )
    {
        super.m_Enemy_new();
        p_InitAnim( anim );
        m_anim.m_callback = new c_SkeletonAnimCallback().m_SkeletonAnimCallback_new( this );
        m_turnOnWall = true;
        m_turnOnGap = true;
        m_canJumpStairs = true;
        m_MOVESPEED = 4.0f;
        p_InitSpeed();
        return this;
    }
    public final void p_InitWorldPosition( float x, float y )
    {
        // Places the skeleton one unit higher than the requested y.
        super.p_InitWorldPosition( x, y-1.0f );
        return;
    }
    public void p_PreloadAssets()
    {
        bb_icemonkey.g_eng.p_GetResource( "bone.anim", false );
        bb_icemonkey.g_eng.p_GetResource( "throw.sound", false );
        bb_icemonkey.g_eng.p_GetResource( "small_explosion.particle", false );
        return;
    }
    public final void p_StartAttack()
    {
        // Halts horizontal motion so the skeleton stands still during the attack anim; p_Walk
        // restores its speed afterwards.
        m_velocity.m_x = 0.0f;
        m_acceleration.m_x = 0.0f;
        p_StartAnim( 1, 1 );
        return;
    }
    public final void p_Update2()
    {
        super.p_Update2();
        if( m_coolDown>0.0f )
        {
            // The cooldown is counted in sync units; with m_sync at 1.0 the 10 set by p_Shoot runs
            // out after 10 updates.
            m_coolDown -= bb_icemonkey.g_eng.m_sync;
        }
        if( m_canShoot && m_action==63 && m_coolDown<=0.0f && p_IsFacingTarget() )
        {
            float dx = bb_math2.g_Abs2( m_position.m_x-m_target.m_position.m_x );
            float dy = bb_math2.g_Abs2( m_position.m_y-m_target.m_position.m_y );
            // With 16-unit tiles, the target must be less than 16 units above or below and less
            // than 128 units to either side, and the map must report free sight along the row at
            // the skeleton's y.
            if( dy<bb_icemonkey.g_eng.m_map.m_tileSize.m_y && dx<bb_icemonkey.g_eng.m_map.m_tileSize.m_x*8 && bb_icemonkey.g_eng.m_map.p_FreeSightHorizontal( m_position.m_x, m_target.m_position.m_x, m_position.m_y ) )
            {
                p_StartAttack();
            }
        }
        // This fires only after a collapse, once the 20-unit cooldown from p_Kill has run out; the
        // revive anim is action 61, so the check does not repeat, and the anim callback returns
        // the skeleton to walking.
        if( m_action==20 && m_coolDown<=0.0f )
        {
            bb_icemonkey.g_eng.p_PlaySound( "revive.sound", -1, 1.0f, 0.0f, 1.0f, 0 );
            p_StartAnim( 61, 1 );
        }
    }
    public final void p_Kill( boolean withFire )
    {
        // A kill with fire is always real. Without fire, an invincible skeleton only collapses: it
        // stops moving and can neither hurt the player nor be jumped on until p_Walk resets those
        // flags.
        if( m_invincible && !withFire )
        {
            bb_icemonkey.g_eng.p_PlaySound( "collapse.sound", -1, 1.0f, 0.0f, 1.0f, 0 );
            p_StartAnim( 20, 1 );
            m_hurtsPlayer = 0;
            m_canBeJumpedOn = false;
            m_velocity.m_x = 0.0f;
            m_acceleration.m_x = 0.0f;
            m_coolDown = 20.0f;
        }else
        {
            super.p_Kill( withFire );
        }
    }
    public final void p_OnEnterWater( float x, float y )
    {
        super.p_OnEnterWater( x, y );
        // Only liquid type 2 kills, and the kill is passed as fire so that even an invincible
        // skeleton dies.
        if( m_inLiquid==2 )
        {
            p_Kill( true );
        }
    }
    public final void p_Shoot()
    {
        bb_icemonkey.g_eng.p_PlaySound( "throw.sound", -1, 1.0f, 0.0f, 1.0f, 0 );
        m_coolDown = 10.0f;
        // The bone spawns 4 units ahead and 2 units up; multiplying by m_facing (for example -1)
        // mirrors the spawn point and both the 15 and 100 speed arguments.
        float x = m_position.m_x+4.0f*m_facing;
        float y = m_position.m_y-2.0f;
        c_Shot bone = new c_Shot().m_Shot_new( "bone.anim", "small_explosion.particle", x, y, 15.0f*m_facing, 0.0f, false, 100.0f*m_facing, false, 0 );
        bb_icemonkey.g_eng.p_GetRenderLayer( "100" ).p_Add2( bone, false );
    }
    public final void p_Walk()
    {
        // Undoes the collapse flags set in p_Kill and resumes moving at m_MOVESPEED in the facing
        // direction.
        m_canBeJumpedOn = true;
        m_hurtsPlayer = 1;
        m_velocity.m_x = m_MOVESPEED*m_facing;
        p_StartAnim( 63, 2 );
    }
}
