import java.util.Scanner;

/**
 * Example program to be checked: prompts for two ints and prints their sum.
 */
public class Sum {

	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		System.out.print("Enter two ints: ");
		// Both ints may share one line, since nextInt skips any whitespace.
		int a = in.nextInt();
		int b = in.nextInt();
		System.out.println("Sum: " + (a + b));
	}
}
