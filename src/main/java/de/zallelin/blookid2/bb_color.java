/*
 * Shared colour objects in static slots; each stays null until it is assigned.
 */
package de.zallelin.blookid2;

/**
 * Named colours (set in GameGlobals.bbInit) and the colour last set on the device.
 */
class bb_color{
	static c_Color g_BLACK;
	static c_Color g_WHITE;
	static c_Color g_LIGHT_RED;
	static c_Color g_LIGHT_BLUE;
	static c_Color g_RED;
	static c_Color g_GREEN;
	static c_Color g_ORANGE;
	static c_Color g_YELLOW;
	static c_Color g_CURRENT_COLOR;
}
