/*
 * Runs the third level of a nine-men's-morris style game on the standard 24-point board, where a
 * human places and then slides nine pieces against nine computer-driven zombie pieces. Fixed
 * tables describe the board: screen coordinates, adjacent moves, the 16 three-point lines, partner
 * points for fork tactics and four-way neighbours for blocking tests. humanTurn turns touch
 * coordinates into placements, selections, slides and removals, while zombieTurn tries its
 * strategies in a fixed priority order and falls back to random play. The shared state
 * boardPositions, millFormed, firstTouch, nextTouch and the Settings.multiCheck flag carries the
 * game between calls, with multiCheck false meaning a removal is owed. checkGameState and
 * checkGameStateblocked decide wins and losses and unlock level 4.
 */
package com.synorel.DroidMill;

import java.util.ArrayList;
import java.util.Random;

/**
 * The piece codes HUMAN, ZOMBIE and NONE, the board array and the turn flags are not declared here
 * and reach this class through GameLevel; point indices 0 to 23 index every table below.
 */
public class Level3 extends GameLevel {

	/**
	 * Screen x and y of each point, indexed 0 to 23; they lay out three nested squares, outer at x
	 * 32 to 451, middle 108 to 376, inner 180 to 301, joined by the middle row and column.
	 */
	private int[][] positionCoordinates = new int[][] {

			{ 32, 170 }, { 241, 170 }, { 451, 170 }, { 108, 258 }, { 241, 258 },
			{ 376, 258 }, { 180, 336 }, { 241, 336 }, { 301, 336 }, { 32, 409 },
			{ 108, 409 }, { 180, 409 }, { 301, 409 }, { 376, 409 }, { 451, 409 },
			{ 180, 481 }, { 241, 481 }, { 301, 481 }, { 108, 564 }, { 241, 564 },
			{ 376, 564 }, { 32, 648 }, { 241, 648 }, { 451, 648 }

	};

	/**
	 * For each point, up to four entries {adjacent point, point beyond it on the same line}, with
	 * -1 where there is no further point and {-1,-1} filling unused slots. The No labels count
	 * from 1, so No 1 is point 0, whose {1,2} means 1 is adjacent and 2 lies beyond it. Sliding
	 * moves read only column 0; column 1 is read by checkValidity when isMove is false.
	 */
	private int[][][] validMoves = new int[][][] {

			// No 1
			{ { 1, 2 }, { 9, 21 }, { -1, -1 }, { -1, -1 } },

			// No 2
			{ { 0, -1 }, { 2, -1 }, { 4, 7 }, { -1, -1 } },

			// No 3
			{ { 1, 0 }, { 14, 23 }, { -1, -1 }, { -1, -1 } },

			// No 4
			{ { 4, 5 }, { 10, 18 }, { -1, -1 }, { -1, -1 } },

			// No 5
			{ { 1, -1 }, { 3, -1 }, { 5, -1 }, { 7, -1 } },

			// No 6
			{ { 4, 3 }, { 13, 20 }, { -1, -1 }, { -1, -1 } },

			// No 7
			{ { 7, 8 }, { 11, 15 }, { -1, -1 }, { -1, -1 } },

			// No 8
			{ { 4, 1 }, { 6, -1 }, { 8, -1 }, { -1, -1 } },

			// No 9
			{ { 7, 6 }, { 12, 17 }, { -1, -1 }, { -1, -1 } },

			// No 10
			{ { 0, -1 }, { 10, 11 }, { 21, -1 }, { -1, -1 } },

			// No 11
			{ { 3, -1 }, { 9, -1 }, { 11, -1 }, { 18, -1 } },

			// No 12
			{ { 6, -1 }, { 10, 9 }, { 15, -1 }, { -1, -1 } },

			// No 13
			{ { 8, -1 }, { 13, 14 }, { 17, -1 }, { -1, -1 } },

			// No 14
			{ { 5, -1 }, { 12, -1 }, { 14, -1 }, { 20, -1 } },

			// No 15
			{ { 2, -1 }, { 13, 12 }, { 23, -1 }, { -1, -1 } },

			// No 16
			{ { 11, 6 }, { 16, 17 }, { -1, -1 }, { -1, -1 } },

			// No 17
			{ { 15, -1 }, { 17, -1 }, { 19, 22 }, { -1, -1 } },

			// No 18
			{ { 12, 8 }, { 16, 15 }, { -1, -1 }, { -1, -1 } },

			// No 19
			{ { 10, 3 }, { 19, 20 }, { -1, -1 }, { -1, -1 } },

			// No 20
			{ { 16, -1 }, { 18, -1 }, { 20, -1 }, { 22, -1 } },

			// No 21
			{ { 13, 5 }, { 19, 18 }, { -1, -1 }, { -1, -1 } },

			// No 22
			{ { 9, 0 }, { 22, 23 }, { -1, -1 }, { -1, -1 } },

			// No 23
			{ { 19, 16 }, { 21, -1 }, { 23, -1 }, { -1, -1 } },

			// No 24
			{ { 14, 2 }, { 22, 21 }, { -1, -1 }, { -1, -1 } }

	};

	/**
	 * The 16 lines of three points that form a mill. Every point appears in exactly two of them,
	 * which the two-slot arrays in getPossibleHuntLines, inLine and checkInLine depend on.
	 */
	private int[][] validLines = new int[][] {

			// No 1
			{ 0, 1, 2 },

			// No 2
			{ 0, 9, 21 },

			// No 3
			{ 21, 22, 23 },

			// No 4
			{ 2, 14, 23 },

			// No 5
			{ 3, 4, 5 },

			// No 6
			{ 3, 10, 18 },

			// No 7
			{ 18, 19, 20 },

			// No 8
			{ 5, 13, 20 },

			// No 9
			{ 6, 7, 8 },

			// No 10
			{ 6, 11, 15 },

			// No 11
			{ 15, 16, 17 },

			// No 12
			{ 8, 12, 17 },

			// No 13
			{ 1, 4, 7 },

			// No 14
			{ 9, 10, 11 },

			// No 15
			{ 16, 19, 22 },

			// No 16
			{ 12, 13, 14 }

	};

	/**
	 * For each point, up to eight partner points padded with -1, read only by the fork tactics.
	 * For point 0 every partner has a line that crosses a line through 0 at a third point, such as
	 * 23, whose line {2,14,23} meets {0,1,2} at 2.
	 */
	private final int[][] trickPositions = new int[][] {

			// No 1
			{ 4, 7, 10, 11, 14, 22, 23, -1 },

			// No 2
			{ 3, 5, 6, 8, 9, 14, 21, 23 },

			// No 3
			{ 4, 7, 9, 12, 13, 21, 22, -1 },

			// No 4
			{ 1, 7, 9, 11, 13, 19, 20, -1 },

			// No 5
			{ 0, 2, 6, 8, 10, 13, 18, 20 },

			// No 6
			{ 1, 7, 10, 12, 14, 18, 19, -1 },

			// No 7
			{ 1, 4, 9, 10, 12, 16, 17, -1 },

			// No 8
			{ 0, 2, 3, 5, 11, 12, 15, 17 },

			// No 9
			{ 1, 4, 11, 13, 14, 15, 16, -1 },

			// No 10
			{ 1, 2, 3, 6, 15, 18, 22, 23 },

			// No 11
			{ 0, 4, 5, 6, 15, 19, 20, 21 },

			// No 12
			{ 0, 3, 7, 8, 16, 17, 18, 21 },

			// No 13
			{ 2, 5, 6, 7, 15, 16, 20, 23 },

			// No 14
			{ 2, 3, 4, 8, 17, 18, 19, 23 },

			// No 15
			{ 0, 1, 5, 8, 17, 20, 21, 22 },

			// No 16
			{ 7, 8, 9, 10, 12, 19, 22, -1 },

			// No 17
			{ 6, 8, 11, 12, 18, 20, 21, 23 },

			// No 18
			{ 6, 7, 11, 13, 14, 19, 22, -1 },

			// No 19
			{ 4, 5, 9, 11, 13, 16, 22, -1 },

			// No 20
			{ 3, 5, 10, 13, 15, 17, 21, 23 },

			// No 21
			{ 3, 4, 10, 12, 14, 16, 22, -1 },

			// No 22
			{ 1, 2, 10, 11, 14, 16, 19, -1 },

			// No 23
			{ 0, 2, 9, 14, 15, 17, 18, 20 },

			// No 24
			{ 0, 1, 9, 12, 13, 16, 19, -1 }

	};

	/**
	 * Four neighbours of each point in the order left, up, right, down, as the screen coordinates
	 * show, with -1 where the board ends in that direction; only checkBlocked reads it.
	 */
	private int[][] adjacentChecks = new int[][] {

			// No 1
			{ -1, -1, 1, 9 },

			// No 2
			{ 0, -1, 2, 4 },

			// No 3
			{ 1, -1, -1, 14 },

			// No 4
			{ -1, -1, 4, 10 },

			// No 5
			{ 3, 1, 5, 7 },

			// No 6
			{ 4, -1, -1, 13 },

			// No 7
			{ -1, -1, 7, 11 },

			// No 8
			{ 6, 4, 8, -1 },

			// No 9
			{ 7, -1, -1, 12 },

			// No 10
			{ -1, 0, 10, 21 },

			// No 11
			{ 9, 3, 11, 18 },

			// No 12
			{ 10, 6, -1, 15 },

			// No 13
			{ -1, 8, 13, 17 },

			// No 14
			{ 12, 5, 14, 20 },

			// No 15
			{ 13, 2, -1, 23 },

			// No 16
			{ -1, 11, 16, -1 },

			// No 17
			{ 15, -1, 17, 19 },

			// No 18
			{ 16, 12, -1, -1 },

			// No 19
			{ -1, 10, 19, -1 },

			// No 20
			{ 18, 16, 20, 22 },

			// No 21
			{ 19, 13, -1, -1 },

			// No 22
			{ -1, 9, 22, -1 },

			// No 23
			{ 21, 19, 23, -1 },

			// No 24
			{ 22, 14, -1, -1 }

	};

	/**
	 * Sets the board size and piece counts, then either restores a saved game through
	 * loadGameState when Settings.continueEnabled is set, or starts a fresh one and marks it as
	 * continuable.
	 */
	public Level3() {
		TOTAL_PLACES = 24;
		TOTAL_HUMANS = 9;
		TOTAL_ZOMBIES = 9;
		TOTAL_VALIDLINES = 16;
		poscoords = positionCoordinates;

		if (Settings.continueEnabled) {
			loadGameState();
		} else {

			// Initialize the board positions
			Settings.continueEnabled = true;
			// A new int array holds 0 in every slot, and the placement tests treat a value of 0 or
			// less as a free point.
			boardPositions = new int[TOTAL_PLACES];
			zombiesPlaced = 0;
			humansPlaced = 0;
			Settings.toss = true;
			Settings.multiCheck = true;

			// An even value from getRandom(4) gives the human the first turn, an odd one the
			// zombies; touched is set in both cases.
			int turn = getRandom(4);

			if (turn % 2 == 0) {
				humanTurn = true;
				touched = true;
			} else {
				humanTurn = false;
				touched = true;
			}
		}
	}

	/**
	 * Handles one touch at touchX/touchY and returns true only when it finished an action that
	 * ends the human's step: a removal or a dropped removal, a placement, or a slide. A false
	 * return means the touch only changed the selection or was ignored, so the caller keeps
	 * waiting for touches. The modes are checked in order: a pending removal after a mill,
	 * placement while fewer than TOTAL_HUMANS are placed, then sliding.
	 */
	@Override
	public boolean humanTurn() {

		// If mill formed allow user to remove a piece from the board
		if (millFormed) {

			// getPosValue gives -1 for a touch that hits no point, and such a touch is ignored.
			int newtouchedPos = getPosValue(touchX, touchY);

			if (newtouchedPos != -1) {

				// Only a touch on a zombie is considered; anything else returns false and the
				// removal stays pending.
				if (boardPositions[newtouchedPos] == ZOMBIE) {
					firstTouch = newtouchedPos;

					// checks if all remove pieces are in line
					// if all in line then state becomes invalid and continues
					// looking for the valid
					if (ifAllPieceInMill(ZOMBIE)) {

						firstTouch = -1;
						millFormed = false;
						// Without this reset the next zombieTurn would find multiCheck false and
						// spend its step taking a human piece.
						Settings.multiCheck = true;
						return true;

					}

					// A zombie lying on a complete zombie mill is protected, so the touch returns
					// false and another zombie must be touched. Example: zombies on 0, 1 and 2
					// fill line {0,1,2}, so touching 1 removes nothing while a lone zombie on 9
					// could be taken.
					if (firstTouch != -1 && boardPositions[firstTouch] == ZOMBIE) {

						// checks if the piece is in mill or not
						if (!checkPieceInHuntLine(ZOMBIE, newtouchedPos)) {
							// performRemovePiece also sets humanTurn false, passing the turn to
							// the zombies.
							performRemovePiece(firstTouch, false);
							firstTouch = -1;
							millFormed = false;
							Settings.multiCheck = true;
							return true;
						}

					}
				}
			}
		}

		else if (humansPlaced < TOTAL_HUMANS) {

			// Place a piece
			int touchedPos = getPosValue(touchX, touchY);

			// A value of 0 or less counts as a free point here.
			if (touchedPos != -1 && boardPositions[touchedPos] <= 0) {
				performPlacement(touchedPos, true);

				// Only the lines through the new piece are examined, so an older complete mill
				// does not trigger another removal.
				if (checkMillFormed(touchedPos, true)) {
					// multiCheck false marks a removal as owed. It returns to true once the
					// removal step runs or a new game starts.
					Settings.multiCheck = false;
					millFormed = true;
				}
				return true;

			}

		} else {

			// Move a piece
			if (firstTouch <= -1) {

				// Select a piece from the board
				int touchedPos = getPosValue(touchX, touchY);

				// A touch on anything but a human leaves nothing selected; touched is cleared
				// either way.
				if (touchedPos != -1) {

					if (boardPositions[touchedPos] == HUMAN) {
						firstTouch = touchedPos;
						touched = false;

					} else {
						touched = false;
					}
				}
			}

			else {

				// Check if second clicked position is valid for selected piece
				nextTouch = getPosValue(touchX, touchY);

				// Touching the selected piece again cancels the selection.
				if (nextTouch == firstTouch) {

					firstTouch = -1;
					touched = false;
				}

				else if (nextTouch != -1 && boardPositions[nextTouch] != HUMAN
						&& boardPositions[nextTouch] != ZOMBIE) {

					// Only a step to an adjacent point, column 0 of validMoves, is accepted; an
					// empty but distant target keeps the selection and the method returns false.
					if (checkValidity(firstTouch, nextTouch, true)) {
						performMove(firstTouch, nextTouch, true);

						if (checkMillFormed(nextTouch, true)) {

							// firstTouch and nextTouch stay set here; the removal branch
							// overwrites firstTouch on the next touch.
							Settings.multiCheck = false;
							millFormed = true;
							return true;
						}
						firstTouch = -1;
						nextTouch = -1;
						return true;
					}
				} else {
					// A touch on an occupied point or off the board keeps the current selection.
					touched = false;
				}
			}
		}
		return false;
	}

	/**
	 * Plays one zombie step and returns true when it acted. With Settings.multiCheck true it
	 * places a piece while fewer than TOTAL_ZOMBIES are placed, otherwise slides one; with
	 * multiCheck false, as formMill and checkZombieMillFormation leave it after a zombie mill, the
	 * step removes a human piece instead. Strategies are tried in priority order and the first one
	 * that acts ends the call.
	 */
	@Override
	public boolean zombieTurn() {

		if (Settings.multiCheck) {

			// All together for removing and placing or moving piece
			if (zombiesPlaced < TOTAL_ZOMBIES) {

				// Place pieces

				// form mill
				boolean notPlaced = true;

				// Each strategy either places a piece and returns true or changes nothing, so
				// repeating the loop only repeats the random draw until it hits a free point.
				while (notPlaced) {

					// Priority order: complete an own mill, block a human mill, set up or block a
					// fork, extend a lone zombie in an empty line, and only then a random free
					// point.
					if (formMill()) {
						return true;
					}

					// check possiblite of mill Humans
					if (checkPossiblitiesofHumanMill()) {
						return true;
					}

					// place pieces in possiblite trick positions
					if (placePieceInTrickyPosition()) {
						return true;
					}
					if (stopTrickyPosition()) {
						return true;
					}

					// form hunt line positions
					if (formHuntLineNext()) {
						return true;
					}

					// Random placement
					int pos = getRandom(TOTAL_PLACES);
					// A value above 0 is an occupied point, so another point is drawn.
					if (boardPositions[pos] > 0) {

						notPlaced = true;
					} else {

						notPlaced = false;

						// place pieces in random positions

						performPlacement(pos, false);

						return true;
					}
				}
			}

			// mill formation movement
			if (millFormMovement()) {

				return true;
			}

			// avoid human mill formation
			if (avoidHumanMill()) {

				return true;
			}

			// get back to hunt line
			if (formHuntLineAgain()) {

				return true;

			}

			// Move a piece randomly

			tempBackup.clear();
			// Random fallback: every zombie is collected, one is picked at random and slid to its
			// first empty adjacent point in table order; a zombie with no free neighbour just
			// leads to another draw.
			for (int i = 0; i < TOTAL_PLACES; i++) {

				if (boardPositions[i] == ZOMBIE) {

					tempBackup.add(i);
				}
			}

			boolean runLoop = true;
			while (runLoop) {

				int tempSrcPos = getRandom(tempBackup.size());

				for (int k = 0; k < 4; k++) {

					if (validMoves[tempBackup.get(tempSrcPos)][k][0] != -1) {

						if (boardPositions[validMoves[tempBackup.get(tempSrcPos)][k][0]] == NONE) {

							performMove(tempBackup.get(tempSrcPos),
									validMoves[tempBackup.get(tempSrcPos)][k][0], false);
							return true;

						}

					}

				}

			}

		} else {

			// When every human sits in a complete human mill nothing may be taken, so the owed
			// removal is dropped and the step still counts as done.
			if (ifAllPieceInMill(HUMAN)) {
				Settings.multiCheck = true;
				return true;
			}

			// Remove a piece
			Settings.multiCheck = true;
			automaticRemovePiece();
			return true;
		}

		return false;
	}

	/**
	 * Blocks the first line, in validLines order, that holds two humans and an empty point by
	 * placing a zombie there. With two humans the third point is either empty or a zombie, so
	 * possibleFirstPos stays -1 exactly when the line is already blocked. Example: humans on 3 and
	 * 5 with 4 free put a zombie on 4.
	 */
	private boolean checkPossiblitiesofHumanMill() {

		for (int i = 0; i < TOTAL_VALIDLINES; i++) {

			int tempPosiibleMill = 0;
			int possibleFirstPos = -1;

			for (int j = 0; j < 3; j++) {
				if (boardPositions[validLines[i][j]] == HUMAN) {
					tempPosiibleMill++;
				}

				else if (boardPositions[validLines[i][j]] == NONE) {
					possibleFirstPos = validLines[i][j];
				}
			}

			if (tempPosiibleMill == 2) {

				if (possibleFirstPos != -1) {
					performPlacement(possibleFirstPos, false);
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Completes the first line holding two zombies and one empty point by placing there, and sets
	 * multiCheck false so the next zombieTurn removes a human. Example: zombies on 0 and 9 with 21
	 * free place on 21 and close line {0,9,21}.
	 */
	private boolean formMill() {

		for (int i = 0; i < TOTAL_VALIDLINES; i++) {

			int inLine = 0;
			int possibleFirstClickPos = -1;

			for (int j = 0; j < 3; j++) {

				if (boardPositions[validLines[i][j]] == ZOMBIE) {
					inLine++;
				}

				else if (boardPositions[validLines[i][j]] == NONE) {
					possibleFirstClickPos = validLines[i][j];

				}
			}

			if (inLine == 2) {
				if (possibleFirstClickPos != -1) {
					performPlacement(possibleFirstClickPos, false);
					Settings.multiCheck = false;
					return true;
				}

			}

		}
		return false;

	}

	/**
	 * Tries each zombie, in point order, against each of its empty adjacent points and lets
	 * checkZombieMillFormation make the first slide that closes a zombie mill.
	 */
	private boolean millFormMovement() {

		for (int i = 0; i < TOTAL_PLACES; i++) {

			if (boardPositions[i] == ZOMBIE) {

				for (int j = 0; j < 4; j++) {

					if (validMoves[i][j][0] != -1) {

						if (boardPositions[validMoves[i][j][0]] == NONE) {

							if (checkZombieMillFormation(validMoves[i][j][0], i)) {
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
	 * Slides the zombie from sourcePos to destPos and returns true when a line through destPos
	 * would then hold three zombies; on success multiCheck is set false so a removal follows.
	 */
	private boolean checkZombieMillFormation(int destPos, int sourcePos) {

		ArrayList<Integer> checkBackUp;
		checkBackUp = new ArrayList<Integer>();
		checkBackUp.clear();

		for (int i = 0; i < TOTAL_VALIDLINES; i++) {

			for (int j = 0; j < 3; j++) {

				if (validLines[i][j] == destPos) {
					checkBackUp.add(i);
				}
			}

		}

		for (int l = 0; l < checkBackUp.size(); l++) {

			int possible2line = 0;

			for (int k = 0; k < 3; k++) {

				// sourcePos is skipped while counting because that piece is leaving. With zombies
				// on 0 and 1 and a slide from 1 to 2, line {0,1,2} counts only the zombie on 0, so
				// no mill is claimed; with zombies on 0 and 2 and a slide from 4 to 1, both count
				// and the mill is made.
				if (validLines[checkBackUp.get(l)][k] != sourcePos) {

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
	 * Finds a zombie that can slide into the empty point that would complete a human mill and
	 * makes the first such slide, filling the gap. No removal is owed afterwards, so multiCheck is
	 * left unchanged.
	 */
	private boolean avoidHumanMill() {

		for (int i = 0; i < TOTAL_PLACES; i++) {

			if (boardPositions[i] == ZOMBIE) {

				for (int j = 0; j < 4; j++) {

					if (validMoves[i][j][0] != -1) {

						if (boardPositions[validMoves[i][j][0]] == NONE) {

							if (checkHumanMillFormation(validMoves[i][j][0], i)) {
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
	 * Same line scan as checkZombieMillFormation but counting humans: if a line through destPos
	 * holds two humans besides sourcePos, the zombie at sourcePos moves onto destPos.
	 */
	private boolean checkHumanMillFormation(int destPos, int sourcePos) {

		ArrayList<Integer> checkBackUp;
		checkBackUp = new ArrayList<Integer>();
		checkBackUp.clear();

		for (int i = 0; i < TOTAL_VALIDLINES; i++) {

			for (int j = 0; j < 3; j++) {

				if (validLines[i][j] == destPos) {
					checkBackUp.add(i);
				}
			}

		}

		for (int l = 0; l < checkBackUp.size(); l++) {

			int possible2line = 0;

			for (int k = 0; k < 3; k++) {

				if (validLines[checkBackUp.get(l)][k] != sourcePos) {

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
	 * Runs only once both sides have placed at least one piece. With humanTurn set it tests
	 * whether every zombie is blocked, giving the human the win; otherwise whether every human is
	 * blocked, giving the loss. A human win also opens level 4 when level 3 is the highest opened.
	 */
	@Override
	public void checkGameState() {

		if (humansPlaced > 0 && zombiesPlaced > 0) {

			int trapped;

			if (humanTurn) {
				tempBackup.clear();

				for (int i = 0; i < TOTAL_PLACES; i++) {

					if (boardPositions[i] == ZOMBIE) {

						tempBackup.add(i);
					}
				}

				trapped = 0;

				for (int k = 0; k < tempBackup.size(); k++) {

					if (checkBlocked(tempBackup.get(k))) {
						trapped++;
					}
				}

				// An empty list also matches, so a side with no pieces on the board counts as
				// fully blocked.
				if (trapped == tempBackup.size()) {

					gameOver = true;
					humansWon = true;
					winClick = true;

					if (Settings.levelOpened == 3) {
						Settings.levelOpened = 4;
					}
				}

			} else {

				tempBackup.clear();

				for (int i = 0; i < TOTAL_PLACES; i++) {

					if (boardPositions[i] == HUMAN) {

						tempBackup.add(i);
					}
				}

				trapped = 0;

				for (int k = 0; k < tempBackup.size(); k++) {

					if (checkBlocked(tempBackup.get(k))) {
						trapped++;
					}
				}

				if (trapped == tempBackup.size()) {

					gameOver = true;
					humansWon = false;
					lostClick = true;

				}

			}

			// Seven removals end the game for either side, since nine pieces less seven leaves
			// two.
			if (zombiesDeadCount >= 7) {

				gameOver = true;
				humansWon = true;
				winClick = true;

				if (Settings.levelOpened == 3) {
					Settings.levelOpened = 4;
				}
			}

			if (humansDeadCount >= 7) {

				gameOver = true;
				humansWon = false;
				lostClick = true;

			}

		}
	}

	// Check if the position is blocked by a piece
	private boolean checkBlocked(int Pos) {

		// A direction counts when it has no neighbour (-1) or its neighbour is occupied, and all
		// four counting means blocked. Point 0 has only right and down neighbours, so it is
		// blocked once points 1 and 9 are filled.
		int count = 0;
		for (int j = 0; j < 4; j++) {

			if (adjacentChecks[Pos][j] == -1) {
				count++;
			} else {

				if (boardPositions[adjacentChecks[Pos][j]] != NONE) {
					count++;
				}
			}
		}

		if (count == 4) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Writes the piece to destPos before clearing srcPos, with no check of adjacency or emptiness,
	 * so callers must validate the move first; humanClick or zombieClick is set for the side that
	 * moved.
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
	 * With isMove it accepts destPos only as an adjacent point, column 0 of validMoves; otherwise
	 * only as the point two steps along a line, column 1. Example: from point 0, isMove accepts 1
	 * or 9 and the other form accepts 2 or 21.
	 */
	private boolean checkValidity(int srcPos, int destPos, boolean isMove) {

		if (isMove) {
			for (int i = 0; i < 4; i++) {
				if (validMoves[srcPos][i][0] == destPos) {
					return true;
				}

			}

		} else {
			for (int i = 0; i < 4; i++) {
				if (validMoves[srcPos][i][1] == destPos) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Places a piece and counts it toward humansPlaced or zombiesPlaced, which end the placement
	 * phase at TOTAL_HUMANS and TOTAL_ZOMBIES. A zombie placement also clears firstTouch and
	 * nextTouch.
	 */
	private void performPlacement(int placementPos, boolean isHuman) {

		if (isHuman) {
			boardPositions[placementPos] = HUMAN;

			humanClick = true;

			humansPlaced++;
		} else {
			boardPositions[placementPos] = ZOMBIE;

			zombieClick = true;

			zombiesPlaced++;

			firstTouch = -1;
			nextTouch = -1;
		}
	}

	/**
	 * Empties removePos, counts the death and gives the turn to the side that lost the piece:
	 * humanTurn becomes true after a human is taken and false after a zombie is taken.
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
	 * Returns true when placedPos lies on a line of three humans, first gathering the lines
	 * through it into the shared moveSafe list. Only the human case is handled; with isHUMAN false
	 * it returns false.
	 */
	private boolean checkMillFormed(int placedPos, boolean isHUMAN) {

		if (isHUMAN) {

			moveSafe.clear();
			for (int i = 0; i < TOTAL_VALIDLINES; i++) {

				for (int j = 0; j < 3; j++) {

					if (validLines[i][j] == placedPos) {

						moveSafe.add(i);
					}
				}

			}

			if (moveSafe.size() > 0) {

				for (int k = 0; k < moveSafe.size(); k++) {

					if (boardPositions[validLines[moveSafe.get(k)][0]] == HUMAN) {
						if (boardPositions[validLines[moveSafe.get(k)][1]] == HUMAN) {
							if (boardPositions[validLines[moveSafe.get(k)][2]] == HUMAN) {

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
	 * True when piecePos lies on a complete mill: a zombie mill for piece ZOMBIE, a human mill for any
	 * other value.
	 */
	private boolean checkPieceInHuntLine(int piece, int piecePos) {

		ArrayList<Integer> zombieLines = new ArrayList<Integer>();
		ArrayList<Integer> humanLines = new ArrayList<Integer>();

		// check for possible hunt line positions
		for (int k = 0; k < TOTAL_VALIDLINES; k++) {

			// A line counts as a mill only when all three of its points hold the same kind.
			if (boardPositions[validLines[k][0]] == HUMAN) {
				if (boardPositions[validLines[k][1]] == HUMAN) {
					if (boardPositions[validLines[k][2]] == HUMAN) {
						humanLines.add(k);
					}

				}

			}

			if (boardPositions[validLines[k][0]] == ZOMBIE) {
				if (boardPositions[validLines[k][1]] == ZOMBIE) {
					if (boardPositions[validLines[k][2]] == ZOMBIE) {
						zombieLines.add(k);
					}

				}

			}

		}

		if (piece == ZOMBIE) {
			// check zombie
			if (zombieLines.size() > 0) {
				for (int i = 0; i < zombieLines.size(); i++) {

					int checkLine = zombieLines.get(i);
					if (checkLine != -1) {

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

		else {
			// check human

			if (humanLines.size() > 0) {
				for (int i = 0; i < humanLines.size(); i++) {

					int checkLine = humanLines.get(i);
					if (checkLine != -1) {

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
	 * Removes a human piece after a zombie mill, never one that lies in a complete human mill. It
	 * prefers a human in an open two-human line that also threatens a second such line; then a
	 * random pick between up to two humans from open two-human lines; then a human blocking a line
	 * of two zombies; and last a random human outside any mill. If every human is in a mill it
	 * removes nothing and flips humanTurn instead.
	 */
	private void automaticRemovePiece() {

		// prevent hunt line pieces
		int[] possibleRemovePositions = new int[] { -1, -1 };
		// possibleRemovePositions keeps at most two candidates; inc stops further additions once
		// both slots are used.
		int inc = 0;

		boolean randomPosCheck = false;

		// check for possible death human zombie
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {

			int possibleHuntLine = 0;
			boolean check = false;
			// Human points keep their index and gaps get -1; a zombie point keeps the 0 from array
			// creation, but such a line is skipped because check stays false.
			int piecePos[] = new int[3];

			for (int j = 0; j < 3; j++) {
				if (boardPositions[validLines[i][j]] == HUMAN) {
					possibleHuntLine++;
					piecePos[j] = validLines[i][j];

				}

				else if (boardPositions[validLines[i][j]] == NONE) {
					check = true;
					piecePos[j] = -1;
					// randomPosCheck becomes true once any line on the board has an empty point,
					// not only a two-human line.
					randomPosCheck = true;

				}
			}

			if (possibleHuntLine == 2) {

				if (check) {

					// position to be removed
					for (int k = 0; k < 3; k++) {

						if (piecePos[k] != -1) {
							if (!inLine(piecePos[k])) {
								// removeBestPiece reports that this human's other line is also two
								// humans and a gap, so taking it breaks two threats at once.
								// Example: humans on 0, 1 and 9 with 2 and 21 empty put 0 on both
								// {0,1,2} and {0,9,21}, so 0 is removed.
								if (removeBestPiece(piecePos[k], i, HUMAN)) {
									firstTouch = piecePos[k];
									performRemovePiece(firstTouch, true);
									firstTouch = -1;
									return;
								}
								if (inc < possibleRemovePositions.length) {
									possibleRemovePositions[inc] = piecePos[k];
									inc++;
								}

							}

						}

					}

				}

			}

		}

		Random random = new Random();
		// The draw picks slot 0 or 1, so a single candidate is used only about half the time; an
		// empty slot (-1) sends the search on to the later steps.
		int removeRandomPos = random.nextInt(2);

		if (possibleRemovePositions[removeRandomPos] != -1 && randomPosCheck) {
			firstTouch = possibleRemovePositions[removeRandomPos];
			performRemovePiece(firstTouch, true);
			firstTouch = -1;
			return;
		}

		else {

			// check for possible death zombie human

			for (int i = 0; i < TOTAL_VALIDLINES; i++) {

				// Here a line of two zombies and one human is sought; that human alone stops a
				// zombie mill, so removing it reopens the line.
				int possibleHuntLine = 0;
				int possiblePieceRemove = -1;

				for (int j = 0; j < 3; j++) {
					if (boardPositions[validLines[i][j]] == ZOMBIE) {
						possibleHuntLine++;

					}

					else if (boardPositions[validLines[i][j]] == HUMAN) {

						possiblePieceRemove = validLines[i][j];

					}
				}

				if (possibleHuntLine == 2) {

					if (possiblePieceRemove != -1) {
						// position to be removed

						if (!inLine(possiblePieceRemove)) {

							firstTouch = possiblePieceRemove;
							performRemovePiece(firstTouch, true);
							firstTouch = -1;
							return;
						}

					}

				}

			}

			// If every human is in a human mill no removal is allowed; humanTurn is flipped here
			// instead of being set by performRemovePiece.
			if (checkIfAllRemovePiecesInHuntLine(HUMAN)) {

				if (!humanTurn) {
					humanTurn = true;
				} else {
					humanTurn = false;
				}

				return;
			}

			// remove random pieces except hunt line
			boolean runLoop = true;

			// The check above failed, so at least one human lies outside a human mill and the
			// random draw eventually lands on one.
			while (runLoop) {

				int possibleFirstClickedPos = getRandom(TOTAL_PLACES);
				if (boardPositions[possibleFirstClickedPos] == HUMAN) {

					if (!inLine(possibleFirstClickedPos)) {
						firstTouch = possibleFirstClickedPos;
						runLoop = false;
					}

				}

			}

			if (firstTouch != -1) {

				performRemovePiece(firstTouch, true);
				firstTouch = -1;

			}

			return;

		}

	}

	/**
	 * Returns the indices of the two lines through pos, in validLines order. The two-slot array
	 * fits because every point lies on exactly two lines; for point 4 it returns {4, 12}, the
	 * lines {3,4,5} and {1,4,7}.
	 */
	private int[] getPossibleHuntLines(int pos) {
		int checkPos;
		int possible2Lines[] = { 0, 0 };
		int possible2LinesPos = 0;

		for (int i = 0; i < TOTAL_VALIDLINES; i++) {

			for (int j = 0; j < 3; j++) {

				checkPos = pos;

				if (validLines[i][j] == checkPos) {
					possible2Lines[possible2LinesPos] = i;
					possible2LinesPos++;

				}

			}

		}
		return possible2Lines;
	}

	/**
	 * Places a zombie to set up a fork, a point that leaves two lines each with two zombies and a
	 * gap. First pass: for a zombie at i and a trick partner also holding a zombie, it takes the
	 * first point c where a line through i meets a line through the partner, and places on c if c
	 * is empty and the other two points on c's lines are free of humans. Second pass: with the
	 * partner point empty it runs the same test and places on the partner instead.
	 */
	private boolean placePieceInTrickyPosition() {

		for (int i = 0; i < TOTAL_PLACES; i++) {

			if (boardPositions[i] == ZOMBIE) {

				for (int j = 0; j < 8; j++) {

					if (trickPositions[i][j] != -1) {

						if (boardPositions[trickPositions[i][j]] == ZOMBIE) {
							// get zombie current positions possible hunt lines
							int[] possible2Lines = getPossibleHuntLines(i);
							// get tricky position possible hunt lines
							int[] possible2Lines2 = getPossibleHuntLines(trickPositions[i][j]);

							// current pososition possible hunt line element
							// merge
							int[] mergedArray1 = mergeIntArrays(validLines[possible2Lines[0]],
									validLines[possible2Lines[1]]);

							// tricky position possible hunt line element merge
							int[] mergedArray2 = mergeIntArrays(validLines[possible2Lines2[0]],
									validLines[possible2Lines2[1]]);

							// get common element from two current position +
							// tricky position hunt line
							int[] commonElements = findCommonElements(mergedArray1, mergedArray2);

							for (int m = 0; m < commonElements.length; m++) {

								if (commonElements[m] != -1) {

									if (boardPositions[commonElements[m]] == NONE) {

										// get hunt lines of each common
										// position possible hunt lines
										int[] possible2LinesForCommonElement = getPossibleHuntLines(commonElements[m]);
										int[] mergedArray3 = mergeIntArrays(
												validLines[possible2LinesForCommonElement[0]],
												validLines[possible2LinesForCommonElement[1]]);

										// remove current pos, tricky pos and
										// common element pos to get other two
										// lines adjacent are not 1
										int checkTrickPosSuccess = 0;

										// mergedArray3 holds c's two lines, six entries with c
										// twice; dropping the partner, i and both copies of c
										// leaves two points, and both must be free of humans for
										// the count to reach 2. Example: zombies on 0 and 23 meet
										// at c = 2 through {0,1,2} and {2,14,23}; with no humans
										// on 1 and 14 a zombie goes on 2, leaving two lines one
										// step from a mill.
										for (int n = 0; n < mergedArray3.length; n++) {

											if (mergedArray3[n] != trickPositions[i][j]) {

												if (mergedArray3[n] != i) {

													if (mergedArray3[n] != commonElements[m]) {

														if (boardPositions[mergedArray3[n]] != HUMAN) {

															checkTrickPosSuccess++;

														}

													}

												}

											}

										}

										// firstTouch is borrowed to hold the target point and
										// reset after the placement.
										if (checkTrickPosSuccess == 2) {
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

		// check current position while tricky position is empty
		for (int i = 0; i < TOTAL_PLACES; i++) {

			if (boardPositions[i] == ZOMBIE) {

				for (int j = 0; j < 8; j++) {

					if (trickPositions[i][j] != -1) {

						if (boardPositions[trickPositions[i][j]] == NONE) {
							// get zombie current positions possible hunt lines
							int[] possible2Lines = getPossibleHuntLines(i);
							// get tricky position possible hunt lines
							int[] possible2Lines2 = getPossibleHuntLines(trickPositions[i][j]);

							// current position possible hunt line element
							// merge
							int[] mergedArray1 = mergeIntArrays(validLines[possible2Lines[0]],
									validLines[possible2Lines[1]]);

							// tricky positon possible hunt line element merge
							int[] mergedArray2 = mergeIntArrays(validLines[possible2Lines2[0]],
									validLines[possible2Lines2[1]]);

							// get common element from current position + tricky
							// position hunt line
							int[] commonElements = findCommonElements(mergedArray1, mergedArray2);

							for (int m = 0; m < commonElements.length; m++) {

								if (commonElements[m] != -1) {

									if (boardPositions[commonElements[m]] == NONE) {

										// get hunt lines of each common position
										// possible hunt lines
										int[] possible2LinesForCommonElement = getPossibleHuntLines(commonElements[m]);
										int[] mergedArray3 = mergeIntArrays(
												validLines[possible2LinesForCommonElement[0]],
												validLines[possible2LinesForCommonElement[1]]);

										// remove tricky pos, current pos and
										// common element pos to get other two
										// lines adjacent are not 1
										int checkTrickPosSuccess = 0;

										for (int n = 0; n < mergedArray3.length; n++) {

											if (mergedArray3[n] != trickPositions[i][j]) {

												if (mergedArray3[n] != i) {

													if (mergedArray3[n] != commonElements[m]) {

														if (boardPositions[mergedArray3[n]] != HUMAN) {

															checkTrickPosSuccess++;

														}

													}

												}

											}

										}

										if (checkTrickPosSuccess == 2) {

											// In this pass the zombie goes on the empty partner
											// point rather than on c, so the fork can be finished
											// on c on a later turn.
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
	 * Returns a two-slot array holding the first value of array1, in its order, that also appears
	 * in array2; it stops at that first match, so the second slot stays -1, and with no match both
	 * slots are -1.
	 */
	private int[] findCommonElements(int array1[], int array2[]) {
		int[] returnArray = new int[2];

		for (int i = 0; i < returnArray.length; i++) {
			returnArray[i] = -1;
		}

		int indexPos = 0;

		for (int i = 0; i < array1.length; i++) {

			for (int j = 0; j < array2.length; j++) {
				if (array1[i] == array2[j]) {

					returnArray[indexPos] = array1[i];
					indexPos++;

					return returnArray;
				}

			}

		}

		return returnArray;

	}

	/**
	 * Concatenates the arrays, array1 first, keeping duplicates, which is why the point shared by
	 * a pair of lines appears twice in the result.
	 */
	private int[] mergeIntArrays(int[] array1, int[] array2) {

		int totalLenght = array1.length + array2.length;
		int[] returnArray = new int[totalLenght];
		for (int i = 0; i < array1.length; i++) {
			returnArray[i] = array1[i];
		}

		for (int i = 0; i < array2.length; i++) {
			returnArray[array1.length + i] = array2[i];
		}

		return returnArray;

	}

	/**
	 * Mirror of placePieceInTrickyPosition for human forks: a zombie goes on the meeting point c
	 * when the other two points there are free of zombies, or in the second pass on the empty
	 * partner point, so the human cannot build that fork.
	 */
	private boolean stopTrickyPosition() {

		for (int i = 0; i < TOTAL_PLACES; i++) {

			if (boardPositions[i] == HUMAN) {

				for (int j = 0; j < 8; j++) {

					if (trickPositions[i][j] != -1) {

						if (boardPositions[trickPositions[i][j]] == HUMAN) {
							// get human current positions possible hunt lines
							int[] possible2Lines = getPossibleHuntLines(i);
							// get tricky position possible hunt lines
							int[] possible2Lines2 = getPossibleHuntLines(trickPositions[i][j]);

							// current position possible hunt line element
							// merge
							int[] mergedArray1 = mergeIntArrays(validLines[possible2Lines[0]],
									validLines[possible2Lines[1]]);

							// tricky position possible hunt line element merge
							int[] mergedArray2 = mergeIntArrays(validLines[possible2Lines2[0]],
									validLines[possible2Lines2[1]]);

							// get common element from two current position +
							// tricky pos
							// hunt line
							int[] commonElements = findCommonElements(mergedArray1, mergedArray2);

							for (int m = 0; m < commonElements.length; m++) {

								if (commonElements[m] != -1) {

									if (boardPositions[commonElements[m]] == NONE) {

										// get hunt lines of each common position
										// possible
										// hunt lines
										int[] possible2LinesForCommonElement = getPossibleHuntLines(commonElements[m]);
										int[] mergedArray3 = mergeIntArrays(
												validLines[possible2LinesForCommonElement[0]],
												validLines[possible2LinesForCommonElement[1]]);

										// remove current pos, tricky pos and
										// common element pos to get other two
										// lines adjacent are not 2
										int checkTrickPosSuccess = 0;

										for (int n = 0; n < mergedArray3.length; n++) {

											if (mergedArray3[n] != trickPositions[i][j]) {

												if (mergedArray3[n] != i) {

													if (mergedArray3[n] != commonElements[m]) {

														if (boardPositions[mergedArray3[n]] != ZOMBIE) {

															checkTrickPosSuccess++;

														}

													}

												}

											}

										}

										if (checkTrickPosSuccess == 2) {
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

		// check current position while tricky position is empty
		for (int i = 0; i < TOTAL_PLACES; i++) {

			if (boardPositions[i] == HUMAN) {

				for (int j = 0; j < 8; j++) {

					if (trickPositions[i][j] != -1) {

						if (boardPositions[trickPositions[i][j]] == NONE) {
							// get human current positions possible hunt lines
							int[] possible2Lines = getPossibleHuntLines(i);
							// get tricky position possible hunt lines
							int[] possible2Lines2 = getPossibleHuntLines(trickPositions[i][j]);

							// current position possible hunt line element
							// merge
							int[] mergedArray1 = mergeIntArrays(validLines[possible2Lines[0]],
									validLines[possible2Lines[1]]);

							// tricky position possible hunt line element merge
							int[] mergedArray2 = mergeIntArrays(validLines[possible2Lines2[0]],
									validLines[possible2Lines2[1]]);

							// get common element from current position + tricky
							// position hunt line
							int[] commonElements = findCommonElements(mergedArray1, mergedArray2);

							for (int m = 0; m < commonElements.length; m++) {

								if (commonElements[m] != -1) {

									if (boardPositions[commonElements[m]] == NONE) {

										// get hunt lines of each common position
										// possible hunt lines
										int[] possible2LinesForCommonElement = getPossibleHuntLines(commonElements[m]);
										int[] mergedArray3 = mergeIntArrays(
												validLines[possible2LinesForCommonElement[0]],
												validLines[possible2LinesForCommonElement[1]]);

										// remove current pos, tricky pos and
										// common element pos to get other two
										// lines adjacent are not 2
										int checkTrickPosSuccess = 0;

										for (int n = 0; n < mergedArray3.length; n++) {

											if (mergedArray3[n] != trickPositions[i][j]) {

												if (mergedArray3[n] != i) {

													if (mergedArray3[n] != commonElements[m]) {

														if (boardPositions[mergedArray3[n]] != ZOMBIE) {

															checkTrickPosSuccess++;

														}

													}

												}

											}

										}

										if (checkTrickPosSuccess == 2) {
											// The second pass puts the zombie on the empty partner
											// point before a human can take it.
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

	// form hunt line next move
	private boolean formHuntLineNext() {

		// Finds the first line with exactly one zombie and two empty points and places next to
		// that zombie: slot 1 when the zombie is at either end, slot 0 when it is in the middle.
		// Example: a zombie alone on 21 in line {0,9,21} puts the next one on 9.
		boolean piecePresent;
		int emptyPos;
		int piecePosIndex;

		for (int i = 0; i < TOTAL_VALIDLINES; i++) {

			piecePresent = false;
			emptyPos = 0;
			piecePosIndex = -1;

			for (int j = 0; j < 3; j++) {

				if (boardPositions[validLines[i][j]] == ZOMBIE) {

					piecePresent = true;
					piecePosIndex = j;
				}

				else if (boardPositions[validLines[i][j]] == NONE) {
					emptyPos++;
				}

			}

			if (emptyPos == 2) {

				if (piecePresent) {

					// place piece for next place

					if (piecePosIndex == 0) {

						firstTouch = validLines[i][1];

					}

					else if (piecePosIndex == 1) {
						firstTouch = validLines[i][0];

					}

					else {

						firstTouch = validLines[i][1];

					}

					if (firstTouch != -1 && boardPositions[firstTouch] <= 0) {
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
	 * True when every piece of the given kind sits in a complete human mill, since inLine tests
	 * only human mills; with no such pieces both counts are 0 and it returns true.
	 */
	private boolean checkIfAllRemovePiecesInHuntLine(int piece) {

		int noOfPieces = 0;
		int inLinePieces = 0;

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
		}

		return false;

	}

	/**
	 * True when pos lies on a line other than huntLine that holds two pieces of the given kind and
	 * an empty point, so pos belongs to two such open lines at once. The loop over all lines only
	 * matches each index returned by getPossibleHuntLines.
	 */
	private boolean removeBestPiece(int pos, int huntLine, int piece) {

		int[] possibleHuntLines = getPossibleHuntLines(pos);

		for (int h = 0; h < possibleHuntLines.length; h++) {

			for (int i = 0; i < TOTAL_VALIDLINES; i++) {

				if (possibleHuntLines[h] == i) {

					if (i != huntLine) {

						// check for possible death human zombie
						int possibleHuntLine = 0;
						boolean check = false;

						for (int j = 0; j < 3; j++) {
							if (boardPositions[validLines[i][j]] == piece) {
								possibleHuntLine++;

							}

							else if (boardPositions[validLines[i][j]] == NONE) {
								check = true;

							}
						}

						if (possibleHuntLine == 2) {

							if (check) {

								// position to be removed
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
	 * Used in the sliding phase after no mill can be closed or blocked. First it opens a complete
	 * zombie mill by sliding one of its pieces to an empty neighbour, but only while
	 * safeHuntLineMovement finds no human slide that closes a human mill; millFormMovement can
	 * then slide it back on a later turn to close the mill for another removal. Failing that, it
	 * slides any zombie not in a zombie mill to an empty neighbour.
	 */
	private boolean formHuntLineAgain() {

		ArrayList<Integer> zombieLines;
		zombieLines = new ArrayList<Integer>();

		for (int k = 0; k < TOTAL_VALIDLINES; k++) {

			if (boardPositions[validLines[k][0]] == ZOMBIE) {
				if (boardPositions[validLines[k][1]] == ZOMBIE) {
					if (boardPositions[validLines[k][2]] == ZOMBIE) {
						zombieLines.add(k);
					}

				}

			}

		}

		if (zombieLines.size() > 0) {

			for (int i = 0; i < zombieLines.size(); i++) {

				int checkLine = zombieLines.get(i);
				if (checkLine != -1) {

					for (int j = 0; j < 3; j++) {

						int piecePos = validLines[checkLine][j];

						for (int k = 0; k < 4; k++) {

							int nextPiecePos = validMoves[piecePos][k][0];

							if (nextPiecePos != -1) {

								if (boardPositions[nextPiecePos] == NONE) {

									// only move out of the mill when no human
									// move can complete a mill
									if (safeHuntLineMovement(HUMAN)) {

										firstTouch = piecePos;
										nextTouch = nextPiecePos;
										if (firstTouch != -1 && nextTouch != -1 && boardPositions[nextTouch] <= 0) {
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

				for (int j = 0; j < 4; j++) {

					if (validMoves[i][j][0] != -1) {

						if (boardPositions[validMoves[i][j][0]] == NONE) {

							// stopMoving counts humans on the zombie's neighbours other than the
							// target; the move is skipped at 3, which only a point with four
							// neighbours can reach.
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

								if (!checkPieceInHuntLine(ZOMBIE, i)) {
									firstTouch = i;

									nextTouch = validMoves[i][j][0];

									if (firstTouch != -1 && nextTouch != -1 && boardPositions[nextTouch] <= 0) {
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

		return false;
	}

	/**
	 * True when position lies on a line filled with three humans; for a point holding a zombie it
	 * is therefore false.
	 */
	private boolean inLine(int position) {

		int checkPos;
		int possible2Lines[] = { 0, 0 };
		int possible2LinesPos = 0;

		// get possible two lines
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {

			for (int j = 0; j < 3; j++) {

				checkPos = position;

				if (validLines[i][j] == checkPos) {
					possible2Lines[possible2LinesPos] = i;
					possible2LinesPos++;

				}

			}

		}

		ArrayList<Integer> zombieLines;
		ArrayList<Integer> humanLines;
		zombieLines = new ArrayList<Integer>();
		humanLines = new ArrayList<Integer>();

		zombieLines.clear();
		humanLines.clear();

		// check for possible hunt line positions
		for (int k = 0; k < TOTAL_VALIDLINES; k++) {

			if (boardPositions[validLines[k][0]] == HUMAN) {
				if (boardPositions[validLines[k][1]] == HUMAN) {
					if (boardPositions[validLines[k][2]] == HUMAN) {
						humanLines.add(k);
					}

				}

			}

			if (boardPositions[validLines[k][0]] == ZOMBIE) {
				if (boardPositions[validLines[k][1]] == ZOMBIE) {
					if (boardPositions[validLines[k][2]] == ZOMBIE) {
						zombieLines.add(k);
					}

				}

			}

		}

		// possible2Lines holds the two lines through position, found the same way as in
		// getPossibleHuntLines.
		for (int i = 0; i < 2; i++) {

			for (int j = 0; j < humanLines.size(); j++) {

				if (possible2Lines[i] == humanLines.get(j)) {
					return true;
				}
			}

		}

		return false;
	}

	/**
	 * True when position lies on a complete mill of humans if isHuman is set, or of zombies
	 * otherwise.
	 */
	private boolean checkInLine(int position, boolean isHuman) {

		int checkPos;
		int possible2Lines[] = { 0, 0 };
		int possible2LinesPos = 0;

		// get possible two lines
		for (int i = 0; i < TOTAL_VALIDLINES; i++) {

			for (int j = 0; j < 3; j++) {

				checkPos = position;

				if (validLines[i][j] == checkPos) {
					possible2Lines[possible2LinesPos] = i;
					possible2LinesPos++;

				}

			}

		}

		ArrayList<Integer> zombieLines;
		ArrayList<Integer> humanLines;
		zombieLines = new ArrayList<Integer>();
		humanLines = new ArrayList<Integer>();

		zombieLines.clear();
		humanLines.clear();

		// check for possible hunt line positions
		for (int k = 0; k < TOTAL_VALIDLINES; k++) {

			if (boardPositions[validLines[k][0]] == HUMAN) {
				if (boardPositions[validLines[k][1]] == HUMAN) {
					if (boardPositions[validLines[k][2]] == HUMAN) {
						humanLines.add(k);
					}

				}

			}

			if (boardPositions[validLines[k][0]] == ZOMBIE) {
				if (boardPositions[validLines[k][1]] == ZOMBIE) {
					if (boardPositions[validLines[k][2]] == ZOMBIE) {
						zombieLines.add(k);
					}

				}

			}

		}

		if (isHuman) {

			for (int i = 0; i < 2; i++) {

				for (int j = 0; j < humanLines.size(); j++) {

					if (possible2Lines[i] == humanLines.get(j)) {
						return true;
					}
				}

			}

		} else {

			for (int i = 0; i < 2; i++) {

				for (int j = 0; j < zombieLines.size(); j++) {

					if (possible2Lines[i] == zombieLines.get(j)) {
						return true;
					}
				}

			}

		}
		return false;
	}

	/**
	 * True when every piece of the given kind lies in a complete mill of its own kind, and also
	 * when none of that kind is on the board; the removal code uses it to drop a removal when no
	 * piece may be taken.
	 */
	private boolean ifAllPieceInMill(int piece) {

		boolean isHuman;
		if (HUMAN == piece) {
			isHuman = true;
		} else {

			isHuman = false;
		}

		int noOfPieces = 0;
		int inLinePieces = 0;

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
		}

		return false;

	}

	/**
	 * Blocked-side test with the roles swapped from checkGameState: with humanTurn set the game is
	 * lost if every human is blocked, otherwise won if every zombie is blocked. Either result
	 * clears Settings.continueEnabled, so the next Level3 starts a fresh game instead of calling
	 * loadGameState.
	 */
	@Override
	public void checkGameStateblocked() {

		if (humansPlaced > 0 && zombiesPlaced > 0) {

			int trapped;

			if (humanTurn) {
				tempBackup.clear();

				for (int i = 0; i < TOTAL_PLACES; i++) {

					if (boardPositions[i] == HUMAN) {

						tempBackup.add(i);
					}
				}

				trapped = 0;

				for (int k = 0; k < tempBackup.size(); k++) {

					if (checkBlocked(tempBackup.get(k))) {
						trapped++;
					}
				}

				if (trapped == tempBackup.size()) {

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

				trapped = 0;

				for (int k = 0; k < tempBackup.size(); k++) {

					if (checkBlocked(tempBackup.get(k))) {
						trapped++;
					}
				}

				if (trapped == tempBackup.size()) {

					gameOver = true;
					humansWon = true;
					winClick = true;
					Settings.continueEnabled = false;
					if (Settings.levelOpened == 3) {
						Settings.levelOpened = 4;

					}

				}

			}

		}

	}

	// Returns false if a piece of checkPiece can move to an empty spot that
	// completes a mill with two other pieces of the same kind
	private boolean safeHuntLineMovement(int checkPiece) {

		// For each slide of a checkPiece piece into an empty neighbour, only the line through the
		// target that does not contain the moving piece is tested, since the line it slides along
		// loses that piece. Example: a human on 4 sliding to 1 checks {0,1,2}, not {1,4,7}, and
		// humans on 0 and 2 make it return false.
		for (int i = 0; i < TOTAL_PLACES; i++) {

			if (boardPositions[i] == checkPiece) {

				for (int j = 0; j < 4; j++) {

					if (validMoves[i][j][0] != -1) {

						if (boardPositions[validMoves[i][j][0]] == NONE) {

							int[] possible2Lines = getPossibleHuntLines(validMoves[i][j][0]);
							int checkLine = -1;

							for (int k = 0; k < possible2Lines.length; k++) {

								int addLine = 0;

								for (int l = 0; l < 3; l++) {

									if (i == validLines[possible2Lines[k]][l]) {

										addLine++;

									}

								}

								if (addLine == 0) {
									checkLine = possible2Lines[k];
								}

							}

							if (checkLine != -1) {

								int possibleLine = 0;
								for (int k = 0; k < 3; k++) {

									if (validLines[checkLine][k] != validMoves[i][j][0]) {

										if (boardPositions[validLines[checkLine][k]] == checkPiece) {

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

		return true;

	}

}
