/*
 * Enemy that leaps out of liquid on a shared rhythm and sinks back, cycling through m_turnState 3
 * (wait), 1 (jump) and 2 (turn back down). It adds itself to the map's rhythm actors. p_StartJump
 * sets m_running so that the wait state cannot start a second jump until p_RhythmReset clears it.
 * p_DetermineJumpHeight runs on placement and finds the liquid below the spawn point, then derives
 * the resting y, the jump speed and the rhythm phase from how deep it is.
 */
package de.zallelin.blookid2;

class c_SkeletonFish extends c_Enemy implements c_RhythmResetable
{
    int m_turnState;
    float m_rhythmStart;
    float m_startY;
    boolean m_running;
    public c_SkeletonFish()
    {
        super();
        m_turnState = 0;
        m_rhythmStart = .0f;
        m_startY = .0f;
        m_running = false;
    }
    public final c_SkeletonFish m_SkeletonFish_new( float rhythmOffsetFactor )
    {
        super.m_Enemy_new();
        p_InitAnim( "skeletonfish.anim" );
        m_renderMirrored = true;
        m_hasWaterCollision = true;
        m_canBeJumpedOn = false;
        m_hasSlopeCollision = false;
        m_facePlayerOnActivate = false;
        m_createSplashIfEnteringWater = true;
        m_countAsEnemy = false;
        m_waterSoundMultiplier = 0.4f;
        // With world collision and gravity both off, only the jump state machine moves the fish.
        m_hasWorldCollision = false;
        m_turnState = 3;
        // The factor picks a start point in the 32-unit rhythm cycle; for example, 0.5 gives 16.
        m_rhythmStart = 32.0f*rhythmOffsetFactor;
        m_isActive = true;
        m_applyGravity = false;
        bb_icemonkey.g_eng.m_map.m_rhythmActors.p_AddFirst4( this );
        return this;
    }
    public final c_SkeletonFish m_SkeletonFish_new2()
    {
        super.m_Enemy_new();
        return this;
    }
    public final void p_DetermineJumpHeight()
    {
        // If no flagged tile exists down to the map height, the jump speed, m_startY and
        // m_rhythmStart keep their earlier values.
        int x = (int)(m_position.m_x/bb_icemonkey.g_eng.m_map.m_tileSize.m_x);
        int top = (int)(m_position.m_y/bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
        // Scan downwards for the first tile carrying collision flag 256 or 512
        for( int y = top; y<=bb_icemonkey.g_eng.m_map.m_mapSize.m_y; y = y + 1 ){
            int index = bb_icemonkey.g_eng.m_map.p_GetCollisionIndexByTilePosition( x, y );
            if( (index & 256)!=0 || (index & 512)!=0 )
            {
                // For example, a spawn tile of 4 and a hit at tile 9 give diff 6, a jump speed of
                // 37+18 = 55, and a rhythm start delayed by 6 and then wrapped modulo 32.
                int diff = (y+1)-top;
                m_jumpSpeed.m_y = (float)(37+diff*3);
                // The resting y is the bottom edge of the hit tile plus half the frame height.
                m_startY = (float)((y+1))*bb_icemonkey.g_eng.m_map.m_tileSize.m_y+m_anim.m_template.m_texture.m_frameSize.m_y*0.5f;
                m_position.m_y = m_startY;
                m_inLiquid = 1;
                m_rhythmStart += (float)(diff);
                m_rhythmStart %= 32.0f;
                break;
            }
        }
    }
    public final void p_InitWorldPosition( float x, float y )
    {
        super.p_InitWorldPosition(x,y);
        p_DetermineJumpHeight();
        return;
    }
    public final void p_PreloadAssets()
    {
        bb_icemonkey.g_eng.p_GetResource( "water_in.sound", false );
        bb_icemonkey.g_eng.p_GetResource( "water_out.sound", false );
        return;
    }
    public final void p_StartJump()
    {
        m_running = true;
        m_applyGravity = true;
        m_position.m_y = m_startY;
        m_acceleration.m_y = 0.0f;
        // Negative y is upward; gravity is switched on here so the fish arcs back down.
        m_velocity.m_y = -m_jumpSpeed.m_y;
        m_rotation = 0.0f;
        p_TurnTowardsTarget();
        p_StartAnim( 45, 2 );
        m_turnState = 1;
    }
    public final void p_RunWait()
    {
        if( m_running==false )
        {
            if( bb_icemonkey.g_eng.m_map.m_rhythmOffset>=m_rhythmStart )
            {
                p_StartJump();
            }
        }
    }
    public final void p_SetRotationAccordingToSpeed()
    {
        // Maps vertical speed to a tilt: velocity 0 gives 90, -26 gives 90-135 = -45, clamped to
        // 0, and +26 gives 225, clamped to 180; the result is negated for facing 1 and kept for
        // facing -1.
        float speedRatio = m_velocity.m_y*2.0f/52.0f;
        m_rotation = 90.0f+(180.0f*speedRatio)*0.75f;
        m_rotation = bb_math2.g_Clamp2( m_rotation, 0.0f, 180.0f )*-m_facing;
        return;
    }
    public final void p_CheckBlinkAnim()
    {
        // Starts the blink anim (action 7) once the upward speed falls below 13, while out of
        // liquid and not already blinking.
        if( m_velocity.m_y>-13.0f && !p_IsInLiquid() && m_action!=7 )
        {
            p_StartAnim( 7, 1 );
        }
    }
    public final void p_StartTurn()
    {
        m_applyGravity = false;
        // Below m_startY, gravity gives way to a constant upward acceleration against a downward
        // velocity of 20, so the fish slows and returns to m_startY, where p_RunTurn switches to
        // waiting.
        m_acceleration.m_y = -4.0f;
        m_velocity.m_y = 20.0f;
        m_turnState = 2;
    }
    public final void p_RunJump()
    {
        p_SetRotationAccordingToSpeed();
        p_CheckBlinkAnim();
        if( m_position.m_y>m_startY )
        {
            p_StartTurn();
        }
    }
    public final void p_StartWait()
    {
        m_applyGravity = false;
        m_velocity.m_y = 0.0f;
        m_acceleration.m_y = 0.0f;
        m_turnState = 3;
        p_StartAnim( 90, 2 );
    }
    public final void p_RunTurn()
    {
        p_SetRotationAccordingToSpeed();
        if( m_position.m_y<=m_startY )
        {
            p_StartWait();
        }
    }
    public final void p_Update2()
    {
        super.p_Update2();
        if( m_turnState==3 )
        {
            p_RunWait();
        }else
        {
            if( m_turnState==1 )
            {
                p_RunJump();
            }else
            {
                if( m_turnState==2 )
                {
                    p_RunTurn();
                }
            }
        }
    }
    public final void p_OnEnterWater( float x, float y )
    {
        super.p_OnEnterWater( x, y );
        // Re-entering the water restarts the jump anim (action 45), replacing any blink.
        p_StartAnim( 45, 2 );
    }
    public final void p_RhythmReset()
    {
        // Without this reset, p_RunWait never starts another jump, because p_StartJump left
        // m_running set.
        m_running = false;
    }
}
