/*
 * Plays the menus through a GameDriver on a Robolectric Activity; each test starts the game afresh
 * and taps where the objects are drawn. Several tests write a saved state with save() before the
 * start, so the game reads it on startup, and saved() shows what the game wrote back. The tests
 * then check the menu's state index, button texts, message boxes and the saved text. The states
 * they expect are: 1 world selection, 2 stage selection, 4 slots, 5 a new game's difficulty, 8
 * game modes, 9 boss rush and 10 time attack.
 */
package de.zallelin.blookid2;

import static de.zallelin.blookid2.GameDriver.billing;
import static de.zallelin.blookid2.GameDriver.boxText;
import static de.zallelin.blookid2.GameDriver.entryTexture;
import static de.zallelin.blookid2.GameDriver.menu;
import static de.zallelin.blookid2.GameDriver.save;
import static de.zallelin.blookid2.GameDriver.saved;
import static de.zallelin.blookid2.GameDriver.startToMainMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The menu jobs played from the Activity: intro, main menu and its exit box, profiles, difficulty and
 * game mode, world and stage selection, saving. Taps go through the screen where the objects are drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuJobsTest{
	@Test
	public void introShowsItsTextsAndFadesToTheMenu(){
		// A bare driver is used instead of startToMainMenu, so the intro (game state 0) can still
		// be seen after 60 frames.
		GameDriver play=new GameDriver();
		play.frames(60);
		c_RenderLayer intro=((c_StartState)bb_icemonkey.g_eng.p_GetGameState(0)).m_introLayer;
		assertEquals(0,play.state());
		assertTrue(intro.m_isVisible);
		// The intro layer's first entity is a text label, and this reads its first line.
		assertEquals("BLOO KID 2",((c_TextLabel)intro.m_entities.p_ObjectEnumerator().p_NextObject()).m_text[0]);
		assertTrue(play.until(1,300));
		// Once the menu (state 1) is reached, the render layer named "15" is gone.
		assertEquals(null,bb_icemonkey.g_eng.p_GetRenderLayer("15"));
	}

	@Test
	public void mainMenuLogoLandsAndBackAsksToExit_NoStays_YesEnds(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		// By the time startToMainMenu returns, the logo animation has finished: the logo is at its
		// final height with no rotation.
		assertEquals(m.m_LOGO_BLOO_FINAL_POS.m_y,m.m_logoBloo.m_position.m_y,0.0f);
		assertEquals(0.0f,m.m_logoKid.m_rotation,0.0f);
		assertEquals("PLAY",m.m_buttonPlay.m_text);
		// the camera shows sky above the map, so the map's row 9 (tiles in columns 3, 10, ...) lies below the screen
		Bitmap screen=play.screen();
		assertEquals(screen.getPixel(20,310),screen.getPixel(110,310));
		// Back (key code 4) on the main menu opens the exit box rather than leaving.
		play.key(4);
		assertEquals("EXIT THE GAME?",boxText());
		play.tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonNo);
		// Five frames let the box close after No; the Activity keeps running and the menu layer
		// stays shown.
		play.frames(5);
		assertEquals(null,boxText());
		assertFalse(play.game.isFinishing());
		assertTrue(m.m_menuLayer.m_isVisible);
		play.key(4);
		// Yes finishes the Activity by the end of the tap's own three frames.
		play.tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonYes);
		assertTrue(play.game.isFinishing());
	}

	@Test
	public void profilesNewGameInASlotThenEraseBehindAConfirmBox(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		play.tap(m.m_buttonPlay).settle();
		// PLAY leads to slot selection. An empty slot reads NEW GAME and has no erase button.
		assertEquals(4,m.m_state);
		assertEquals("NEW GAME",m.m_buttonSlot2.m_text);
		assertFalse(m.m_buttonErase2.m_isVisible);
		play.tap(m.m_buttonSlot2).settle();
		assertEquals(5,m.m_state);
		// Choosing Normal for slot 2 creates profile 1 (keys P1_) with difficulty 1 and frontier
		// 0, saves it at once and opens world selection.
		play.tap(m.m_buttonNormal).settle();
		assertEquals(1,m.m_state);
		assertTrue(saved().contains("P1_DIFFICULTY=1"));
		assertTrue(saved().contains("P1_MAXLEVEL_0=0"));
		// Back from world selection returns to the slots, where slot 2 now shows its game's
		// summary ending in NORMAL.
		play.key(4).settle();
		assertEquals(4,m.m_state);
		assertTrue(m.m_buttonSlot2.m_text.endsWith("0 / 1-1 / NORMAL"));
		play.tap(m.m_buttonErase2);
		assertEquals("ERASE THIS PROFILE?",boxText());
		// No keeps the profile in the save. Yes, below, removes every P1_ key and empties the
		// slot.
		play.tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonNo);
		assertTrue(saved().contains("P1_MAXLEVEL_0"));
		play.tap(m.m_buttonErase2);
		play.tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonYes);
		assertEquals(null,boxText());
		assertEquals("NEW GAME",m.m_buttonSlot2.m_text);
		assertFalse(saved().contains("P1_"));
	}

	@Test
	public void difficultyThenGameModes_TimeAttackAndBossRushPlayOnEasy_NormalKeepsTheProfiles(){
		// The finished-once flag enables Nightmare and puts the game-mode screen (8) after the
		// difficulty choice.
		save("GAME_HAS_BEEN_FINISHED_ONCE=True");
		GameDriver play=startToMainMenu().openFirstSlot();
		c_MenuState m=menu();
		assertTrue(m.m_buttonNightmare.m_enabled);
		play.tap(m.m_buttonHard).settle();
		assertEquals(8,m.m_state);
		play.tap(m.m_buttonTimeAttackMode).settle();
		assertEquals(10,m.m_state);
		// Time attack plays on difficulty 0 and shows world times instead of the star, while the
		// profile's saved difficulty stays 2.
		assertEquals(0,bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY);
		assertTrue(m.m_labelWorldTime.m_isVisible);
		assertFalse(m.m_star.m_isVisible);
		assertTrue(saved().contains("P0_DIFFICULTY=2"));
		play.key(4).settle();
		// Slot 1 now holds a game, so tapping it goes straight back to the game modes.
		play.tap(m.m_buttonSlot1).settle();
		play.tap(m.m_buttonBossRushMode).settle();
		assertEquals(9,m.m_state);
		assertTrue(m.m_buttonStartBossRushMode.m_isVisible);
		assertFalse(m.m_worldSelection.m_isVisible);
		play.key(4).settle();
		play.tap(m.m_buttonSlot1).settle();
		play.tap(m.m_buttonNormalMode).settle();
		assertEquals(1,m.m_state);
		// Normal mode opens world selection with the profile's own difficulty, 2, restored.
		assertEquals(2,bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY);
	}

	@Test
	public void worldAndStageSelection_LockedStageRefused_OpenStagePlays(){
		// Profile 0 with frontier 2 on easy; world selection opens first, on GREEN WOODS.
		save("P0_MAXLEVEL_0=2\nP0_DIFFICULTY=0");
		GameDriver play=startToMainMenu().openFirstSlot();
		c_MenuState m=menu();
		assertEquals(1,m.m_state);
		assertEquals("GREEN WOODS",m.m_labelWorldName.m_text[0]);
		assertEquals("world_selection_1.texture",entryTexture(m.m_worldSelection,0));
		play.tapEntry(m.m_worldSelection,0).settle();
		assertEquals(2,m.m_state);
		// The stage list opens at the frontier, index 2. Index 3, beyond it, shows the locked
		// texture.
		assertEquals(2,m.m_mapSelection.m_currentIndex);
		assertEquals("stage_3.texture",entryTexture(m.m_mapSelection,2));
		assertEquals("stage_locked.texture",entryTexture(m.m_mapSelection,3));
		// Tapping the locked entry only scrolls to it (current index 3) and stays in stage
		// selection.
		play.tapEntry(m.m_mapSelection,3).settle();
		assertEquals(3,m.m_mapSelection.m_currentIndex);
		assertEquals(2,m.m_state);
		play.tapEntry(m.m_mapSelection,2).settle();
		assertTrue(play.until(3,600));
		// Tapping the open entry starts that stage, whose unique ID is 2.
		assertEquals(2,bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID);
	}

	@Test
	public void specialStageRefusedOneStarShort(){
		// Worked keys: i/6 is the stage and i%6 the star, so 29 entries fill stages 0 to 3 with 24
		// stars and stage 4 with 5, one short of 30.
		StringBuilder state=new StringBuilder("P0_MAXLEVEL_0=8");
		for(int i=0;i<29;i++){
			state.append("\nP0_RATING_"+(i/6)+"_"+(i%6)+"=True");
		}
		save(state.toString());
		GameDriver play=startToMainMenu().openFirstSlot();
		c_MenuState m=menu();
		play.tapEntry(m.m_worldSelection,0).settle();
		// The frontier of 8 is the boss, so the list opens there. The star-gated entry at index 9
		// shows its locked texture.
		assertEquals(8,m.m_mapSelection.m_currentIndex);
		assertEquals("stage_special_locked.texture",entryTexture(m.m_mapSelection,9));
		play.tapEntry(m.m_mapSelection,9).settle();
		assertEquals(2,m.m_state);
		assertTrue(m.m_labelStarsNeeded.m_isVisible);
		assertEquals("30 STARS NEEDED",m.m_labelStarsNeeded.m_text[0]);
		// Thirty frames later the game state is still the menu (1); the stage did not start.
		play.frames(30);
		assertEquals(1,play.state());
	}

	@Test
	public void secondWorldOpensOnlyAfterThePurchase(){
		// Frontier 12 lies in world 1, so the world list opens at index 1.
		save("P0_MAXLEVEL_0=12");
		GameDriver play=startToMainMenu().openFirstSlot();
		c_MenuState m=menu();
		assertEquals(1,m.m_worldSelection.m_currentIndex);
		play.tapEntry(m.m_worldSelection,1).settle();
		// With no buyResult set by the test, the billing answer is a cancelled purchase and the
		// world stays shut.
		assertEquals("THE PURCHASE WAS CANCELLED.",boxText());
		play.tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		assertEquals(1,m.m_state);
		// A buyResult of 0 pays: the thanks box shows, IS_PAID is saved, and the next tap opens
		// the stage list.
		billing().buyResult=0;
		play.tapEntry(m.m_worldSelection,1).settle();
		assertEquals("THANK YOU!",boxText());
		assertTrue(saved().contains("IS_PAID=True"));
		play.tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		play.tapEntry(m.m_worldSelection,1).settle();
		assertEquals(2,m.m_state);
	}

	@Test
	public void progressAndOptionsSurviveARestart(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		play.tap(m.m_buttonOptions).settle();
		// Unticking sound and going Back saves SOUND_ON=False.
		play.tap(m.m_checkboxSound);
		play.key(4).settle();
		assertTrue(saved().contains("SOUND_ON=False"));
		play.openFirstSlot();
		// Hard creates profile 0 on difficulty 2. A new driver then starts a new Activity that
		// reads the saved state back.
		play.tap(m.m_buttonHard).settle();
		play=startToMainMenu();
		m=menu();
		assertFalse(bb_icemonkey.g_eng.m_soundManager.m_soundOn);
		play.tap(m.m_buttonPlay).settle();
		assertTrue(m.m_buttonSlot1.m_text.endsWith("0 / 1-1 / HARD"));
		assertEquals("NEW GAME",m.m_buttonSlot2.m_text);
	}

	@Test
	public void corruptedSaveShowsItsMessageThenTheMenuGoesOn(){
		// The second line has no value, so the whole save is unreadable. The box appears within
		// five frames of reaching the menu.
		save("P0_MAXLEVEL_0=3\nno value here");
		GameDriver play=new GameDriver();
		assertTrue(play.until(1,300));
		play.frames(5);
		assertEquals("THE SAVED DATA WAS DAMAGED#AND HAS BEEN RESET.",boxText());
		play.tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonOk).settle();
		assertEquals(null,boxText());
		play.tap(menu().m_buttonPlay).settle();
		// After OK the reset shows: slot 1 is empty, and frontier 3 is gone.
		assertEquals("NEW GAME",menu().m_buttonSlot1.m_text);
		// A second start shows no box.
		startToMainMenu();
		assertEquals(null,boxText());
	}
}
