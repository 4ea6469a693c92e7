package sk.dratefen.game;

import java.util.HashMap;

/**
 * Computes Grundy values as the minimum excluded value of the successors' values, caching each
 * result for the rest of the run.
 */
public class GrundyNumbersAlgorithm {

	private static HashMap cache = new HashMap();

	/**
	 * Calculate Grundy number for given game position.
	 * @param pos game position
	 * @return grundy number, starts from 0
	 */
	public static int getGrundyNumber(Position pos) {
		if (cache.containsKey(pos)) {
			return ((Integer) (cache.get(pos))).intValue();
		}
		Position[] moves = pos.getAllPossibleMoves();
		// Used as a set: only the keys matter. For successor values {0, 2}, the loop below returns
		// 1.
		HashMap nimbers = new HashMap();
		for (int i = 0; i < moves.length; i++) {
			nimbers.put(new Integer(moves[i].getGrundyNumber()), null);
		}
		int ret = 0;
		while (nimbers.containsKey(ret)) {
			ret++;
		}
		cache.put(pos, new Integer(ret));
		return ret;
	}

}
