package de.zallelin.blookid2;

import static de.zallelin.blookid2.GameDriver.boxText;
import static de.zallelin.blookid2.GameDriver.entryTexture;
import static de.zallelin.blookid2.GameDriver.menu;
import static de.zallelin.blookid2.GameDriver.saved;
import static de.zallelin.blookid2.GameDriver.startToMainMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The boss fights: a boss stage reached from the menu; each boss running its attacks and beaten as its code
 * intends (the player is placed to stomp or kick, long waits between attacks are cut short by the boss's own
 * methods), then its star, the exit and the rating; the final boss in the full version opening boss rush.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BossJobsTest{
	/** The objects of a type on the stage's object layer ("100"), in their order there. */
	static <T> List<T> objects(Class<T> type){
		List<T> found=new ArrayList<>();
		c_Enumerator2 e=bb_icemonkey.g_eng.p_GetRenderLayer("100").m_entities.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_Entity t=e.p_NextObject();
			if(type.isInstance(t)){
				found.add(type.cast(t));
			}
		}
		return found;
	}

	static <T> T find(Class<T> type){
		List<T> found=objects(type);
		return found.isEmpty() ? null : found.get(0);
	}

	static c_BlooPlayer bloo(){
		return bb_blooLogic.g_BLOO;
	}

	static void place(float x,float y){
		bloo().m_position.m_x=x;
		bloo().m_position.m_y=y;
		bloo().m_lastPosition.m_x=x;
		bloo().m_lastPosition.m_y=y;
		bloo().m_velocity.m_x=0.0f;
		bloo().m_velocity.m_y=0.0f;
	}

	/** The player just above the actor's collision box, falling onto it. */
	static void stomp(c_Actor e){
		c_CollisionHandler h=bb_icemonkey.g_eng.m_collisionHandler;
		h.p_CalcMovementArea2(e,2,0.0f);
		float top=e.m_movementArea.m_y;
		place(e.m_position.m_x,e.m_position.m_y);
		h.p_CalcMovementArea2(bloo(),2,0.0f);
		place(e.m_position.m_x,top+2.0f-(bloo().m_movementArea.m_y+bloo().m_movementArea.m_h-bloo().m_position.m_y));
		bloo().m_lastPosition.m_y-=4.0f;
		bloo().m_velocity.m_y=6.0f;
		bloo().m_onGround=false;
	}

	/** Runs frames until done (at most max), the player's move first in each; the player keeps his health. */
	static void fight(GameDriver play,int max,BooleanSupplier done,Runnable move){
		for(int i=0;i<max && !done.getAsBoolean();i++){
			bb_blooLogic.g_DATA.p_ResetHealth();
			move.run();
			play.frames(1);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The boss is gone: its star is collected, then the exit ends the level with the rating. */
	static void starThenExit(GameDriver play){
		fight(play,600,()->find(c_Star.class)!=null && find(c_Star.class).m_collectDelay<=0.0f,()->{});
		c_Star star=find(c_Star.class);
		fight(play,60,()->find(c_Star.class)==null,()->place(star.m_position.m_x,star.m_position.m_y));
		assertEquals(1,bb_blooLogic.g_DATA.m_STARS_COLLECTED_THIS_LEVEL);
		c_Entity exit=bb_icemonkey.g_eng.p_GetRenderLayer("100").p_FindObject("exit");
		fight(play,60,()->bb_blooLogic.g_PAUSE_MENU.m_isVisible,()->place(exit.m_position.m_x,exit.m_position.m_y));
		assertEquals(1,bb_blooLogic.g_PAUSE_MENU.m_state);
	}

	/**
	 * Progress written by the game's own save code in an earlier start: profile 1 played up to the stage.
	 * Then the game starts again and PLAY and the first slot are tapped: its world selection.
	 */
	static GameDriver startWithSavedProgress(int uid){
		startToMainMenu();
		bb_blooLogic.g_DATA.p_SetDifficulty(0,1);
		bb_blooLogic.g_DATA.p_SetMaxLevel(0,uid,0);
		bb_blooLogic.g_DATA.p_Save();
		return startToMainMenu().openFirstSlot();
	}

	@Test
	public void bossStageFromTheMenu_TheTreeWakesAndRattles(){
		GameDriver play=startWithSavedProgress(8);
		c_MenuState m=menu();
		play.tapEntry(m.m_worldSelection,0).settle();
		assertEquals(8,m.m_mapSelection.m_currentIndex);
		assertEquals("stage_9.texture",entryTexture(m.m_mapSelection,8));
		play.tapEntry(m.m_mapSelection,8).settle();
		play.untilPlaying();
		assertEquals("boss1.tmx",bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_filename);
		c_TreeBoss tree=find(c_TreeBoss.class);
		// the player runs right by the on-screen control; the tree's face grows in, then spike balls rain
		float x=bloo().m_position.m_x;
		play.hold(bb_blooLogic.g_controlRight,30);
		assertTrue(bloo().m_position.m_x>x+16.0f);
		assertTrue(play.until(()->tree.m_attack==3 && find(c_WoodSpikeBall.class)!=null,600));
		assertTrue(tree.m_eyes.m_isVisible && tree.m_mouth.m_isVisible && tree.m_nose.m_isVisible);
	}

	@Test
	public void treeBoss_SpitApplesKickedBackAtItsNoseBeatIt(){
		GameDriver play=startToMainMenu().startStage(8);
		c_TreeBoss tree=find(c_TreeBoss.class);
		fight(play,500,()->tree.m_attack==3,()->{});
		// each pause is cut short to the spit: the mouth's wind-up, then a spit per loop, one of them an apple
		fight(play,2000,()->tree.m_attack==8,()->{
			if(tree.m_attack==2 || tree.m_attack==3){
				tree.p_StartPrepareSpit();
			}
			c_Apple apple=find(c_Apple.class);
			if(apple!=null && apple.m_state==0){
				stomp(apple);
			}else if(apple!=null && apple.m_state==2){
				place(apple.m_position.m_x-10.0f,apple.m_position.m_y);
			}
		});
		assertEquals(0,tree.m_hitPoints);
		starThenExit(play);
	}

	/** The player is below the map's ceiling row and on the screen (to a pixel). */
	static void assertInsideTheMapAndOnScreen(){
		bb_icemonkey.g_eng.m_collisionHandler.p_CalcMovementArea2(bloo(),1,0.0f);
		float top=bloo().m_movementArea.m_y;
		assertTrue(top>=bb_icemonkey.g_eng.m_map.m_tileSize.m_y);
		assertTrue(top>bb_icemonkey.g_eng.m_camera.m_position.m_y-bb_icemonkey.g_eng.m_sourceResolution.m_y*0.5f-1.0f);
	}

	@Test
	public void snakeBoss_HeadStompedWhilePeekingThenWhileJumping_LosesItsHeads_ThePlayerStaysInside(){
		GameDriver play=startToMainMenu().startStage(18);
		c_SnakeBoss snake=find(c_SnakeBoss.class);
		place(snake.m_position.m_x-100.0f,bloo().m_position.m_y);
		// after the first round of stings the next ones are cut short to the new head
		fight(play,2500,()->snake.m_attack==10,()->{
			assertInsideTheMapAndOnScreen();
			c_SnakeBossBody head=snake.m_bodyParts[0];
			if(head.m_canBeHit && (snake.m_attack==4 || snake.m_attack==2)){
				stomp(head);
			}else if(snake.m_attack==6 && snake.m_PEEK_HEIGHT<100.0f){
				snake.p_StartInitHead();
			}
		});
		assertEquals(6,snake.m_bodyParts.length);
		starThenExit(play);
	}

	@Test
	public void wolfmanBoss_UppercutDoesNotStopItsCycle_StompedWhileStuckInTheGround(){
		GameDriver play=startToMainMenu().startStage(28);
		c_WolfmanBoss wolf=find(c_WolfmanBoss.class);
		place(wolf.m_position.m_x-100.0f,bloo().m_position.m_y);
		fight(play,900,()->wolf.m_attack==2,()->{});
		// a jump down onto it while it rests draws its uppercut; it lands, rests and punches fire balls
		place(wolf.m_position.m_x+4.0f,wolf.m_position.m_y-30.0f);
		bloo().m_velocity.m_y=3.0f;
		bloo().m_onGround=false;
		fight(play,200,()->wolf.m_attack==10,()->{});
		fight(play,300,()->wolf.m_attack==8,()->place(wolf.m_position.m_x-60.0f,bloo().m_position.m_y));
		fight(play,300,()->objects(c_WolfmanBall.class).size()>1,()->{});
		// its dive from above then leaves it stuck in the ground, where it is stomped
		fight(play,300,()->wolf.m_attack==2,()->{});
		wolf.p_StartSuperman();
		// the wall below its dive hits the player standing there before its body does
		fight(play,900,()->wolf.m_attack==5 && !bloo().p_IsHurt(),()->{});
		assertTrue(play.until(()->bloo().p_IsHurt(),90));
		assertTrue(wolf.m_position.m_y<bloo().m_position.m_y-24.0f);
		fight(play,900,()->wolf.m_attack==12,()->{
			if(wolf.m_attack==6 && wolf.m_canBeJumpedOn){
				stomp(wolf);
			}
		});
		starThenExit(play);
	}

	@Test
	public void fishBoss_StompedOnItsBellyAfterItsThirdLeap(){
		GameDriver play=startToMainMenu().startStage(38);
		c_FishBoss fish=find(c_FishBoss.class);
		place(fish.m_position.m_x-120.0f,bloo().m_position.m_y);
		// stomped on its belly after its third leap; the second hit comes on its first head stomp leap instead
		fight(play,3000,()->fish.m_attack==9,()->{
			if(fish.m_canBeJumpedOn){
				stomp(fish);
			}else if(fish.m_attack==3 && fish.m_hitPoints==2 && !fish.p_IsInLiquid()){
				fish.p_HitByPlayer(bloo());
			}
		});
		starThenExit(play);
	}

	@Test
	public void finalBossInTheFullVersion_DashesAlongTheFloor_BeatenByItsOwnSword_OpensBossRush(){
		GameDriver play=startWithSavedProgress(48);
		c_MenuState m=menu();
		assertEquals(4,m.m_worldSelection.m_currentIndex);
		// the fifth world needs the paid version: the store pays by the test's own call, bought by the game's button
		play.openPaidWorld(4);
		play.tapEntry(m.m_mapSelection,8).settle();
		play.untilPlaying();
		assertEquals("boss5.tmx",bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_filename);
		c_GreenKnightBoss knight=find(c_GreenKnightBoss.class);
		play.hold(bb_blooLogic.g_controlRight,60);
		// its first dash, at the height it lands on after its sit, runs along the floor into the player standing there
		assertTrue(play.until(()->knight.m_attack==6,600));
		assertTrue(play.until(()->knight.m_attack!=6,300));
		assertEquals(bb_blooLogic.g_DATA.m_MAX_HEALTH-1,bb_blooLogic.g_DATA.m_HEALTH);
		// the player stands behind the knight on the line of its sword; after a hit the next throw comes at once
		fight(play,4000,()->knight.m_attack==20,()->{
			if(knight.m_attack==13){
				float dx=knight.m_position.m_x-knight.m_sword.m_position.m_x;
				float dy=knight.m_position.m_y+16.0f-knight.m_sword.m_position.m_y;
				float d=(float)Math.sqrt(dx*dx+dy*dy);
				place(knight.m_position.m_x+dx/d*24.0f,knight.m_position.m_y+16.0f+dy/d*24.0f);
			}else if(knight.m_attack==5 && knight.m_hitPoints<3){
				knight.p_StartThrow();
			}
		});
		starThenExit(play);
		assertTrue(saved().contains("GAME_HAS_BEEN_FINISHED_ONCE=True"));
		// back in the menu the new game modes are announced; boss rush starts its stage with all five bosses
		assertTrue(play.until(()->bb_blooLogic.g_PAUSE_MENU.m_buttonMenu.m_enabled,600));
		play.tap(bb_blooLogic.g_PAUSE_MENU.m_buttonMenu);
		assertTrue(play.until(1,300));
		assertTrue(play.until(()->bb_blooLogic.g_MESSAGE_BOX.m_isVisible,300));
		assertEquals("NEW GAME MODES UNLOCKED:#TIME ATTACK AND BOSS RUSH",boxText());
		play.tap(bb_blooLogic.g_MESSAGE_BOX.m_buttonOk).settle();
		assertEquals(2,m.m_state);
		play.key(4).settle();
		play.key(4).settle();
		play.tap(m.m_buttonSlot1).settle();
		play.tap(m.m_buttonBossRushMode).settle();
		play.tap(m.m_buttonStartBossRushMode).settle();
		play.untilPlaying();
		assertEquals("bossrush.tmx",bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_filename);
		assertEquals(5,objects(c_Boss.class).size());
	}
}
