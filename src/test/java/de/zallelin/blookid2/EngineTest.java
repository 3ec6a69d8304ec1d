/*
 * Checks engine rules on a bare c_Engine built in the @Before method, without any Activity. The
 * tests cover animation instances firing callbacks on frame changes, on loops and at the end,
 * angles computed to index the sine and cosine tables, and the point-in-rectangle test. The static
 * helpers read the engine through the global bb_icemonkey.g_eng, so the fresh engine must be
 * stored there before each test.
 */
package de.zallelin.blookid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The engine rules the sprites, aiming and touch controls rest on: animation events, angles for the
 * sine table, and the touch rectangle's bounds.
 */
public class EngineTest {

	@Before
	public void engine() {
		// An engine without a device: sync 0.1 a frame, the action lookup and the sine table.
		bb_icemonkey.g_eng = new c_Engine();
		bb_icemonkey.g_eng.m_animationLookup = new c_AnimationLookup().m_AnimationLookup_new();
		bb_icemonkey.g_eng.p_FillSinTable();
	}

	@Test
	public void animationReportsFrameChangesThenALoopOrItsEnd() {
		c_ResourceAnimation t_template = new c_ResourceAnimation().m_ResourceAnimation_new2();
		c_AnimationMetaData t_run = new c_AnimationMetaData().m_AnimationMetaData_new();
		// Action 63 names the template's only animation: three frames starting at frame 4, two
		// time units each.
		t_run.m_name = bb_icemonkey.g_eng.m_animationLookup.m_lookupTable[63];
		t_run.m_start = 4;
		t_run.m_count = 3;
		t_run.m_delay = 2.0f;
		t_template.m_animList.p_Add5(t_run.m_name, t_run);
		final c_AnimationInstance t_anim = new c_AnimationInstance().m_AnimationInstance_new(t_template);
		final List<String> t_events = new ArrayList<String>();
		t_anim.m_callback = new c_Callback() {
			public void p_call(Object t_sender, int t_meta) {
				t_events.add(t_meta + "@" + t_anim.p_GetRelativeFrame());
			}
		};
		// The template has no entry for action 45, so the second call must leave t_run current.
		t_anim.p_SetAnimation2(63);
		// An action the file lacks keeps the current animation.
		t_anim.p_SetAnimation2(45);
		assertEquals(t_run, t_anim.m_current);

		// Frame time 2 at sync 0.1 (1 unit a frame): a frame change every second update.
		t_anim.p_Play2(2, 1.0f);
		for (int t_i = 0; t_i < 6; t_i++) t_anim.p_Update2();
		// Six updates at one unit each make three frame steps. Frames 1 and 2 each report meta 1,
		// and the wrap back to frame 0 reports meta 2.
		assertEquals("[1@1, 1@2, 2@0]", t_events.toString());

		t_events.clear();
		t_anim.p_Play2(1, 1.0f);
		for (int t_i = 0; t_i < 10; t_i++) t_anim.p_Update2();
		// Played with mode 1, the animation reports frames 1 and 2, then meta 3 with the relative
		// frame still 2, and sets m_finished. The remaining updates fire nothing more.
		assertEquals("[1@1, 1@2, 3@2]", t_events.toString());
		assertTrue(t_anim.m_finished);
	}

	@Test
	public void angleFromDirectionIndexesTheSineTableInEveryQuadrant() {
		// Every direction has length 5, so its sine should be x/5 and its cosine y/5. The 3-4-5
		// triangles cover all four quadrants, and the last two cases lie on the axes.
		float[][] t_dirs = {{3, 4}, {-3, 4}, {-3, -4}, {3, -4}, {0, -5}, {-5, 0}};
		for (float[] t_d : t_dirs) {
			float t_a = bb_helper.g_GetAngleFromDirection(t_d[0], t_d[1]);
			assertTrue(t_a >= 0.0f && t_a < 360.0f);
			// The angle is truncated to an int index, and the tolerance of 0.03 absorbs the lost
			// fraction of a degree.
			assertEquals(t_d[0] / 5.0f, bb_icemonkey.g_eng.p_SinValue((int) t_a), 0.03f);
			assertEquals(t_d[1] / 5.0f, bb_icemonkey.g_eng.p_CosValue((int) t_a), 0.03f);
		}
	}

	@Test
	public void pointInRectHoldsTheTopLeftCornerButNotTheRightOrBottomEdge() {
		// The rectangle at (10,20), sized 24x24, spans x from 10 up to but excluding 34 and y from
		// 20 up to but excluding 44. The cases probe the corner, just inside the far corner, the
		// right edge, the bottom edge and just left of the rectangle.
		assertTrue(bb_helper.g_PointInRect(10, 20, 10, 20, 24, 24));
		assertTrue(bb_helper.g_PointInRect(33.9f, 43.9f, 10, 20, 24, 24));
		assertFalse(bb_helper.g_PointInRect(34, 30, 10, 20, 24, 24));
		assertFalse(bb_helper.g_PointInRect(20, 44, 10, 20, 24, 24));
		assertFalse(bb_helper.g_PointInRect(9.9f, 30, 10, 20, 24, 24));
	}
}
