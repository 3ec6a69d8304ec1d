/*
 * Value holder that pairs a slope angle with a damping factor for a bounce off a slope; both start
 * at 0, m_SlopeBounceCollisionInfo_new sets them, and m_SlopeBounceCollisionInfo_new2 leaves them
 * at 0.
 */
package de.zallelin.blookid2;

class c_SlopeBounceCollisionInfo
{
    float m_angle;
    float m_damping;
    public c_SlopeBounceCollisionInfo()
    {
        super();
        m_angle = .0f;
        m_damping = .0f;
    }
    public final c_SlopeBounceCollisionInfo m_SlopeBounceCollisionInfo_new( float angle, float damping )
    {
        m_angle = angle;
        m_damping = damping;
        return this;
    }
    public final c_SlopeBounceCollisionInfo m_SlopeBounceCollisionInfo_new2()
    {
        return this;
    }
}
