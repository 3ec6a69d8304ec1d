/*
 * One static switch that stays false, Java's default, until it is assigned.
 */
package de.zallelin.blookid2;

/**
 * Game configuration switches.
 */
class bb_config{
	static boolean g_SHOW_LANGUAGE_SELECTION;
}
