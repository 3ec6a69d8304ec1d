/*
 * Reads the run settings from system properties and steps one GameDriver a frame at a time,
 * pressing and releasing the scheduled taps and keys before each frame. It prints each new state
 * and writes screenshots at the listed frames. A Throwable is printed with its frame and rethrown
 * so the run fails.
 */
package de.zallelin.blookid2;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game from its Activity on a 480x320 landscape screen and runs it; surefire's default
 * includes skip it. mvn -q test -Dtest=RunGame -Dframes=600 -Dtaps="x,y@frame;..." -Dkeys="code@frame;..."
 * -Dshots="frame;..." -Dout=target/shots. Frame 0 runs as the Activity starts; a tap (screen pixels) is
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
		// Wrapped in ';' so only whole numbers match: "10;20" becomes ";10;20;", which holds
		// ";10;" but not ";1;".
		String shots=";"+System.getProperty("shots","")+";";
		File out=new File(System.getProperty("out","target/shots"));
		out.mkdirs();
		int frame=0;
		// -1 matches no state, so the first one is always printed.
		int state=-1;
		try{
			GameDriver play=new GameDriver();
			for(frame=0;frame<frames && !play.game.isFinishing();frame++){
				if(frame>0){
					for(String tap:taps){
						String[] p=tap.split("[,@]");
						// "300,200@15" splits into 300, 200 and 15. An entry without three parts,
						// such as the empty one from an unset property, gets -9, a frame that is
						// never reached.
						int at=p.length==3 ? Integer.parseInt(p[2]) : -9;
						if(frame==at || frame==at+2){
							// Down (0) at its frame and up (1) two frames later.
							play.touch(frame==at ? 0 : 1,Float.parseFloat(p[0]),Float.parseFloat(p[1]));
						}
					}
					for(String key:keys){
						String[] p=key.split("@");
						int at=p.length==2 ? Integer.parseInt(p[1]) : -9;
						if(frame==at || frame==at+1){
							play.keyEvent(frame==at ? 0 : 1,Integer.parseInt(p[0]));
						}
					}
					play.frames(1);
				}
				if(play.state()!=state){
					state=play.state();
					System.out.println("frame "+frame+": state "+state+" "+bb_icemonkey.g_eng.m_currentGameState.getClass().getSimpleName());
				}
				if(shots.contains(";"+frame+";")){
					play.shot(new File(out,"frame"+frame+".png"));
				}
			}
			System.out.println("ran "+frame+" frames"+(play.game.isFinishing() ? ", app ended" : "")+"; state "+state);
		}catch(Throwable e){
			System.out.println("exception at frame "+frame+":");
			e.printStackTrace(System.out);
			throw e;
		}
	}
}
