/*
 * Prints, for counts 0 to 20 with removals {1,3,4}, a losing/winning mark plus Grundy and WTIA
 * numbers. It then prints three ampersand-separated rows (counts, WTIA numbers, Grundy numbers)
 * that can be pasted as LaTeX table rows.
 */
package sk.dratefen.nimlimited;

public class Test {

	public static void main(String[] args) {
		// All positions share this one array, so they compare equal to one another.
		int moves[] = new int[3];
		moves[0] = 1;
		moves[1] = 3;
		moves[2] = 4;		
		for (int i = 0; i < 21; i++) {
			LimitedNimPosition pos = new LimitedNimPosition(i, moves);
			System.out.println("TEST " + i + " " + (pos.isLosing() ? "L" : "W") + " g:" + pos.getGrundyNumber() + " w:" + pos.getWTIANumber());
		}
		for (int i = 0; i < 21; i++) {
			System.out.print(i);
			System.out.print("&");
		}
		// Each row keeps a trailing ampersand before the escaped double backslash.
		System.out.println(" \\\\");
		for (int i = 0; i < 21; i++) {
			LimitedNimPosition pos = new LimitedNimPosition(i, moves);
			System.out.print(pos.getWTIANumber());
			System.out.print("&");
		}
		System.out.println(" \\\\");
		for (int i = 0; i < 21; i++) {
			LimitedNimPosition pos = new LimitedNimPosition(i, moves);
			System.out.print(pos.getGrundyNumber());
			System.out.print("&");
		}
		System.out.println(" \\\\");
	}

}
