package de.zallelin.blookid2;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Scratch (extras helper, to be deleted). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtrasScratchTest{
	@Test
	public void run() throws Exception{
		int frames=Integer.getInteger("frames",600);
		int every=Integer.getInteger("every",60);
		File out=new File("/tmp/extras-shots");
		out.mkdirs();
		GameDriver play=new GameDriver();
		System.out.println("menu "+play.until(1,400));
		play.frames(30);
		int cs=Integer.getInteger("cs",0);
		bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitCutscene(cs);
		int state=-1;
		for(int f=0;f<frames;f++){
			play.frames(1);
			if(play.state()!=state){state=play.state();System.out.println("f"+f+" state "+state);}
			if(f%every==0){
				play.shot(new File(out,"cs"+cs+"_"+f+".png"));
				Object g=bb_icemonkey.g_eng.m_currentGameState; System.out.println("f"+f+" "+g.getClass().getSimpleName()+" sync "+bb_icemonkey.g_eng.m_sync+(g instanceof c_CutScene?" dur "+((c_CutScene)g).m_duration:""));
			}
		}
	}
}
