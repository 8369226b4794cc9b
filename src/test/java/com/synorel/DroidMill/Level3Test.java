/*
 * Drives Level3 directly, without screens. level() builds a game from a 24-character board string
 * in fresh Settings, and humanTouches() plays one human touch on a point and returns what
 * humanTurn() reports. Each test then checks the board, the dead counts and the shared
 * Settings.multiCheck flag after human touches, computer turns or checkGameState calls. Level7Test
 * reuses both helpers on the twelve men's board.
 */
package com.synorel.DroidMill;

import static com.synorel.DroidMill.GameDriver.board;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.function.Supplier;

/**
 * The rules of the nine men's board and the computer's play, on Level3 itself.
 */
public class Level3Test {

    /** A new game of the level, in a new process's Settings, with the pieces as given. */
    static <L extends GameLevel> L level(Supplier<L> newLevel, String board, int humansPlaced,
            int zombiesPlaced) {
        // Settings is static and shared by every test in the process, so it is reset before the
        // level is built; otherwise flags such as multiCheck left by an earlier test would carry
        // over.
        GameDriver.freshSettings();
        L level = newLevel.get();
        // The string holds one character per point: '.' for empty, 'H' for human, 'Z' for zombie.
        // The placed counts are set separately because the string does not carry them.
        level.boardPositions = board(board);
        level.humansPlaced = humansPlaced;
        level.zombiesPlaced = zombiesPlaced;
        return level;
    }

    static boolean humanTouches(GameLevel level, int point) {
        // The human's turn is forced so that the touch is taken even when an earlier call left the
        // turn with the computer.
        level.humanTurn = true;
        // The touch uses the point's own coordinates from poscoords, so the hit test cannot miss.
        level.updateTouch(level.poscoords[point][0], level.poscoords[point][1]);
        return level.humanTurn();
    }

    @Test
    public void aTouchHitsAPointOnlyWithinThirtyPixels() {
        Level3 level = level(Level3::new, "........................", 0, 0);
        // Point 0 sits at (32, 170). A touch 29 pixels off on both axes still hits it, and one 30
        // pixels off on x alone misses.
        assertEquals(0, level.getPosValue(32 + 29, 170 - 29));
        assertEquals(-1, level.getPosValue(32 + 30, 170));
        assertEquals(23, level.getPosValue(451, 648 + 29));
        // The centre of the board has no point near it, so the touch maps to -1.
        assertEquals(-1, level.getPosValue(241, 409));
    }

    @Test
    public void aMillLetsTheHumanTakeOnlyAZombieOutsideAMill() {
        // Humans sit at 0 and 1 with 2 empty. Zombies form a mill on 3 to 5, and one more zombie
        // stands alone at 10. Placing at 2 closes a human mill.
        Level3 level = level(Level3::new, "HH.ZZZ....Z.............", 2, 4);
        assertTrue(humanTouches(level, 2));
        assertTrue(level.millFormed);
        // multiCheck stays false while the mill waits for its take.
        assertFalse(Settings.multiCheck);

        // A zombie inside a mill is refused as the take, and the board is unchanged.
        assertFalse(humanTouches(level, 4));
        assertEquals(GameLevel.ZOMBIE, level.boardPositions[4]);

        assertTrue(humanTouches(level, 10));
        assertEquals(GameLevel.NONE, level.boardPositions[10]);
        assertEquals(1, level.zombiesDeadCount);
        assertFalse(level.millFormed);
        assertTrue(Settings.multiCheck);
    }

    @Test
    public void aMillTakesNothingWhenEveryZombieIsInAMill() {
        // Every zombie is in the mill on 3 to 5. The touch on 4 still ends the turn, but it
        // removes nothing.
        Level3 level = level(Level3::new, "HH.ZZZ..................", 2, 3);
        humanTouches(level, 2);
        assertTrue(humanTouches(level, 4));
        assertArrayEquals(board("HHHZZZ.................."), level.boardPositions);
        assertEquals(0, level.zombiesDeadCount);
        assertTrue(Settings.multiCheck);
    }

    @Test
    public void aPieceMovesOnlyToAnEmptyNeighbourAndASecondTouchDropsIt() {
        // Both placed counts are 9, so placing is over and touches move pieces.
        Level3 level = level(Level3::new, "H........Z..............", 9, 9);
        humanTouches(level, 0);
        // Touching one of its own pieces makes that point the selected piece, held in firstTouch.
        assertEquals(0, level.firstTouch);
        // 3 is a neighbour only on the twelve men's board, across the corner.
        assertFalse(humanTouches(level, 3));
        assertFalse(humanTouches(level, 9));
        assertEquals(GameLevel.HUMAN, level.boardPositions[0]);

        // Point 1 is an empty neighbour of 0, so the move is made.
        assertTrue(humanTouches(level, 1));
        assertArrayEquals(board(".H.......Z.............."), level.boardPositions);

        humanTouches(level, 1);
        // Touching the selected piece a second time drops the selection, and firstTouch goes back
        // to -1.
        humanTouches(level, 1);
        assertEquals(-1, level.firstTouch);
    }

    @Test
    public void theComputerCompletesItsMillFirstThenTakesAHumanOutsideAMill() {
        // Zombies at 3 and 4 need 5 for a mill, while humans at 0 and 1 need 2. The computer
        // completes its own mill instead of blocking.
        Level3 level = level(Level3::new, "HH.ZZ................HHH", 5, 2);
        level.humanTurn = false;
        assertTrue(level.zombieTurn());
        assertEquals(GameLevel.ZOMBIE, level.boardPositions[5]);
        assertEquals(GameLevel.NONE, level.boardPositions[2]);
        assertFalse(Settings.multiCheck);

        // The second zombie turn is the take. It removes 0 or 1 and never a human from the mill on
        // 21 to 23.
        assertTrue(level.zombieTurn());
        assertEquals(1, level.humansDeadCount);
        assertTrue(level.boardPositions[0] == GameLevel.NONE
                || level.boardPositions[1] == GameLevel.NONE);
        assertArrayEquals(new int[] {GameLevel.HUMAN, GameLevel.HUMAN, GameLevel.HUMAN},
                new int[] {level.boardPositions[21], level.boardPositions[22],
                        level.boardPositions[23]});
        assertTrue(Settings.multiCheck);
    }

    @Test
    public void theComputerBlocksTheHumansLineWhenPlacing() {
        // The humans at 0 and 1 threaten 2, so the computer places its piece there.
        Level3 level = level(Level3::new, "HH........Z.............", 2, 1);
        level.zombieTurn();
        assertEquals(GameLevel.ZOMBIE, level.boardPositions[2]);
    }

    @Test
    public void theComputerMovesIntoItsMillOrElseIntoTheHumansGap() {
        // The zombie at 7 moves to 4, which closes the mill on 3 to 5. multiCheck then drops to
        // false for the take.
        Level3 level = level(Level3::new, "...Z.Z.Z.HH.......HH...H", 9, 9);
        level.zombieTurn();
        assertEquals(GameLevel.ZOMBIE, level.boardPositions[4]);
        assertEquals(GameLevel.NONE, level.boardPositions[7]);
        assertFalse(Settings.multiCheck);

        // No zombie mill is possible here, so the zombie at 7 moves into 4 to fill the gap between
        // the humans at 3 and 5. No take follows, and multiCheck stays true.
        level = level(Level3::new, "...H.H.Z.ZZ.....Z.......", 9, 9);
        level.zombieTurn();
        assertEquals(GameLevel.ZOMBIE, level.boardPositions[4]);
        assertEquals(GameLevel.NONE, level.boardPositions[7]);
        assertTrue(Settings.multiCheck);
    }

    @Test
    public void theGameEndsWhenASideIsBlockedOrHasLostSeven() {
        // Zombies at 0 and 2, shut in by humans at 1, 9 and 14.
        Level3 level = level(Level3::new, "ZHZ......H....H.........", 9, 9);
        level.humanTurn = true;
        level.checkGameState();
        assertTrue(level.gameOver);
        assertTrue(level.humansWon);

        // A zombie at 23 can still move, so the game goes on.
        level = level(Level3::new, "ZHZ......H....H........Z", 9, 9);
        level.humanTurn = true;
        level.checkGameState();
        assertFalse(level.gameOver);

        // Seven humans lost ends the game in the computer's favour.
        level.humansDeadCount = 7;
        level.checkGameState();
        assertTrue(level.gameOver);
        assertFalse(level.humansWon);
    }
}
