/*
 * Prints an HTML table of 19 rows by 19 cells for pairs of limited-Nim heaps from 0 to 18 that
 * share the move set {1, 2, 3, 4}, each pair joined in a WTIAPosition.
 */
package sk.dratefen.sum;

import sk.dratefen.nimlimited.LimitedNimPosition;

public class Test {

	public static void main(String[] args) {
		int moves[] = new int[4];
		moves[0] = 1;
		moves[1] = 2;
		moves[2] = 3;		
		moves[3] = 4;
		System.out.print("<table border=\"2\" cellspacing=\"2\" cellpadding=\"4\" width=\"800\">");
		for (int j = 0; j < 19; j++) {
			// Each cell shows the Grundy value, then the WTIA value, of the pair (j, i).
			LimitedNimPosition fixed = new LimitedNimPosition(j, moves);
			System.out.print("<tr>");
			for (int i = 0; i < 19; i++) {			
				LimitedNimPosition change = new LimitedNimPosition(i, moves);
				WTIAPosition pos = new WTIAPosition(fixed, change);		
				// println puts each cell on its own line, and ProgramsTest splits on those
				// newlines; the row's opening tag is printed without one, so it shares a line with
				// the first cell.
				System.out.println("<td>" + pos.getGrundyNumber() + "<br>" + pos.getWTIANumber() + "</td>");
			}
			System.out.println("</tr>");
		}		
		System.out.print("</table>");		
	}

}
