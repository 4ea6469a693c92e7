/*
 * Builds an empty 3x3 dot board with no disabled boxes, prints its getWTIANumber beside a random
 * value that is only printed, draws it as MetaPost and as text, and prints the elapsed
 * milliseconds.
 */
package sk.dratefen.dots;

import java.util.Date;

/**
 * Trieda pre testovanie funkcnosti komponent.
 */
public class Test {
	
	public static void main(String[] args) {
		Date teraz = new Date();
		int pocet = 1;
		for ( int k = 0 ; k < pocet ; ++k ) {
			double ran = Math.random();
			int rand = ( ( int )( ran * 754654 ) ) % 4096;
			DotsAndBoxesSmallPosition spos = new DotsAndBoxesSmallPosition( 3, 3, 0L, 0L );
			int w = spos.getWTIANumber();
			System.out.println( "W-number: (" + rand + ") = " + w );
			spos.draw( new DotsAndBoxesVisitorMP() );
			spos.draw( new DotsAndBoxesVisitorText() );
		}
		Date koniec = new Date();
		System.out.println( ( koniec.getTime() - teraz.getTime() ) );
	} // void main( String[] )
} // class Test
