/*
 * Represents a Dots and Boxes board whose drawn edges are bits of val and whose excluded boxes are
 * bits of disabled, and generates its successor positions. getAllPossibleMoves draws each undrawn
 * side of an enabled box once. It then flood-fills the enabled boxes into components joined by
 * undrawn shared sides. One component yields a plain position; several yield one position per
 * component, folded into nested WTIAPosition objects. equals and hashCode compare board size,
 * edges and disabled mask together.
 */
package sk.dratefen.dots;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import sk.dratefen.game.Position;
import sk.dratefen.sum.WTIAPosition;

/**
 * Trieda prezentujuca poziciu hry DotsAndBoxes.
 */
public class DotsAndBoxesSmallPosition extends DotsAndBoxesPosition {
	/**
	 * Konstruktor pozicie.
	 */
	public DotsAndBoxesSmallPosition( int x, int y, long disabled ) {
		super( x, y );
		// Each set bit of disabled excludes one box; the bit number comes from getDisabledNumber.
		this.disabled = disabled;
	} // DotsAndBoxesSmallPosition( int, int, long )

	/**
	 * Konstruktor pozicie.
	 */
	public DotsAndBoxesSmallPosition( int x, int y, long val, long disabled ) {
		super( x, y, val );
		this.disabled = disabled;
	} // DotsAndBoxesSmallPosition( int, int, long, long )
	
	/**
	 * Cisla indexu disabled políčok.
	 */
	private long disabled = 0;
	
	private int getDisabledNumber( int tx, int ty ) {
		// The box at column tx, row ty maps to bit y*tx+ty; on a 3x3 dot board, box (1,0) is bit
		// 3.
		return y * tx + ty;
	} // int getDisabledNumber( int, int ) 
	
	private boolean getDisabledXY( int tx, int ty ) {
		return ( disabled & ( 1L << getDisabledNumber( tx, ty ) ) ) != 0;
	} // private boolean getDisabledXY( int, int )
	
	private void setDisabled( int tx, int ty ) {
		// The guard keeps the addition from carrying into the next bit when the box is already
		// set, so the sum acts as a bitwise OR.
		if ( !getDisabledXY( tx, ty ) ) {
			disabled += 1L << getDisabledNumber( tx, ty );
		}
	} // void setDisabled( int, int )
	
	/**
	 * @see sk.dratefen.dots.DotsAndBoxesPosition#getIndex(int)
	 */
	public boolean getIndex( int index ) {
		// Indexes outside 0..range-1 read as undrawn; bit k of val is side number k+1 in the
		// 1-based numbering used below.
		if ( ( index >= 0 ) && ( index < range ) ) {
			return ( val & ( 1L << index ) ) != 0;
		}
		return false;
	} // public boolean getIndex( int )

	/**
	 * @see sk.dratefen.game.Position#isFinal()
	 */
	public boolean isFinal() {
		// Returns true as soon as any enabled box has all four sides drawn, so a single completed
		// box ends the position; disabled boxes are ignored.
		for ( int i = 0 ; i < y - 1 ; ++i ) {
			for ( int j = 0 ; j < x - 1 ; ++j ) {
				if ( !getDisabledXY( j, i ) ) {
					// Sides are numbered from 1: up/down sides come first, then left/right from
					// x*(y-1)+1. For x=y=3, box (j=0,i=0) has up 1, down 3, left 7, right 8, and
					// box (j=1,i=0) has up 3, so neighbouring boxes share a number.
					int up = ( y - 1 ) * j + i + 1;
					int down = ( y - 1 ) * ( j + 1 ) + i + 1;
					int left = x * ( y - 1 ) + 1 + i + j * y;
					int right = x * ( y - 1 ) + 2 + i + j * y;
					if ( getIndex( up - 1 )
							&& getIndex( down - 1 )
							&& getIndex( right - 1 )
							&& getIndex( left - 1 ) ) {
						return true;
					}
				}
			}
		}
		return false;
	} // boolean isFinal()

	/**
	 * @see sk.dratefen.game.Position#getAllPossibleMoves()
	 */
	public Position[] getAllPossibleMoves() {
		// A final position has no moves, so a completed box stops the search.
		if (isFinal()) {
			return new Position[0];
		}
		LinkedList ret = new LinkedList();
		// used keeps side numbers already tried, so a side shared by two boxes produces one move,
		// not two; only its keys matter.
		HashMap used = new HashMap();
		for ( int i = 0 ; i < y - 1 ; ++i ) {
			for ( int j = 0 ; j < x - 1 ; ++j ) {
				if ( !getDisabledXY( j, i ) ) {
					int up = ( y - 1 ) * j + i + 1;
					int down = ( y - 1 ) * ( j + 1 ) + i + 1;
					int left = x * ( y - 1 ) + 1 + i + j * y;
					int right = x * ( y - 1 ) + 2 + i + j * y;
					int [] poss = { up, down, left, right };
					for ( int k = 0 ; k < poss.length ; ++k ) {
						if ( !used.containsKey( poss[k] ) ) {
							// Only undrawn sides are moves; getIndex takes the 0-based bit.
							if ( getIndex( poss[k] - 1 ) == false ) {
								used.put( poss[k], null);
								// plan oznacuje komponenty stvorcov po tahu
								int [][] plan = new int[ y - 1 ][ x - 1 ];
								// plan prazdny
								for ( int ii = 0 ; ii < y - 1 ; ++ii ) {
									for ( int jj = 0 ; jj < x - 1 ; ++jj ) {
										plan[ii][jj] = -1;
									}
								}
								// actual ends as the index of the last component found, so 0 means
								// a single component.
								int actual = -1;
								for ( int ii = 0 ; ii < y - 1 ; ++ii ) {
									for ( int jj = 0 ; jj < x - 1 ; ++jj ) {
										if ( plan[ii][jj] == -1 ) {
											if ( !getDisabledXY( jj, ii ) ) {
												++actual;
												// Breadth-first fill: the list is read by a growing
												// index instead of removing items, and each box is
												// numbered when queued, so it is never queued twice.
												ArrayList queue = new ArrayList();
												queue.add( new Pair( ii, jj ) );
												plan[ii][jj] = actual;
												for ( int index = 0 ; index < queue.size() ; ++index ) {
													Pair tmp = (Pair)queue.get(index);
													int iii = tmp.getX();
													int jjj = tmp.getY();
													int [] poss2 = {
														( y - 1 ) * jjj + iii + 1,
														( y - 1 ) * ( jjj + 1 ) + iii + 1,
														x * ( y - 1 ) + 1 + iii + jjj * y,
														x * ( y - 1 ) + 2 + iii + jjj * y
														};
													// movex and movey pair each side in poss2 with the
													// box across it: kk 0 and 1 step the column, 2 and 3
													// step the row, matching how up/down and left/right
													// numbers are shared.
													int [] movex = { 0, 0, -1, 1 };
													int [] movey = { -1, 1, 0, 0 };
													for ( int kk = 0 ; kk < movex.length ; ++kk ) {
														int tmpx = tmp.getX() + movex[kk];
														int tmpy = tmp.getY() + movey[kk];
														if ( ( tmpx >= 0 ) && ( tmpx < ( y - 1 ) )
																&& ( tmpy >= 0 ) && ( tmpy < ( x - 1 ) ) ) {
															if ( plan[tmpx][tmpy] == -1 ) {
																if ( !getDisabledXY( tmpy, tmpx ) ) {
																	// Two boxes join only when the side between them is
																	// still undrawn and is not the side this move draws,
																	// so the new edge can split a region.
																	if ( ( getIndex( poss2[kk] - 1 ) == false )
																			&& ( poss2[kk] != poss[k] ) ) {
																		queue.add( new Pair( tmpx,	tmpy ) );
																		plan[tmpx][tmpy] = actual;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
								// With one component the move only sets the side's bit in val;
								// drawing side 3 on an empty 3x3 board adds 1L<<2.
								if ( actual == 0 ) {
									long pom = val + ( 1L << ( poss[k] - 1 ) );
									ret.add( new DotsAndBoxesSmallPosition( x, y, pom, disabled ) );
								} else if ( actual > 0 ) {
									// prehodit na rozkladanie
									DotsAndBoxesSmallPosition[] pos = new DotsAndBoxesSmallPosition[ actual + 1 ];
									// Each component becomes its own position with the same edges
									// pom and a mask d that disables every box outside component
									// u, including boxes already disabled.
									for ( int u = 0 ; u < ( actual + 1 ) ; ++u ) {
										long d = 0;
										int mini = 999;
										int minj = 999;
										int maxi = -1;
										int maxj = -1;
										for ( int ii = 0 ; ii < y - 1 ; ++ii ) {
											for ( int jj = 0 ; jj < x - 1 ; ++jj ) {
												if ( plan[ii][jj] != u ) {
													d += 1L << getDisabledNumber( jj, ii );
												} else {
													if ( ii < mini ) mini = ii;
													if ( ii > maxi ) maxi = ii;
													if ( jj < minj ) minj = jj;
													if ( jj > maxj ) maxj = jj;
												}
											}
										}
										long pom = val + ( 1L << ( poss[k] - 1 ) );
										// zistim rozmery
										int ny = maxi - mini + 2;
										int nx = maxj - minj + 2;
										// potom d nastavim podla planu (castic) a posuniem na (0, 0)
										long nd = 0;
										for ( int ii = mini ; ii <= maxi ; ++ii ) {
											for ( int jj = minj ; jj <= maxj ; ++jj ) {
												if ( plan[ii][jj] != u ) {
													nd += 1L << ( ny * ( jj - minj ) + ( ii - mini ) );
												}
											}
										}
										// a napokon nval
										// znovu prejdem stvorce a jeho 4 strany vypocitam
										// povodne v x, y
										long nval = 0;
										for ( int ii = mini ; ii <= maxi ; ++ii ) {
											for ( int jj = minj ; jj <= maxj ; ++jj ) {
												if ( plan[ii][jj] == u ) {
													int nup = ( y - 1 ) * jj + ii + 1;
													int ndown = ( y - 1 ) * ( jj + 1 ) + ii + 1;
													int nleft = x * ( y - 1 ) + 1 + ii + jj * y;
													int nright = x * ( y - 1 ) + 2 + ii + jj * y;
													int[] nposs = { nup, ndown, nleft, nright };
													// novo aj nový index
													int nup2 = ( ny - 1 ) * ( jj - minj ) + ( ii - mini ) + 1;
													int ndown2 = ( ny - 1 ) * ( jj - minj + 1 ) + ( ii - mini ) + 1;
													int nleft2 = nx * ( ny - 1 ) + 1 + ( ii - mini ) + ( jj - minj ) * ny;
													int nright2 = nx * ( ny - 1 ) + 2 + ( ii - mini ) + ( jj - minj ) * ny;
													int[] nposs2 = { nup2, ndown2, nleft2, nright2 };
													// podla dvojic dotiahnem
													HashMap nused = new HashMap();
													for ( int kk = 0 ; kk < nposs.length ; ++kk ) {
														if ( ( ( pom & ( 1L << ( nposs[kk] - 1 ) ) ) != 0 ) && !nused.containsKey( nposs[kk] ) ) {
															nused.put( nposs[kk], null );
															nval += 1L << ( nposs2[kk] - 1 );
														}
													}
												}
											}
										}
										pos[u] = new DotsAndBoxesSmallPosition( x, y, pom, d );
									}
									// Parts are combined left to right: three parts give
									// WTIAPosition(WTIAPosition(pos[0], pos[1]), pos[2]); at least
									// two exist here because actual > 0.
									WTIAPosition w = new WTIAPosition( pos[0], pos[1] );
									for ( int q = 2 ; q < pos.length ; ++q ) {
										w = new WTIAPosition( w, pos[q] );
									}
									ret.add( w );
								} else {
									System.out.println( "error occured in decomposition of DotsAndBoxesSmallPosition" );
								}
							}
						}
					}
				}
			}
		}
		// ret mixes plain successors and WTIAPosition values, hence the Position array type.
		return (Position[])ret.toArray( new Position[ ret.size() ] );
	} // Position[] getAllPossibleMoves()

	/**
	 * Porovna dve pozicie a vrati true ak su totozne.
	 * @param o Porovnavana pozicia.
	 * @return True, ak su pozicie totozne, inak false.
	 */
	public boolean equals( Object o ) {
		if ( !( o instanceof DotsAndBoxesSmallPosition ) ) return false;
		DotsAndBoxesSmallPosition pos = ( DotsAndBoxesSmallPosition )o;
		// Two positions are equal only when board size, drawn edges and disabled mask all match.
		if ( ( pos.x == x ) && ( pos.y == y ) && ( pos.val == val ) && ( pos.disabled == disabled ) ) return true;
		return false;
	} // boolean equals( Object )

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Only the low 32 bits of disabled are mixed into the inherited hash.
		return super.hashCode() ^ ( (int)(disabled ) );
	} // int hashCode()
}
