package de.zallelin.blookid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
	static SharedPreferences prefs(){
		return RuntimeEnvironment.getApplication().getSharedPreferences("MonkeyGame",0);
	}

	/** The saved state the game reads on start (Activity preferences). */
	static void save(String state){
		prefs().edit().putString(".monkeystate",state).commit();
	}

	static String saved(){
		return prefs().getString(".monkeystate","");
	}

	static c_MenuState menu(){
		return (c_MenuState)bb_icemonkey.g_eng.p_GetGameState(1);
	}

	static void waitFor(GameDriver play,BooleanSupplier done,int max){
		for(int i=0;i<max && !done.getAsBoolean();i++){
			play.frames(1);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Runs until a message box asks something, or every transition has ended and input is free. */
	static void settle(GameDriver play){
		waitFor(play,()->bb_blooLogic.g_MESSAGE_BOX.m_isVisible || !bb_icemonkey.g_eng.m_transitionManager.m_transitionList.p_ObjectEnumerator().p_HasNext() && !bb_icemonkey.g_eng.m_inputHandler.m_blocked,900);
	}

	/** Taps an object where the player sees it (its position moved by its layer's). */
	static void tap(GameDriver play,c_Entity e){
		play.tapSource(e.m_position.m_x+e.m_renderLayer.m_position.m_x,e.m_position.m_y+e.m_renderLayer.m_position.m_y);
	}

	static void tapAndSettle(GameDriver play,c_Entity e){
		tap(play,e);
		settle(play);
	}

	/** Starts the game and waits for the main menu buttons. */
	static GameDriver startToMainMenu(){
		GameDriver play=new GameDriver();
		assertTrue(play.until(1,300));
		settle(play);
		return play;
	}

	/** Taps entry i of a scroll view (entries SPACING apart, the current one centred). */
	static void tapEntry(GameDriver play,c_ScrollView view,int i){
		play.tapSource(view.m_position.m_x+view.m_renderLayer.m_position.m_x+view.m_list.m_position.m_x+i*view.m_SPACING,view.m_position.m_y+view.m_renderLayer.m_position.m_y);
		settle(play);
	}

	static String entryTexture(c_ScrollView view,int i){
		return view.p_GetEntryFromIndex(i).m_texture.m_name;
	}

	static String boxText(){
		return bb_blooLogic.g_MESSAGE_BOX.m_isVisible ? String.join("#",bb_blooLogic.g_MESSAGE_BOX.m_labelText.m_text) : null;
	}

	@Test
	public void introShowsItsTextsAndFadesToTheMenu(){
		GameDriver play=new GameDriver();
		play.frames(60);
		c_RenderLayer intro=((c_StartState)bb_icemonkey.g_eng.p_GetGameState(0)).m_introLayer;
		assertEquals(0,play.state());
		assertTrue(intro.m_isVisible);
		assertEquals("BLOO KID 2",((c_TextLabel)intro.m_entities.p_ObjectEnumerator().p_NextObject()).m_text[0]);
		assertTrue(play.until(1,300));
		assertEquals(null,bb_icemonkey.g_eng.p_GetRenderLayer("15"));
	}

	@Test
	public void mainMenuLogoLandsAndBackAsksToExit_NoStays_YesEnds(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		assertEquals(m.m_LOGO_BLOO_FINAL_POS.m_y,m.m_logoBloo.m_position.m_y,0.0f);
		assertEquals(0.0f,m.m_logoKid.m_rotation,0.0f);
		assertEquals("PLAY",m.m_buttonPlay.m_text);
		play.key(4);
		assertEquals("EXIT THE GAME?",boxText());
		tap(play,bb_blooLogic.g_MESSAGE_BOX.m_buttonNo);
		play.frames(5);
		assertEquals(null,boxText());
		assertFalse(play.game.isFinishing());
		assertTrue(m.m_menuLayer.m_isVisible);
		play.key(4);
		tap(play,bb_blooLogic.g_MESSAGE_BOX.m_buttonYes);
		assertTrue(play.game.isFinishing());
	}

	@Test
	public void profilesNewGameInASlotThenEraseBehindAConfirmBox(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		tapAndSettle(play,m.m_buttonPlay);
		assertEquals(4,m.m_state);
		assertEquals("NEW GAME",m.m_buttonSlot2.m_text);
		assertFalse(m.m_buttonErase2.m_isVisible);
		tapAndSettle(play,m.m_buttonSlot2);
		assertEquals(5,m.m_state);
		tapAndSettle(play,m.m_buttonNormal);
		assertEquals(1,m.m_state);
		assertTrue(saved().contains("P1_DIFFICULTY=1"));
		assertTrue(saved().contains("P1_MAXLEVEL_0=0"));
		play.key(4);
		settle(play);
		assertEquals(4,m.m_state);
		assertTrue(m.m_buttonSlot2.m_text.endsWith("0 / 1-1 / NORMAL"));
		tap(play,m.m_buttonErase2);
		assertEquals("ERASE THIS PROFILE?",boxText());
		tap(play,bb_blooLogic.g_MESSAGE_BOX.m_buttonNo);
		assertTrue(saved().contains("P1_MAXLEVEL_0"));
		tap(play,m.m_buttonErase2);
		tap(play,bb_blooLogic.g_MESSAGE_BOX.m_buttonYes);
		assertEquals(null,boxText());
		assertEquals("NEW GAME",m.m_buttonSlot2.m_text);
		assertFalse(saved().contains("P1_"));
	}

	@Test
	public void difficultyThenGameModes_TimeAttackAndBossRushPlayOnEasy_NormalKeepsTheProfiles(){
		save("GAME_HAS_BEEN_FINISHED_ONCE=True");
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		tapAndSettle(play,m.m_buttonPlay);
		tapAndSettle(play,m.m_buttonSlot1);
		assertTrue(m.m_buttonNightmare.m_enabled);
		tapAndSettle(play,m.m_buttonHard);
		assertEquals(8,m.m_state);
		tapAndSettle(play,m.m_buttonTimeAttackMode);
		assertEquals(10,m.m_state);
		assertEquals(0,bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY);
		assertTrue(m.m_labelWorldTime.m_isVisible);
		assertFalse(m.m_star.m_isVisible);
		assertTrue(saved().contains("P0_DIFFICULTY=2"));
		play.key(4);
		settle(play);
		tapAndSettle(play,m.m_buttonSlot1);
		tapAndSettle(play,m.m_buttonBossRushMode);
		assertEquals(9,m.m_state);
		assertTrue(m.m_buttonStartBossRushMode.m_isVisible);
		assertFalse(m.m_worldSelection.m_isVisible);
		play.key(4);
		settle(play);
		tapAndSettle(play,m.m_buttonSlot1);
		tapAndSettle(play,m.m_buttonNormalMode);
		assertEquals(1,m.m_state);
		assertEquals(2,bb_blooLogic.g_DATA.m_CURRENT_DIFFICULTY);
	}

	@Test
	public void worldAndStageSelection_LockedStageRefused_OpenStagePlays(){
		save("P0_MAXLEVEL_0=2\nP0_DIFFICULTY=0");
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		tapAndSettle(play,m.m_buttonPlay);
		tapAndSettle(play,m.m_buttonSlot1);
		assertEquals(1,m.m_state);
		assertEquals("GREEN WOODS",m.m_labelWorldName.m_text[0]);
		assertEquals("world_selection_1.texture",entryTexture(m.m_worldSelection,0));
		tapEntry(play,m.m_worldSelection,0);
		assertEquals(2,m.m_state);
		assertEquals(2,m.m_mapSelection.m_currentIndex);
		assertEquals("stage_3.texture",entryTexture(m.m_mapSelection,2));
		assertEquals("stage_locked.texture",entryTexture(m.m_mapSelection,3));
		tapEntry(play,m.m_mapSelection,3);
		assertEquals(3,m.m_mapSelection.m_currentIndex);
		assertEquals(2,m.m_state);
		tapEntry(play,m.m_mapSelection,2);
		assertTrue(play.until(3,600));
		assertEquals(2,bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID);
	}

	@Test
	public void specialStageRefusedOneStarShort(){
		StringBuilder state=new StringBuilder("P0_MAXLEVEL_0=8");
		for(int i=0;i<29;i++){
			state.append("\nP0_RATING_"+(i/6)+"_"+(i%6)+"=True");
		}
		save(state.toString());
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		tapAndSettle(play,m.m_buttonPlay);
		tapAndSettle(play,m.m_buttonSlot1);
		tapEntry(play,m.m_worldSelection,0);
		assertEquals(8,m.m_mapSelection.m_currentIndex);
		assertEquals("stage_special_locked.texture",entryTexture(m.m_mapSelection,9));
		tapEntry(play,m.m_mapSelection,9);
		assertEquals(2,m.m_state);
		assertTrue(m.m_labelStarsNeeded.m_isVisible);
		assertEquals("30 STARS NEEDED",m.m_labelStarsNeeded.m_text[0]);
		play.frames(30);
		assertEquals(1,play.state());
	}

	@Test
	public void secondWorldOpensOnlyAfterThePurchase(){
		save("P0_MAXLEVEL_0=12");
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		tapAndSettle(play,m.m_buttonPlay);
		tapAndSettle(play,m.m_buttonSlot1);
		assertEquals(1,m.m_worldSelection.m_currentIndex);
		tapEntry(play,m.m_worldSelection,1);
		assertEquals("THE PURCHASE WAS CANCELLED.",boxText());
		tap(play,bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		assertEquals(1,m.m_state);
		((c_Store)bb_icemonkey.g_eng.m_store).m_store.m__store.buyResult=0;
		tapEntry(play,m.m_worldSelection,1);
		assertEquals("THANK YOU!",boxText());
		assertTrue(saved().contains("IS_PAID=True"));
		tap(play,bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		tapEntry(play,m.m_worldSelection,1);
		assertEquals(2,m.m_state);
	}

	@Test
	public void progressAndOptionsSurviveARestart(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		tapAndSettle(play,m.m_buttonOptions);
		tap(play,m.m_checkboxSound);
		play.key(4);
		settle(play);
		assertTrue(saved().contains("SOUND_ON=False"));
		tapAndSettle(play,m.m_buttonPlay);
		tapAndSettle(play,m.m_buttonSlot1);
		tapAndSettle(play,m.m_buttonHard);
		play=startToMainMenu();
		m=menu();
		assertFalse(bb_icemonkey.g_eng.m_soundManager.m_soundOn);
		tapAndSettle(play,m.m_buttonPlay);
		assertTrue(m.m_buttonSlot1.m_text.endsWith("0 / 1-1 / HARD"));
		assertEquals("NEW GAME",m.m_buttonSlot2.m_text);
	}

	@Test
	public void corruptedSaveShowsItsMessageThenTheMenuGoesOn(){
		save("P0_MAXLEVEL_0=3\nno value here");
		GameDriver play=new GameDriver();
		assertTrue(play.until(1,300));
		play.frames(5);
		assertEquals("THE SAVED DATA WAS DAMAGED#AND HAS BEEN RESET.",boxText());
		tap(play,bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		settle(play);
		assertEquals(null,boxText());
		tapAndSettle(play,menu().m_buttonPlay);
		assertEquals("NEW GAME",menu().m_buttonSlot1.m_text);
		startToMainMenu();
		assertEquals(null,boxText());
	}
}
