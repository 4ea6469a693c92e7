package sk.dratefen.dots;

import java.util.LinkedList;

import sk.dratefen.game.Position;

/**
 * Pozicia hry DotsAndBoxes na x krat y bodkach; nakreslene strany su bity cisla val.
 * Horizontal sides come first, row by row, then the vertical ones, as in the drawings.
 */
public class DotsAndBoxesPosition extends Position {
	/**
	 * Pocet riadkov a stlpcov bodiek.
	 */
	protected int x, y;

	/**
	 * Nakreslene strany.
	 */
	protected long val = 0;

	/**
	 * Pocet stran.
	 */
	protected int range;

	/**
	 * Konstruktor prazdnej pozicie.
	 */
	public DotsAndBoxesPosition( int x, int y ) {
		this( x, y, 0L );
	} // DotsAndBoxesPosition( int, int )

	/**
	 * Konstruktor pozicie.
	 */
	public DotsAndBoxesPosition( int x, int y, long val ) {
		this.x = x;
		this.y = y;
		this.val = val;
		this.range = x * ( y - 1 ) + y * ( x - 1 );
	} // DotsAndBoxesPosition( int, int, long )

	public int getX() {
		return x;
	} // int getX()

	public int getY() {
		return y;
	} // int getY()

	/**
	 * @return True, ak je strana index nakreslena.
	 */
	public boolean getIndex( int index ) {
		return ( val & ( 1L << index ) ) != 0;
	} // boolean getIndex( int )

	/**
	 * @see sk.dratefen.game.Position#isFinal()
	 */
	public boolean isFinal() {
		// True as soon as the box in row j, column i has all four sides drawn.
		for ( int j = 0 ; j < x - 1 ; ++j ) {
			for ( int i = 0 ; i < y - 1 ; ++i ) {
				int left = x * ( y - 1 ) + y * j + i;
				if ( getIndex( ( y - 1 ) * j + i ) && getIndex( ( y - 1 ) * ( j + 1 ) + i )
						&& getIndex( left ) && getIndex( left + 1 ) ) {
					return true;
				}
			}
		}
		return false;
	} // boolean isFinal()

	/**
	 * @see sk.dratefen.game.Position#getAllPossibleMoves()
	 */
	public Position[] getAllPossibleMoves() {
		if ( isFinal() ) {
			return new Position[0];
		}
		LinkedList ret = new LinkedList();
		for ( int i = 0 ; i < range ; ++i ) {
			if ( !getIndex( i ) ) {
				ret.add( new DotsAndBoxesPosition( x, y, val + ( 1L << i ) ) );
			}
		}
		return (Position[])ret.toArray( new Position[ ret.size() ] );
	} // Position[] getAllPossibleMoves()

	/**
	 * Only a position of the same class is equal, so a DotsAndBoxesSmallPosition never shares a
	 * cache entry with it.
	 */
	public boolean equals( Object o ) {
		if ( ( o == null ) || ( o.getClass() != getClass() ) ) return false;
		DotsAndBoxesPosition pos = ( DotsAndBoxesPosition )o;
		return ( pos.x == x ) && ( pos.y == y ) && ( pos.val == val );
	} // boolean equals( Object )

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return (int)( val ^ ( val >>> 32 ) ) ^ ( x << 24 ) ^ ( y << 16 );
	} // int hashCode()
}
