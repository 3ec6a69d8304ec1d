package de.zallelin.blookid2;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Scratch (throwaway): menu path to a stage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchStage2{
	@Test
	public void run() throws Exception{
		long t0=System.currentTimeMillis();
		MenuJobsTest.save("P0_MAXLEVEL_0=2\nP0_DIFFICULTY=0");
		GameDriver play=MenuJobsTest.startToMainMenu();
		c_MenuState m=MenuJobsTest.menu();
		System.out.println("menu at "+(System.currentTimeMillis()-t0));
		MenuJobsTest.tapAndSettle(play,m.m_buttonPlay);
		MenuJobsTest.tapAndSettle(play,m.m_buttonSlot1);
		MenuJobsTest.tapEntry(play,m.m_worldSelection,0);
		MenuJobsTest.tapEntry(play,m.m_mapSelection,1);
		System.out.println("tapped stage at "+(System.currentTimeMillis()-t0)+" state "+play.state());
		for(int i=0;i<200 && play.state()!=3;i++){ play.frames(1); }
		play.shot(new File("/tmp/stage/shots/menu_a.png"));
		play.frames(120);
		play.shot(new File("/tmp/stage/shots/menu_b.png"));
		System.out.println("state "+play.state()+" level "+bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID+" at "+(System.currentTimeMillis()-t0));
		long t1=System.currentTimeMillis();
		play.frames(1000);
		System.out.println("1000 frames in "+(System.currentTimeMillis()-t1));
	}
}
