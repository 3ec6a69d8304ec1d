/*
 * Checks the save-data rules of c_BlooData directly, with no game loop. Each test builds data
 * objects through data(), and each new object reads back whatever the earlier ones saved, so
 * saving and then building another shows what a restart keeps. The pause menu's p_CheckNewLevel is
 * called on a bare instance to move the unlocked frontier. Stage numbers here are unique IDs, ten
 * per world: for example, 8 is world 0's boss, 9 its star-gated stage and 10 the first stage of
 * world 1.
 */
package de.zallelin.blookid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game data's rules (c_BlooData): what a restart keeps, stars per world, the unlocked frontier
 * and the times the time-attack screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class LogicTest {

	/**
	 * Runs before each test, so every data object in the test saves to and loads from the
	 * preferences of this host Activity.
	 */
	@Before
	public void hostActivity() {
		// The saved state lives in the Activity's preferences, as on the device.
		new BBAndroidGame(Robolectric.buildActivity(Activity.class).setup().get());
	}

	/**
	 * Builds a data object as a restart would, with the saved state read back. It then sets the
	 * profile and the stage being played: for example, (1, 0, 3) is profile 1 on world 0's fourth
	 * stage.
	 */
	private static c_BlooData data(int profile, int world, int stage) {
		c_BlooData t_data = new c_BlooData().m_BlooData_new();
		t_data.m_CURRENT_PROFILE = profile;
		t_data.m_CURRENT_PLAYING_LEVEL = t_data.p_GetStageInfo(world, stage);
		return t_data;
	}

	@Test
	public void progressAndOptionsSurviveARestartAndErasingKeepsTheOtherSlots() {
		c_BlooData t_data = data(1, 0, 3);
		// A fresh profile has no game data and starts with the option defaults, such as music on.
		assertFalse(t_data.p_HasGameData(1, 0));
		assertTrue(t_data.p_GetBool("MUSIC_ON"));
		t_data.p_SetDifficulty(1, 2);
		t_data.p_SetMaxLevel(1, 4, 0);
		// Profile 2 gets its own frontier, 12, so the erase below can show that other slots keep
		// theirs.
		t_data.p_SetMaxLevel(2, 12, 0);
		t_data.p_SetRatingStarForCurrentLevel(5);
		t_data.p_SetSpecialStarGlobal3(2);
		t_data.p_SetTimeForLevel(1, 3, 12345);
		// Options of three kinds (a boolean, a float and a nested value list) are saved, so each
		// one's reload can be checked.
		t_data.p_Set5("MUSIC_ON", false);
		t_data.p_Set4("CTRL_JUMP_X", 200.5f);
		c_ValueList t_group = new c_ValueList().m_ValueList_new();
		t_group.p_Set3("LEVEL", 7);
		t_data.p_Set7("GROUP", t_group);
		t_data.p_Save();

		c_BlooData t_loaded = data(1, 0, 3);
		// The saved text parsed without error, so nothing was reset to defaults.
		assertFalse(t_loaded.m_IS_CORRUPTED);
		assertTrue(t_loaded.p_HasGameData(1, 0));
		assertEquals(2, t_loaded.p_GetDifficulty(1));
		assertEquals(4, t_loaded.p_MaxLevel(1, 0));
		assertTrue(t_loaded.p_HasRatingStarForCurrentLevel(5));
		assertTrue(t_loaded.p_HasSpecialStarGlobal(2));
		assertEquals(12345, t_loaded.p_GetTimeForLevel(1, 3));
		assertFalse(t_loaded.p_GetBool("MUSIC_ON"));
		assertEquals(200.5f, t_loaded.p_GetFloat("CTRL_JUMP_X"), 0);
		// The nested group comes back as a c_ValueList entry in the list and is read through a
		// cast.
		assertEquals(7, bb_std_lang.as(c_ValueList.class, t_loaded.m_list.p_Get("GROUP")).p_GetInt("LEVEL"));

		// Erasing profile 1 drops its frontier and its stars. Profile 2's frontier of 12 and the
		// global music option stay.
		t_loaded.p_ResetProfile(1);
		assertFalse(t_loaded.p_HasGameData(1, 0));
		assertFalse(t_loaded.p_HasRatingStarForCurrentLevel(5));
		assertEquals(12, t_loaded.p_MaxLevel(2, 0));
		assertFalse(t_loaded.p_GetBool("MUSIC_ON"));
	}

	@Test
	public void anUnreadableSaveIsReportedAndStartsWithDefaults() {
		// The second line has no separator, which makes the whole state unreadable. The data is
		// marked corrupted, even the valid line with profile 0's frontier of 7 is dropped, and
		// options fall back to defaults such as sound on.
		bb_app.g_SaveState("P0_MAXLEVEL_0=7\nno separator here");
		c_BlooData t_data = data(0, 0, 0);
		assertTrue(t_data.m_IS_CORRUPTED);
		assertFalse(t_data.p_HasGameData(0, 0));
		assertTrue(t_data.p_GetBool("SOUND_ON"));
	}

	@Test
	public void starsCountPerWorldAndOpenTheSpecialStage() {
		// Worked count: 5 stages times 6 stars gives 30 in world 0. One more star in world 1 makes
		// profile 0's total 31, and profile 1 stays at 0.
		c_BlooData t_data = data(0, 0, 0);
		// 30 rating stars in world 0: all six on stages 0-4.
		for (int t_s = 0; t_s <= 4; t_s++) {
			t_data.m_CURRENT_PLAYING_LEVEL = t_data.p_GetStageInfo(0, t_s);
			for (int t_i = 0; t_i <= 5; t_i++) {
				t_data.p_SetRatingStarForCurrentLevel(t_i);
			}
		}
		t_data.m_CURRENT_PLAYING_LEVEL = t_data.p_GetStageInfo(1, 0);
		t_data.p_SetRatingStarForCurrentLevel(0);
		assertEquals(30, t_data.p_GetStarCountForWorld(0, 0));
		assertEquals(1, t_data.p_GetStarCountForWorld(0, 1));
		assertEquals(31, t_data.p_GetTotalStarCount(0));
		assertEquals(0, t_data.p_GetTotalStarCount(1));

		// A boss is followed by its star-gated stage (30 of that world's stars): world 0 has them, world 1 not.
		assertTrue(t_data.p_IsNextLevelAccessibleWithStars(0, t_data.p_GetStageInfo(0, 8)));
		// World 1 holds a single star, short of the 30 needed, so the stage after its boss stays
		// shut.
		assertFalse(t_data.p_IsNextLevelAccessibleWithStars(0, t_data.p_GetStageInfo(1, 8)));
		// The stage after world 1's stage 7 is its boss, which is not star-gated, so this passes
		// with only one star.
		assertTrue(t_data.p_IsNextLevelAccessibleWithStars(0, t_data.p_GetStageInfo(1, 7)));
	}

	@Test
	public void finishingTheFrontierUnlocksTheNextStageButReplaysDoNot() {
		c_BlooData t_data = data(0, 0, 7);
		// p_CheckNewLevel reads the global data rather than taking it as a parameter, so the test
		// installs its object there first.
		bb_blooLogic.g_DATA = t_data;
		t_data.p_SetMaxLevel(0, 7, 0);
		c_PauseMenu t_pause = new c_PauseMenu();

		// Clearing stage 7 while the frontier is on it moves the frontier to 8.
		t_pause.p_CheckNewLevel();
		assertEquals(8, t_data.p_MaxLevel(0, 0));

		// A replay of stage 3, behind the frontier, leaves the frontier at 8.
		t_data.m_CURRENT_PLAYING_LEVEL = t_data.p_GetStageInfo(0, 3);
		t_pause.p_CheckNewLevel();
		assertEquals(8, t_data.p_MaxLevel(0, 0));

		// Beating the boss steps over the star-gated stage into the next world.
		t_data.m_CURRENT_PLAYING_LEVEL = t_data.p_GetStageInfo(0, 8);
		t_pause.p_CheckNewLevel();
		// Worked step: the boss is 8, the star-gated 9 is passed over, so the frontier becomes 10
		// and the highest world becomes 1.
		assertEquals(10, t_data.p_MaxLevel(0, 0));
		assertEquals(1, t_data.p_MaxWorld(0, 0));

		// After the final boss the frontier stays on the last special stage.
		t_data.m_CURRENT_PLAYING_LEVEL = t_data.m_finalBossStageInfo;
		// The frontier is put on the last level first, so the check runs as when the final boss is
		// the newest stage.
		t_data.p_SetMaxLevel(0, t_data.p_GetIndexOfLastLevel(), 0);
		t_pause.p_CheckNewLevel();
		assertEquals(t_data.p_GetStageInfo(4, 9).m_uniqueID, t_data.p_MaxLevel(0, 0));
	}

	@Test
	public void worldAndTotalTimesExistOnlyWhenEveryStageHasOne() {
		c_BlooData t_data = data(0, 0, 0);
		for (int t_s = 0; t_s <= 8; t_s++) {
			assertFalse(t_data.p_HasTimeForWorld(0, 0));
			t_data.p_SetTimeForLevel(0, t_s, 1000 + t_s);
		}
		// The star-gated stage is optional.
		assertTrue(t_data.p_HasTimeForWorld(0, 0));
		// Worked sum: 1000 through 1008 over nine stages is 9000 plus 36, giving 9036. The loop's
		// check before each set shows there is no world time until stage 8 has one.
		assertEquals(9036, t_data.p_GetTimeForWorld(0, 0));
		// No total time exists, because the other worlds have no times.
		assertFalse(t_data.p_HasTotalTime(0));
		assertFalse(t_data.p_HasTimeForWorld(1, 0));
	}
}
