/*
 * Static slots that let any game state reach the shared logic objects directly. Each is null,
 * Java's default, until its creator assigns it.
 */
package de.zallelin.blookid2;

/**
 * Game-wide objects of the logic (all reset in GameGlobals.bbInit). The player, HUD and menus are
 * made by c_GameRunningState.p_Init, the zone card by c_MenuState.p_Init, the rest by c_BlooLogic.
 */
class bb_blooLogic{
	static c_BlooData g_DATA;
	static c_BlooPlayer g_BLOO;
	static c_BlooHUD g_HUD;
	static c_Fading g_FADING;
	static c_MessageBox g_MESSAGE_BOX;
	static c_PauseMenu g_PAUSE_MENU;
	static c_ZoneActBackground g_ZONE_ACT_BACKGROUND;
	static c_ActivityIndicator g_ACTIVITY_INDICATOR;
	static c_TouchButton g_controlLeft;
	static c_TouchButton g_controlRight;
	static c_TouchButton g_controlJump;
	static c_TouchButton g_controlFall;
	static c_TouchButton g_currentTouchButton;
}
