package student.testingsupport;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Stand-in for the course "student" testing library's PrintStreamWithHistory (not the real
 * library): passes everything on to the stream it wraps and records it.
 */
public class PrintStreamWithHistory extends PrintStream {

	private final ByteArrayOutputStream history = new ByteArrayOutputStream();

	public PrintStreamWithHistory(OutputStream out) {
		super(out, true);
	}

	@Override
	public void write(int b) {
		super.write(b);
		history.write(b);
	}

	@Override
	public void write(byte[] buf, int off, int len) {
		super.write(buf, off, len);
		history.write(buf, off, len);
	}

	/**
	 * @return what was printed since the history was last cleared
	 */
	public String getHistory() {
		return history.toString();
	}

	public void clearHistory() {
		history.reset();
	}
}
