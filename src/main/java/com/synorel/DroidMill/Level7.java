/*
 * Runs one level of a mill-style board game on 24 points, where the human player's pieces play
 * against computer-controlled zombie pieces and each side places 12 before moving. The tables at
 * the top give screen points, one-step and two-step moves, the 20 three-point lines, neighbour
 * slots and partner points, and every decision reads them against the shared boardPositions array.
 * humanTurn turns taps at touchX and touchY into placements, selections, moves and removals, while
 * zombieTurn tries fixed strategies in priority order before falling back to random play.
 * Completing a line sets Settings.multiCheck false; the human side also sets millFormed, so the
 * next call of the completing side's turn method removes an opposing piece instead of playing, and
 * firstTouch and nextTouch carry a selection from one call to the next. checkGameState and
 * checkGameStateblocked end the game when one side has no free neighbour for any piece, and
 * checkGameState also ends it when either side has lost ten pieces.
 */
package com.synorel.DroidMill;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Level7 extends GameLevel {
	/**
	 * Screen (x, y) of each of the 24 points, indexed by point number and ordered row by row from
	 * top to bottom and left to right; the constructor hands this table to poscoords.
	 */
	private int[][] positionCoordinates = {
			// All Board Positions Coordinates
			{ 32, 170 }, { 241, 170 }, { 451, 170 }, { 108, 258 }, { 241, 258 },
			{ 376, 258 }, { 180, 336 }, { 241, 336 }, { 301, 336 },
			{ 32, 409 }, { 108, 409 }, { 180, 409 }, { 301, 409 }, { 376, 409 },
			{ 451, 409 }, { 180, 481 }, { 241, 481 }, { 301, 481 },
			{ 108, 564 }, { 241, 564 }, { 376, 564 }, { 32, 648 }, { 241, 648 },
			{ 451, 648 } };

	/**
	 * For each point and each of eight directions, entry [0] is the neighbour one step away and
	 * entry [1] is the point two steps away along the same line, with -1 where none exists. As the
	 * coordinates show, directions 0 to 3 are left, up, right and down, and 4 to 7 are up-left,
	 * down-right, up-right and down-left. For example, point 0 has right {1, 2}, down {9, 21} and
	 * down-right {3, 6}. formHuntLineAgain relies on the orthogonal directions coming first.
	 */
	private int[][][] validMoves = {
			// All Valid Moves
			{ { -1, -1 }, { -1, -1 }, { 1, 2 }, { 9, 21 }, { -1, -1 },
					{ 3, 6 }, { -1, -1 }, { -1, -1 } },
			{ { 0, -1 }, { -1, -1 }, { 2, -1 }, { 4, 7 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 1, 0 }, { -1, -1 }, { -1, -1 }, { 14, 23 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { 5, 8 } },
			{ { -1, -1 }, { -1, -1 }, { 4, 5 }, { 10, 18 }, { 0, -1 },
					{ 6, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 3, -1 }, { 1, -1 }, { 5, -1 }, { 7, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 4, 3 }, { -1, -1 }, { -1, -1 }, { 13, 20 }, { -1, -1 },
					{ -1, -1 }, { 2, -1 }, { 8, -1 } },
			{ { -1, -1 }, { -1, -1 }, { 7, 8 }, { 11, 15 }, { 3, 0 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 6, -1 }, { 4, 1 }, { 8, -1 }, { -1, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 7, 6 }, { -1, -1 }, { -1, -1 }, { 12, 17 }, { -1, -1 },
					{ -1, -1 }, { 5, 2 }, { -1, -1 } },
			{ { -1, -1 }, { 0, -1 }, { 10, 11 }, { 21, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 9, -1 }, { 3, -1 }, { 11, -1 }, { 18, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 10, 9 }, { 6, -1 }, { -1, -1 }, { 15, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { -1, -1 }, { 8, -1 }, { 13, 14 }, { 17, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 12, -1 }, { 5, -1 }, { 14, -1 }, { 20, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 13, 12 }, { 2, -1 }, { -1, -1 }, { 23, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { -1, -1 }, { 11, 6 }, { 16, 17 }, { -1, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { 18, 21 } },
			{ { 15, -1 }, { -1, -1 }, { 17, -1 }, { 19, 22 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 16, 15 }, { 12, 8 }, { -1, -1 }, { -1, -1 }, { -1, -1 },
					{ 20, 23 }, { -1, -1 }, { -1, -1 } },
			{ { -1, -1 }, { 10, 3 }, { 19, 20 }, { -1, -1 }, { -1, -1 },
					{ -1, -1 }, { 15, -1 }, { 21, -1 } },
			{ { 18, -1 }, { 16, -1 }, { 20, -1 }, { 22, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 19, 18 }, { 13, 5 }, { -1, -1 }, { -1, -1 }, { 17, -1 },
					{ 23, -1 }, { -1, -1 }, { -1, -1 } },
			{ { -1, -1 }, { 9, 0 }, { 22, 23 }, { -1, -1 }, { -1, -1 },
					{ -1, -1 }, { 18, 15 }, { -1, -1 } },
			{ { 21, -1 }, { 19, 16 }, { 23, -1 }, { -1, -1 }, { -1, -1 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } },
			{ { 22, 21 }, { 14, 2 }, { -1, -1 }, { -1, -1 }, { 20, 17 },
					{ -1, -1 }, { -1, -1 }, { -1, -1 } } };

	/**
	 * The 20 lines that count as a completed line of three. Indices 0 to 15 are the sides of the
	 * three squares plus the four cross lines joining them, and 16 to 19 are the corner diagonals.
	 * formHuntLineAgain scans only the first 16. Because getPossibleHuntLines lists lines in
	 * ascending index, a diagonal always comes last for its points.
	 */
	private int[][] validLines = { { 0, 1, 2 }, { 0, 9, 21 }, { 21, 22, 23 },
			{ 2, 14, 23 },

			{ 3, 4, 5 }, { 3, 10, 18 }, { 18, 19, 20 }, { 5, 13, 20 },

			{ 6, 7, 8 }, { 6, 11, 15 }, { 15, 16, 17 }, { 8, 12, 17 },

			{ 1, 4, 7 }, { 9, 10, 11 }, { 12, 13, 14 }, { 16, 19, 22 },

			{ 0, 3, 6 }, { 2, 5, 8 }, { 21, 18, 15 }, { 23, 20, 17 } };

	/**
	 * Each row holds the same one-step neighbours as validMoves[pos][k][0], in the same direction
	 * order, with -1 for a missing neighbour. checkBlocked counts these eight slots.
	 */
	private int[][] adjacentChecks = { { -1, -1, 1, 9, -1, 3, -1, -1 }, // blocked
																			// checks
			{ 0, -1, 2, 4, -1, -1, -1, -1 },
			{ 1, -1, -1, 14, -1, -1, -1, 5 },
			{ -1, -1, 4, 10, 0, 6, -1, -1 },

			{ 3, 1, 5, 7, -1, -1, -1, -1 },
			{ 4, -1, -1, 13, -1, -1, 2, 8 },
			{ -1, -1, 7, 11, 3, -1, -1, -1 },
			{ 6, 4, 8, -1, -1, -1, -1, -1 },

			{ 7, -1, -1, 12, -1, -1, 5, -1 },
			{ -1, 0, 10, 21, -1, -1, -1, -1 },
			{ 9, 3, 11, 18, -1, -1, -1, -1 },
			{ 10, 6, -1, 15, -1, -1, -1, -1 },

			{ -1, 8, 13, 17, -1, -1, -1, -1 },
			{ 12, 5, 14, 20, -1, -1, -1, -1 },
			{ 13, 2, -1, 23, -1, -1, -1, -1 },
			{ -1, 11, 16, -1, -1, -1, -1, 18 },

			{ 15, -1, 17, 19, -1, -1, -1, -1 },
			{ 16, 12, -1, -1, -1, 20, -1, -1 },
			{ -1, 10, 19, -1, -1, -1, 15, 21 },
			{ 18, 16, 20, 22, -1, -1, -1, -1 },

			{ 19, 13, -1, -1, 17, 23, -1, -1 },
			{ -1, 9, 22, -1, -1, -1, 18, -1 },
			{ 21, 19, 23, -1, -1, -1, -1, -1 },
			{ 22, 14, -1, -1, 20, -1, -1, -1 } };

	/**
	 * For each point, up to eight partner points, padded with -1. The two tricky-position
	 * strategies pair a piece on the row's point with each partner and then search for an empty
	 * point that lies on a line through each.
	 */
	private int[][] trickPositions = { { 4, 7, 10, 11, 14, 22, 23, -1 }, // trickPos
			{ 3, 5, 6, 8, 9, 14, 21, 23 }, { 4, 7, 9, 12, 13, 21, 22, -1 },
			{ 1, 7, 9, 11, 13, 19, 20, -1 },

			{ 0, 2, 6, 8, 10, 13, 18, 20 }, { 1, 7, 10, 12, 14, 18, 19, -1 },
			{ 1, 4, 9, 10, 12, 16, 17, -1 }, { 0, 2, 3, 5, 11, 12, 15, 17 },

			{ 1, 4, 11, 13, 14, 15, 16, -1 }, { 1, 2, 3, 6, 15, 18, 22, 23 },
			{ 0, 4, 5, 6, 15, 19, 20, 21 }, { 0, 3, 7, 8, 16, 17, 18, 21 },

			{ 2, 5, 6, 7, 15, 16, 20, 23 }, { 2, 3, 4, 8, 17, 18, 19, 23 },
			{ 0, 1, 5, 8, 17, 20, 21, 22 }, { 7, 8, 9, 10, 12, 19, 22, -1 },

			{ 6, 8, 11, 12, 18, 20, 21, 23 }, { 6, 7, 11, 13, 14, 19, 22, -1 },
			{ 4, 5, 9, 11, 13, 16, 22, -1 }, { 3, 5, 10, 13, 15, 17, 21, 23 },

			{ 3, 4, 10, 12, 14, 16, 22, -1 }, { 1, 2, 10, 11, 14, 16, 19, -1 },
			{ 0, 2, 9, 14, 15, 17, 18, 20 }, { 0, 1, 9, 12, 13, 16, 19, -1 } };

	/**
	 * With Settings.continueEnabled set, the saved game is restored. Otherwise a fresh game starts
	 * and the flag is set, so later constructions resume this game until a game-over path clears
	 * the flag.
	 */
	public Level7() {
		TOTAL_PLACES = 24;
		TOTAL_HUMANS = 12;
		TOTAL_ZOMBIES = 12;
		TOTAL_VALIDLINES = 20;
		poscoords = positionCoordinates;
		if (Settings.continueEnabled) {
			loadGameState();
		} else {
			Settings.continueEnabled = true;
			boardPositions = new int[TOTAL_PLACES];
			zombiesPlaced = 0;
			humansPlaced = 0;
			Settings.toss = true;
			Settings.multiCheck = true;
			// An even draw from getRandom(4) gives the first turn to the human; touched is set
			// true in both cases.
			int turn = getRandom(4);
			if (turn % 2 == 0) {
				humanTurn = true; 
				touched = true;
			} else {
				humanTurn =  false;
				touched = true;
			}
		}
	}

	/**
	 * Handles one tap. Returns true when the tap changed the board or cancelled a pending removal,
	 * and false when it only selected, deselected or was ignored. The mode comes from earlier
	 * calls: millFormed means the human owes a removal, humansPlaced below TOTAL_HUMANS means
	 * placement, and otherwise firstTouch tells whether a piece is already selected.
	 */
	@Override
	public boolean humanTurn() {
		// Removal mode after a human line is completed: the tap must pick a zombie that is outside
		// every full zombie line.
		if(millFormed) {
			int newtouchedPos = getPosValue(touchX, touchY);
			firstTouch = newtouchedPos;
			int checkTouch = firstTouch;
			// When every zombie sits in a full zombie line, nothing may be taken, so the removal
			// is dropped. With no zombies left both counts are zero and this same path runs.
			if(ifAllPieceInMill(ZOMBIE)) {
				firstTouch = -1;
				millFormed = false;
				Settings.multiCheck = true;
				return true;
			}
			// A tap on anything else, or on a zombie inside a full line, returns false and keeps
			// removal mode waiting for the next tap.
			if (firstTouch != -1 && boardPositions[firstTouch] == ZOMBIE) {
				if(!checkPieceInHuntLine(ZOMBIE, checkTouch)) {
				// Passing false removes a zombie, and performRemovePiece then hands the turn to
				// the zombies.
				performRemovePiece(firstTouch, false);
				firstTouch = -1;
				millFormed = false;
				Settings.multiCheck = true;
				return true;
				}		
			}
			return false;
		}
		else {
		if (humansPlaced < TOTAL_HUMANS) {
			int touchedPos = getPosValue(touchX, touchY);
				// Only an on-board point whose value is zero or below accepts a piece. An occupied
				// point or a missed tap falls through to the final return false.
				if (touchedPos != -1 && boardPositions[touchedPos] <= 0) {
			performPlacement(touchedPos, true);
			// Completing a line puts the next call into removal mode.
			if(checkMillFormed(touchedPos, true)) {
				Settings.multiCheck = false;
				millFormed = true;
				return true;
			}
			return true;
		}
		} else if (firstTouch > -1) {	
			nextTouch = getPosValue(touchX, touchY);
			// Tapping the selected piece again deselects it.
			if (nextTouch == firstTouch) {
				firstTouch = -1;
				touched = false;
				return false;
			}
			if (nextTouch == -1 || boardPositions[nextTouch] == HUMAN
					|| boardPositions[nextTouch] == ZOMBIE) {
				touched = false;
				return false;
			}
			// Only a one-step neighbour is accepted. Any other empty point leaves the selection in
			// place and returns false at the end.
			if (checkValidity(firstTouch, nextTouch, true)) {
				performMove(firstTouch, nextTouch, true);
				if(checkMillFormed(nextTouch, true)) {
					Settings.multiCheck = false;
					millFormed = true;
					return true;
				}
				// The selection is cleared only after a plain move. After a completed line,
				// removal mode overwrites firstTouch with the next tap.
				firstTouch = -1;
				nextTouch = -1;
				return true;
			}
		} else {
			// With nothing selected, tapping one of the human pieces selects it. The method still
			// returns false because nothing moved.
			int touchedPos = getPosValue(touchX, touchY);
			if (touchedPos != -1) {
				if (boardPositions[touchedPos] == HUMAN) {
					firstTouch = touchedPos;
					touched = false;
				} else {
					touched = false;
					return false;
				}
			}
		}
		}
		return false;
	}

	/**
	 * Plays one zombie action and returns true after it. When multiCheck is false, because a line
	 * was just completed, this call removes a human piece instead of playing.
	 */
	@Override
	public boolean zombieTurn() {
		if(!Settings.multiCheck) {
			// If every human piece sits in a full human line, the removal is skipped; otherwise
			// automaticRemovePiece chooses which piece to take.
			if(ifAllPieceInMill(HUMAN)) {
				Settings.multiCheck = true;
			} else {
				automaticRemovePiece();
				Settings.multiCheck = true;
			}
			return true;
		} else {
		// Placement phase, trying strategies in priority order: complete a zombie line, block a
		// human line, the two partner-point tactics, extend a lone zombie along an empty line, and
		// finally a random point. The strategies give the same answer on an unchanged board, so
		// only the random draw varies. The loop repeats until getRandom hits a point whose value
		// is zero or below.
		if (zombiesPlaced < TOTAL_ZOMBIES) {
			boolean notPlaced =  true;
			while(notPlaced) {
				if(formMill()) {
				return true;
				}
				if(checkPossiblitiesofHumanMill()) { 
					return true;
					}
				if(placePieceInTrickyPosition()) {
					return true;	
				}
				if(stopTrickyPosition()) {
					return true;
				}
				if(formHuntLineNext()) {
					return true;
				}
				int placementPos = getRandom(TOTAL_PLACES);
				if(boardPositions[placementPos] <= 0) {
					performPlacement(placementPos, false);
					return true;
				}
			}
			}
		// Movement phase, in order: complete a zombie line with one step, step in to block a human
		// line, then reopen or reposition a line, before falling back to a random move.
		if(millFormMovement()) {
			return true;
		}
		if(avoidHumanMill()) {
			return true;
		}
		if(formHuntLineAgain()) {
				return true;
			}
		// Random fallback: pick a zombie at random and move it to its first empty neighbour in
		// direction order. A zombie with no free neighbour simply leads to another draw.
		tempBackup.clear();
		for (int i = 0; i < TOTAL_PLACES; i++) {
			if (boardPositions[i] == ZOMBIE) {
				tempBackup.add(i);
			}
		}
		boolean runLoop = true;
		while (runLoop) {
			int tempSrcPos = getRandom(tempBackup.size());
			for (int k = 0; k < 8; k++) {
				if (validMoves[tempBackup.get(tempSrcPos)][k][0] != -1) {
					if (boardPositions[validMoves[tempBackup.get(tempSrcPos)][k][0]] == NONE) {
						performMove(
								tempBackup.get(tempSrcPos),
								validMoves[tempBackup.get(tempSrcPos)][k][0],
								false);
						return true;
					}
				}
			}
		}
		}
		return false;
	}

	/**
	 * While humanTurn is set, tests whether every zombie is boxed in; otherwise tests whether
	 * every human is. If the tested side is boxed in and no piece has been lost by either side,
	 * the game is a draw; otherwise the boxed side loses. Only the outcomes where the humans are
	 * boxed in clear Settings.continueEnabled here.
	 */
	@Override
	public void checkGameState() {
			// Nothing is judged until both sides have placed at least one piece.
			if (humansPlaced > 0 && zombiesPlaced > 0) {
				if (humanTurn) {
					tempBackup.clear();
					for (int i = 0; i < TOTAL_PLACES; i++) {
						if (boardPositions[i] == ZOMBIE) {
							tempBackup.add(i);
						}
					}
					int trapped = 0;
					for (int k = 0; k < tempBackup.size(); k++) {
						if (checkBlocked(tempBackup.get(k))) {
							trapped++;
						}
					}
					// An empty list also matches here: with no zombies on the board, trapped and
					// size are both zero, so the game ends.
					if(trapped == tempBackup.size() && humansDeadCount == 0 && zombiesDeadCount == 0) {
						gameOver = true;
						gameDraw = true;
					} else if (trapped == tempBackup.size()) {
						gameOver = true;
						humansWon = true;
						winClick = true;
					}
				} else {

					tempBackup.clear();
					for (int i = 0; i < TOTAL_PLACES; i++) {
						if (boardPositions[i] == HUMAN) {
							tempBackup.add(i);
						}
					}
					int trapped = 0;
					for (int k = 0; k < tempBackup.size(); k++) {
						if (checkBlocked(tempBackup.get(k))) {
							trapped++;
						}
					}
					if(trapped == tempBackup.size() && humansDeadCount == 0 && zombiesDeadCount == 0) {
						gameOver = true;
						gameDraw = true;
						Settings.continueEnabled = false;
					} else if (trapped == tempBackup.size()) {
						gameOver = true;
						humansWon = false;
						lostClick = true;
						Settings.continueEnabled = false;
					}
				}
				// Ten or more losses by either side end the game whatever the blocking test found,
				// and these flags are written last.
				if (zombiesDeadCount >= 10) {
					gameOver = true;
					humansWon = true;
					winClick = true;
				}
				if (humansDeadCount >= 10) {
					gameOver = true;
					humansWon = false;
					lostClick = true;
				}
			}
	}

	/**
	 * Returns true when all eight slots of Pos are either missing (-1) or hold any value other
	 * than NONE. For example, point 7 has only the neighbours 6, 4 and 8, so it is blocked once
	 * all three hold pieces of either side.
	 */
	private boolean checkBlocked(int Pos) {
		int count = 0;
		for (int j = 0; j < 8; j++) {
			if (adjacentChecks[Pos][j] == -1) {
				count++;
			} else {
				if (boardPositions[adjacentChecks[Pos][j]] != NONE) {
					count++;
				}
			}
		}
		if (count == 8) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Does not check adjacency or occupancy itself. The destination is written before the source
	 * is cleared, so passing the same point for both would leave it empty.
	 */
	private void performMove(int srcPos, int destPos, boolean isHuman) {
		if (isHuman) {
			boardPositions[destPos] = HUMAN;
			humanClick = true;
		} else {
			boardPositions[destPos] = ZOMBIE;
			zombieClick = true;
		}
		boardPositions[srcPos] = NONE;
		
	}

	/**
	 * isHuman names the side that loses the piece, and the turn passes to that side: a human loss
	 * sets humanTurn true, and a zombie loss sets it false.
	 */
	private void performRemovePiece(int removePos, boolean isHuman) {
		if (isHuman) {
			boardPositions[removePos] = NONE;
			humanDeath = true;
			humansDeadCount++;
			humanTurn = true;
		} else {
			boardPositions[removePos] = NONE;
			zombieDeath = true;
			zombiesDeadCount++;
			humanTurn = false;
		}
	}

	/**
	 * Writes the piece and counts it toward the 12 each side places; that count is what ends the
	 * placement phase in humanTurn and zombieTurn.
	 */
	private void performPlacement(int placementPos, boolean isHuman) {
		if (isHuman) {
			humanClick = true;
			boardPositions[placementPos] = HUMAN;
			humansPlaced++;
		} else {
			zombieClick = true;
			boardPositions[placementPos] = ZOMBIE;
			zombiesPlaced++;
		}

	}

	/**
	 * With isMove true, accepts destPos only as a one-step neighbour of srcPos (entry [0]);
	 * otherwise, only as a two-step point (entry [1]). For example, from point 0, point 1 passes
	 * as a move and point 2 as a two-step.
	 */
	private boolean checkValidity(int srcPos, int destPos, boolean isMove) {
		if (isMove) {
			for (int i = 0; i < 8; i++) {
				if (validMoves[srcPos][i][0] == destPos) {
					return true;
				}
			}
		} else {
			for (int i = 0; i < 8; i++) {
				if (validMoves[srcPos][i][1] == destPos) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Places a zombie on the empty third point of the first line that holds two zombies, and sets
	 * multiCheck false so the next zombieTurn removes a human piece. A line holding two zombies
	 * and a human is passed over because no empty point is recorded for it.
	 */
	private boolean formMill() {		
		int inLine;
		int possibleFirstClickPos;
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {
			inLine = 0;
			possibleFirstClickPos = -1;
			for (int j = 0; j < 3; j++) {
				if (boardPositions[validLines[i][j]] == ZOMBIE) {
					inLine++;
				} else if (boardPositions[validLines[i][j]] == NONE) {
					possibleFirstClickPos = validLines[i][j];
				}
			}
			if (inLine == 2 && possibleFirstClickPos != -1) {
				performPlacement(possibleFirstClickPos, false);
				Settings.multiCheck = false;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Tries the empty neighbours of each zombie in point and direction order, and stops at the
	 * first step that completes a zombie line. checkZombieMillFormation performs that move itself.
	 */
	private boolean millFormMovement() {		
		for (int i = 0; i < TOTAL_PLACES; i++) {
			if (boardPositions[i] == ZOMBIE) {
				for (int j = 0; j < 8; j++) {
					if(validMoves[i][j][0] != -1) {
					if(boardPositions[validMoves[i][j][0]] == NONE) {
						if(checkZombieMillFormation(validMoves[i][j][0], i)) {
							return true;
						}
					}
				}
			}
		}
	}
		return false;
}

	/**
	 * For each line through destPos, counts the zombies on it other than the one at sourcePos;
	 * destPos is empty, so it never counts. A count of two means the step completes the line, so
	 * the piece moves and multiCheck goes false. For example, with zombies at 1, 2 and 3 and point
	 * 0 empty, stepping 3 to 0 sees line {0,1,2} holding two other zombies. Leaving out the source
	 * matters when sliding 1 to 0 along that same line: only point 2 counts, so that step is
	 * rejected.
	 */
	private boolean checkZombieMillFormation(int destPos, int sourcePos) {
		ArrayList<Integer> checkBackUp = new ArrayList<Integer>();
		checkBackUp.clear();
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {
			for (int j = 0; j < 3; j++) {
				if(validLines[i][j] == destPos) {
				checkBackUp.add(i);
				}
			}
		}
		for (int l = 0; l < checkBackUp.size(); l++) {
		int possible2line = 0;
		int k = 0;
		for (k = 0; k < 3; k++) {
			if(validLines[checkBackUp.get(l)][k] != sourcePos) {
				if (boardPositions[validLines[checkBackUp.get(l)][k]] == ZOMBIE) {
					possible2line++;
				}
			}
		}
		if (possible2line == 2) {
			performMove(sourcePos, destPos, false);
			Settings.multiCheck = false;
			return true;
		}
		}
		return false;
			}
	
	/**
	 * Moves the first zombie that can step onto an empty point where humans already hold the other
	 * two points of a line, which blocks that line. Unlike millFormMovement, it leaves multiCheck
	 * unchanged.
	 */
	private boolean avoidHumanMill() {		
		for (int i = 0; i < TOTAL_PLACES; i++) {
			if (boardPositions[i] == ZOMBIE) {
				for (int j = 0; j < 8; j++) {
					if(validMoves[i][j][0] != -1) {
					if(boardPositions[validMoves[i][j][0]] == NONE) {
						if(checkHumanMillFormation(validMoves[i][j][0], i)) {
							return true;
						}
					}
				}
			}
		}
	}
		return false;
}
	
	/**
	 * Same counting as checkZombieMillFormation, applied to human pieces. The source always holds
	 * a zombie, so leaving it out never changes the human count.
	 */
	private boolean checkHumanMillFormation(int destPos, int sourcePos) {
		ArrayList<Integer> checkBackUp = new ArrayList<Integer>();
		checkBackUp.clear();
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {
			for (int j = 0; j < 3; j++) {
				if(validLines[i][j] == destPos) {
				checkBackUp.add(i);
				}
			}
		}
		for (int l = 0; l < checkBackUp.size(); l++) {
		int possible2line = 0;
		int k = 0;
		for (k = 0; k < 3; k++) {
			if(validLines[checkBackUp.get(l)][k] != sourcePos) {
				if (boardPositions[validLines[checkBackUp.get(l)][k]] == HUMAN) {
					possible2line++;
				}
			}
		}
		if (possible2line == 2) {
			performMove(sourcePos, destPos, false);
			return true;
		}
		}
		return false;
	}
	
	/**
	 * Placement counterpart of avoidHumanMill: puts a zombie on the empty third point of the first
	 * line that holds two humans.
	 */
	private boolean checkPossiblitiesofHumanMill() {
		int i, j;
		int tempPosiibleMill;
		int possibleFirstPos;
		for (i = 0; i < TOTAL_VALIDLINES; i++) {
			tempPosiibleMill = 0;
			possibleFirstPos = -1;
			for (j = 0; j < 3; j++) {
				if (boardPositions[validLines[i][j]] == HUMAN) {
					tempPosiibleMill++;
				} else if (boardPositions[validLines[i][j]] == NONE) {
					possibleFirstPos = validLines[i][j];
				}
			}
			if (tempPosiibleMill == 2 && possibleFirstPos != -1) {
				performPlacement(possibleFirstPos, false);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Pairs each zombie i with each partner point t from trickPositions. It merges the first two
	 * lines through each point, so a corner's diagonal is ignored, and takes the first point c the
	 * two lists share. If c is empty, and the first two lines through c, minus t, i and c, contain
	 * exactly two non-human points, a zombie is placed on c. For example, a zombie at 0 with
	 * partner 4: the lines {0,1,2},{0,9,21} and {3,4,5},{1,4,7} share point 1. The lines through 1
	 * are {0,1,2} and {1,4,7}, which leave 2 and 7, so the count is 2 when neither holds a human.
	 */
	private boolean placePieceInTrickyPosition() {
		int i,j,m,n;
		for (i = 0; i < TOTAL_PLACES; i++) {
			if(boardPositions[i] == ZOMBIE) {
				for(j = 0; j < 8; j++) {
					if(trickPositions[i][j] != -1) {
						if(boardPositions[trickPositions[i][j]] == ZOMBIE) {
							int[] possible2Lines = getPossibleHuntLines(i);
							int[] possible2Lines2 = getPossibleHuntLines(trickPositions[i][j]);
							int[] mergedArray1 = mergeIntArrays(validLines[possible2Lines[0]], validLines[possible2Lines[1]]);
							int[] mergedArray2 = mergeIntArrays(validLines[possible2Lines2[0]], validLines[possible2Lines2[1]]);
							int[] commonElements = findCommonElements(mergedArray1, mergedArray2);
							// findCommonElements fills at most slot 0, so only one candidate point
							// is tried for each pair.
							for(m = 0; m < commonElements.length; m++) {
								if(commonElements[m] != -1) {
									if(boardPositions[commonElements[m]] == NONE) {
									int[] possible2LinesForCommonElement = getPossibleHuntLines(commonElements[m]);
									int[] mergedArray3 = mergeIntArrays(validLines[possible2LinesForCommonElement[0]], validLines[possible2LinesForCommonElement[1]]);
									int checkTrickPosSuccess = 0;
									for(n = 0; n < mergedArray3.length; n++) {
										if(mergedArray3[n] != trickPositions[i][j]) {
											if(mergedArray3[n] != i) {
												if(mergedArray3[n] != commonElements[m]) {
													if(boardPositions[mergedArray3[n]] != HUMAN) {
														checkTrickPosSuccess++;
													}
												}
											}
										}
									}
									if(checkTrickPosSuccess == 2) {
										firstTouch = commonElements[m];
										if (firstTouch != -1 && boardPositions[firstTouch] <= 0) {
											performPlacement(firstTouch, false);
											firstTouch = -1;
											nextTouch = -1;
											return true;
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
		// Second pass, where the partner point t is empty instead. The same test decides, but the
		// zombie goes on t rather than c. For example, a zombie at 0, with 4 and 1 empty and
		// neither 2 nor 7 human, leads to a placement on 4.
		for (i = 0; i < TOTAL_PLACES; i++) {
			if(boardPositions[i] == ZOMBIE) {
				for(j = 0; j < 8; j++) {
					if(trickPositions[i][j] != -1) {
						if(boardPositions[trickPositions[i][j]] == NONE) {
							int[] possible2Lines = getPossibleHuntLines(i);
							int[] possible2Lines2 = getPossibleHuntLines(trickPositions[i][j]);
							int[] mergedArray1 = mergeIntArrays(validLines[possible2Lines[0]], validLines[possible2Lines[1]]);
							int[] mergedArray2 = mergeIntArrays(validLines[possible2Lines2[0]], validLines[possible2Lines2[1]]);
							int[] commonElements = findCommonElements(mergedArray1, mergedArray2);
							for(m = 0; m < commonElements.length; m++) {
								if(commonElements[m] != -1) {
									if(boardPositions[commonElements[m]] == NONE) {
									int[] possible2LinesForCommonElement = getPossibleHuntLines(commonElements[m]);
									int[] mergedArray3 = mergeIntArrays(validLines[possible2LinesForCommonElement[0]], validLines[possible2LinesForCommonElement[1]]);
									int checkTrickPosSuccess = 0;
									for(n = 0; n < mergedArray3.length; n++) {
										if(mergedArray3[n] != trickPositions[i][j]) {
											if(mergedArray3[n] != i) {
												if(mergedArray3[n] != commonElements[m]) {
													if(boardPositions[mergedArray3[n]] != HUMAN) {
														checkTrickPosSuccess++;
													}
												}
											}
										}
									}
									if(checkTrickPosSuccess == 2) {
										firstTouch = trickPositions[i][j];
										if (firstTouch != -1 && boardPositions[firstTouch] <= 0) {
											performPlacement(firstTouch, false);
											firstTouch = -1;
											nextTouch = -1;
											return true;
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
		return false;
	}
	
	/**
	 * Mirror of placePieceInTrickyPosition for pairs of human pieces. It applies the same test but
	 * counts points that do not hold a zombie. A zombie is placed on the shared point c in the
	 * first pass, or on the empty partner t in the second pass.
	 */
	private boolean stopTrickyPosition() {
		int i,j,m,n;
		for (i = 0; i < TOTAL_PLACES; i++) {
			if(boardPositions[i] == HUMAN) {
				for(j = 0; j < 8; j++) {
					if(trickPositions[i][j] != -1) {
						if(boardPositions[trickPositions[i][j]] == HUMAN) {
							int[] possible2Lines = getPossibleHuntLines(i);
							int[] possible2Lines2 = getPossibleHuntLines(trickPositions[i][j]);
							int[] mergedArray1 = mergeIntArrays(validLines[possible2Lines[0]], validLines[possible2Lines[1]]);
							int[] mergedArray2 = mergeIntArrays(validLines[possible2Lines2[0]], validLines[possible2Lines2[1]]);
							int[] commonElements = findCommonElements(mergedArray1, mergedArray2);
							for(m = 0; m < commonElements.length; m++) {
								if(commonElements[m] != -1) {
									if(boardPositions[commonElements[m]] == NONE) {
									int[] possible2LinesForCommonElement = getPossibleHuntLines(commonElements[m]);
									int[] mergedArray3 = mergeIntArrays(validLines[possible2LinesForCommonElement[0]], validLines[possible2LinesForCommonElement[1]]);
									int checkTrickPosSuccess = 0;
									for(n = 0; n < mergedArray3.length; n++) {
										if(mergedArray3[n] != trickPositions[i][j]) {
											if(mergedArray3[n] != i) {
												if(mergedArray3[n] != commonElements[m]) {
													if(boardPositions[mergedArray3[n]] != ZOMBIE) {
														checkTrickPosSuccess++;
													}
												}
											}
										}
									}
									if(checkTrickPosSuccess == 2) {
										firstTouch = commonElements[m];
										if (firstTouch != -1) {
											if(boardPositions[firstTouch] <= 0) {
											performPlacement(firstTouch, false);
											firstTouch = -1;
											nextTouch = -1;
											return true;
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
		}
		for (i = 0; i < TOTAL_PLACES; i++) {
			if(boardPositions[i] == HUMAN) {
				for(j = 0; j < 8; j++) {
					if(trickPositions[i][j] != -1) {
						if(boardPositions[trickPositions[i][j]] == NONE) {
							int[] possible2Lines = getPossibleHuntLines(i);
							int[] possible2Lines2 = getPossibleHuntLines(trickPositions[i][j]);
							int[] mergedArray1 = mergeIntArrays(validLines[possible2Lines[0]], validLines[possible2Lines[1]]);
							int[] mergedArray2 = mergeIntArrays(validLines[possible2Lines2[0]], validLines[possible2Lines2[1]]);
							int[] commonElements = findCommonElements(mergedArray1, mergedArray2);
							for(m = 0; m < commonElements.length; m++) {
								if(commonElements[m] != -1) {
									if(boardPositions[commonElements[m]] == NONE) {
									int[] possible2LinesForCommonElement = getPossibleHuntLines(commonElements[m]);
									int[] mergedArray3 = mergeIntArrays(validLines[possible2LinesForCommonElement[0]], validLines[possible2LinesForCommonElement[1]]);
									int checkTrickPosSuccess = 0;
									for(n = 0; n < mergedArray3.length; n++) {
										if(mergedArray3[n] != trickPositions[i][j]) {
											if(mergedArray3[n] != i) {
												if(mergedArray3[n] != commonElements[m]) {
													if(boardPositions[mergedArray3[n]] != ZOMBIE) {
														checkTrickPosSuccess++;
													}
												}
											}
										}
									}
									if(checkTrickPosSuccess == 2) {
										firstTouch = trickPositions[i][j];
										if (firstTouch != -1 && boardPositions[firstTouch] <= 0) {
											performPlacement(firstTouch, false);
											firstTouch = -1;
											nextTouch = -1;
											return true;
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
		return false;
	}
	
	/**
	 * Concatenates array1 and then array2. Two lines give six entries, and a point that lies on
	 * both appears twice.
	 */
	private int[] mergeIntArrays(int[] array1, int[] array2) {
		int mergedSize = array1.length + array2.length;
		int[] returnArray = new int[mergedSize];
		int i, j;
		for(i = 0; i < array1.length; i++) {
			returnArray[i] = array1[i];
		}
		for(j = 0; j < array2.length; j++) {
			returnArray[array1.length + j] = array2[j];
		}
		return returnArray;
	}
	/**
	 * Returns a two-slot array. Slot 0 gets the first value of array1, in order, that also occurs
	 * in array2, and the method returns at once, so slot 1 always stays -1. With no match, both
	 * slots are -1.
	 */
	private int[] findCommonElements(int[] array1, int[] array2) {
		int[] returnArray = new int[2];
		int i, j, indexPos = 0;
		for(i = 0; i < returnArray.length; i++) {
			returnArray[i] = -1;
		}
		for(i = 0; i < array1.length; i++) {
			for(j = 0; j < array2.length; j++) {
				if(array1[i] == array2[j]) {
					returnArray[indexPos] = array1[i];
					indexPos++;
					return returnArray;
				}
			}
		}
		return returnArray;
	}
	
	/**
	 * Only the human branch tests anything; for isHUMAN false it returns false. The lines through
	 * placedPos are gathered in the shared moveSafe list, and if any of them is fully human, the
	 * placement or move has completed a line.
	 */
	private boolean checkMillFormed(int placedPos, boolean isHUMAN) {
		if (isHUMAN) {
			moveSafe.clear();
			for (int i = 0; i < 20; i++) {
				for (int j = 0; j < 3; j++) {
					if (validLines[i][j] == placedPos) {
						moveSafe.add(i);
					}
				}
			}
			if (moveSafe.size() > 0) {
				for (int k = 0; k < moveSafe.size(); k++) {
					if (boardPositions[validLines[moveSafe.get(k)][0]] == HUMAN
							&& boardPositions[validLines[moveSafe.get(k)][1]] == HUMAN
							&& boardPositions[validLines[moveSafe.get(k)][2]] == HUMAN) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * True if piecePos lies on a line fully held by piece (ZOMBIE for zombies, any other value for
	 * humans).
	 */
	private boolean checkPieceInHuntLine(int piece, int piecePos) {
		ArrayList<Integer> zombieLines = new ArrayList<Integer>();
		ArrayList<Integer> humanLines = new ArrayList<Integer>();
		for (int k = 0; k < 20; k++) {
			if (boardPositions[validLines[k][0]] == HUMAN
					&& boardPositions[validLines[k][1]] == HUMAN
					&& boardPositions[validLines[k][2]] == HUMAN) {
				humanLines.add(k);
			}
			if (boardPositions[validLines[k][0]] == ZOMBIE
					&& boardPositions[validLines[k][1]] == ZOMBIE
					&& boardPositions[validLines[k][2]] == ZOMBIE) {
				zombieLines.add(k);
			}
		}
		if(piece == ZOMBIE) {
			if (zombieLines.size() > 0) {
				for (int i = 0; i < zombieLines.size(); i++) {
					int checkLine = zombieLines.get(i);
					if(checkLine != -1) {
						for (int j = 0; j < 3; j++) {
							int piecePosinLine = validLines[checkLine][j];
							if (piecePos == piecePosinLine) {
								return true;
							}
						}
					}
				}
			}
		} else {
			if (humanLines.size() > 0) {
				for (int i = 0; i < humanLines.size(); i++) {
					int checkLine = humanLines.get(i);
					if(checkLine != -1) {
						for (int j = 0; j < 3; j++) {
							int piecePosinLine = validLines[checkLine][j];
							if (piecePos == piecePosinLine) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Removes one human piece after a zombie line is completed, trying rules in falling priority.
	 * First, consider each line holding two humans and one empty point, and each human on it that
	 * is not in a full human line. If removeBestPiece finds a second such line through that human,
	 * the piece is taken at once; otherwise it is kept as a fallback, at most two of them.
	 */
	private void automaticRemovePiece() {
		int possibleHuntLine, possiblePieceRemove;
		int[] possibleRemovePositions = { -1, -1 };
		int inc = 0;
		boolean randomPosCheck = false;
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {
			boolean check = false;
			int[] piecePos = new int[3];
			possibleHuntLine = 0;
			for (int j = 0; j < 3; j++) {
				if (boardPositions[validLines[i][j]] == HUMAN) {
					possibleHuntLine++;
					piecePos[j] = validLines[i][j];
				} else if (boardPositions[validLines[i][j]] == NONE) {
					check = true;
					piecePos[j] = -1;
					// randomPosCheck becomes true when any line has an empty point, not only the
					// lines holding two humans.
					randomPosCheck = true;
				}
			}
			if (possibleHuntLine == 2 && check) {
				for (int k = 0; k < 3; k++) {
					if(piecePos[k] != -1 && !inLine(piecePos[k])) {
					if (removeBestPiece(piecePos[k], i, HUMAN)) {
						firstTouch = piecePos[k];
						performRemovePiece(firstTouch, true);
						firstTouch = -1;
						return;
					} else {
						if (inc < possibleRemovePositions.length) {
							possibleRemovePositions[inc] = piecePos[k];
							inc++;
						}
					}
				}
				}
			}
		}
		// A fallback is used only if the randomly chosen slot holds one. With a single fallback in
		// slot 0, a draw of 1 skips to the next rule.
		Random random = new Random();
		int removeRandomPos = random.nextInt(2);
		if (possibleRemovePositions[removeRandomPos] != -1 && randomPosCheck) {
			firstTouch = possibleRemovePositions[removeRandomPos];
			performRemovePiece(firstTouch, true);
			firstTouch = -1;
		} else {
			// Next, take a human that sits on a line whose other two points hold zombies, provided
			// that human is not in a full human line.
			for (int i = 0; i < TOTAL_VALIDLINES; i++) {
				possibleHuntLine = 0;
				possiblePieceRemove = -1;
				for (int j = 0; j < 3; j++) {
					if (boardPositions[validLines[i][j]] == ZOMBIE) {
						possibleHuntLine++;
					} else if (boardPositions[validLines[i][j]] == HUMAN) {
						possiblePieceRemove = validLines[i][j];
					}
				}
				if (possibleHuntLine == 2 && possiblePieceRemove != -1) {
					if(!inLine(possiblePieceRemove)) {
					firstTouch = possiblePieceRemove;
					performRemovePiece(firstTouch, true);
					firstTouch = -1;
					return;
				}
			}
		}
			// If every human is in a full human line, none can be taken, so the turn flag is
			// flipped and nothing is removed. With no humans on the board, both counts are zero
			// and this path is taken too.
			if(checkIfAllRemovePiecesInHuntLine(HUMAN)) {
				if(humanTurn) {
					humanTurn = false;
					return;
				} else {
					humanTurn = true;
					return;
				}
			}
			// Otherwise, random humans are drawn until one outside every full human line is found.
			// The check above ensures at least one such piece exists.
			boolean runLoop = true;
			while (runLoop) {
				int possibleFirstClickedPos = getRandom(TOTAL_PLACES);
				if (boardPositions[possibleFirstClickedPos] == HUMAN) {
					if(!inLine(possibleFirstClickedPos)) {
					firstTouch = possibleFirstClickedPos;
					runLoop = false;
				}
			}
		}
			if (firstTouch != -1) {
				performRemovePiece(firstTouch, true);
				firstTouch = -1;
			}
	}
}
	/**
	 * Returns true when a full human line passes through position, whatever stands on that point.
	 * The lines through the point fit in three slots because each point lies on two or three
	 * lines.
	 */
	private boolean inLine(int position) {
		int checkPos;
		int[] possible2Lines = new int[3];
		int possible2LinesPos = 0;
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {
			for (int j = 0; j < 3; j++) {
				checkPos = position;
				if(validLines[i][j] == checkPos) {
					possible2Lines[possible2LinesPos] = i;
					possible2LinesPos++;
				}
			}
		}
		ArrayList<Integer> zombieLines = new ArrayList<Integer>();
		ArrayList<Integer> humanLines = new ArrayList<Integer>();
		
		zombieLines.clear();
		humanLines.clear();
		for (int k = 0; k < 20; k++) {
			if (boardPositions[validLines[k][0]] == HUMAN
					&& boardPositions[validLines[k][1]] == HUMAN
					&& boardPositions[validLines[k][2]] == HUMAN) {
				humanLines.add(k);
			}
			if (boardPositions[validLines[k][0]] == ZOMBIE
					&& boardPositions[validLines[k][1]] == ZOMBIE
					&& boardPositions[validLines[k][2]] == ZOMBIE) {
				zombieLines.add(k);
			}
		}
			for (int i = 0; i < possible2LinesPos; i++) {
				for (int j = 0; j < humanLines.size(); j++) {
					if (possible2Lines[i] == humanLines
							.get(j)) {
						return true;
					}
				}
			}
		return false;
	}

	private boolean removeBestPiece(int pos, int huntLine, int piece) {
		int possibleHuntLine;
		boolean check;
		int[] possibleHuntLines = getPossibleHuntLines(pos);
		for (int h = 0; h < possibleHuntLines.length; h++) {
			for (int i = 0; i < TOTAL_VALIDLINES; i++) {
				if (possibleHuntLines[h] == i) {
					if (i != huntLine) {
						possibleHuntLine = 0;
						check = false;
						for (int j = 0; j < 3; j++) {
							if (boardPositions[validLines[i][j]] == piece) {
								possibleHuntLine++;
							} else if (boardPositions[validLines[i][j]] == NONE) {
								check = true;
							}
						}
						if (possibleHuntLine == 2 && check) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns the indices of the lines through pos in ascending order: three for the twelve square
	 * corners, which each also lie on a diagonal, and two for every other point.
	 */
	private int[] getPossibleHuntLines(int pos) {
		int possible2LinesPos = 0;
		int[] possible2Lines = new int[3];
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {
			for (int j = 0; j < 3; j++) {
				if (validLines[i][j] == pos) {
					possible2Lines[possible2LinesPos] = i;
					possible2LinesPos++;
				}
			}
		}
		// A point lies on two or three lines, so the unused slot is left off.
		return Arrays.copyOf(possible2Lines, possible2LinesPos);
	}

	/**
	 * Counts the pieces of the given kind, and how many of them inLine reports as on a full human
	 * line. Returns true when the two counts match, including when no such piece exists. inLine
	 * tests human lines only, so the answer concerns human lines whatever piece is passed.
	 */
	private boolean checkIfAllRemovePiecesInHuntLine(int piece) {
		int inLinePieces = 0;
		int noOfPieces = 0;
		for (int i = 0; i < TOTAL_PLACES; i++) {
			if (boardPositions[i] == piece) {
				noOfPieces++;
				if (inLine(i)) {
						inLinePieces++;
					}
				}
		}
		if (inLinePieces == noOfPieces) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Works like inLine, except that isHuman chooses whether full human lines or full zombie lines
	 * are searched.
	 */
	private boolean checkInLine(int position, boolean isHuman) {
		int checkPos;
		ArrayList<Integer> possible2Lines = new ArrayList<Integer>();
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {
			for (int j = 0; j < 3; j++) {
				checkPos = position;
				if (validLines[i][j] == checkPos) {
					possible2Lines.add(i);
				}
			}
		}
		ArrayList<Integer> zombieLines = new ArrayList<Integer>();
		ArrayList<Integer> humanLines = new ArrayList<Integer>();
		zombieLines.clear();
		humanLines.clear();
		for (int k = 0; k < TOTAL_VALIDLINES; k++) {
			if (boardPositions[validLines[k][0]] == HUMAN
					&& boardPositions[validLines[k][1]] == HUMAN
					&& boardPositions[validLines[k][2]] == HUMAN) {
				humanLines.add(k);
			}
			if (boardPositions[validLines[k][0]] == ZOMBIE
					&& boardPositions[validLines[k][1]] == ZOMBIE
					&& boardPositions[validLines[k][2]] == ZOMBIE) {
				zombieLines.add(k);
			}
		}
		if (isHuman) {
			for (int i = 0; i < possible2Lines.size(); i++) {
				for (int j = 0; j < humanLines.size(); j++) {
					// == on the boxed values compares references. Equal indices still match
					// because autoboxing caches the values -128 to 127, which covers all 20 line
					// indices.
					if (possible2Lines.get(i) == humanLines.get(j)) {
						return true;
					}
				}
			}
		} else {
			for (int i = 0; i < possible2Lines.size(); i++) {
				for (int j = 0; j < zombieLines.size(); j++) {
					if (possible2Lines.get(i) == zombieLines
							.get(j)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * Returns true when every piece of the given kind lies on a full line of its own kind, or when
	 * that kind has no pieces on the board. humanTurn and zombieTurn use it to skip a removal that
	 * has no legal target.
	 */
	private boolean ifAllPieceInMill(int piece) {
		boolean isHuman = false;
		if (HUMAN == piece) {
			isHuman = true;
		}
		int inLinePieces = 0;
		int noOfPieces = 0;
		for (int i = 0; i < TOTAL_PLACES; i++) {
			if (boardPositions[i] == piece) {
				noOfPieces++;
				if (checkInLine(i, isHuman)) {
					inLinePieces++;
				}
			}
		}
		if (inLinePieces == noOfPieces) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Finds the first line holding one zombie and two empty points, and places a zombie on it. A
	 * zombie at index 0 or 2 sends the new piece to the middle point; a middle zombie sends it to
	 * index 0. For example, a zombie at 0 with 1 and 2 empty places a zombie at 1 when {0,1,2} is
	 * the first such line.
	 */
	private boolean formHuntLineNext() {
		boolean piecePresent;
		int emptyPos, piecePosIndex;
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {
			piecePresent = false;
			emptyPos = 0;
			piecePosIndex = -1;
			for (int j = 0; j < 3; j++) {
				if (boardPositions[validLines[i][j]] == ZOMBIE) {
					piecePresent = true;
					piecePosIndex = j;
				} else if (boardPositions[validLines[i][j]] == NONE) {
					emptyPos++;
				}
			}
			if (emptyPos == 2 && piecePresent) {
				if (piecePosIndex == 0) {
					firstTouch = validLines[i][1];
				} else if (piecePosIndex == 1) {
					firstTouch = validLines[i][0];
				} else {
					firstTouch = validLines[i][1];
				}
				if (firstTouch != -1) {
					if (boardPositions[firstTouch] <= 0) {
						performPlacement(firstTouch, false);
						firstTouch = -1;
						nextTouch = -1;
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * First, if no human can complete a line in one step (safeHuntLineMovement), the first piece
	 * of a full orthogonal zombie line that has an empty orthogonal neighbour steps out, reopening
	 * the line. safeHuntLineMovement does not depend on the chosen step, so it gives the same
	 * answer for every candidate. Second, any zombie not in a full zombie line moves to its first
	 * empty neighbour, subject to the count below.
	 */
	private boolean formHuntLineAgain() {
		ArrayList<Integer> zombieLines = new ArrayList<Integer>();
		for (int k = 0; k < 16; k++) {
			if (boardPositions[validLines[k][0]] == ZOMBIE
					&& boardPositions[validLines[k][1]] == ZOMBIE
					&& boardPositions[validLines[k][2]] == ZOMBIE) {
				zombieLines.add(k);
			}
		}
		int checkLine;
		for (int i = 0; i < zombieLines.size(); i++) {
			checkLine = zombieLines.get(i);
			if(checkLine != -1) {
			for (int j = 0; j < 3; j++) {
				int piecePos = validLines[checkLine][j];
				for (int k = 0; k < 4; k++) {
					int nextPiecePos = validMoves[piecePos][k][0];
					if (nextPiecePos != -1) {
						if (boardPositions[nextPiecePos] == NONE) {
							if (safeHuntLineMovement(HUMAN)) {
								firstTouch = piecePos;
								nextTouch = nextPiecePos;
								if (firstTouch != -1 && nextTouch != -1) {
									if (boardPositions[nextTouch] <= 0) {
										performMove(firstTouch, nextTouch, false);
										firstTouch = -1;
										nextTouch = -1;
										return true;
									}
								}
							}
						}
					}
				}
			}
			}
		}
		for (int i = 0; i < TOTAL_PLACES; i++) {
			if (boardPositions[i] == ZOMBIE) {
				for (int j = 0; j < 8; j++) {
					if (validMoves[i][j][0] != -1) {
						if (boardPositions[validMoves[i][j][0]] == NONE) {
							// Counts the humans among the piece's orthogonal neighbours, other
							// than the destination, and a count of exactly three skips that step.
							// For example, a point with four orthogonal neighbours, one of them
							// the empty destination and the other three human, gives 3 and is
							// skipped; with two of them human the count is 2 and the move goes
							// ahead.
							int stopMoving = 0;
							for (int k = 0; k < 4; k++) {
								if (validMoves[i][k][0] != -1) {
									if (validMoves[i][k][0] != validMoves[i][j][0]) {
									if (boardPositions[validMoves[i][k][0]] == HUMAN) {
										stopMoving++;
									}
								}
							}
						} 
							if (stopMoving != 3) {
								if(!checkPieceInHuntLine(ZOMBIE, i)) {
								firstTouch = i;
								nextTouch = validMoves[i][j][0];
								if (firstTouch != -1 && nextTouch != -1) {
									if (boardPositions[nextTouch] <= 0) {
										performMove(firstTouch, nextTouch, false);
										firstTouch = -1;
										nextTouch = -1;
										return true;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	return false;
}

	/**
	 * Returns false when some checkPiece piece could step to an empty neighbour d and complete a
	 * line through d that does not contain its own starting point; returns true when no such step
	 * exists. For example, with humans at 1, 2 and 3 and point 0 empty, 3 can step to 0, and line
	 * {0,1,2} omits 3 while holding two humans besides 0, so the result is false.
	 */
	private boolean safeHuntLineMovement(int checkPiece) {
		for (int i = 0; i < TOTAL_PLACES; i++) {
			if (boardPositions[i] == checkPiece) {
				for (int j = 0; j < 8; j++) {
					if (validMoves[i][j][0] != -1) {
						if (boardPositions[validMoves[i][j][0]] == NONE) {
							int[] possible2Lines = getPossibleHuntLines(validMoves[i][j][0]);
							for (int k = 0; k < possible2Lines.length; k++) {
								int possibleLine = 0;
								int checkLine = -1;
								int addLine = 0;
								for (int l = 0; l < 3; l++) {
									if (i == validLines[possible2Lines[k]][l]) {
										addLine++;
									}
								}
								// A line through the starting point is skipped, because sliding
								// along it empties the starting point and cannot complete it.
								if (addLine == 0) {
									checkLine = possible2Lines[k];
								}
							if (checkLine != -1) {
								for (int m = 0; m < 3; m++) {
									if (validLines[checkLine][m] != validMoves[i][j][0]) {
									if (boardPositions[validLines[checkLine][m]] == checkPiece) {
										possibleLine++;
									}
								}
							    }
								if (possibleLine == 2) {
									return false;
								}
							}
							}
						}
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Same blocking test as checkGameState with the sides swapped: while humanTurn is set it tests
	 * the human pieces, otherwise the zombies. All four outcomes clear Settings.continueEnabled,
	 * and loss counts are not checked here.
	 */
	@Override 
	public void checkGameStateblocked() {
		if (humansPlaced > 0 && zombiesPlaced > 0) {
			if (humanTurn) {
				tempBackup.clear();
				for (int i = 0; i < TOTAL_PLACES; i++) {
					if (boardPositions[i] == HUMAN) {
						tempBackup.add(i);
					}
				}
				int trapped = 0;
				for (int k = 0; k < tempBackup.size(); k++) {
					if (checkBlocked(tempBackup.get(k))) {
						trapped++;
					}
				}
				if(trapped == tempBackup.size() && humansDeadCount == 0 && zombiesDeadCount == 0) {
					gameOver = true;
					gameDraw = true;
					Settings.continueEnabled = false;
				} else if (trapped == tempBackup.size()) {
					gameOver = true;
					humansWon = false;
					lostClick = true;
					Settings.continueEnabled = false;
				}
			} else {

				tempBackup.clear();
				for (int i = 0; i < TOTAL_PLACES; i++) {
					if (boardPositions[i] == ZOMBIE) {
						tempBackup.add(i);
					}
				}
				int trapped = 0;
				for (int k = 0; k < tempBackup.size(); k++) {
					if (checkBlocked(tempBackup.get(k))) {
						trapped++;
					}
				}
				if(trapped == tempBackup.size() && humansDeadCount == 0 && zombiesDeadCount == 0) {
					gameOver = true;
					gameDraw = true;
					Settings.continueEnabled = false;
				} else if (trapped == tempBackup.size()) {
					gameOver = true;
					humansWon = true;
					winClick = true;
					Settings.continueEnabled = false;
				}
			}
		}
	}
}
