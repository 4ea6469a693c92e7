/*
 * Command-line helper with two modes: visualize takes dot counts and an edge bitmask as arguments
 * and prints the board as text, while num reads a board drawing from standard input and prints the
 * line count and the matching bitmask.
 */
package sk.dratefen.dots;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedList;

public class Tool {
	
	public static void main( String[] arg ) {
		if ( ( arg.length > 0 ) && ( "visualize".equals( arg[0] ) ) ) {
			DotsAndBoxesPosition pos = new DotsAndBoxesPosition( Integer.parseInt( arg[1] ), Integer.parseInt( arg[2] ), Long.parseLong( arg[3] ) );
			pos.draw( new DotsAndBoxesVisitorText() );
		} else if ( ( arg.length > 0 ) && ( "num".equals( arg[0] ) ) ) {
			LinkedList citaj = new LinkedList();
			BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
			try {
				String s = "aa";
				while (s != null ) {
					s = in.readLine();
					if ((s != null) && (!"".equals(s))) {
						citaj.add( s );
					}
				}
			} catch (Exception e) {}
			String[] args = (String[]) citaj.toArray(new String[citaj.size()]);
			System.out.println("" + args.length);
			long res = 0;
			int width = args[1].length()/2;
			long akt = 1L;
			for ( int i = 1 ; i < args.length ; i += 2 ) {
				for ( int j = 0 ; j < width ; ++j ) {
					if ( args[i].charAt(2*j + 1) == '-' ) {
						res += akt;
					}
					akt *= 2L;
				}
			}
			for ( int i = 2 ; i < args.length ; i += 2 ) {
				for ( int j = 0 ; j < (args[1].length()) ; j += 2 ) {
					if ( args[i].charAt(j) == '|' ) {
						res += akt;
					}
					akt *= 2L;
				}
			}
			System.out.println("> " + res );
		}
	} // void main( String[] )

} // class Tool
