/*
 * Mutable holder for one integer value, which starts at zero.
 */
package de.zallelin.blookid2;

class c_IndexObject
{
    int m_value = 0;
    public final c_IndexObject m_IndexObject_new()
    {
        return this;
    }
}
