/*
 * Map with integer keys, where keys are compared by subtraction: the result is negative when the
 * left key is smaller.
 */
package de.zallelin.blookid2;

class c_IntMap extends c_Map2
{
    public final c_IntMap m_IntMap_new()
    {
        super.m_Map_new();
        return this;
    }
    public final int p_Compare5(int t_lhs, int t_rhs)
    {
        return t_lhs-t_rhs;
    }
}
