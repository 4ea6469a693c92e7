/*
 * Sums two positions where each move changes exactly one component and leaves the other as it is,
 * so play ends only when both are final. Whether a position is losing comes from the XOR of the
 * components' Grundy numbers.
 */
package sk.dratefen.sum;

import java.util.LinkedList;

import sk.dratefen.game.Position;

public class OrdinarySumPosition extends Position {
	
	public Position a, b;
	
	public OrdinarySumPosition(Position a, Position b)  {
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
			// Moves in a keep b fixed, then moves in b keep a fixed, so 2 and 3 moves give 5
			// successors.
			ret.add(new OrdinarySumPosition(aMoves[i], b));
		}
		for (int i=0; i<bMoves.length; i++) {
			ret.add(new OrdinarySumPosition(a, bMoves[i]));
		}
		return (Position[]) ret.toArray(new Position[ret.size()]);
	}
	  
	public int getGrundyNumber() {
		// For example, Grundy numbers 3 and 5 give 3 ^ 5 = 6, which is nonzero, while equal
		// numbers always give 0.
		return a.getGrundyNumber() ^ b.getGrundyNumber();
	}

	public boolean isLosing() {
		return getGrundyNumber() == 0;
	}

	public boolean isFinal() {
		return a.isFinal() && b.isFinal();
	}

	public int hashCode() {
		return a.hashCode() ^ b.hashCode();		
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof OrdinarySumPosition)) return false;
		OrdinarySumPosition pos = (OrdinarySumPosition) o;
		// Components match in either order, which the symmetric XOR in hashCode matches.
		return (a.equals(pos.a) && b.equals(pos.b)) || (a.equals(pos.b) && b.equals(pos.a));
	}

}
