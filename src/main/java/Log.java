/*
 * Keeps a plain-text log of given/when/then test cases and checks a program's console output
 * against expected text. Each output check clears the case fields, records the case description
 * and logs it, feeds the input as standard input, and runs the class's main by reflection. It then
 * captures the printed text with the prompt pattern removed, compares it, logs PASS or FAIL and
 * closes the case. init must run before anything is logged, and endTests prints the whole log.
 */
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.regex.Pattern;

import student.TestCase;
import student.testingsupport.PrintStreamWithHistory;
import student.testingsupport.ReflectionSupport;

/**
 * Logging and output matching for test cases.
 */
public class Log {

	/**
	 * These case parts are static and shared by every check, so initCase must clear them or one
	 * case's values leak into the next.
	 */
	private static String given = "";
	private static String when = "";
	private static String then = "";
	private static String got = "";
	private static String why = "";

	/**
	 * Stays null until init runs, so any logging before init throws a NullPointerException.
	 */
	private static ArrayList<String> log;

	public static void init() {
		log = new ArrayList<String>();
		log("\n-----------------[START OF TESTS]------------\n");
	}

	public static void endTests() {
		log("-----------------[ END OF TESTS ]------------\n");
		System.out.println(log());
	}

	public static void initCase() {
		given = "";
		when = "";
		then = "";
		got = "";
		why = "";
	}

	public static void startCase() {
		log("------------------------------[START CASE]");
		log(testCase());
	}

	public static void endCase() {
		log("------------------------------[END CASE]\n");
	}

	public static void resultIs(boolean passed) {
		if (passed)
			pass();
		else
			fail();
	}

	public static void pass() {
		log("PASS.");
	}

	public static void fail() {
		// The FAIL line includes the actual output and the reason, so got and why must be set
		// before resultIs is called.
		log("FAIL. " + butGot());
	}

	public static String log() {
		// Each entry is followed by a newline; entries "A" and "B" give "A\nB\n".
		String allLogs = "";
		for (String s : log)
			allLogs += s + "\n";
		return allLogs;
	}

	public static void log(String s) {
		log.add(s);
	}

	public static void given(String s) {
		given = s;
	}

	public static void when(String s) {
		when = s;
	}

	public static void then(String s) {
		then = s;
	}

	public static void got(String s) {
		got = s;
	}

	public static void why(String s) {
		why = s;
	}

	public static String testCase() {
		String fmt = "Given %s, when %s%nthen %s";
		return String.format(fmt, given, when, then);
	}

	public static String butGot() {
		String fmt = "%nThe following was produced instead:%n%s%s";
		// The marker comes right after the actual output, so any trailing whitespace in that
		// output stays visible.
		String msg = String.format(fmt, got, "<-- end of actual result");
		// why is only set when an exception was caught, so a plain mismatch shows no reason.
		if (!"".equals(why))
			msg += "(" + why + ")";
		return msg;
	}

	public static String explain() {
		return testCase() + butGot();
	}

	/**
	 * prompt is a regular expression given to replaceAll, so metacharacters in a literal prompt
	 * must be escaped.
	 */
	public static boolean outputContains(Class<?> c, String prompt, String inp, String expected) {
		boolean result = false;
		TestCase t = new TestCase();
		PrintStreamWithHistory ps = t.systemOut();

		try {
			initCase();
			given(c.getSimpleName() + ".main()");
			when("input is" + "\n" + inp);
			String expectedOutput = t.multiline(expected);
			String tfmt = "output should contain:%n%s<-- last output character";
			then(String.format(tfmt, expectedOutput));
			startCase();

			t.setSystemIn(new String[] { inp });
			// main receives a one-element array holding an empty string, not an empty array.
			String[] args = { "" };
			Object[] invokeArgs = { args };

			ReflectionSupport.invoke(c, "main", invokeArgs);
			String output = ps.getHistory();
			output = output.replaceAll(prompt, "");
			got(output);
			// expected is also treated as a regex here, and may be surrounded by any run of dots
			// and whitespace.
			Pattern p = Pattern.compile("[\\.\\s]*" + expected + "[\\.\\s]*");
			result = t.containsRegex(output, p);
		} catch (Throwable tr) {
			// Catching Throwable turns any error thrown from main into a FAIL with its message,
			// instead of ending the test run.
			tr.printStackTrace();
			why(tr.getLocalizedMessage());
			result = false;
		}
		// Clearing the history means the next case captures only its own output.
		ps.clearHistory();
		resultIs(result);
		endCase();
		return result;
	}

	public static boolean outputEndsWith(Class<?> c, String prompt, String inp, String expected) {
		boolean result = false;
		TestCase t = new TestCase();
		PrintStreamWithHistory ps = t.systemOut();

		try {
			initCase();
			given(c.getSimpleName() + ".main()");
			when("input is" + "\n" + inp);
			String expectedOutput = t.multiline(expected);
			String tfmt = "output should contain:%n%s<-- last output character";
			then(String.format(tfmt, expectedOutput));
			startCase();

			t.setSystemIn(new String[] { inp });
			String[] args = { "" };
			Object[] invokeArgs = { args };

			ReflectionSupport.invoke(c, "main", invokeArgs);
			String output = ps.getHistory();
			output = output.replaceAll(prompt, "");
			got(output);

			// Without MULTILINE, $ also matches just before a final line terminator, so output
			// "42\n" ends with expected "42".
			Pattern p = Pattern.compile(expected + "$");
			result = t.containsRegex(output, p);
		} catch (Throwable tr) {
			tr.printStackTrace();
			why(tr.getLocalizedMessage());
			result = false;
		}
		ps.clearHistory();
		resultIs(result);
		endCase();
		return result;
	}

	public static boolean outputIs(Class<?> c, String prompt, String inp, String expected) {
		boolean result = false;

		TestCase t = new TestCase();
		PrintStreamWithHistory ps = t.systemOut();

		try {
			// Both sides are trimmed, so leading and trailing whitespace is ignored; "5\n" matches
			// "5".
			String expectedOutput = t.multiline(expected).trim();
			initCase();
			given(c.getSimpleName() + ".main()");
			when("input is" + "\n" + inp);
			String tfmt = "output should be:%n%s<-- last output character";
			then(String.format(tfmt, expectedOutput));
			startCase();

			t.setSystemIn(new String[] { inp });
			String[] args = { "" };
			Object[] invokeArgs = { args };

			ReflectionSupport.invoke(c, "main", invokeArgs);

			String output = ps.getHistory();
			output = output.replaceAll(prompt, "").trim();
			got(output);

			result = expectedOutput.equals(output);
		} catch (Throwable tr) {
			tr.printStackTrace();
			why(tr.getLocalizedMessage());
			result = false;
		}
		ps.clearHistory();
		resultIs(result);
		endCase();
		return result;
	}

	public static boolean outputIsExactly(Class<?> c, String prompt, String inp, String... expected) {
		boolean result = false;

		TestCase t = new TestCase();
		PrintStreamWithHistory ps = t.systemOut();

		try {
			// Nothing is trimmed here, so line endings and trailing newlines must match exactly.
			String expectedOutput = t.multiline(expected);
			initCase();
			given(c.getSimpleName() + ".main()");
			when("input is" + "\n" + inp);
			String tfmt = "output should be:%n%s<-- last output character";
			then(String.format(tfmt, expectedOutput));
			startCase();

			t.setSystemIn(new String[] { inp });
			String[] args = { "" };
			Object[] invokeArgs = { args };

			ReflectionSupport.invoke(c, "main", invokeArgs);

			String output = ps.getHistory();
			output = output.replaceAll(prompt, "");
			got(output);

			result = expectedOutput.equals(output);
		} catch (Throwable tr) {
			tr.printStackTrace();
			why(tr.getLocalizedMessage());
			result = false;
		}
		ps.clearHistory();
		resultIs(result);
		endCase();
		return result;
	}

	public static boolean hasNoFields(Class<?> c) {
		boolean passed = true;
		initCase();
		given(c.getSimpleName() + ".main()");
		when("I check for fields");
		then("there should be no fields");
		startCase();

		// getDeclaredFields lists static and private fields of this class but not inherited ones.
		for (Field f : c.getDeclaredFields())
			if (!f.isSynthetic()) { // synthetic fields are not declared by the student and are ignored
				// Each field found is added to got, so the FAIL message names all of them.
				got(got + "Field \"" + f.getName() + "\" was found.\n");
				passed = false;
			}
		resultIs(passed);
		endCase();
		return passed;
	}
}
