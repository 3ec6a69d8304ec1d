/*
 * Holds the single game instance and resets the shared static state of the other modules to fixed
 * starting values. bbInit assigns each module's globals. Most references become null, the class,
 * function and display-mode tables become empty arrays, a fresh stack is made for async sources,
 * and a set of colour constants is built. bbMain then creates the game object and stores it in
 * g_GAME. bbInit itself sets g_GAME to null, so it has to run before bbMain, or the new instance
 * is dropped.
 */
package de.zallelin.blookid2;

/** Holds the game instance and initializes the global state of all modules.  */
 class GameGlobals {

	/**
	 * Set by bbMain and cleared to null by bbInit.
	 */
	static c_BlooKid2Game g_GAME;
	public static int bbMain(){
		// Always returns 0; the value carries no status.
		g_GAME=(new c_BlooKid2Game()).m_BlooKid2Game_new();
		return 0;
	}
	public static int bbInit(){
		bb_reflection.g__classesMap=null;
		bb_reflection.g__classes=(new c_ClassInfo[0]);
		bb_reflection.g__getClass=null;
		bb_reflection.g__boolClass=null;
		bb_reflection.g__intClass=null;
		bb_reflection.g__floatClass=null;
		bb_reflection.g__stringClass=null;
		bb_reflection.g__functions=(new c_FunctionInfo[0]);
		// Runs only after the class and function tables above are reset to empty arrays, so
		// g___init starts from that cleared state.
		bb_reflection.g__init=bb_reflection.g___init();
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		// Unlike the neighbouring fields, which are cleared, the game reference is taken from
		// BBGame.Game().
		bb_app.g__game=BBGame.Game();
		g_GAME=null;
		bb_reflection.g__unknownClass=(new c_UnknownClass()).m_UnknownClass_new();
		bb_graphics.g_device=null;
		bb_graphics.g_context=(new c_GraphicsContext()).m_GraphicsContext_new();
		c_Image.m_DefaultFlags=0;
		bb_audio.g_device=null;
		bb_input.g_device=null;
		bb_app.g__devWidth=0;
		bb_app.g__devHeight=0;
		bb_app.g__displayModes=(new c_DisplayMode[0]);
		bb_app.g__desktopMode=null;
		bb_graphics.g_renderDevice=null;
		bb_icemonkey.g_eng=null;
		bb_app.g__updateRate=0;
		// A fixed seed of 1234, so each run of bbInit restarts the random sequence from the same
		// point.
		bb_random.g_Seed=1234;
		// Each colour is created from three integer channels up to 255 and a float fourth
		// argument, which is 1.0f in every call here.
		bb_color.g_BLACK=(new c_Color()).m_Color_new2(0,0,0,1.0f);
		bb_blooLogic.g_FADING=null;
		bb_color.g_WHITE=(new c_Color()).m_Color_new2(255,255,255,1.0f);
		bb_color.g_LIGHT_RED=(new c_Color()).m_Color_new2(255,64,32,1.0f);
		bb_blooLogic.g_DATA=null;
		bb_asyncevent.g__current=null;
		bb_asyncevent.g__sources=(new c_Stack9()).m_Stack_new();
		c_Stack9.m_NIL=null;
		bb_color.g_CURRENT_COLOR=null;
		bb_blooLogic.g_ZONE_ACT_BACKGROUND=null;
		bb_blooLogic.g_PAUSE_MENU=null;
		c_Stack7.m_NIL=null;
		c_Stack10.m_NIL=null;
		c_Stack8.m_NIL=null;
		bb_color.g_LIGHT_BLUE=(new c_Color()).m_Color_new2(128,192,255,1.0f);
		c_Stack12.m_NIL=null;
		c_Stack11.m_NIL=null;
		bb_blooLogic.g_MESSAGE_BOX=null;
		bb_config.g_SHOW_LANGUAGE_SELECTION=false;
		bb_blooLogic.g_BLOO=null;
		bb_blooLogic.g_controlLeft=null;
		bb_color.g_RED=(new c_Color()).m_Color_new2(255,0,0,1.0f);
		bb_blooLogic.g_controlRight=null;
		bb_color.g_GREEN=(new c_Color()).m_Color_new2(0,255,0,1.0f);
		bb_blooLogic.g_controlJump=null;
		bb_blooLogic.g_controlFall=null;
		bb_blooLogic.g_HUD=null;
		bb_blooLogic.g_currentTouchButton=null;
		bb_blooLogic.g_ACTIVITY_INDICATOR=null;
		bb_color.g_ORANGE=(new c_Color()).m_Color_new2(255,128,0,1.0f);
		bb_color.g_YELLOW=(new c_Color()).m_Color_new2(255,255,0,1.0f);
		return 0;
	}

	
}
