package de.zallelin.blookid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the game as a player does: starts MonkeyGame as Android would, runs frames at the game's update
 * rate, taps and presses keys. Run it from a test with @Config(qualifiers="w480dp-h320dp-land-mdpi") and
 * @GraphicsMode(NATIVE); taps are in screen pixels (480x320, two per source pixel).
 */
class GameDriver{
	final ActivityController<MonkeyGame> controller=Robolectric.buildActivity(MonkeyGame.class).setup();
	final MonkeyGame game=controller.get();

	/** The Activity's preferences, where the game keeps its saved state. */
	static SharedPreferences preferences(){
		return RuntimeEnvironment.getApplication().getSharedPreferences("MonkeyGame",0);
	}

	/** The saved state the game reads on start (Activity preferences). */
	static void save(String state){
		preferences().edit().putString(".monkeystate",state).commit();
	}

	static String saved(){
		return preferences().getString(".monkeystate","");
	}

	static c_MenuState menu(){
		return (c_MenuState)bb_icemonkey.g_eng.p_GetGameState(1);
	}

	/** The message box's lines joined by '#'; null while it is hidden. */
	static String boxText(){
		return bb_blooLogic.g_MESSAGE_BOX.m_isVisible ? String.join("#",bb_blooLogic.g_MESSAGE_BOX.m_labelText.m_text) : null;
	}

	static String entryTexture(c_ScrollView view,int i){
		return view.p_GetEntryFromIndex(i).m_texture.m_name;
	}

	/** The billing stand-in: only a test's own buyResult pays (0 paid, 1 cancelled, -1 store not available). */
	static BBMonkeyStore billing(){
		return ((c_Store)bb_icemonkey.g_eng.m_store).m_store.m__store;
	}

	/** Starts the game and waits for the main menu buttons. */
	static GameDriver startToMainMenu(){
		GameDriver play=new GameDriver();
		assertTrue(play.until(1,300));
		return play.settle();
	}

	/** Runs n frames. */
	GameDriver frames(int n){
		for(int i=0;i<n && !game.isFinishing();i++){
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000/Math.max(1,bb_app.g__updateRate)));
		}
		return this;
	}

	/** Runs frames until done holds, at most max frames; returns whether it got there. */
	boolean until(BooleanSupplier done,int max){
		for(int i=0;i<max && !done.getAsBoolean() && !game.isFinishing();i++){
			frames(1);
		}
		return done.getAsBoolean();
	}

	/** Runs frames until the game state is the given one, at most max frames; returns whether it got there. */
	boolean until(int state,int max){
		return until(()->state()==state,max);
	}

	/** Runs until a message box asks something, or every transition has ended and input is free. */
	GameDriver settle(){
		assertTrue(until(()->bb_blooLogic.g_MESSAGE_BOX.m_isVisible || !bb_icemonkey.g_eng.m_transitionManager.m_transitionList.p_ObjectEnumerator().p_HasNext() && !bb_icemonkey.g_eng.m_inputHandler.m_blocked,900));
		return this;
	}

	/** Runs until a stage plays: state 3, the zone card gone. */
	void untilPlaying(){
		assertTrue(until(()->state()==3 && !bb_blooLogic.g_ZONE_ACT_BACKGROUND.m_isVisible,600));
	}

	int state(){
		return bb_icemonkey.g_eng==null ? -1 : bb_icemonkey.g_eng.m_currentGameStateIndex;
	}

	/** A tap at a screen pixel, held for two frames. */
	GameDriver tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		frames(2);
		touch(MotionEvent.ACTION_UP,x,y);
		return frames(1);
	}

	/** A tap at a source pixel (the game's 240x160 screen). */
	GameDriver tapSource(float x,float y){
		return tap(x*2.0f,y*2.0f);
	}

	/** Taps an object where the player sees it (its position moved by its layer's). */
	GameDriver tap(c_Entity e){
		return tap(e,0.0f);
	}

	/** Taps entry i of a scroll view (entries SPACING apart, the current one centred). */
	GameDriver tapEntry(c_ScrollView view,int i){
		return tap(view,view.m_list.m_position.m_x+i*view.m_SPACING);
	}

	/** Taps dx source pixels right of where the player sees an object. */
	GameDriver tap(c_Entity e,float dx){
		return tapSource(e.m_position.m_x+e.m_renderLayer.m_position.m_x+dx,e.m_position.m_y+e.m_renderLayer.m_position.m_y);
	}

	void touch(int action,float x,float y){
		long t=SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(t,t,action,x,y,0));
	}

	/** A touch (MotionEvent action) where an on-screen control is drawn. */
	void touch(int action,c_TouchButton control){
		touch(action,control.m_position.m_x*2.0f,control.m_position.m_y*2.0f);
	}

	/** Holds an on-screen control for n frames. */
	GameDriver hold(c_TouchButton control,int n){
		touch(MotionEvent.ACTION_DOWN,control);
		frames(n);
		touch(MotionEvent.ACTION_UP,control);
		return frames(1);
	}

	/** A key press (Android key code; 4 is Back), held for one frame. */
	GameDriver key(int code){
		keyEvent(KeyEvent.ACTION_DOWN,code);
		frames(1);
		keyEvent(KeyEvent.ACTION_UP,code);
		return frames(1);
	}

	void keyEvent(int action,int code){
		long t=SystemClock.uptimeMillis();
		game.dispatchKeyEvent(new KeyEvent(t,t,action,code,0));
	}

	/** From the main menu PLAY, then the first slot. */
	GameDriver openFirstSlot(){
		tap(menu().m_buttonPlay).settle();
		return tap(menu().m_buttonSlot1).settle();
	}

	/**
	 * From the main menu to a stage of the first world as the player goes: PLAY, the first slot, the world,
	 * the stage. The slot must hold a game that opens the stage (a saved P0_MAXLEVEL_0). Returns whether
	 * the stage runs (state 3).
	 */
	boolean toStage(int stage){
		openFirstSlot();
		tapEntry(menu().m_worldSelection,0).settle();
		tapEntry(menu().m_mapSelection,stage);
		return until(3,600);
	}

	/** Buys world i through its entry (the stand-in pays by the test's own call), then opens it. */
	GameDriver openPaidWorld(int world){
		billing().buyResult=0;
		tapEntry(menu().m_worldSelection,world).settle();
		assertEquals("THANK YOU!",boxText());
		tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonOk).settle();
		return tapEntry(menu().m_worldSelection,world).settle();
	}

	/** Starts a stage the way the menu does (zone card, then the map) and runs until it plays. */
	GameDriver startStage(int uid){
		bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(bb_blooLogic.g_DATA.p_GetStageInfo2(uid));
		untilPlaying();
		return this;
	}

	/** The screen as drawn now. */
	Bitmap screen(){
		View screen=game.getWindow().getDecorView();
		Bitmap shot=Bitmap.createBitmap(screen.getWidth(),screen.getHeight(),Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		return shot;
	}

	/** Saves the screen as a PNG. */
	void shot(File file) throws IOException{
		try(FileOutputStream os=new FileOutputStream(file)){
			screen().compress(Bitmap.CompressFormat.PNG,100,os);
		}
	}
}
