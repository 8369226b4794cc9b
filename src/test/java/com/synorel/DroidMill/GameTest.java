/*
 * Plays whole games on the real activity through GameDriver. Each test starts Main, presses back
 * to reach the home screen, opens a level by tapping its grave and plays with taps, frames and the
 * simulated clock. Helpers place a first piece, or force a win by setting the board, clock and
 * flags directly, and private fields are read and written by reflection. Settings statics carry
 * over between games within a test and are reset whenever a new driver starts.
 */
package com.synorel.DroidMill;

import static com.synorel.DroidMill.GameDriver.board;
import static com.synorel.DroidMill.GameDriver.get;
import static com.synorel.DroidMill.GameDriver.set;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.synorel.framework.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Games played through the real GameScreen, with touches given to the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameTest {

    /**
     * A back press right after start is what brings the tests to the home screen.
     */
    static GameDriver home() {
        GameDriver game = new GameDriver();
        game.back();
        return game;
    }

    /**
     * Returns the lowest empty point, so the board must have at least one.
     */
    static int emptyPoint(GameLevel level) {
        int point = 0;
        while (level.boardPositions[point] != GameLevel.NONE)
            point++;
        return point;
    }

    /** After the toss: the computer's first piece if it starts, then a human piece and its answer. */
    static void placeOne(GameDriver game) {
        GameLevel level = game.gameScreen().gameLevel;
        // This frame lets the computer place its first piece if it won the toss.
        game.frame();
        assertTrue(level.humanTurn);
        int point = emptyPoint(level);
        int zombies = level.zombiesPlaced;
        game.tapPoint(point);
        game.frame();
        assertEquals(GameLevel.HUMAN, level.boardPositions[point]);
        assertEquals(1, level.humansPlaced);
        // The computer answers within the tap's frames, so its count rises by one and the turn is
        // the human's again.
        assertEquals(zombies + 1, level.zombiesPlaced);
        assertTrue(level.humanTurn);
    }

    /** The human takes the seventh zombie in the frame in which the clock passes 3 s. */
    static void winNow(GameDriver game) throws Exception {
        GameScreen screen = game.gameScreen();
        set(screen, "gameTime", 2.99f);
        screen.secondsLastNum = 2;
        GameLevel level = screen.gameLevel;
        // Humans are on points 0 to 2 and the only zombie is on point 10; with six zombies already
        // dead, taking it is the seventh.
        level.boardPositions = board("HHH.......Z.............");
        level.humansPlaced = level.zombiesPlaced = 9;
        level.zombiesDeadCount = 6;
        level.humanTurn = true;
        level.millFormed = true;
        Settings.multiCheck = false;
        // updateTouch is called with point 10's coordinates directly, so the removal skips the
        // touch buffer.
        level.updateTouch(level.poscoords[10][0], level.poscoords[10][1]);
        game.frame();
        assertTrue(level.gameOver);
        assertTrue(level.humansWon);
    }

    @Test
    public void level3StartsFromItsGraveWithATossThenPiecesArePlacedInTurn() throws Exception {
        GameDriver game = home();
        int[] turnSounds = {0};
        // A Sound that counts its plays replaces the turn sound.
        Assets.bgwhoseturn = new Sound() {
            public void play(float volume) { turnSounds[0]++; }
            public void dispose() { }
        };
        game.tap(120, 520);
        // 2.8 s falls inside the grave's 3 s animation, so home is still current; 0.4 s more
        // passes it.
        game.waitSeconds(2.8);
        assertEquals("HomeScreen", game.screenName());
        game.waitSeconds(0.4);
        assertEquals("GameScreen", game.screenName());
        assertTrue(game.gameScreen().gameLevel instanceof Level3);
        assertTrue(Settings.toss);
        assertFalse(Assets.bgbackground.isPlaying());
        game.waitSeconds(5.1);
        assertFalse(Settings.toss);
        // The end of the toss plays the turn sound exactly once.
        assertEquals(1, turnSounds[0]);

        placeOne(game);
        game.waitSeconds(1.1);
        assertTrue(game.gameScreen().secondsLastNum >= 1);
    }

    @Test
    public void level7PlaysTheSameWithTwelvePieces() {
        GameDriver game = home();
        Settings.multiCheck = false; // the last game ended with a removal owed
        game.startLevel(7);
        GameLevel level = game.gameScreen().gameLevel;
        assertTrue(level instanceof Level7);
        assertEquals(12, level.TOTAL_HUMANS);
        // Starting the level sets multiCheck back to true.
        assertTrue(Settings.multiCheck);
        placeOne(game);
    }

    @Test
    public void resetAsksFirstCancelResumesTheClockAndConfirmStartsANewGame() throws Exception {
        GameDriver game = home();
        game.startLevel(3);
        GameScreen screen = game.gameScreen();
        placeOne(game);

        // (140, 42) is reset; while its question is open, the game clock stays frozen.
        game.tap(140, 42);
        float time = (float) get(screen, "gameTime");
        game.waitSeconds(1);
        assertTrue((boolean) get(screen, "reset"));
        // A delta of 0 requires the clock not to have moved at all.
        assertEquals(time, (float) get(screen, "gameTime"), 0);

        // (375, 590) cancels the question and leaves the pieces as they were.
        game.tap(375, 590);
        game.waitSeconds(1);
        assertFalse((boolean) get(screen, "reset"));
        assertTrue((float) get(screen, "gameTime") > time);
        assertEquals(1, screen.gameLevel.humansPlaced);

        Settings.multiCheck = false; // a removal is owed
        game.tap(140, 42);
        // (114, 590) confirms, giving a new GameScreen with no pieces and a new toss.
        game.tap(114, 590);
        assertNotSame(screen, game.gameScreen());
        assertEquals(0, game.gameScreen().gameLevel.humansPlaced);
        assertTrue(Settings.toss);
        assertTrue(Settings.multiCheck);
    }

    @Test
    public void leavingKeepsTheGameAndTheContinuePopupRestoresItOrStartsANewOne() throws Exception {
        GameDriver game = home();
        game.startLevel(3);
        placeOne(game);
        game.waitSeconds(1.5);
        GameScreen left = game.gameScreen();
        int[] board = left.gameLevel.boardPositions.clone();
        int seconds = left.secondsLastNum;

        // Going back keeps the game and enables continue.
        game.back();
        assertEquals("HomeScreen", game.screenName());
        assertTrue(Settings.continueEnabled);
        game.grave(3);
        assertEquals("HomeScreen", game.screenName());
        // (371, 415) is the popup's continue choice; the board, counts, turn and clock come back
        // as they were left.
        game.tap(371, 415);
        GameLevel level = game.gameScreen().gameLevel;
        assertArrayEquals(board, level.boardPositions);
        assertEquals(1, level.humansPlaced);
        assertTrue(level.humanTurn);
        assertEquals(seconds, game.gameScreen().secondsLastNum);

        // (340, 42) goes home without ending the game.
        game.tap(340, 42);
        assertEquals("HomeScreen", game.screenName());
        assertTrue(Settings.continueEnabled);
        game.grave(3);
        // (112, 415) picks a new game instead of continuing.
        game.tap(112, 415);
        assertEquals(0, game.gameScreen().gameLevel.humansPlaced);
        assertTrue(Settings.toss);
    }

    @Test
    public void aWinRecordsItsTimeOnlyWhenItBeatsTheBestAndPlaysTheWinMusic() throws Exception {
        GameDriver game = home();
        game.startLevel(3);
        winNow(game);
        GameScreen screen = game.gameScreen();
        // The four clock digits in seconds: 01:05 gives (0*10+1)*60 + 0*10 + 5 = 65, which must
        // match level 3's best, stored at index 2.
        int shown = (screen.minuteFirstNum * 10 + screen.minuteSecondNum) * 60
                + screen.secondsFirstNum * 10 + screen.secondsLastNum;
        assertEquals(shown, Settings.highScore[2]);
        assertTrue((boolean) get(screen, "bestTimePopUp"));
        assertTrue(Assets.bgwin.isPlaying());
        // A game that is won can't be continued.
        assertFalse(Settings.continueEnabled);

        game.back();
        assertEquals("HomeScreen", game.screenName());
        assertFalse(Assets.bgwin.isPlaying());

        // A best of 1 s can't be beaten, and with sound off the win music stays silent.
        Settings.highScore[2] = 1;
        Settings.soundEnabled = false;
        game.startLevel(3);
        winNow(game);
        assertEquals(1, Settings.highScore[2]);
        assertFalse((boolean) get(game.gameScreen(), "bestTimePopUp"));
        assertFalse(Assets.bgwin.isPlaying());

        GameScreen over = game.gameScreen();
        // Once a game is over, (140, 42) starts a new one at once, without asking.
        game.tap(140, 42);
        assertNotSame(over, game.gameScreen());
        assertTrue(Settings.toss);
    }

    @Test
    public void theClockCarriesAndReaching5959LosesTheGame() throws Exception {
        GameDriver game = home();
        game.startLevel(3);
        GameScreen screen = game.gameScreen();
        // With the clock at 09:5x and gameTime at 9.99 s, one frame passes 10 s and the carry goes
        // all the way up to 10:00.
        screen.minuteSecondNum = 9;
        screen.secondsFirstNum = 5;
        set(screen, "gameTime", 9.99f);
        game.frame();
        assertEquals(1, screen.minuteFirstNum);
        assertEquals(0, screen.minuteSecondNum);
        assertEquals(0, screen.secondsFirstNum);
        assertEquals(0, screen.secondsLastNum);

        screen.minuteFirstNum = 5;
        screen.minuteSecondNum = 9;
        screen.secondsFirstNum = 5;
        set(screen, "gameTime", 9.5f);
        // 0.6 s takes gameTime past 10 s from 59:5x, which brings the clock to its end and loses
        // the game.
        game.waitSeconds(0.6);
        assertTrue(screen.gameLevel.gameOver);
        assertFalse(screen.gameLevel.humansWon);
        assertTrue(Assets.bglost.isPlaying());

        // Leaving a lost game stops its music and leaves nothing to continue.
        game.tap(340, 42);
        assertEquals("HomeScreen", game.screenName());
        assertFalse(Assets.bglost.isPlaying());
        assertFalse(Settings.continueEnabled);
    }
}
