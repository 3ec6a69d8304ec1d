package de.zallelin.blookid2;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Scratch (extras helper, to be deleted). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtrasScratch2Test{
	static void p(String s){System.out.println(s);}
	@Test
	public void run() throws Exception{
		File out=new File("/tmp/extras-shots");
		GameDriver play=MenuJobsTest.startToMainMenu();
		c_MenuState m=MenuJobsTest.menu();
		MenuJobsTest.tapAndSettle(play,m.m_buttonOptions);
		p("state "+m.m_state+" controls at "+m.m_buttonControls.m_position.m_x+","+m.m_buttonControls.m_position.m_y+" vis "+m.m_buttonControls.m_isVisible);
		MenuJobsTest.tapAndSettle(play,m.m_buttonControls);
		p("state "+m.m_state);
		c_TouchButton l=bb_blooLogic.g_controlLeft;
		p("left "+l.m_position.m_x+","+l.m_position.m_y+" layer "+l.m_renderLayer.m_position.m_x+","+l.m_renderLayer.m_position.m_y+" cam "+l.m_renderLayer.m_useCamera+" mode "+l.m_mode);
		play.shot(new File(out,"controls.png"));
		float x=(l.m_position.m_x)*2, y=(l.m_position.m_y)*2;
		play.touch(0,x,y); play.frames(2);
		for(int i=1;i<=10;i++){play.touch(2,x+i*6,y-i*4); play.frames(1);}
		play.touch(1,x+60,y-40); play.frames(2);
		p("left after drag "+l.m_position.m_x+","+l.m_position.m_y);
		play.shot(new File(out,"controls2.png"));
		play.key(4); MenuJobsTest.settle(play);
		p("state "+m.m_state+" saved "+MenuJobsTest.saved());
		MenuJobsTest.tapAndSettle(play,m.m_buttonControls);
		MenuJobsTest.tapAndSettle(play,m.m_buttonControlsReset);
		p("left after reset "+l.m_position.m_x+","+l.m_position.m_y+" data "+bb_blooLogic.g_DATA.p_GetFloat("CTRL_LEFT_X"));
		play.key(4); MenuJobsTest.settle(play);
		p("state "+m.m_state+" saved "+MenuJobsTest.saved());
		MenuJobsTest.tapAndSettle(play,m.m_buttonCredits);
		p("state "+m.m_state);
		play.shot(new File(out,"credits.png"));
		play.frames(300);
		play.shot(new File(out,"credits2.png"));
		p("twitter "+m.m_buttonTwitter.m_position.m_x+","+m.m_buttonTwitter.m_position.m_y+" yt "+m.m_buttonYouTube.m_position.m_x+","+m.m_buttonYouTube.m_position.m_y+" more "+m.m_buttonMore.m_position.m_x+","+m.m_buttonMore.m_position.m_y+" fb "+m.m_buttonFacebook.m_position.m_x+","+m.m_buttonFacebook.m_position.m_y);
		MenuJobsTest.tap(play,m.m_buttonTwitter);
		android.content.Intent it=org.robolectric.Shadows.shadowOf(play.game).getNextStartedActivity();
		p("intent "+it);
	}
}
