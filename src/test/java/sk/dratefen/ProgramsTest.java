/*
 * Runs each command-line program with standard input and output swapped for in-memory streams and
 * checks pieces of what it prints. It then checks two rules the game code keeps: splitting a dots
 * board into parts keeps its WTIA number, and remoteness follows the smallest even successor.
 */
package sk.dratefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

import sk.dratefen.dots.DotsAndBoxesPosition;
import sk.dratefen.dots.DotsAndBoxesSmallPosition;
import sk.dratefen.dots.Tool;
import sk.dratefen.game.WTIAAlgorithm;
import sk.dratefen.nimlimited.LimitedNimPosition;

/**
 * One test for each program, then the rules that they rest on.
 */
public class ProgramsTest {

	private static final String EMPTY_3_BY_3 = "+.+.+\n. . .\n+.+.+\n. . .\n+.+.+\n\n";

	/**
	 * Runs a program with the given standard input and returns what it printed.
	 */
	private static String run(Runnable program, String input) {
		// The original streams are kept so the finally block restores them even when the program
		// throws; otherwise later tests would print into this buffer.
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		try {
			program.run();
		} finally {
			System.setOut(out);
			System.setIn(in);
		}
		// Line separators become "\n" so the expected strings hold on every platform.
		return printed.toString().replace(System.lineSeparator(), "\n");
	}

	@Test
	public void visualizeDrawsTheSideBits() {
		String drawing = run(() -> Tool.main(new String[] { "visualize", "3", "3", "5" }), "");
		// 5 sets bits 0 and 2, and with two horizontal sides per row, bit 2 is the first side of
		// the second row, so both dashes fall in the first column.
		assertEquals("+-+.+\n. . .\n+-+.+\n. . .\n+.+.+\n\n", drawing);
	}

	@Test
	public void numReadsADrawingBackAfterItsTitleLine() {
		String drawing = run(() -> Tool.main(new String[] { "visualize", "3", "4", "1545" }), "");
		// num skips the first input line as a title and must read the drawing of 1545 back as that
		// value.
		assertEquals("6\n> 1545\n", run(() -> Tool.main(new String[] { "num" }), "title\n" + drawing));
	}

	@Test
	public void dotsTestPrintsTheWTIANumberAndBothDrawings() {
		String printed = run(() -> sk.dratefen.dots.Test.main(new String[0]), "");
		// The empty 3 by 3 board has WTIA number 0, printed just before the first drawing begins.
		assertTrue(printed, printed.contains(") = 0\nbeginfig(-1);\n"));
		assertTrue(printed, printed.contains("endfig;\nend;\n" + EMPTY_3_BY_3));
	}

	@Test
	public void nimTestPrintsTheTable() {
		String printed = run(() -> sk.dratefen.nimlimited.Test.main(new String[0]), "");
		assertTrue(printed, printed.contains("TEST 7 L g:0 w:0\n"));
		assertTrue(printed, printed.contains("\n-2&-1&0&-1&-1&1&2&0&"));
	}

	@Test
	public void sumTestPrintsGrundyAndWTIANumberOfEachPair() {
		String[] rows = run(() -> sk.dratefen.sum.Test.main(new String[0]), "").split("<tr>");
		// rows[0] holds the table tag, so rows[1] is heap j = 0 and its first line is the cell for
		// i = 0.
		assertEquals("<td>0<br>-2</td>", rows[1].split("\n")[0]);
		assertEquals("<td>1<br>-1</td>", rows[2].split("\n")[1]);
		// Heaps 6 and 8 have WTIA numbers 1 and 3, which xor to 2.
		assertTrue(rows[7], rows[7].split("\n")[8].endsWith("<br>2</td>"));
	}

	@Test
	public void splittingIntoComponentsKeepsTheWTIANumber() {
		// 1024 has a move that cuts the first column of boxes off; 1545 has a finished box.
		long[] vals = { 0L, 1024L, 1545L };
		for (int i = 0; i < vals.length; i++) {
			int whole = new DotsAndBoxesPosition(3, 4, vals[i]).getWTIANumber();
			// The small position, given an extra 0L, must give the same number as the plain one.
			assertEquals(whole, new DotsAndBoxesSmallPosition(3, 4, vals[i], 0L).getWTIANumber());
		}
		// Bits 0, 3, 9 and 10 are the four sides of the box in row 0, column 0, so isFinal holds
		// and there are no moves.
		assertEquals(WTIAAlgorithm.SUPER_LOOSING, new DotsAndBoxesPosition(3, 4, 1545L).getWTIANumber());
	}

	@Test
	public void remotenessTakesTheSmallestEvenMoveElseTheLargest() {
		int[] moves = { 1, 2, 4 };
		// Heap 10 moves to remoteness 6, 5 and 4; heap 9 to 5, 3 and 3.
		assertEquals(5, new LimitedNimPosition(10, moves).getRemoteness());
		// With no even successor, the largest one, 5, gives 5 + 1.
		assertEquals(6, new LimitedNimPosition(9, moves).getRemoteness());
	}

}
