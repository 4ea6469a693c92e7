/*
 * Pairs two positions that are played together, so each move advances both components at once and
 * play stops as soon as either component is final.
 */
package sk.dratefen.sum;

import java.util.LinkedList;

import sk.dratefen.game.Position;

public class ANDPosition extends Position {
	
	public Position a, b;
	
	public ANDPosition(Position a, Position b)  {
		this.a = a;
		this.b = b;
	}
	
	public Position[] getAllPossibleMoves() {
		if (isFinal()) {
			return new Position[0];
		}
		Position[] aMoves = a.getAllPossibleMoves();
		Position[] bMoves = b.getAllPossibleMoves();
		LinkedList ret = new LinkedList();
		for (int i=0; i<aMoves.length; i++) {
			for (int j=0; j<bMoves.length; j++) {
				// Every move in a is paired with every move in b, so 2 and 3 moves give 6
				// successors, and if either list is empty the result is empty.
				ret.add(new ANDPosition(aMoves[i], bMoves[j]));
			}
		}
		return (Position[]) ret.toArray(new Position[ret.size()]);
	}
	  
	public int getRemoteness() {
		return Math.min(a.getRemoteness(), b.getRemoteness());
	}

	public boolean isLosing() {
		// Even remoteness, including 0, counts as losing.
		return getRemoteness() % 2 == 0;
	}

	public boolean isFinal() {
		return a.isFinal() || b.isFinal();
	}

	public int hashCode() {
		return a.hashCode() ^ b.hashCode();		
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof ANDPosition)) return false;
		ANDPosition pos = (ANDPosition) o;
		// Component order is ignored, so (x, y) equals (y, x), which the symmetric XOR in hashCode
		// matches.
		return (a.equals(pos.a) && b.equals(pos.b)) || (a.equals(pos.b) && b.equals(pos.a));
	}

}
