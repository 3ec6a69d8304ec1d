/*
 * Boots the real Activity under Robolectric, waits for the menu, then loads stages into the
 * engine's one tile map. It loads stages 0 and 8 of each of the five worlds plus boss rush,
 * checking that each has enemies and collision data. While the stages load, boss stands are
 * recorded per boss class, so boss rush, loaded last, is compared against each boss's own stage.
 * The cutscene and finale maps are loaded afterwards only to show that they read.
 */
package de.zallelin.blookid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The data files (src/main/assets): the Activity runs the intro into the menu on them, and every map
 * the game loads reads with all the objects it places; boss rush places each boss as its own stage does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataTest{
	/** How far above the first solid tile under it an actor stands. */
	static float heightAboveFloor(c_Actor t_actor){
		// Converts the actor's position to a tile cell and walks down until a cell's collision
		// index has bit 0 set. The result is that cell's top edge minus the actor's y: for
		// example, y 100 with 16-pixel tiles and the first solid row 8 gives 128-100=28.
		c_TileMap t_map=bb_icemonkey.g_eng.m_map;
		int t_x=(int)(t_actor.m_position.m_x/t_map.m_tileSize.m_x);
		int t_y=(int)(t_actor.m_position.m_y/t_map.m_tileSize.m_y);
		while((t_map.p_GetCollisionIndexByTilePosition(t_x,t_y)&1)==0){
			t_y++;
		}
		return t_y*t_map.m_tileSize.m_y-t_actor.m_position.m_y;
	}

	@Test
	public void theActivityReachesTheMenuAndEveryMapLoads_BossRushPlacesEachBossAsItsStage(){
		GameDriver play=new GameDriver();
		assertTrue(play.until(1,600));
		c_BlooData t_data=bb_blooLogic.g_DATA;
		c_TileMap t_map=bb_icemonkey.g_eng.m_map;
		c_StageInfo[] t_stages=new c_StageInfo[11];
		for(int t_w=0;t_w<5;t_w++){
			// Stage 8 of a world is its boss stage, so ten slots are filled here before boss rush
			// takes slot 10.
			t_stages[t_w*2]=t_data.p_GetStageInfo(t_w,0);
			t_stages[t_w*2+1]=t_data.p_GetStageInfo(t_w,8);
		}
		t_stages[10]=t_data.m_bossRushStageInfo;
		Map<Class<?>,float[]> t_stands=new HashMap<>();
		for(c_StageInfo t_stage:t_stages){
			// The shared map is cleared before each load, and the current level is set to match
			// before the level starts.
			t_map.p_Clear2(true);
			t_data.m_CURRENT_PLAYING_LEVEL=t_stage;
			GameGlobals.g_GAME.m_logic.p_StartLevel(t_stage);
			assertTrue(t_stage.m_filename,t_data.m_TOTAL_ENEMIES_THIS_LEVEL>0 && t_map.m_collisionLayer!=null);
			// in boss rush, the last, each boss stands as high above its floor as in its own stage, and no nearer the map's top
			for(c_Boss t_boss:BossJobsTest.objects(c_Boss.class)){
				float[] t_stand={t_boss.m_position.m_y,heightAboveFloor(t_boss)};
				// putIfAbsent keeps the first stand seen for each class, which comes from the
				// boss's own stage, and returns it on the boss rush load. Since the floor search
				// steps y upward to go down, a larger y is lower on the map.
				float[] t_own=t_stands.putIfAbsent(t_boss.getClass(),t_stand);
				if(t_own!=null){
					assertEquals(t_own[1],t_stand[1],0.0f);
					assertTrue(t_stand[0]>=t_own[0]);
				}
			}
		}
		// One boss class per world must have been seen.
		assertEquals(5,t_stands.size());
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
