package student;

import java.io.ByteArrayInputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import student.testingsupport.PrintStreamWithHistory;

/**
 * Stand-in for the course "student" testing library's TestCase (not the real library): only the
 * members that Log calls. Making a TestCase puts a PrintStreamWithHistory on System.out, once, and
 * empties its history, so a case reads back only what was printed after it was made.
 */
public class TestCase {

	private final PrintStreamWithHistory out;

	public TestCase() {
		PrintStream current = System.out;
		if (current instanceof PrintStreamWithHistory)
			out = (PrintStreamWithHistory) current;
		else {
			out = new PrintStreamWithHistory(current);
			System.setOut(out);
		}
		out.clearHistory();
	}

	/**
	 * @return System.out, which records what is printed
	 */
	public PrintStreamWithHistory systemOut() {
		return out;
	}

	/**
	 * @param lines that the next reads of System.in get
	 */
	public void setSystemIn(String... lines) {
		System.setIn(new ByteArrayInputStream(multiline(lines).getBytes()));
	}

	/**
	 * @param lines to join
	 * @return the lines, each one ending in the line separator that println writes
	 */
	public String multiline(String... lines) {
		String text = "";
		for (String line : lines)
			text += line + System.lineSeparator();
		return text;
	}

	/**
	 * @return true when the pattern is found anywhere in the text
	 */
	public boolean containsRegex(String text, Pattern p) {
		return p.matcher(text).find();
	}
}
