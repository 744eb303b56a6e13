/**
 * Example of the library: checks Sum on random input and prints the log.
 */
public class Example {

	public static void main(String[] args) {
		Log.init();
		// Two ints from -100 up to, but not including, 100.
		Integer[] n = Rnd.rndInts(2, -100, 100, false);
		String inp = n[0] + " " + n[1];
		String prompt = "Enter two ints: ";
		int sum = n[0] + n[1];
		Log.outputIs(Sum.class, prompt, inp, "Sum: " + sum);
		// The end is matched as a regex, and a sum's digits and minus need no escaping.
		Log.outputEndsWith(Sum.class, prompt, inp, "" + sum);
		Log.outputIsExactly(Sum.class, prompt, inp, "Sum: " + sum);
		Log.hasNoFields(Sum.class);
		Log.endTests();
	}
}
