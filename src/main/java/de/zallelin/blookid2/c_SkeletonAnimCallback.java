/*
 * Anim callback bound to one c_Skeleton that drives its attack and revive anims: during the attack
 * (action 1) it throws a bone on relative frame 1. When finishedAnim is 3 after the attack or the
 * revive (action 61), it sends the skeleton back to walking. m_skeleton must come from
 * m_SkeletonAnimCallback_new, because m_SkeletonAnimCallback_new2 leaves it null.
 */
package de.zallelin.blookid2;

class c_SkeletonAnimCallback implements c_Callback
{
    c_Skeleton m_skeleton;
    public c_SkeletonAnimCallback()
    {
        super();
        m_skeleton = null;
    }
    public final c_SkeletonAnimCallback m_SkeletonAnimCallback_new( c_Skeleton skeleton )
    {
        m_skeleton = skeleton;
        return this;
    }
    public final c_SkeletonAnimCallback m_SkeletonAnimCallback_new2()
    {
        return this;
    }
    public final void p_call( Object caller, int finishedAnim )
    {
        if( m_skeleton.m_action==1 )
        {
            if( m_skeleton.m_anim.p_GetRelativeFrame()==1 )
            {
                m_skeleton.p_Shoot();
            }
            if( finishedAnim==3 )
            {
                m_skeleton.p_Walk();
            }
        }
        if( finishedAnim==3 && m_skeleton.m_action==61 )
        {
            m_skeleton.p_Walk();
        }
    }
}
