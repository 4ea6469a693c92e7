package sk.dratefen.game;

import java.util.HashMap;

public class WTIAAlgorithm {

	/**
	 * Signals that position is SUPER_LOOSING.
	 */
	public static final int SUPER_LOOSING = -2;

	/**
	 * Signals that position is SUPER_WINNING.
	 */
	public static final int SUPER_WINNING = -1;

	/**
	 * Shared by every caller and never cleared, so lookups depend on Position equality and
	 * hashing.
	 */
	private static HashMap cache = new HashMap();

	/**
	 * Calculate WTIA number for given game position.
	 * @param pos game position
	 * @return grundy number, starts from 0 + WINNING / LOOSING
	 */
	public static int getWTIANumber(Position pos) {
		if (cache.containsKey(pos)) {
			return ((Integer) (cache.get(pos))).intValue();
		}
		Position[] moves = pos.getAllPossibleMoves();
		// A final position is always SUPER_LOOSING, whatever moves it lists.
		if (pos.isFinal()) {
			cache.put(pos, new Integer(SUPER_LOOSING));
			return SUPER_LOOSING;
		}
		HashMap nimbers = new HashMap();
		for (int i = 0; i < moves.length; i++) {
			int posNumber = moves[i].getWTIANumber();
			// One move into SUPER_LOOSING makes this position SUPER_WINNING, so the remaining
			// moves are not evaluated.
			if (posNumber == SUPER_LOOSING) {
				cache.put(pos, new Integer(SUPER_WINNING));
				return SUPER_WINNING;
			}
			// SUPER_WINNING successors are left out of the excluded-value search.
			if (posNumber != SUPER_WINNING) {
				nimbers.put(new Integer(posNumber), true);
			}
		}
		int ret = 0;
		while (nimbers.containsKey(ret)) {
			ret++;
		}
		cache.put(pos, new Integer(ret));
		return ret;
	}

}
