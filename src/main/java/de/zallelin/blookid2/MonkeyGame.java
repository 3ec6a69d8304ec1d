/*
 * Android entry point that drives the program from the main thread. onCreate sets up the platform
 * game, globals and main program, installs a view showing the device bitmap, then calls OnCreate.
 * onResume starts a self-reposting frame runnable and onPause removes it, so frames run only
 * between the two. Input callbacks write into the shared device that bb_input reads.
 */
package de.zallelin.blookid2;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.util.Arrays;

/**
 * Starts the program and runs the app: OnCreate once, then OnUpdate and OnRender at bb_app's update rate
 * while the Activity is in front. Pause, resume, Back, close, touches, keys and joystick axes are passed on;
 * Back never finishes the Activity.
 */
public class MonkeyGame extends Activity{
	View m_view;
	/**
	 * True only between onPause and the next onResume, so the first onResume after creation does
	 * not report OnResume.
	 */
	boolean m_suspended=false;
	final Handler m_handler=new Handler(Looper.getMainLooper());
	/**
	 * One frame; the next is scheduled first.
	 */
	final Runnable m_frame=new Runnable(){
		public void run(){
			// With a rate of 0 no next frame is posted, and the loop stays stopped until onResume
			// posts it again, even if the rate is set later.
			if(bb_app.g__updateRate==0){
				return;
			}
			// Posted before the update, so if OnUpdate sets the rate to 0, one more frame is
			// already queued and stops at the check above. The delay is whole milliseconds: at 60
			// Hz, 1000/60 gives 16 ms, and the frame's own run time is not subtracted.
			m_handler.postDelayed(this,1000/bb_app.g__updateRate);
			bb_app.g__app.p_OnUpdate();
			bb_graphics.g_BeginRender();
			bb_app.g__app.p_OnRender();
			m_view.invalidate();
		}
	};

	/**
	 * The platform game must exist for bbInit; bbInit clears the devices the app then sets up.
	 */
	@Override
	protected void onCreate(Bundle state){
		super.onCreate(state);
		new BBAndroidGame(this);
		GameGlobals.bbInit();
		GameGlobals.bbMain();
		m_view=new View(this){
			@Override
			protected void onDraw(Canvas canvas){
				canvas.drawBitmap(bb_graphics.g_device.bitmap,0.0f,0.0f,null);
			}
			@Override
			public boolean onTouchEvent(MotionEvent event){
				return p_Touch(event);
			}
		};
		setContentView(m_view);
		// Runs before any frame, because the loop is first posted in onResume, which Android calls
		// after onCreate.
		bb_app.g__app.p_OnCreate();
	}

	@Override
	protected void onResume(){
		super.onResume();
		if(m_suspended){
			m_suspended=false;
			bb_app.g__app.p_OnResume();
		}
		m_handler.post(m_frame);
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Removed before OnSuspend, so no queued frame updates the app after it was told it is
		// suspended.
		m_handler.removeCallbacks(m_frame);
		m_suspended=true;
		bb_app.g__app.p_OnSuspend();
	}

	@Override
	protected void onDestroy(){
		bb_app.g__app.p_OnClose();
		super.onDestroy();
	}

	/**
	 * Touches by pointer id, in the view's pixels.
	 */
	boolean p_Touch(MotionEvent event){
		BBInputDevice t_input=bb_input.g_device;
		for(int t_i=0;t_i<event.getPointerCount();t_i++){
			int t_id=event.getPointerId(t_i);
			// Pointer ids of 32 and above are dropped, matching the 32 touch slots.
			if(t_id<32){
				t_input.touchX[t_id]=event.getX(t_i);
				t_input.touchY[t_id]=event.getY(t_i);
			}
		}
		// For down and up events, the action index names the pointer that changed; ACTION_MOVE
		// only updates the positions above.
		int t_id=event.getPointerId(event.getActionIndex());
		switch(event.getActionMasked()){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			if(t_id<32) t_input.touchDown[t_id]=true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			if(t_id<32) t_input.touchDown[t_id]=false;
			break;
		case MotionEvent.ACTION_CANCEL:
			Arrays.fill(t_input.touchDown,false);
		}
		// Returning true on ACTION_DOWN is what makes Android deliver the rest of the gesture to
		// this view.
		return true;
	}

	/**
	 * Back goes to the app, which leaves it to the game; other keys are kept by Android key code.
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Auto-repeats of a held Back key are ignored, so OnBack comes once per press.
			if(event.getRepeatCount()==0){
				bb_app.g__app.p_OnBack();
			}
			// Consuming Back keeps Android from finishing the Activity.
			return true;
		}
		if(keyCode<512){
			bb_input.g_device.keyDown[keyCode]=true;
		}
		return super.onKeyDown(keyCode,event);
	}

	@Override
	public boolean onKeyUp(int keyCode,KeyEvent event){
		if(keyCode<512){
			bb_input.g_device.keyDown[keyCode]=false;
		}
		return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyUp(keyCode,event);
	}

	/**
	 * Joystick axes: left stick, right stick, hat.
	 */
	@Override
	public boolean onGenericMotionEvent(MotionEvent event){
		if((event.getSource()&InputDevice.SOURCE_JOYSTICK)!=InputDevice.SOURCE_JOYSTICK){
			return super.onGenericMotionEvent(event);
		}
		c_JoyState t_joy=bb_input.g_device.joy;
		t_joy.m_joyx[0]=event.getAxisValue(MotionEvent.AXIS_X);
		t_joy.m_joyy[0]=event.getAxisValue(MotionEvent.AXIS_Y);
		t_joy.m_joyx[1]=event.getAxisValue(MotionEvent.AXIS_Z);
		t_joy.m_joyy[1]=event.getAxisValue(MotionEvent.AXIS_RZ);
		t_joy.m_joyx[2]=event.getAxisValue(MotionEvent.AXIS_HAT_X);
		t_joy.m_joyy[2]=event.getAxisValue(MotionEvent.AXIS_HAT_Y);
		return true;
	}
}
