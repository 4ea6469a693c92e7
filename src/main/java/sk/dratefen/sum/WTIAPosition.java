/*
 * Combines two positions into a sum in which each move is made in exactly one component, and the
 * sum ends once either component is final. Its WTIA number is derived from the two components'
 * numbers rather than by searching the sum's moves.
 */
package sk.dratefen.sum;

import java.util.LinkedList;

import sk.dratefen.game.Position;
import sk.dratefen.game.WTIAAlgorithm;

public class WTIAPosition extends Position {

	public Position a;
	public Position b;

	public WTIAPosition(Position a, Position b) {
		this.a = a;
		this.b = b;
	}

	public Position[] getAllPossibleMoves() {
		// Stops here because the sum is already over when either component is final.
		if (isFinal()) {
			return new Position[0];
		}
		Position[] aMoves = a.getAllPossibleMoves();
		Position[] bMoves = b.getAllPossibleMoves();
		LinkedList ret = new LinkedList();
		for (int i = 0; i < aMoves.length; i++) {
			ret.add(new WTIAPosition(aMoves[i], b));
		}		
		for (int i = 0; i < bMoves.length; i++) {
			ret.add(new WTIAPosition(a, bMoves[i]));
		}
		return (Position[]) ret.toArray(new Position[ret.size()]);
	}
	
	public int getWTIANumber() {
		int wA = a.getWTIANumber();
		int wB = b.getWTIANumber();
		// SUPER_LOOSING is tested before SUPER_WINNING, so when one component has each, the sum is
		// SUPER_LOOSING.
		if (wA == WTIAAlgorithm.SUPER_LOOSING || wB == WTIAAlgorithm.SUPER_LOOSING) {
			return WTIAAlgorithm.SUPER_LOOSING;
		}
		if (wA == WTIAAlgorithm.SUPER_WINNING || wB == WTIAAlgorithm.SUPER_WINNING) {
			return WTIAAlgorithm.SUPER_WINNING;
		}
		// Otherwise the result is the nim-sum, e.g. 2 ^ 3 = 1.
		return wA ^ wB;
	}	
	
	public boolean isLosing() {
		int val = getWTIANumber();
		// A zero nim-sum counts as losing, just like SUPER_LOOSING.
		return val == WTIAAlgorithm.SUPER_LOOSING || val == 0;
	}
	
	public boolean isFinal() {
		return (a.isFinal() || b.isFinal());
	}
	
	public int hashCode() {
		// XOR ignores order, which matches equals treating (a,b) and (b,a) alike.
		return a.hashCode() ^ b.hashCode();
	}
		
	public boolean equals(Object o) {
		if (!(o instanceof WTIAPosition)) {
			return false;
		}
		WTIAPosition pos = (WTIAPosition) o;
		return (a.equals(pos.a) && b.equals(pos.b) || a.equals(pos.b) && b.equals(pos.a));
	}

}
