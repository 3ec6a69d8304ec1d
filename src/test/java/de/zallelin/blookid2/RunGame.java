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
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game from its Activity on a 480x320 landscape screen and runs it; surefire's default
 * includes skip it. mvn -q test -Dtest=RunGame -Dframes=600 -Dtaps="x,y@frame;..." -Dkeys="code@frame;..."
 * -Dshots="frame;..." -Dout=target/shots. Frame 0 runs as the Activity starts; a tap (device pixels) is
 * held for 2 frames, a key (Android key code, 4 = Back) for 1. Prints each game state as it starts, and
 * any exception.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunGame{
	@Test
	public void run() throws Exception{
		int frames=Integer.getInteger("frames",600);
		String[] taps=System.getProperty("taps","").split(";");
		String[] keys=System.getProperty("keys","").split(";");
		String shots=";"+System.getProperty("shots","")+";";
		File out=new File(System.getProperty("out","target/shots"));
		out.mkdirs();
		int frame=0;
		int state=-1;
		try{
			MonkeyGame game=Robolectric.buildActivity(MonkeyGame.class).setup().get();
			for(frame=0;frame<frames && !game.isFinishing();frame++){
				if(frame>0){
					long t=SystemClock.uptimeMillis();
					for(String tap:taps){
						String[] p=tap.split("[,@]");
						int at=p.length==3 ? Integer.parseInt(p[2]) : -9;
						if(frame==at || frame==at+2){
							int action=frame==at ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
							game.dispatchTouchEvent(MotionEvent.obtain(t,t,action,Float.parseFloat(p[0]),Float.parseFloat(p[1]),0));
						}
					}
					for(String key:keys){
						String[] p=key.split("@");
						int at=p.length==2 ? Integer.parseInt(p[1]) : -9;
						if(frame==at || frame==at+1){
							game.dispatchKeyEvent(new KeyEvent(t,t,frame==at ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP,Integer.parseInt(p[0]),0));
						}
					}
					Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000/Math.max(1,bb_app.g__updateRate)));
				}
				if(bb_icemonkey.g_eng!=null && bb_icemonkey.g_eng.m_currentGameStateIndex!=state){
					state=bb_icemonkey.g_eng.m_currentGameStateIndex;
					System.out.println("frame "+frame+": state "+state+" "+bb_icemonkey.g_eng.m_currentGameState.getClass().getSimpleName());
				}
				if(shots.contains(";"+frame+";")){
					View screen=game.getWindow().getDecorView();
					Bitmap shot=Bitmap.createBitmap(screen.getWidth(),screen.getHeight(),Bitmap.Config.ARGB_8888);
					screen.draw(new Canvas(shot));
					try(FileOutputStream os=new FileOutputStream(new File(out,"frame"+frame+".png"))){
						shot.compress(Bitmap.CompressFormat.PNG,100,os);
					}
				}
			}
			System.out.println("ran "+frame+" frames"+(game.isFinishing() ? ", app ended" : "")+"; state "+state);
		}catch(Throwable e){
			System.out.println("exception at frame "+frame+":");
			e.printStackTrace(System.out);
			throw e;
		}
	}
}
