/*
 * Models a subtraction game with a count n and an array of allowed removal amounts, where each
 * move subtracts one amount that does not take n below zero and a count of zero is final. Child
 * positions reuse the parent's moves array, so positions reached by different paths compare equal.
 */
package sk.dratefen.nimlimited;

import java.util.Arrays;
import java.util.LinkedList;

import sk.dratefen.game.Position;

public class LimitedNimPosition extends Position {

	private int n;
	private int[] moves;
	
	public LimitedNimPosition(int n, int[] moves) {
		this.n = n;
		this.moves = moves;
	}
	
	/**
	 * Builds allowed amounts 1..k, e.g. k=3 gives {1,2,3}.
	 */
	public LimitedNimPosition(int n, int k) {
		this.n = n;
		this.moves = new int[k];
		for (int i = 0; i < k; i++) {
			moves[i] = i + 1;
		}
	}
	
	public boolean isFinal() {
		if (n == 0) {
			return true;
		}
		return false;
	}

	public Position[] getAllPossibleMoves() {
		LinkedList ret = new LinkedList();
		for (int i = 0; i < moves.length; i++) {
			// Skips amounts larger than n; with n=2 and moves {1,3,4}, only 1 is kept.
			if (n - moves[i] >= 0) {
				ret.add(new LimitedNimPosition(n - moves[i], moves));
			}
		}
		return (Position[]) ret.toArray(new Position[ret.size()]);
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof LimitedNimPosition)) {
			return false;
		}
		LimitedNimPosition pos = (LimitedNimPosition) o;
		return pos.n == n && pos.moves == moves;
	}
	
	public int hashCode() {
		return this.n ^ Arrays.hashCode(moves);
	}

}
