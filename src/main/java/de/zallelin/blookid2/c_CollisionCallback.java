/*
 * Callback given two colliding actors; it returns a boolean answer.
 */
package de.zallelin.blookid2;

interface c_CollisionCallback
{
	public abstract boolean p_OnCollide(c_Actor t_a,c_Actor t_b);
}
