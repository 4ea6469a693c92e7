/*
 * Prints a DotsAndBoxesPosition as a MetaPost figure on standard output, drawing each drawn edge
 * as a line and then each dot with a thicker pen. It first lays the board out as a character grid,
 * as the text visitor does, then turns grid cells into coordinates in units of u. Positions of
 * other types print nothing.
 */
package sk.dratefen.dots;

import sk.dratefen.game.Position;
import sk.dratefen.game.PositionVisitor;

/**
 * Draws positions of DotsAndBoxesPosition to Metapost.
 * @see sk.dratefen.game.PositionVisitor
 * @see sk.dratefen.dots.DotsAndBoxesPosition
 */
public class DotsAndBoxesVisitorMP implements PositionVisitor {
	/**
	 * Draw the specified position to Metapost.
	 * @see sk.dratefen.game.PositionVisitor#draw(sk.dratefen.game.Position)
	 */
	public void draw( Position p ) {
		if ( p instanceof DotsAndBoxesPosition ) {
			DotsAndBoxesPosition d = ( DotsAndBoxesPosition )p;
			int x = d.getX();
			int y = d.getY();
			// Cells with both indexes even are dots, both odd are box interiors, and mixed cells
			// are horizontal or vertical edges read from the matching bit.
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
			System.out.println( "beginfig(-1);" );
			System.out.println( "u:=30pt;" );
			System.out.println( "x:=0pt;" );
			System.out.println( "y:=0pt;" );
			// vyska is the MetaPost height of the current dot row: it starts at x-1 and drops
			// after each even row, so for x=3 rows 0 and 2 sit at heights 2 and 1, and a vertical
			// edge in row 1 runs from height 2 down to 1.
			int vyska = x - 1;
			for ( int i = 0 ; i < ( 2 * x - 1 ) ; ++i ) {
				for ( int j = 0 ; j < ( 2 * y - 1 ) ; ++j ) {
					if ( all[i][j] == '-' ) {
						System.out.println( "draw (" + ( ( j - 1 ) / 2 ) + "u+x," + vyska + "u+y)--(" + ( ( j + 1 ) / 2 ) + "u+x," + vyska + "u+y);" );
					} else if ( all[i][j] == '|' ) {
						System.out.println( "draw (" + ( j / 2 ) + "u+x," + ( vyska + 1 ) + "u+y)--(" + ( j / 2 ) + "u+x," + vyska + "u+y);" );
					}
				}
				if ( ( i % 2 ) == 0 ) --vyska;
			}
			System.out.println( "pickup pencircle scaled 3;" );
			vyska = x - 1;
			for ( int i = 0 ; i < ( 2 * x - 1 ) ; ++i ) {
				for ( int j = 0 ; j < ( 2 * y - 1 ) ; ++j ) {
					if ( all[i][j] == '+' ) {
						System.out.println( "draw (" + ( j / 2 ) + "u+x," + vyska + "u+y);" );
					}
				}
				if ( ( i % 2 ) == 0 ) --vyska;
			}
			System.out.println( "endfig;" );
			System.out.println( "end;" );
		}
	} // draw( Position )
}
