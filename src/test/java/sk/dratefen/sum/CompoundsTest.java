/*
 * Checks two ways to join limited-Nim positions: OrdinarySumPosition, scored by the xor of the
 * Grundy numbers of its parts, and ANDPosition, where each move changes both parts.
 */
package sk.dratefen.sum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sk.dratefen.nimlimited.LimitedNimPosition;

public class CompoundsTest {

	@Test
	public void ordinarySumXorsGrundyNumbersAndEndsWhenBothPartsEnd() {
		OrdinarySumPosition sum = new OrdinarySumPosition(new LimitedNimPosition(2, 3), new LimitedNimPosition(3, 3));
		assertEquals(2 ^ 3, sum.getGrundyNumber());
		assertFalse(sum.isLosing());
		// Equal parts xor to 0, so the player to move loses.
		assertTrue(new OrdinarySumPosition(new LimitedNimPosition(2, 3), new LimitedNimPosition(2, 3)).isLosing());
		// The part at 0 adds no moves, so both counted moves come from the other part.
		assertEquals(2, new OrdinarySumPosition(new LimitedNimPosition(0, 3), new LimitedNimPosition(2, 3)).getAllPossibleMoves().length);
	}

	@Test
	public void andPositionMovesBothPartsAndTakesTheSmallerRemoteness() {
		int[] moves = { 1, 2, 3 };
		ANDPosition and = new ANDPosition(new LimitedNimPosition(4, moves), new LimitedNimPosition(5, moves));
		// Each heap has three moves under {1, 2, 3}, and pairing them gives 3 × 3 = 9.
		assertEquals(9, and.getAllPossibleMoves().length);
		assertEquals(2, and.getRemoteness());
		// Even remoteness 2 means a loss for the player to move.
		assertTrue(and.isLosing());
		ANDPosition fives = new ANDPosition(new LimitedNimPosition(5, moves), new LimitedNimPosition(5, moves));
		assertEquals(3, fives.getRemoteness());
		// Odd remoteness 3 is a win.
		assertFalse(fives.isLosing());
	}

}
