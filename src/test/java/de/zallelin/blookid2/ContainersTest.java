/*
 * Exercises the generated container classes directly, with no Activity. It covers string and int
 * maps under add, set, get and remove, and sorted enumeration of map nodes and keys. It also
 * covers a list enumerator that survives removal of a node it has not yet reached, and a pool
 * whose stack hands items back in reverse order.
 */
package de.zallelin.blookid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The generic containers: map insert rules and order, list enumeration under removal, stack growth.
 */
public class ContainersTest {

	@Test
	public void mapAddKeepsFirstSetReplacesAbsentGivesEmpty() {
		// Add leaves an existing key's value alone, while Set overwrites it. A missing key reads
		// as the value type's zero: 0.0 for floats, null for objects and false for booleans, as
		// the three Get calls show.
		c_StringMap8 t_map = new c_StringMap8().m_StringMap_new();
		t_map.p_Add14("a", 1.0f);
		t_map.p_Add14("a", 2.0f);
		assertEquals(1.0f, t_map.p_Get("a"), 0);
		t_map.p_Set4("a", 3.0f);
		assertEquals(3.0f, t_map.p_Get("a"), 0);
		assertEquals(0.0f, t_map.p_Get("b"), 0);
		assertFalse(t_map.p_Contains("b"));
		assertNull(new c_IntMap19().m_IntMap_new().p_Get2(5));
		assertFalse(new c_IntMap5().m_IntMap_new().p_Get2(5));
	}

	@Test
	public void mapEnumeratesAscendingAfterInsertsAndRemovals() {
		c_StringMap3 t_map = new c_StringMap3().m_StringMap_new();
		List<String> t_expected = new ArrayList<String>();
		for (int t_i = 0; t_i < 40; t_i++) {
			// Multiplying by 17 modulo 40 visits every index 0..39 exactly once, because 17 and 40
			// share no factor. So the keys go in scrambled (k00, k17, k34, k11, ...), yet all 40
			// exist.
			String t_key = String.format("k%02d", (t_i * 17) % 40);
			t_map.p_Add4(t_key, null);
		}
		for (int t_i = 0; t_i < 40; t_i++) {
			String t_key = String.format("k%02d", t_i);
			// Every third key (k00, k03, ... k39, fourteen of them) is removed, and each removal
			// reports 1. The other 26 keys are added to t_expected in index order, so the map must
			// enumerate them in ascending order.
			if (t_i % 3 == 0) {
				assertEquals(1, t_map.p_Remove4(t_key));
			} else {
				t_expected.add(t_key);
			}
		}
		// Removing a key that is already gone reports 0 instead of failing.
		assertEquals(0, t_map.p_Remove4("k00"));
		List<String> t_keys = new ArrayList<String>();
		c_NodeEnumerator3 t_it = t_map.p_ObjectEnumerator();
		while (t_it.p_HasNext()) {
			t_keys.add(t_it.p_NextObject().m_key);
		}
		assertEquals(t_expected, t_keys);

		c_StringMap4 t_values = new c_StringMap4().m_StringMap_new();
		t_values.p_Set8("b", "2");
		t_values.p_Set8("c", "3");
		// The keys are inserted as b, c, a, so the result shows that the key enumerator sorts
		// rather than keeping insertion order.
		t_values.p_Set8("a", "1");
		t_keys.clear();
		c_KeyEnumerator t_keyIt = t_values.p_Keys().p_ObjectEnumerator();
		while (t_keyIt.p_HasNext()) {
			t_keys.add(t_keyIt.p_NextObject());
		}
		assertEquals(Arrays.asList("a", "b", "c"), t_keys);
		assertEquals(3, t_values.p_Count());
	}

	@Test
	public void listEnumeratorSkipsNodeRemovedAhead() {
		c_List9 t_list = new c_List9().m_List_new2(new String[] {"a", "b", "c"});
		StringBuilder t_seen = new StringBuilder();
		c_Enumerator11 t_it = t_list.p_ObjectEnumerator();
		while (t_it.p_HasNext()) {
			String t_s = t_it.p_NextObject();
			t_seen.append(t_s);
			if (t_s.equals("a")) {
				// The enumerator stands on a when b is removed, so it must step straight to c. The
				// count afterwards shows that the removal took effect.
				t_list.p_Remove4("b");
			}
		}
		assertEquals("ac", t_seen.toString());
		assertEquals(2, t_list.p_Count());
	}

	@Test
	public void poolStackGrowsAndPopsLastPushedFirst() {
		// A pool built with 12 fills its stack with 12 ready items up front. Allocate pops from
		// the top, so index 11 comes out first and index 0 last.
		c_Pool t_pool = new c_Pool().m_Pool_new(12);
		assertEquals(12, t_pool.m_list.m_length);
		c_Transition[] t_pushed = Arrays.copyOf(t_pool.m_list.m_data, 12);
		for (int t_i = 11; t_i >= 0; t_i--) {
			assertSame(t_pushed[t_i], t_pool.p_Allocate());
		}
		assertTrue(t_pool.m_list.p_IsEmpty());
		// Once the stack is empty, Allocate still returns an item instead of null.
		assertNotNull(t_pool.p_Allocate());
	}
}
