package de.zallelin.blookid2;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Scratch: reaches a stage directly (throwaway). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchStage{
	@Test
	public void run() throws Exception{
		int frames=Integer.getInteger("frames",600);
		int uid=Integer.getInteger("uid",1);
		String[] taps=System.getProperty("taps","").split(";");
		String[] keys=System.getProperty("keys","").split(";");
		String shots=";"+System.getProperty("shots","")+";";
		File out=new File(System.getProperty("out","/tmp/stage/shots"));
		out.mkdirs();
		int frame=0;
		int state=-1;
		try{
			GameDriver play=new GameDriver();
			play.until(1,400);
			if(Boolean.getBoolean("controller")) AndroidGameController.m_currentDeviceId=1;
			play.frames(30);
			bb_blooLogic.g_DATA.m_CURRENT_PROFILE=0;
			c_StageInfo st=bb_blooLogic.g_DATA.p_GetStageInfo2(uid);
			if(st.m_stageIDinWorld==0) bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitCutscene(st.m_worldInfo.m_uniqueID);
			else bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(st);
			for(frame=0;frame<frames && !play.game.isFinishing();frame++){
				if(frame>0){
					for(String tap:taps){
						String[] p=tap.split("[,@]");
						int at=p.length==3 ? Integer.parseInt(p[2]) : -9;
						if(frame==at || frame==at+2){
							play.touch(frame==at ? 0 : 1,Float.parseFloat(p[0]),Float.parseFloat(p[1]));
						}
					}
					for(String h:System.getProperty("holds","").split(";")){
						String[] p=h.split("[,@-]");
						if(p.length==4 && (frame==Integer.parseInt(p[2]) || frame==Integer.parseInt(p[3]))){
							play.touch(frame==Integer.parseInt(p[2]) ? 0 : 1,Float.parseFloat(p[0]),Float.parseFloat(p[1]));
						}
					}
					for(String h:System.getProperty("keyholds","").split(";")){
						String[] p=h.split("[@-]");
						if(p.length==3 && (frame==Integer.parseInt(p[1]) || frame==Integer.parseInt(p[2]))){
							play.keyEvent(frame==Integer.parseInt(p[1]) ? 0 : 1,Integer.parseInt(p[0]));
						}
					}
					for(String key:keys){
						String[] p=key.split("@");
						int at=p.length==2 ? Integer.parseInt(p[1]) : -9;
						if(frame==at || frame==at+1){
							play.keyEvent(frame==at ? 0 : 1,Integer.parseInt(p[0]));
						}
					}
					if(frame==Integer.getInteger("kill",-1)) bb_blooLogic.g_BLOO.p_Kill(false);
					if(frame==Integer.getInteger("suspend",-1)) play.controller.pause();
					if(frame==Integer.getInteger("resume",-1)) play.controller.resume();
					play.frames(1);
				}
				if(play.state()!=state){
					state=play.state();
					System.out.println("frame "+frame+": state "+state+" "+bb_icemonkey.g_eng.m_currentGameState.getClass().getSimpleName());
				}
				if(frame%Integer.getInteger("log",50)==0 && bb_blooLogic.g_BLOO!=null) System.out.println("frame "+frame+" bloo "+bb_blooLogic.g_BLOO.m_position.m_x+","+bb_blooLogic.g_BLOO.m_position.m_y+" health "+bb_blooLogic.g_DATA.m_HEALTH+" running "+bb_blooLogic.g_DATA.m_LEVEL_RUNNING+" stars "+bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL+"/"+bb_blooLogic.g_DATA.m_TOTAL_STARS_THIS_LEVEL+" sp "+bb_blooLogic.g_DATA.m_SAVEPOINT_REACHED+" fire "+bb_blooLogic.g_BLOO.m_onFire+" pmstate "+(bb_blooLogic.g_PAUSE_MENU==null?-1:bb_blooLogic.g_PAUSE_MENU.m_state)+" pm "+(bb_blooLogic.g_PAUSE_MENU!=null&&bb_blooLogic.g_PAUSE_MENU.m_isVisible));
				if(shots.contains(";"+frame+";")){
					play.shot(new File(out,"frame"+frame+".png"));
					if(bb_blooLogic.g_BLOO!=null) System.out.println("frame "+frame+" bloo "+bb_blooLogic.g_BLOO.m_position.m_x+","+bb_blooLogic.g_BLOO.m_position.m_y+" health "+bb_blooLogic.g_DATA.m_HEALTH+" running "+bb_blooLogic.g_DATA.m_LEVEL_RUNNING);
				}
			}
			System.out.println("ran "+frame+" frames; state "+state);
		}catch(Throwable e){
			System.out.println("exception at frame "+frame+":");
			e.printStackTrace(System.out);
			throw e;
		}
	}
}
