package sk.dratefen.dots;

import sk.dratefen.game.Position;
import sk.dratefen.game.PositionVisitor;

/**
 * Trieda vykreslujuca poziciu DotsAndBoxes ako text.
 * @see sk.dratefen.game.PositionVisitor
 * @see sk.dratefen.dots.DotsAndBoxesPosition
 */
public class DotsAndBoxesVisitorText implements PositionVisitor {
	/**
	 * Metoda pre zistenie symetrie pozicie.
	 * @param all Rozlozenie pozicie.
	 * @return True ak je symetricke podla stredu pola, inak false.
	 */
	private boolean isSymmetric( char [][] all ) {
		// True when the layout equals itself turned 180 degrees about its centre. An empty array
		// gives true; every row is taken to be as long as row 0.
		for ( int i = 0 ; i < all.length ; ++i ) {
			for ( int j = 0 ; j < all[0].length ; ++j ) {
				if ( all[i][j] != all[all.length - i - 1][all[0].length - j - 1] ) {
					return false;
				}
			}
		}
		return true;
	} // boolean isSymmetric( char[][] )
	
	/**
	 * Draw the position to standard output.
	 * @see sk.dratefen.game.PositionVisitor#draw(sk.dratefen.game.Position)
	 */
	public void draw( Position p ) {
		if ( p instanceof DotsAndBoxesPosition ) {
			DotsAndBoxesPosition d = ( DotsAndBoxesPosition )p;
			int x = d.getX();
			int y = d.getY();
			// Same cell layout and bit numbering as the Metapost drawing.
			char [][] all = new char[ 2 * x - 1][ 2 * y - 1 ];
			// pry priecny riadok (0), potom ten odkial najdem linian (1)
			for ( int i = 0 ; i < ( 2 * x - 1 ) ; ++i ) {
				for ( int j = 0 ; j < ( 2 * y - 1 ) ; ++j ) {
					if ( ( ( i % 2 ) == 0 ) && ( ( j % 2 ) == 0 ) ) {
						all[i][j] = '+';
					} else if ( ( ( i % 2 ) == 1 ) && ( ( j % 2 ) == 1 ) ) {
						all[i][j] = ' ';
					} else if ( ( ( i % 2 ) == 0 ) && ( ( j % 2 ) == 1 ) ) {
						all[i][j] = d.getIndex( ( y - 1 ) * ( i / 2 ) + ( j / 2 ) ) ? '-' : '.';
					} else if ( ( ( i % 2 ) == 1 ) && ( ( j % 2 ) == 0 ) ) {
						all[i][j] = d.getIndex( x * ( y - 1 ) + y * ( i / 2 ) + ( j / 2 ) ) ? '|' : '.';
					}
				}
			}
			for ( int i = 0 ; i < ( 2 * x - 1 ) ; ++i ) {
				// println(char[]) prints the characters of the row, not an array reference.
				System.out.println( all[i] );
			}
			// A blank line separates successive drawings.
			System.out.println("" );
		}
	} // draw( Position )
}
