/*
 * Contract for objects that react when the mouse pointer enters or leaves them.
 */
package de.zallelin.blookid2;

interface c_Hoverable
{
    c_Vector2 p_GetHoverOffset();
    boolean p_OnEnter();
    boolean p_OnLeave();
    void p_UnfocusHover();
}
