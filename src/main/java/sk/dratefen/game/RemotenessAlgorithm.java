package sk.dratefen.game;

import java.util.HashMap;

/**
 * Computes remoteness: the number of moves the game lasts when the winner hurries and the loser
 * delays. Even remoteness is a loss for the player to move.
 */
public class RemotenessAlgorithm {

	private static HashMap cache = new HashMap();

	/**
	 * Calculate remoteness for given game position.
	 * @param pos game position
	 * @return 0 without moves; else 1 + the smallest even successor, or 1 + the largest one when
	 * none is even
	 */
	public static int getRemoteness(Position pos) {
		if (cache.containsKey(pos)) {
			return ((Integer) (cache.get(pos))).intValue();
		}
		Position[] moves = pos.getAllPossibleMoves();
		int minEven = -1;
		int max = -1;
		for (int i = 0; i < moves.length; i++) {
			int r = moves[i].getRemoteness();
			if (r % 2 == 0 && (minEven == -1 || r < minEven)) {
				minEven = r;
			}
			if (r > max) {
				max = r;
			}
		}
		int ret = (minEven != -1 ? minEven : max) + 1;
		cache.put(pos, new Integer(ret));
		return ret;
	}

}
