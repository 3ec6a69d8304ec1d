/*
 * Enemy actor that ignores gravity and slopes and cannot be jumped on or hurt by collision. Its
 * subtype selects the motion. Subtype 0 bobs on a sine wave around its starting height. Subtype 1
 * starts with downward speed 12 and flips between floor and ceiling. Subtype 2 starts at
 * horizontal speed 12 and reverses at side walls.
 */
package de.zallelin.blookid2;

class c_IceMine extends c_Enemy
{
    int m_subType=0;
    float m_startY=0.0f;
    int m_movement=-1;
    public final c_IceMine m_IceMine_new(int t__subType)
    {
        super.m_Enemy_new();
        p_InitAnim("ice_mine.anim");
        m_subType=t__subType;
        m_isActive=true;
        m_hasWorldCollision=true;
        m_hasSlopeCollision=false;
        m_applyGravity=false;
        m_canBeJumpedOn=false;
        m_canBeHurtByCollision=false;
        m_countAsEnemy=false;
        m_renderMirrored=false;
        m_makesBubbles=false;
        m_inLiquid=1;
        return this;
    }
    public final c_IceMine m_IceMine_new2()
    {
        super.m_Enemy_new();
        return this;
    }
    public final void p_InitWorldPosition(float t__x,float t__y)
    {
        super.p_InitWorldPosition(t__x,t__y);
        // The spawn height is kept as the centre line of the bobbing motion.
        m_startY=t__y;
        if(m_subType==2){
            m_velocity.m_x=12.0f;
            m_maxSpeed.m_x=12.0f;
            m_movement=1;
        }else{
            if(m_subType==1){
                m_velocity.m_y=12.0f;
                m_movement=1;
            }
        }
    }
    public final void p_UpdateFixed()
    {
        // Bobs with amplitude 1 and a phase set by both time and x, so mines at different x move
        // out of step. A startY of 100 keeps y between 99 and 101.
        m_position.m_y=m_startY+(float)(Math.sin((bb_icemonkey.g_eng.m_runningTime-m_position.m_x*0.75f)*0.6f));
    }
    public final void p_Update2()
    {
        super.p_Update2();
        if(m_isDead==false && m_subType==0){
            p_UpdateFixed();
        }
    }
    public final void p_OnCollisionSide(int t__direction,int t__collisionIndex)
    {
        super.p_OnCollisionSide(t__direction,0);
        if(t__direction==-1.0f){
            m_velocity.m_x=12.0f;
        }else{
            if(t__direction==1.0f){
                m_velocity.m_x=-12.0f;
            }
        }
    }
    public final void p_OnCollisionFloor(boolean t__justHitFloor,int t__collisionIndex)
    {
        super.p_OnCollisionFloor(t__justHitFloor,t__collisionIndex);
        if(t__justHitFloor){
            m_velocity.m_y=-12.0f;
        }
    }
    public final void p_OnCollisionCeiling()
    {
        super.p_OnCollisionCeiling();
        m_velocity.m_y=12.0f;
    }
}
