/*
 * Single-method interface that hands an implementer a sender object and an integer parameter.
 */
package de.zallelin.blookid2;

interface c_Callback{
	void p_call(Object sender, int param);
}
