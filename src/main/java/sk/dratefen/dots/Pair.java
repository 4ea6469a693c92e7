package sk.dratefen.dots;

/**
 * Dvojica suradnic.
 */
public class Pair {
	private int x, y;

	public Pair( int x, int y ) {
		this.x = x;
		this.y = y;
	} // Pair( int, int )

	public int getX() {
		return x;
	} // int getX()

	public int getY() {
		return y;
	} // int getY()
}
