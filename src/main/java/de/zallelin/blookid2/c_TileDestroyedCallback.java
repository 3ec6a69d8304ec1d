/*
 * Single-method interface notified with an int hash of a destroyed tile.
 */
package de.zallelin.blookid2;

interface c_TileDestroyedCallback
{
	public void p_Destroyed(int hash);
}
