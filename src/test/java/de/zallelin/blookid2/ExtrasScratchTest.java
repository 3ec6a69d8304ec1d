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
			if(f==Integer.getInteger("tapAt",-1)){play.tap(408,292);System.out.println("tapped f"+f);}
			try{play.frames(1);}catch(Throwable e){
				c_BlooPlayer b=bb_blooLogic.g_BLOO; c_TileMap m=bb_icemonkey.g_eng.m_map;
				System.out.println("EXC f"+f+" "+e+" bloo "+b.m_position.m_x+","+b.m_position.m_y+" size "+m.m_mapSize.m_x+"x"+m.m_mapSize.m_y+" tile "+m.m_tileSize.m_x);
				int tx=(int)(b.m_position.m_x/16), ty=(int)(b.m_position.m_y/16);
				for(int y=ty-1;y<=ty+2;y++){StringBuilder sb=new StringBuilder();for(int x=tx-2;x<=tx+2;x++)sb.append(m.p_GetCollisionIndexByTilePosition(x,y)).append(' ');System.out.println(" row "+y+": "+sb);}
				bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(b,1,0.0f);
				System.out.println(" area "+b.m_movementArea.m_y+" h "+b.m_movementArea.m_h+" mask1 "+m.m_collisionMask.p_GetEntryByCollisionIndex(1)+" rails "+b.m_canTravelRails);
				throw e;}
			if(play.state()!=state){state=play.state();System.out.println("f"+f+" state "+state);}
			if(f%every==0||f==3997||f==4350||f==2000||f==2500){
				play.shot(new File(out,"cs"+cs+"_"+f+".png"));
				Object g=bb_icemonkey.g_eng.m_currentGameState; System.out.println("f"+f+" "+g.getClass().getSimpleName()+" sync "+bb_icemonkey.g_eng.m_sync+" bloo "+bb_blooLogic.g_BLOO.m_position.m_x+","+bb_blooLogic.g_BLOO.m_position.m_y+" act "+bb_blooLogic.g_BLOO.m_isActive+" layer "+(bb_blooLogic.g_BLOO.m_renderLayer!=null&&bb_blooLogic.g_BLOO.m_renderLayer.m_isActive)+(g instanceof c_CutScene?" dur "+((c_CutScene)g).m_duration:""));
			}
		}
	}
}
