package de.zallelin.blookid2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The data files (src/main/assets): the Activity runs the intro into the menu on them, and every map
 * the game loads reads with all the objects it places.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataTest{
	@Test
	public void theActivityReachesTheMenuAndEveryMapLoads(){
		GameDriver play=new GameDriver();
		assertTrue(play.until(1,600));
		c_BlooData t_data=bb_blooLogic.g_DATA;
		c_TileMap t_map=bb_icemonkey.g_eng.m_map;
		c_StageInfo[] t_stages=new c_StageInfo[11];
		for(int t_w=0;t_w<5;t_w++){
			t_stages[t_w*2]=t_data.p_GetStageInfo(t_w,0);
			t_stages[t_w*2+1]=t_data.p_GetStageInfo(t_w,8);
		}
		t_stages[10]=t_data.m_bossRushStageInfo;
		for(c_StageInfo t_stage:t_stages){
			t_map.p_Clear2(true);
			t_data.m_CURRENT_PLAYING_LEVEL=t_stage;
			GameGlobals.g_GAME.m_logic.p_StartLevel(t_stage);
			assertTrue(t_stage.m_filename,t_data.m_TOTAL_ENEMIES_THIS_LEVEL>0 && t_map.m_collisionLayer!=null);
		}
		for(int t_c=1;t_c<=6;t_c++){
			t_map.p_Clear2(true);
			t_map.p_LoadFromFile2("cutscene_"+t_c+".tmx",false,0,"");
		}
		t_map.p_Clear2(true);
		t_map.p_LoadFromFile2("finale.tmx",false,0,"");
		// the final credits play the map's music unconditionally
		assertFalse(t_map.m_musicFile.isEmpty());
	}
}
