package sk.dratefen.game;

/**
 * A position of a game: its moves, and the numbers computed from them.
 */
public abstract class Position {

	/**
	 * @return true when the game has ended in this position
	 */
	public abstract boolean isFinal();

	/**
	 * @return the positions that one move leads to
	 */
	public abstract Position[] getAllPossibleMoves();

	public int getGrundyNumber() {
		return GrundyNumbersAlgorithm.getGrundyNumber(this);
	}

	public int getWTIANumber() {
		return WTIAAlgorithm.getWTIANumber(this);
	}

	public int getRemoteness() {
		return RemotenessAlgorithm.getRemoteness(this);
	}

	/**
	 * The player to move loses when the Grundy number is 0.
	 */
	public boolean isLosing() {
		return getGrundyNumber() == 0;
	}

	public void draw(PositionVisitor visitor) {
		visitor.draw(this);
	}

}
