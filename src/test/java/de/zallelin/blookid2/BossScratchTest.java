package de.zallelin.blookid2;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Scratch (boss helper, to be deleted). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BossScratchTest{
	@Test
	public void run() throws Exception{
		for(String u:System.getProperty("uid","8").split(",")) one(Integer.parseInt(u));
	}
	void one(int uid) throws Exception{
		int frames=Integer.getInteger("frames",600);
		File out=new File("/tmp/boss-shots");
		out.mkdirs();
		GameDriver play=new GameDriver();
		System.out.println("menu "+play.until(1,400));
		play.frames(30);
		c_StageInfo s=uid==999 ? bb_blooLogic.g_DATA.m_bossRushStageInfo : bb_blooLogic.g_DATA.p_GetStageInfo2(uid);
		bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(s);
		System.out.println("game "+play.until(3,400));
		for(int f=0;f<frames;f++){
			play.frames(1);
			boolean done=Scratch.step(f);
			if(f%50==0||done){
				c_BlooPlayer b=bb_blooLogic.g_BLOO;
				System.out.println("f"+f+" bloo "+b.m_position.m_x+","+b.m_position.m_y+" hp "+bb_blooLogic.g_DATA.m_HEALTH+" dead "+b.m_isDead+" running "+bb_blooLogic.g_DATA.m_LEVEL_RUNNING+" "+Scratch.boss());
				play.shot(new File(out,uid+"_"+f+".png"));
			}
			if(done){System.out.println("DONE at "+f);break;}
		}
	}
}
