/*
 * Mutable integer x and y pair; the no-argument constructor starts both at -1, which m_Size_new
 * overwrites and m_Size_new2 keeps.
 */
package de.zallelin.blookid2;

class c_Size
{
    int m_x;
    int m_y;
    public c_Size()
    {
        super();
        m_x = -1;
        m_y = -1;
    }
    public final c_Size m_Size_new( int x, int y )
    {
        m_x = x;
        m_y = y;
        return this;
    }
    public final c_Size m_Size_new2()
    {
        return this;
    }
}
