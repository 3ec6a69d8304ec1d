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
