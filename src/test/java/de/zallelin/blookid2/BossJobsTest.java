package de.zallelin.blookid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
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
	static <T> T find(Class<T> type){
		c_Enumerator2 e=bb_icemonkey.g_eng.p_GetRenderLayer("100").m_entities.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_Entity t=e.p_NextObject();
			if(type.isInstance(t)){
				return type.cast(t);
			}
		}
		return null;
	}

	static int count(Class<?> type){
		int n=0;
		c_Enumerator2 e=bb_icemonkey.g_eng.p_GetRenderLayer("100").m_entities.p_ObjectEnumerator();
		while(e.p_HasNext()){
			n+=type.isInstance(e.p_NextObject()) ? 1 : 0;
		}
		return n;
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

	static void untilPlaying(GameDriver play){
		MenuJobsTest.waitFor(play,()->play.state()==3 && !bb_blooLogic.g_ZONE_ACT_BACKGROUND.m_isVisible,600);
	}

	/** Starts the game, then the stage the way the menu does (zone card, then the map). */
	static GameDriver playStage(int uid){
		GameDriver play=MenuJobsTest.startToMainMenu();
		bb_blooLogic.g_ZONE_ACT_BACKGROUND.p_InitLevel(bb_blooLogic.g_DATA.p_GetStageInfo2(uid));
		untilPlaying(play);
		return play;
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

	/** Progress written by the game's own save code in an earlier start: profile 1 played up to the stage. */
	static void savedProgress(int uid){
		MenuJobsTest.startToMainMenu();
		bb_blooLogic.g_DATA.p_SetDifficulty(0,1);
		bb_blooLogic.g_DATA.p_SetMaxLevel(0,uid,0);
		bb_blooLogic.g_DATA.p_Save();
	}

	@Test
	public void bossStageFromTheMenu_TheTreeWakesAndRattles(){
		savedProgress(8);
		GameDriver play=MenuJobsTest.startToMainMenu();
		c_MenuState m=MenuJobsTest.menu();
		MenuJobsTest.tapAndSettle(play,m.m_buttonPlay);
		MenuJobsTest.tapAndSettle(play,m.m_buttonSlot1);
		MenuJobsTest.tapEntry(play,m.m_worldSelection,0);
		assertEquals(8,m.m_mapSelection.m_currentIndex);
		assertEquals("stage_9.texture",MenuJobsTest.entryTexture(m.m_mapSelection,8));
		MenuJobsTest.tapEntry(play,m.m_mapSelection,8);
		untilPlaying(play);
		assertEquals("boss1.tmx",bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_filename);
		c_TreeBoss tree=find(c_TreeBoss.class);
		// the player runs right by the on-screen control; the tree's face grows in, then spike balls rain
		float x=bloo().m_position.m_x;
		play.touch(MotionEvent.ACTION_DOWN,112.0f,280.0f);
		play.frames(30);
		play.touch(MotionEvent.ACTION_UP,112.0f,280.0f);
		assertTrue(bloo().m_position.m_x>x+16.0f);
		MenuJobsTest.waitFor(play,()->tree.m_attack==3 && find(c_WoodSpikeBall.class)!=null,600);
		assertTrue(tree.m_eyes.m_isVisible && tree.m_mouth.m_isVisible && tree.m_nose.m_isVisible);
	}

	@Test
	public void treeBoss_SpitApplesKickedBackAtItsNoseBeatIt(){
		GameDriver play=playStage(8);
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

	@Test
	public void snakeBoss_HeadStompedWhilePeekingThenWhileJumping_LosesItsHeads(){
		GameDriver play=playStage(18);
		c_SnakeBoss snake=find(c_SnakeBoss.class);
		place(snake.m_position.m_x-100.0f,bloo().m_position.m_y);
		// after the first round of stings the next ones are cut short to the new head
		fight(play,2500,()->snake.m_attack==10,()->{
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
		GameDriver play=playStage(28);
		c_WolfmanBoss wolf=find(c_WolfmanBoss.class);
		place(wolf.m_position.m_x-100.0f,bloo().m_position.m_y);
		fight(play,900,()->wolf.m_attack==2,()->{});
		// a jump down onto it while it rests draws its uppercut; it lands, rests and punches fire balls
		place(wolf.m_position.m_x+4.0f,wolf.m_position.m_y-30.0f);
		bloo().m_velocity.m_y=3.0f;
		bloo().m_onGround=false;
		fight(play,200,()->wolf.m_attack==10,()->{});
		fight(play,300,()->wolf.m_attack==8,()->place(wolf.m_position.m_x-60.0f,bloo().m_position.m_y));
		fight(play,300,()->count(c_WolfmanBall.class)>1,()->{});
		// its dive from above then leaves it stuck in the ground, where it is stomped
		fight(play,300,()->wolf.m_attack==2,()->{});
		wolf.p_StartSuperman();
		fight(play,900,()->wolf.m_attack==12,()->{
			if(wolf.m_attack==6 && wolf.m_canBeJumpedOn){
				stomp(wolf);
			}
		});
		starThenExit(play);
	}

	@Test
	public void fishBoss_StompedOnItsBellyAfterItsThirdLeap(){
		GameDriver play=playStage(38);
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
	public void finalBossInTheFullVersion_BeatenByItsOwnSword_OpensBossRush(){
		savedProgress(48);
		GameDriver play=MenuJobsTest.startToMainMenu();
		c_MenuState m=MenuJobsTest.menu();
		MenuJobsTest.tapAndSettle(play,m.m_buttonPlay);
		MenuJobsTest.tapAndSettle(play,m.m_buttonSlot1);
		assertEquals(4,m.m_worldSelection.m_currentIndex);
		// the fifth world needs the paid version: the store pays by the test's own call, bought by the game's button
		((c_Store)bb_icemonkey.g_eng.m_store).m_store.m__store.buyResult=0;
		MenuJobsTest.tapEntry(play,m.m_worldSelection,4);
		assertEquals("THANK YOU!",MenuJobsTest.boxText());
		MenuJobsTest.tapAndSettle(play,bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		MenuJobsTest.tapEntry(play,m.m_worldSelection,4);
		MenuJobsTest.tapEntry(play,m.m_mapSelection,8);
		untilPlaying(play);
		assertEquals("boss5.tmx",bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_filename);
		c_GreenKnightBoss knight=find(c_GreenKnightBoss.class);
		play.touch(MotionEvent.ACTION_DOWN,112.0f,280.0f);
		play.frames(60);
		play.touch(MotionEvent.ACTION_UP,112.0f,280.0f);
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
		assertTrue(MenuJobsTest.saved().contains("GAME_HAS_BEEN_FINISHED_ONCE=True"));
		// back in the menu the new game modes are announced; boss rush starts its stage with all five bosses
		MenuJobsTest.waitFor(play,()->bb_blooLogic.g_PAUSE_MENU.m_buttonMenu.m_enabled,600);
		MenuJobsTest.tap(play,bb_blooLogic.g_PAUSE_MENU.m_buttonMenu);
		assertTrue(play.until(1,300));
		MenuJobsTest.waitFor(play,()->bb_blooLogic.g_MESSAGE_BOX.m_isVisible,300);
		assertEquals("NEW GAME MODES UNLOCKED:#TIME ATTACK AND BOSS RUSH",MenuJobsTest.boxText());
		MenuJobsTest.tapAndSettle(play,bb_blooLogic.g_MESSAGE_BOX.m_buttonOk);
		assertEquals(2,m.m_state);
		play.key(4);
		MenuJobsTest.settle(play);
		play.key(4);
		MenuJobsTest.settle(play);
		MenuJobsTest.tapAndSettle(play,m.m_buttonSlot1);
		MenuJobsTest.tapAndSettle(play,m.m_buttonBossRushMode);
		MenuJobsTest.tapAndSettle(play,m.m_buttonStartBossRushMode);
		untilPlaying(play);
		assertEquals("bossrush.tmx",bb_blooLogic.g_DATA.m_CURRENT_PLAYING_LEVEL.m_filename);
		assertEquals(5,count(c_Boss.class));
	}
}
