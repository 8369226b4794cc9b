/*
 * Runs Level3Test's helpers on Level7 to check what the twelve men's board changes. The tests
 * cover diagonal moves and mills through the corners, the draw on a full board with no losses, the
 * end of the game at ten losses, and two computer turns.
 */
package com.synorel.DroidMill;

import static com.synorel.DroidMill.Level3Test.humanTouches;
import static com.synorel.DroidMill.Level3Test.level;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * What the twelve men's board adds: the corner diagonals, twelve pieces, and the draw.
 */
public class Level7Test {

    @Test
    public void theDiagonalsAreMovesAndMills() {
        // Moving the human from 4 to 3 leaves humans on 0, 3 and 6, a diagonal mill.
        Level7 level = level(Level7::new, "H...H.H..Z.Z............", 12, 12);
        humanTouches(level, 4);
        assertTrue(humanTouches(level, 3));
        assertTrue(level.millFormed);

        level = level(Level7::new, "H.........Z.............", 12, 12);
        humanTouches(level, 0);
        // Point 3 is a neighbour of 0 on this board, so the move Level3 refuses is made here.
        assertTrue(humanTouches(level, 3));
        assertEquals(GameLevel.HUMAN, level.boardPositions[3]);
    }

    @Test
    public void aFullBoardWithNoLossesIsADrawAndTenLossesEndTheGame() {
        // The board is full with both counts at 12 and nobody lost, so checkGameState calls a
        // draw.
        Level7 level = level(Level7::new, "HZHZHZHZHZHZZHZHZHZHZHZH", 12, 12);
        level.humanTurn = true;
        level.checkGameState();
        assertTrue(level.gameOver);
        assertTrue(level.gameDraw);

        level = level(Level7::new, "HZHZHZ...........Z......", 12, 12);
        level.humanTurn = true;
        level.zombiesDeadCount = 10;
        level.checkGameState();
        assertTrue(level.gameOver);
        assertFalse(level.gameDraw);
        assertTrue(level.humansWon);
    }

    @Test
    public void theComputerTakesAHumanOnATwoLinePointBesideAMillOnTheTopLine() {
        Level7 level = level(Level7::new, "HHH.......H..........Z.Z", 12, 12);
        level.humanTurn = false;
        // Setting multiCheck to false puts the computer straight into a take. It removes the lone
        // human at 10 rather than one from the mill on 0 to 2.
        Settings.multiCheck = false;
        assertTrue(level.zombieTurn());
        assertEquals(GameLevel.NONE, level.boardPositions[10]);
        assertEquals(1, level.humansDeadCount);
    }

    @Test(timeout = 10000)
    public void theComputerPlacesItsLastPieceOnTheLastFreePoint() {
        // Only point 23 is empty, and the computer still has one piece left to place.
        Level7 level = level(Level7::new, "HZZZHZZHHZZHHHHZZHHHZHZ.", 12, 11);
        level.humanTurn = false;
        assertTrue(level.zombieTurn());
        assertEquals(GameLevel.ZOMBIE, level.boardPositions[23]);
    }
}
