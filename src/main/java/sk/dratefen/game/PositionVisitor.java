/*
 * Declares a single callback that receives the current Position.
 */
package sk.dratefen.game;

public interface PositionVisitor {

	void draw(Position current);
	
}
