/*
 * Plays whole features through the real Activity with GameDriver: taps, drags and key presses move
 * through menus, cutscenes, the credits, the options and controls screens, and the social buttons.
 * Results are read back from the game's globals and its saved preferences string. Tests that need
 * a particular save write it with save before startToMainMenu, because the game reads it on start.
 * Per the casts and waits here, game states 2, 3 and 4 are the cutscene, a playing stage and the
 * final credits.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

/**
 * The extra jobs played from the Activity: cutscenes and the final credits, options with the controls
 * screen, Play games with the service unavailable, the social buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtrasJobsTest{
	static c_CutScene cutscene(){
		// The cast fails if state 2 does not hold a cutscene.
		return (c_CutScene)bb_icemonkey.g_eng.p_GetGameState(2);
	}

	/** A drag of the finger from one screen pixel to another. */
	static void drag(GameDriver play,float x,float y,float toX,float toY){
		// The drag sends a down, a move to the midpoint, a move to the target, then an up. Each
		// step gets its own frame, so the game sees the finger travel instead of a jump.
		play.touch(MotionEvent.ACTION_DOWN,x,y);
		play.frames(1);
		play.touch(MotionEvent.ACTION_MOVE,(x+toX)*0.5f,(y+toY)*0.5f);
		play.frames(1);
		play.touch(MotionEvent.ACTION_MOVE,toX,toY);
		play.frames(1);
		play.touch(MotionEvent.ACTION_UP,toX,toY);
		play.frames(1);
	}

	static String opened(GameDriver play){
		// Takes the next Intent that Robolectric recorded as started; it must be a view action,
		// and its data string is the link the button opened.
		Intent intent=Shadows.shadowOf(play.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void firstStageOfTheFirstWorld_OpensCutscene1_WhichRunsToItsEndIntoTheStage(){
		// With a saved max level of 0, only the world's first stage is open.
		save("P0_MAXLEVEL_0=0\nP0_DIFFICULTY=1");
		GameDriver play=startToMainMenu().openFirstSlot();
		c_MenuState m=menu();
		play.tap(m.m_worldSelection).settle();
		// the first stage, without settling: the cutscene follows
		play.tapEntry(m.m_mapSelection,0);
		// The zone card already shows the chapter before the cutscene state takes over.
		assertEquals("CHAPTER 1",bb_blooLogic.g_ZONE_ACT_BACKGROUND.m_worldLabel.m_text[0]);
		assertTrue(play.until(2,200));
		assertEquals(0,cutscene().m_worldInfo.m_uniqueID);
		assertTrue(cutscene().m_skipButton.m_isVisible);
		// Up to 900 frames let the cutscene play unskipped into state 3.
		assertTrue(play.until(3,900));
		assertEquals(0,bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID);
		assertEquals("STAGE 1-1",bb_blooLogic.g_ZONE_ACT_BACKGROUND.m_stageLabel.m_text[0]);
	}

	@Test
	public void paidSecondWorldFromTheMenu_Cutscene2RunsOnTheMenusMap_SkipStartsItsFirstStage(){
		// A max level of 12 lies in the second world, whose first stage has unique ID 10, as the
		// end of this test checks.
		save("P0_MAXLEVEL_0=12\nP0_DIFFICULTY=1");
		GameDriver play=startToMainMenu().openFirstSlot();
		c_MenuState m=menu();
		play.openPaidWorld(1);
		play.tapEntry(m.m_mapSelection,0);
		assertTrue(play.until(2,200));
		assertEquals(1,cutscene().m_worldInfo.m_uniqueID);
		// the snake's layer, which the player entity still names, runs while no level's collision data was read
		play.frames(200);
		// After 200 frames the cutscene's duration is past 20, which shows it ran without
		// stalling. The skip then has to start stage 10.
		assertTrue(cutscene().m_duration>20.0f);
		play.tap(cutscene().m_skipButton);
		assertTrue(play.until(3,150));
		assertEquals(10,bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_uniqueID);
	}

	@Test
	public void finalStageWonInTheFullVersion_NextPlaysCutscene6ThenTheCredits_SkipGoesToTheMenu(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		play.tap(m.m_buttonOptions).settle();
		// A buyResult of 0 makes the remove-ads purchase succeed, and its confirmation box is
		// closed with OK.
		billing().buyResult=0;
		play.tap(m.m_buttonRemoveAds).settle();
		play.tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonOk).settle();
		// the final boss fight itself is BossJobsTest's: here the stage starts as the menu does and is won
		c_FinalCreditsState credits=winTheFinalStageToTheCredits(play);
		// the game was finished, but the unavailable service took no achievement, so none is kept as sent
		assertTrue(saved().contains("GAME_HAS_BEEN_FINISHED_ONCE=True"));
		assertFalse(bb_icemonkey.g_eng.m_gamecenter.m_achievements.p_Contains("achievement_20"));
		play.tap(credits.m_skipButton);
		assertTrue(play.until(1,100));
		// finished again in the same run, the credits start over on the same state
		winTheFinalStageToTheCredits(play);
	}

	static c_FinalCreditsState winTheFinalStageToTheCredits(GameDriver play){
		// Stage 48 is started directly, and LevelEnded(true) counts it as won without playing it.
		play.startStage(48);
		GameGlobals.g_GAME.m_logic.p_LevelEnded(true);
		// Next waits until the pause menu enables it. It then opens cutscene 5, which has no skip
		// button and runs on into state 4.
		assertTrue(play.until(()->bb_blooLogic.g_PAUSE_MENU.m_buttonNext.m_enabled,600));
		play.tap(bb_blooLogic.g_PAUSE_MENU.m_buttonNext);
		assertTrue(play.until(2,200));
		assertEquals(5,cutscene().m_worldInfo.m_uniqueID);
		assertNull(cutscene().m_skipButton);
		assertTrue(play.until(4,900));
		// The extra frames give the credits time before their first label is read.
		play.frames(100);
		c_FinalCreditsState credits=(c_FinalCreditsState)bb_icemonkey.g_eng.p_GetGameState(4);
		assertEquals("BLOO KID 2",credits.m_textLabels[0].m_text[0]);
		// all three runners cross the screen
		assertTrue(play.until(()->credits.m_objectIndex==2,600));
		return credits;
	}

	@Test
	public void options_MusicOffSoundVolumeDragged_NoFullscreenSwitchHere_SavedOnBack(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		play.tap(m.m_buttonOptions).settle();
		// The fullscreen checkbox stays hidden here, and unchecking music disables the music
		// slider.
		assertFalse(m.m_checkboxFullscreen.m_isVisible);
		play.tap(m.m_checkboxMusic);
		assertFalse(m.m_sliderMusic.m_enabled);
		// Slider positions are source pixels, doubled here for screen pixels. Dragging 20 screen
		// pixels left must leave the sound volume strictly between 0 and 0.5, and the sound
		// manager must already use it.
		float x=m.m_sliderSound.m_position.m_x*2.0f;
		float y=m.m_sliderSound.m_position.m_y*2.0f;
		drag(play,x,y,x-20.0f,y);
		float volume=m.m_sliderSound.p_GetValue();
		assertTrue(volume>0.0f && volume<0.5f);
		assertEquals(volume,bb_icemonkey.g_eng.m_soundManager.m_soundVol,0.0f);
		// Back returns the menu to state 0 and saves the options, so the saved strings match the
		// live values.
		play.key(4).settle();
		assertEquals(0,m.m_state);
		assertTrue(saved().contains("MUSIC_ON=False"));
		assertTrue(saved().contains("SOUND_VOLUME="+volume));
		assertFalse(bb_icemonkey.g_eng.m_soundManager.m_musicOn);
	}

	@Test
	public void controlsScreen_DraggedControlIsSaved_ResetPutsTheDefaultsBack(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		play.tap(m.m_buttonOptions).settle();
		play.tap(m.m_buttonControls).settle();
		assertEquals(7,m.m_state);
		c_TouchButton left=bb_blooLogic.g_controlLeft;
		// Dragging from screen (40,280) to (100,240) moves the finger by 60,-40 screen pixels,
		// which is 30,-20 source pixels. That takes the left control from its default 20,140 to
		// 50,120.
		drag(play,40.0f,280.0f,100.0f,240.0f);
		assertEquals(50.0f,left.m_position.m_x,0.0f);
		assertEquals(120.0f,left.m_position.m_y,0.0f);
		// Two Backs leave the controls screen and then the options; only after that does the save
		// hold CTRL_LEFT_X.
		play.key(4).settle();
		play.key(4).settle();
		assertTrue(saved().contains("CTRL_LEFT_X=50.0"));
		play.tap(m.m_buttonOptions).settle();
		play.tap(m.m_buttonControls).settle();
		// Reset puts the left control back at 20,140, and the two Backs save that value in place
		// of 50.
		play.tap(m.m_buttonControlsReset).settle();
		assertEquals(20.0f,left.m_position.m_x,0.0f);
		assertEquals(140.0f,left.m_position.m_y,0.0f);
		play.key(4).settle();
		play.key(4).settle();
		assertTrue(saved().contains("CTRL_LEFT_X=20.0"));
	}

	static c_GUIElement focused(){
		return (c_GUIElement)bb_icemonkey.g_eng.m_guiHandler.m_focusedElement;
	}

	/** A remote's key; the frame after lets the press's release through once input is free again. */
	static void remote(GameDriver play,int code){
		// settle waits until transitions end and input is unblocked, and the extra frame lets the
		// pending key release through.
		play.key(code).settle().frames(1);
	}

	static void connectRemote(){
		// A device ID is set before the connect hook runs, so the game treats a controller as
		// attached.
		AndroidGameController.m_currentDeviceId=1;
		AndroidGameController.OnConnect();
	}

	@Test
	public void onAFireTv_RemotePageStartsVertical_ChangeMakesTheRemoteActHorizontalAtOnce_KeptAfterARestart(){
		// The build's manufacturer and model are set before the Activity starts, so the device
		// check sees them. A configurable controls type of 1 confirms the detection.
		ShadowBuild.setManufacturer("Amazon");
		ShadowBuild.setModel("AFTB");
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		assertEquals(1,bb_icemonkey.g_eng.m_configurableControlsType);
		connectRemote();
		play.tap(m.m_buttonOptions).settle();
		// down twice to the controls button, select opens the remote page with CHANGE focused
		remote(play,20);
		remote(play,20);
		remote(play,23);
		assertEquals(7,m.m_state);
		assertEquals("REMOTE: VERTICAL",m.m_labelCurrentRemoteStyle.m_text[0]);
		remote(play,23);
		assertEquals("REMOTE: HORIZONTAL",m.m_labelCurrentRemoteStyle.m_text[0]);
		remote(play,4);
		remote(play,4);
		assertTrue(saved().contains("CTRL_REMOTE_ORIENTATION=0"));
		// held sideways, the remote's up is left and its right is up
		c_GUIElement start=focused();
		// In the horizontal orientation, DPAD up (19) leaves focus where it was, while DPAD right
		// (22) moves focus along the start element's link 0.
		remote(play,19);
		assertSame(start,focused());
		remote(play,22);
		assertSame(start.p_GetLink(0),focused());
		// A fresh game reads the saved orientation back, so right still follows link 0 after the
		// restart.
		play=startToMainMenu();
		connectRemote();
		start=focused();
		remote(play,22);
		assertSame(start.p_GetLink(0),focused());
	}

	@Test
	public void playGamesUnavailable_SignInAchievementsLeaderboardsDoNothing_SavedAutoSignInDropped(){
		// Auto sign-in is saved as on, and with the service unavailable the game rewrites it as
		// off during start.
		save("SIGN_IN_TO_GAME_SERVICES_ON_START=True");
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		assertTrue(saved().contains("SIGN_IN_TO_GAME_SERVICES_ON_START=False"));
		assertEquals("SIGN IN",m.m_labelGoogle.m_text[0]);
		// Each service button is disabled; tapping it anyway must neither change the menu state
		// nor open a message box.
		for(c_ButtonTextured b:new c_ButtonTextured[]{m.m_buttonGoogle,m.m_buttonAchievements,m.m_buttonLeaderboards}){
			assertFalse(b.m_enabled);
			play.tap(b).settle();
			assertEquals(0,m.m_state);
			assertNull(boxText());
		}
		assertEquals("SIGN IN",m.m_labelGoogle.m_text[0]);
		assertFalse(bb_icemonkey.g_eng.m_gamecenter.p_IsLoggedIn());
	}

	@Test
	public void socialButtons_FacebookOnTheMenu_TwitterYouTubeMoreBesideTheCredits_OpenTheirLinks(){
		GameDriver play=startToMainMenu();
		c_MenuState m=menu();
		// Each social button starts a view Intent, which opened reads and checks against the exact
		// link.
		play.tap(m.m_buttonFacebook);
		assertEquals("http://m.facebook.com/pages/Example-Page/100000000000000",opened(play));
		play.tap(m.m_buttonOptions).settle();
		play.tap(m.m_buttonCredits);
		// Two hundred frames let the credits layer scroll up into view from below the screen's
		// bottom.
		play.frames(200);
		assertEquals(6,m.m_state);
		assertTrue(m.m_creditsLayer.m_isVisible);
		assertTrue(m.m_creditsLayer.m_position.m_y<bb_icemonkey.g_eng.p_sourceScreenSize().m_y);
		// The credits scroll in screen units: the menu's camera does not move them.
		c_Entity first=m.m_creditsLayer.m_entities.p_ObjectEnumerator().p_NextObject();
		// A tolerance of one pixel allows for rounding between the position and the drawn
		// position.
		assertEquals(first.m_position.m_y,first.m_screenPosition.m_y,1.0f);
		play.tap(m.m_buttonTwitter);
		assertEquals("http://mobile.twitter.com/exampleStudio",opened(play));
		play.tap(m.m_buttonYouTube);
		assertEquals("http://m.youtube.com/user/exampleStudio",opened(play));
		play.tap(m.m_buttonMore);
		assertEquals("market://search?q=pub:ExampleStudio",opened(play));
		// Back from the credits returns the menu to state 3 and hides the credits layer.
		play.key(4).settle();
		assertEquals(3,m.m_state);
		assertFalse(m.m_creditsLayer.m_isVisible);
	}
}
