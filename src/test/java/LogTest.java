/*
 * Exercises Log's checks against three small nested programs: Greet prompts and echoes one input
 * line back, Broken prompts and then throws, and WithField declares an instance field. Before each
 * test, Log.init() runs. Each test then either asserts the boolean a check returns or searches the
 * text that Log.log() has gathered.
 */
import static org.junit.Assert.*;

import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;

public class LogTest {

	/** Prompts for a name and greets it. */
	public static class Greet {
		public static void main(String[] args) {
			System.out.print("Name: ");
			System.out.println("Hello, " + new Scanner(System.in).nextLine() + ".");
		}
	}

	/** Prompts, then throws. */
	public static class Broken {
		public static void main(String[] args) {
			System.out.print("Name: ");
			throw new IllegalStateException("broken on purpose");
		}
	}

	public static class WithField {
		int count;
	}

	@Before
	public void init() {
		Log.init();
	}

	@Test
	public void logShowsPassingAndFailingCases() {
		Log.outputIs(Greet.class, "Name: ", "Ann", "Hello, Ann.");
		Log.outputIs(Greet.class, "Name: ", "Bob", "Hello, Ann.");
		Log.outputIs(Broken.class, "Name: ", "Ann", "Hello, Ann.");
		String log = Log.log();
		// The %n here is the platform line separator, while the surrounding expected text uses a
		// plain \n.
		String produced = String.format("FAIL. %nThe following was produced instead:%n");
		assertTrue(log, log.contains("[START CASE]\nGiven Greet.main(), when input is\nAnn"));
		assertTrue(log, log.contains("PASS.\n------------------------------[END CASE]"));
		assertTrue(log, log.contains(produced + "Hello, Bob.<-- end of actual result\n"));
		// Broken prints nothing after its prompt, so the produced section is empty and the
		// exception's message follows in parentheses.
		assertTrue(log, log.contains(produced + "<-- end of actual result(broken on purpose)\n"));
	}

	@Test
	public void outputContains() {
		assertTrue(Log.outputContains(Greet.class, "Name: ", "Ann", "Hello, Ann"));
		assertFalse(Log.outputContains(Greet.class, "Name: ", "Ann", "Hello, Bob"));
		// Even an empty expectation fails once the program throws.
		assertFalse(Log.outputContains(Broken.class, "Name: ", "Ann", ""));
	}

	@Test
	public void outputEndsWith() {
		// The dot is escaped because the expected text is read as a regular expression.
		assertTrue(Log.outputEndsWith(Greet.class, "Name: ", "Ann", "Ann\\."));
		assertFalse(Log.outputEndsWith(Greet.class, "Name: ", "Ann", "Hello"));
		assertFalse(Log.outputEndsWith(Broken.class, "Name: ", "Ann", ""));
	}

	@Test
	public void outputIs() {
		assertTrue(Log.outputIs(Greet.class, "Name: ", "Ann", "Hello, Ann."));
		assertFalse(Log.outputIs(Greet.class, "Name: ", "Ann", "Hello, Bob."));
		assertFalse(Log.outputIs(Broken.class, "Name: ", "Ann", ""));
	}

	@Test
	public void outputIsExactly() {
		assertTrue(Log.outputIsExactly(Greet.class, "Name: ", "Ann", "Hello, Ann."));
		// An empty prompt makes the exact check fail against Greet's "Name: ", while outputIs with
		// the correct prompt passes.
		assertFalse(Log.outputIsExactly(Greet.class, "", "Ann", "Hello, Ann."));
		assertFalse(Log.outputIsExactly(Broken.class, "Name: ", "Ann", ""));
	}

	@Test
	public void hasNoFields() {
		assertTrue(Log.hasNoFields(Greet.class));
		assertFalse(Log.hasNoFields(WithField.class));
		// The failed field check ends the log with FAIL followed by Log.butGot().
		assertTrue(Log.log().endsWith("FAIL. " + Log.butGot() + "\n------------------------------[END CASE]\n\n"));
	}
}
