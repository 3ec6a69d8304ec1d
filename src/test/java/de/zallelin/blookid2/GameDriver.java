package de.zallelin.blookid2;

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
import org.robolectric.Robolectric;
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

	/** Runs n frames. */
	GameDriver frames(int n){
		for(int i=0;i<n && !game.isFinishing();i++){
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000/Math.max(1,bb_app.g__updateRate)));
		}
		return this;
	}

	/** Runs frames until the game state is the given one, at most max frames; returns whether it got there. */
	boolean until(int state,int max){
		for(int i=0;i<max && state()!=state && !game.isFinishing();i++){
			frames(1);
		}
		return state()==state;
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

	void touch(int action,float x,float y){
		long t=SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(t,t,action,x,y,0));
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

	/**
	 * From the start to a stage of the first world as the player goes: PLAY, the first slot, the world,
	 * the stage. The slot must hold a game that opens the stage (a saved P0_MAXLEVEL_0). Returns whether
	 * the stage runs (state 3).
	 */
	boolean toStage(int stage){
		until(1,300);
		c_MenuState m=(c_MenuState)bb_icemonkey.g_eng.p_GetGameState(1);
		tapSettled(m.m_buttonPlay,0);
		tapSettled(m.m_buttonSlot1,0);
		tapSettled(m.m_worldSelection,0);
		tapSettled(m.m_mapSelection,stage);
		return until(3,600);
	}

	/**
	 * Once the screen has stopped moving (no transition, input free), taps an object where it is
	 * drawn; on a scroll view, its entry i.
	 */
	GameDriver tapSettled(c_Entity e,int i){
		for(int n=0;n<900 && (bb_icemonkey.g_eng.m_transitionManager.m_transitionList.p_ObjectEnumerator().p_HasNext() || bb_icemonkey.g_eng.m_inputHandler.m_blocked);n++){
			frames(1);
		}
		float x=e.m_position.m_x+e.m_renderLayer.m_position.m_x;
		if(e instanceof c_ScrollView){
			x+=((c_ScrollView)e).m_list.m_position.m_x+i*((c_ScrollView)e).m_SPACING;
		}
		return tapSource(x,e.m_position.m_y+e.m_renderLayer.m_position.m_y);
	}

	/** Saves the screen as a PNG. */
	void shot(File file) throws IOException{
		View screen=game.getWindow().getDecorView();
		Bitmap shot=Bitmap.createBitmap(screen.getWidth(),screen.getHeight(),Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try(FileOutputStream os=new FileOutputStream(file)){
			shot.compress(Bitmap.CompressFormat.PNG,100,os);
		}
	}
}
