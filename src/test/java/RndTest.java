/*
 * Checks Rnd's generators by the shape, range, count and uniqueness of their results rather than
 * by exact values. The last test runs Rnd's own self-check and passes if that check returns
 * without throwing.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class RndTest {

	@Test
	public void idsStartWithALetterAndHaveTheLengthAsked() {
		// A negative length is accepted here, and a six-character id is still expected.
		String id = Rnd.rndId(-6);
		assertTrue(id, id.matches("[A-Za-z][A-Za-z0-9]{5}"));
		String[] ids = Rnd.rndIds(3, 4);
		assertEquals(3, ids.length);
		for (String s : ids)
			assertTrue(s, s.matches("[A-Za-z][A-Za-z0-9]{3}"));
		// Forty ids of length one must all differ.
		assertEquals(40, new HashSet<>(Arrays.asList(Rnd.uniqueRndIds(40, 1))).size());
	}

	@Test
	public void intsStayInRangeAndSkipZero() {
		// The upper bound is exclusive, so values run from -3 to 2, and the true flag excludes 0.
		Integer[] ints = Rnd.rndInts(300, -3, 3, true);
		assertEquals(300, ints.length);
		for (int x : ints)
			assertTrue("" + x, -3 <= x && x < 3 && x != 0);
		// Ten unique values drawn from [0, 10) must cover all ten.
		HashSet<Integer> all = new HashSet<>(Arrays.asList(Rnd.uniqueRndInts(10, 0, 10, false)));
		assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)), all);
	}

	@Test
	public void uniqueIntsThrowWhenTheRangeIsTooSmall() {
		try {
			// Eleven unique values cannot fit in ten, so a RuntimeException mentioning the try
			// limit is expected.
			Rnd.uniqueRndInts(11, 0, 10, false);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("try limit"));
		}
	}

	@Test
	public void mkIdsAndMkIntsPlantTheValueAtPos() {
		assertEquals("xy", Rnd.mkIds(5, "xy", 2)[2]);
		// A position of -1 plants nothing.
		assertFalse(Arrays.asList(Rnd.mkIds(5, "xy", -1)).contains("xy"));
		assertEquals(Integer.valueOf(99), Rnd.mkInts(5, 0, 10, false, 99, 4)[4]);
		assertFalse(Arrays.asList(Rnd.mkInts(5, 0, 10, false, 99, -1)).contains(99));
	}

	@Test
	public void rndOpIsAnOperator() {
		for (int i = 0; i < 50; i++)
			assertTrue("+-*/%".indexOf(Rnd.rndOp()) >= 0);
	}

	@Test
	public void selfCheckPasses() {
		new Rnd().rndIntPosPosFalseReturnPosOnly();
	}
}
