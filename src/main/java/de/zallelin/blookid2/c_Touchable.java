/*
 * Callbacks for a touch-driven element: press, move, release with a still-inside flag, plus
 * offset, unfocus and exclusivity queries.
 */
package de.zallelin.blookid2;

interface c_Touchable{
	abstract boolean p_OnPress(c_TouchEvent te);
	abstract boolean p_OnMove(c_TouchEvent te);
	abstract boolean p_OnRelease(c_TouchEvent te,boolean stillWithin);
	abstract c_Vector2 p_GetTouchOffset();
	abstract void p_UnfocusTouch();
	abstract boolean p_IsExclusive();
}
