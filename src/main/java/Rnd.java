import java.util.HashSet;
import java.util.Random;

import org.junit.Assert;

/**
 * Make random input values for scripting.
 * 
 */
public class Rnd {

	private static Random rand = new Random();

	/**
	 * @param num of strings to make
	 * @param len of each string
	 * @return array of random strings
	 */
	public static String[] rndIds(int num, int len) {
		String[] rndStrs = new String[num];
		for (int i = 0; i < num; i++)
			rndStrs[i] = rndId(len);
		return rndStrs;
	}

	/**
	 * @param num of strings to make
	 * @param len of each string
	 * @return array of random strings
	 */
	public static String[] uniqueRndIds(int num, int len) {
		// Each id may be redrawn when it collides; after more than 100 repeats for a single id the
		// call throws.
		final int MAX_TRIES = 100;
		HashSet<String> uniqueIds = new HashSet<String>();
		String[] rndStrs = new String[num];
		int tries;
		for (int i = 0; i < num; i++) {
			tries = 0;
			// HashSet.add returns false for a duplicate, so the loop keeps drawing until a new id
			// is stored.
			while (uniqueIds.add(rndId(len)) == false) {
				String err = "TESTERR uniqueRndIds: %s > try limit of %d";
				if (tries > MAX_TRIES)
					throw new RuntimeException(String.format(err, tries, MAX_TRIES));
				tries++;
			}
		}
		// Order comes from the HashSet, not from the order of drawing.
		rndStrs = uniqueIds.toArray(rndStrs);
		return rndStrs;
	}

	/**
	 * @param num  of ints to make
	 * @param min  int value
	 * @param max  upper bound (exclusive)
	 * @param noZero keep zero from being generated
	 * @return array of random ints
	 */
	public static Integer[] rndInts(int num, int min, int max, boolean noZero) {
		Integer[] rndInts = new Integer[num];
		for (int i = 0; i < num; i++)
			rndInts[i] = rndInt(min, max, noZero);
		return rndInts;
	}

	/**
	 * @param num of ints to make
	 * @param min of each int
	 * @param max of each int
	 * @return array of random numeric ints
	 */
	public static Integer[] uniqueRndInts(int num, int min, int max, boolean noZero) {
		final int MAX_TRIES = 100;
		HashSet<Integer> uniqueInts = new HashSet<Integer>();
		Integer[] rndInts = new Integer[num];
		int tries;
		for (int i = 0; i < num; i++) {
			tries =0;
			// The set can hold at most max - min distinct values, so asking for more than that
			// ends in the try-limit exception.
			while (uniqueInts.add(rndInt(min, max, noZero)) == false) {
				String err = "TESTERR uniqueRndInts: %s > try limit of %d";
				if (tries > MAX_TRIES)
					throw new RuntimeException(String.format(err, tries, MAX_TRIES));
				tries++;
			}
		}
		rndInts = uniqueInts.toArray(rndInts);
		return rndInts;
	}

	/**
	 * @param len of the id (sign is ignored)
	 * @return string starting with a letter, followed by letters and digits
	 */
	public static String rndId(int len) {
		String caps = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		String lows = "abcdefghijklmnopqrstuvwxyz";
		String digits = "0123456789";
		String letters = caps + lows;
		String all = letters + digits + digits + digits;
		String rnd = "" + letters.charAt(rand.nextInt(letters.length()));
		if(len < 0) len *= -1;
		for (int i = 0; i < len - 1; i++)
			rnd += all.charAt(rand.nextInt(all.length()));
		return rnd;
	}

	/**
	 * The result lies in min to max-1, so max must exceed min or nextInt throws. With noZero, a
	 * drawn 0 becomes 1; for example rndInt(-1, 1, true) returns -1 or 1.
	 */
	public static int rndInt(int min, int max, boolean noZero) {
		int r = rand.nextInt(max - min) + min;
		return noZero && r == 0 ? r+1 : r;
	}

	/**
	 * @param num of strings
	 * @param id to place
	 * @param pos to insert
	 * @return array of strings
	 */
	public static String[] mkIds(int num, String id, int pos) {
		String fmt = "TESTERR position %d exceeds array length %d";
		assert pos < num : String.format(fmt, pos, num);
		// The ids have length 1, and since each must be unique, num cannot exceed 62.
		String[] ids = Rnd.uniqueRndIds(num, 1);
		// A negative pos leaves the random ids unchanged.
		if (pos > -1)
			ids[pos] = id;
		return ids;
	}

	/**
	 * @param num of ints
	 * @param d  to place
	 * @param pos to insert
	 * @return array of ints
	 */
	public static Integer[] mkInts(int num, int min, int max, boolean noZero, Integer d, int pos) {
		String fmt = "TESTERR pos %d exceeds array length %d";
		assert pos < num : String.format(fmt, pos, num);
		Integer[] ints = Rnd.uniqueRndInts(num, min, max, noZero);
		if (pos > -1)
			ints[pos] = d;
		return ints;
	}

	/*
	 * A simple test
	 */
	public void rndIntPosPosFalseReturnPosOnly() {
		System.err.print("1 <= rndInt(1,10,false) < 10 ?");
		for (int i = 0; i < 100; i++)
			Assert.assertTrue(rndInt(1, 10, false) > 0);
		System.err.println("PASS");
		System.err.print("-1 <= rndInt(-1,10,false) < 10?");
		for (int i = 0; i < 100; i++) {
			int x = rndInt(-1, 10, false);
			Assert.assertTrue(-1 <= x && x < 10);
		}
		System.err.println("PASS");
		System.err.print("-10 <= rndInt(-10,-1,false) < -1?");
		for (int i = 0; i < 100; i++) {
			int x = rndInt(-10, -1, false);
			Assert.assertTrue(-10 <= x && x < -1);
		}
		System.err.println("PASS");
		System.err.print("-10 <= rndInt(-10,10,false) < 10?");
		for (int i = 0; i < 100; i++) {
			int x = rndInt(-10, 10, false);
			Assert.assertTrue(-10 <= x && x < 10);
		}
		System.err.println("PASS");
	}

	/**
	 * @return a random operator + - * / %
	 */
	public static char rndOp() {
		String ops = "+-*/%";
		return ops.charAt(rand.nextInt(ops.length()));
	}

}
