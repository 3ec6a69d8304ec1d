/*
 * Single-method interface implemented by objects that offer p_RhythmReset.
 */
package de.zallelin.blookid2;

interface c_RhythmResetable{
	public void p_RhythmReset();
}
