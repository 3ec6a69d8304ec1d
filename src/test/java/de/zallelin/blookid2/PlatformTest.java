/*
 * Checks the platform layer under the game without its states: loading a data file, saved state
 * across a new platform game, Activity touch and key events read back through bb_input, and the
 * async event source list.
 */
package de.zallelin.blookid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
public class PlatformTest{
	@Test
	public void missingDataFileReadsEmpty(){
		// Runs before the load so that a platform game with an Activity exists.
		new BBAndroidGame(Robolectric.buildActivity(Activity.class).setup().get());
		// A missing data file reads as an empty string, not an exception.
		assertEquals("",bb_app.g_LoadString("maps/no_such_map.tmx"));
	}

	@Test
	public void savedStateSurvivesRestart(){
		new BBAndroidGame(Robolectric.buildActivity(Activity.class).setup().get());
		c_ValueList t_save=new c_ValueList().m_ValueList_new();
		t_save.p_Set3("STARS",42);
		t_save.p_SaveToState();
		// A second platform game on a new Activity, as after a restart; the value must come back
		// from the saved state.
		new BBAndroidGame(Robolectric.buildActivity(Activity.class).setup().get());
		c_ValueList t_loaded=new c_ValueList().m_ValueList_new();
		t_loaded.p_LoadFromState();
		assertEquals(42,t_loaded.p_GetInt("STARS"));
	}

	@Test
	public void touchesAndKeysReachTheGame(){
		MonkeyGame t_game=Robolectric.buildActivity(MonkeyGame.class).setup().get();
		long t=SystemClock.uptimeMillis();
		t_game.dispatchTouchEvent(MotionEvent.obtain(t,t,MotionEvent.ACTION_DOWN,300.0f,200.0f,0));
		t_game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BUTTON_A));
		assertEquals(1,bb_input.g_TouchDown(0));
		assertEquals(300.0f,bb_input.g_TouchX(0),0.0f);
		// The mouse position mirrors touch 0, so MouseY is the touch's 200.
		assertEquals(200.0f,bb_input.g_MouseY(),0.0f);
		assertEquals(1,bb_input.g_KeyDown(KeyEvent.KEYCODE_BUTTON_A));
		assertEquals(0,bb_input.g_TouchDown(-1));
		t_game.dispatchTouchEvent(MotionEvent.obtain(t,t,MotionEvent.ACTION_UP,300.0f,200.0f,0));
		t_game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BUTTON_A));
		t_game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		t_game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK));
		assertEquals(0,bb_input.g_MouseDown(0));
		assertEquals(0,bb_input.g_KeyDown(KeyEvent.KEYCODE_BUTTON_A));
		// Back down and up reach the game as keys, and they do not finish the Activity.
		assertFalse(t_game.isFinishing());
	}

	@Test
	public void asyncSourceMayRemoveItselfWhileUpdating(){
		// A fresh stack keeps sources added by earlier tests from being polled.
		bb_asyncevent.g__sources=new c_Stack9().m_Stack_new();
		List<String> t_polled=new ArrayList<>();
		c_IAsyncEventSource t_done=new c_IAsyncEventSource(){
			public void p_UpdateAsyncEvents(){
				t_polled.add("done");
				bb_asyncevent.g_RemoveAsyncEventSource(this);
			}
		};
		bb_asyncevent.g_AddAsyncEventSource(t_done);
		bb_asyncevent.g_AddAsyncEventSource(()->t_polled.add("running"));
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_asyncevent.g_UpdateAsyncEvents();
		// In the first update, done is polled and removes itself, and running is still polled in
		// that pass; the second update polls only running.
		assertEquals(List.of("done","running","running"),t_polled);
	}
}
