/*
 * Plays stages through the menu with GameDriver. toStage1 saves profile 0 on easy with frontier 1
 * and taps through to it, so each stage test begins on the zone card of stage 1-2. The tests steer
 * the player with the on-screen controls, controller keys or direct calls. They read the HUD
 * labels, the pause menu's state and title, and the saved text. The pause menu's state tells which
 * screen it shows: 1 after the exit (STAGE CLEAR!) and 2 after a death (OUCH!). The last test runs
 * the options' store buttons against the billing object's buyResult answers.
 */
package de.zallelin.blookid2;

import static de.zallelin.blookid2.GameDriver.billing;
import static de.zallelin.blookid2.GameDriver.boxText;
import static de.zallelin.blookid2.GameDriver.menu;
import static de.zallelin.blookid2.GameDriver.save;
import static de.zallelin.blookid2.GameDriver.saved;
import static de.zallelin.blookid2.GameDriver.startToMainMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stage jobs played from the Activity: a stage from the zone card to the rating screen (with the ad
 * shown after it), the pause menu, the store's purchase buttons. Stages are reached through the menu
 * (GameDriver.toStage).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageJobsTest{
	/** A game in slot 1 that opens the first two stages. */
	static GameDriver toStage1(){
		// Unique ID 1 is world 0's second stage. A frontier of 1 opens stages 0 and 1.
		save("P0_MAXLEVEL_0=1\nP0_DIFFICULTY=0");
		GameDriver play=startToMainMenu();
		assertTrue(play.toStage(1));
		return play;
	}

	/**
	 * The first line of the pause menu's title label.
	 */
	static String title(){
		return bb_blooLogic.g_PAUSE_MENU.m_labelTitel.m_text[0];
	}

	@Test
	public void playStage_ZoneCardTouchAndControllerKeys_StarsFireEnemies_ExitRatingAdNext(){
		GameDriver play=toStage1();
		c_ZoneActBackground card=bb_blooLogic.g_ZONE_ACT_BACKGROUND;
		// toStage returns as soon as state 3 is reached, while the zone card still shows.
		// untilPlaying below waits for it to go.
		assertTrue(card.m_isVisible);
		assertEquals("GREEN WOODS",card.m_worldLabel.m_text[0]);
		assertEquals("STAGE 1-2",card.m_stageLabel.m_text[0]);
		play.untilPlaying();
		c_BlooPlayer bloo=bb_blooLogic.g_BLOO;
		c_BlooHUD hud=bb_blooLogic.g_HUD;
		assertEquals("0/7",hud.m_starCountLabel.m_text[0]);
		assertEquals("2",hud.m_enemyCountLabel.m_text[0]);
		float x0=bloo.m_position.m_x;
		float y0=bloo.m_position.m_y;
		// Holding jump for 8 frames lifts the player more than 10 pixels.
		play.hold(bb_blooLogic.g_controlJump,8);
		assertTrue(bloo.m_position.m_y<y0-10.0f);
		play.frames(60);
		play.hold(bb_blooLogic.g_controlRight,60);
		assertTrue(bloo.m_position.m_x>x0+60.0f);
		assertTrue(bb_blooLogic.g_DATA.m_LEVEL_RUNNING);
		// keys reach the player only with a controller connected
		play.frames(30);
		float x1=bloo.m_position.m_x;
		// Action 0 is key down and 22 is Android's D-pad right. Without a controller device id,
		// the player stays within a pixel.
		play.keyEvent(0,22);
		play.frames(30);
		assertEquals(x1,bloo.m_position.m_x,1.0f);
		// A device id marks a controller as connected. Key 96 (button A) then jumps, and the D-pad
		// right still held from above carries the player to the exit.
		AndroidGameController.m_currentDeviceId=1;
		play.keyEvent(0,96);
		play.frames(8);
		play.keyEvent(1,96);
		assertTrue(bloo.m_position.m_y<y0-10.0f);
		assertTrue(play.until(()->bb_blooLogic.g_PAUSE_MENU.m_isVisible,2000));
		// Releases the D-pad right pressed before the controller was set.
		play.keyEvent(1,22);
		assertEquals(1,bb_blooLogic.g_PAUSE_MENU.m_state);
		assertEquals("STAGE CLEAR!",title());
		// the fire potion on the way burnt both enemies
		assertTrue(bloo.p_IsOnFire());
		assertEquals("0",hud.m_enemyCountLabel.m_text[0]);
		assertEquals("2/7",hud.m_starCountLabel.m_text[0]);
		// Next becomes usable within 400 frames; by then "ads" is gone from the paused parts.
		assertTrue(play.until(()->bb_blooLogic.g_PAUSE_MENU.m_buttonNext.m_enabled,400));
		// the ad after the stage reported closed
		assertFalse(bb_icemonkey.g_eng.m_pauseState.p_Contains("ads"));
		String s=saved();
		// Clearing stage 1 moves the frontier to 2 and saves four of its six rating keys, 2 to 5,
		// but not 0 or 1.
		assertTrue(s.contains("P0_MAXLEVEL_0=2"));
		assertFalse(s.contains("P0_RATING_1_0") || s.contains("P0_RATING_1_1"));
		assertTrue(s.contains("P0_RATING_1_2=True") && s.contains("P0_RATING_1_3=True") && s.contains("P0_RATING_1_4=True") && s.contains("P0_RATING_1_5=True"));
		// Next loads the following stage, showing the card for STAGE 1-3 (unique ID 2).
		play.settle().tap(bb_blooLogic.g_PAUSE_MENU.m_buttonNext);
		assertEquals("STAGE 1-3",card.m_stageLabel.m_text[0]);
		play.untilPlaying();
		assertEquals(2,bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID);
		play.hold(bb_blooLogic.g_controlRight,30);
		assertTrue(bloo.m_position.m_x>x0+20.0f);
	}

	@Test
	public void pauseMenu_ButtonContinueRetryMenu_AppInBackgroundPauses(){
		GameDriver play=toStage1();
		c_PauseMenu pause=bb_blooLogic.g_PAUSE_MENU;
		// going to the background while the zone card shows opens no menu
		play.controller.pause().resume();
		play.frames(5);
		assertFalse(pause.m_isVisible);
		play.untilPlaying();
		c_BlooPlayer bloo=bb_blooLogic.g_BLOO;
		play.hold(bb_blooLogic.g_controlRight,40);
		// settle first lets transitions end and input unblock, so the tap reaches the pause
		// button.
		play.settle().tap(bb_blooLogic.g_HUD.m_buttonPause);
		assertTrue(pause.m_isVisible);
		assertEquals("PAUSE",title());
		float x=bloo.m_position.m_x;
		float time=bb_blooLogic.g_DATA.m_LEVEL_TIME;
		// While paused for 30 frames, neither the player nor the level clock moves.
		play.frames(30);
		assertEquals(x,bloo.m_position.m_x,0.0f);
		assertEquals(time,bb_blooLogic.g_DATA.m_LEVEL_TIME,0.0f);
		play.settle().tap(pause.m_buttonUnpause);
		assertTrue(play.until(()->!pause.m_isVisible,100));
		play.hold(bb_blooLogic.g_controlRight,20);
		assertTrue(bloo.m_position.m_x>x+10.0f);
		// the clock turns yellow with 15 seconds or less left
		bb_blooLogic.g_DATA.m_LEVEL_TIME=bb_blooLogic.g_DATA.m_TIME_LIMIT-12.0f;
		// Two frames let the HUD redraw the clock; 12 seconds left is within the 15-second limit.
		play.frames(2);
		assertEquals(bb_color.g_YELLOW,bb_blooLogic.g_HUD.m_timeLabel.m_color);
		// Back pauses and continues as the buttons do
		play.key(4);
		assertTrue(pause.m_isVisible);
		play.frames(30);
		play.key(4);
		assertTrue(play.until(()->!pause.m_isVisible,100));
		// the app goes to the background and comes back: the game stays paused until Continue
		play.controller.pause().resume();
		x=bloo.m_position.m_x;
		play.frames(30);
		assertTrue(pause.m_isVisible);
		assertEquals(x,bloo.m_position.m_x,0.0f);
		// Retry shows the zone card and restarts the stage: the player is back near x 40, and the
		// level is not running until play begins.
		play.settle().tap(pause.m_buttonRetry);
		assertTrue(bb_blooLogic.g_ZONE_ACT_BACKGROUND.m_isVisible);
		play.untilPlaying();
		assertEquals(40.0f,bloo.m_position.m_x,1.0f);
		assertFalse(bb_blooLogic.g_DATA.m_LEVEL_RUNNING);
		play.settle().tap(bb_blooLogic.g_HUD.m_buttonPause);
		play.settle().tap(pause.m_buttonMenu);
		// Menu from the pause screen returns to the menu game state (1) within 300 frames.
		assertTrue(play.until(1,300));
	}

	@Test
	public void dyingAfterASavePointRetriesFromIt_RatingRetryStartsTheStageOver(){
		GameDriver play=toStage1();
		play.untilPlaying();
		c_BlooPlayer bloo=bb_blooLogic.g_BLOO;
		c_BlooData data=bb_blooLogic.g_DATA;
		c_PauseMenu pause=bb_blooLogic.g_PAUSE_MENU;
		c_TouchButton right=bb_blooLogic.g_controlRight;
		// Action 0 presses the right control, and it stays held until a save point is reached;
		// action 1 releases it.
		play.touch(0,right);
		assertTrue(play.until(()->data.m_SAVEPOINT_REACHED,2000));
		play.touch(1,right);
		float savedX=bloo.m_position.m_x;
		// killed as a hazard kills
		bloo.p_Kill(false);
		assertTrue(play.until(()->pause.m_isVisible,300));
		// A death opens state 2, titled OUCH!, with Retry labelled CHECKPOINT and Next disabled.
		assertEquals(2,pause.m_state);
		assertEquals("OUCH!",title());
		assertEquals("CHECKPOINT",pause.m_labelRetry.m_text[0]);
		assertFalse(pause.m_buttonNext.m_enabled);
		play.settle().tap(pause.m_buttonRetry);
		play.untilPlaying();
		// A retry after the save point puts the player within 4 pixels of it with full health 3.
		// The stars collected so far, 2/7, are kept, and the clock is set back to the save point's
		// time.
		assertEquals(savedX,bloo.m_position.m_x,4.0f);
		assertEquals(3,data.m_HEALTH);
		assertEquals("2/7",bb_blooLogic.g_HUD.m_starCountLabel.m_text[0]);
		assertEquals((float)data.m_SAVEPOINT_TIME,data.m_LEVEL_TIME,0.0f);
		// Holding right from the checkpoint reaches the exit, so the pause menu shows the rating
		// (state 1).
		play.touch(0,right);
		assertTrue(play.until(()->pause.m_isVisible,400));
		play.touch(1,right);
		assertEquals(1,pause.m_state);
		assertTrue(play.until(()->pause.m_buttonRetry.m_enabled,400));
		// Retry from the rating starts the stage over: the save point is cleared, the player is
		// back near x 40, and the stars are 0/7.
		play.settle().tap(pause.m_buttonRetry);
		play.untilPlaying();
		assertFalse(data.m_SAVEPOINT_REACHED);
		assertEquals(40.0f,bloo.m_position.m_x,1.0f);
		assertEquals("0/7",bb_blooLogic.g_HUD.m_starCountLabel.m_text[0]);
	}

	@Test
	public void storeAnswersUnpaid_RemoveAdsCancelledOrFailed_NothingToRestore(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		play.tap(m.m_buttonOptions);
		play.settle().tap(m.m_buttonRemoveAds);
		// With no buyResult set by the test, the store answers cancelled. A buyResult of -1
		// answers that the store is unavailable.
		assertEquals("THE PURCHASE WAS CANCELLED.",boxText());
		play.settle().tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		billing().buyResult=-1;
		play.settle().tap(m.m_buttonRemoveAds);
		assertEquals("THE STORE IS NOT AVAILABLE.",boxText());
		play.settle().tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		play.settle().tap(m.m_buttonRestorePurchases);
		// Restore finds nothing. The game stays unpaid, writes no IS_PAID key, and leaves Remove
		// Ads enabled.
		assertEquals("NO PURCHASES TO RESTORE.",boxText());
		play.settle().tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		play.frames(5);
		assertEquals(null,boxText());
		assertFalse(bb_blooLogic.g_DATA.p_IsPaid());
		assertFalse(saved().contains("IS_PAID"));
		assertTrue(m.m_buttonRemoveAds.m_enabled);
	}
}
