/*
 * Plays the menus through GameDriver on a 480 by 800 Robolectric screen. Each test taps at screen
 * coordinates, presses back and reads screen fields by name through get(). Settings is static, so
 * the tests check it after taps and across GameDriver.restart(). The last two tests call
 * AndroidDbAdapter and Settings.load directly.
 */
package com.synorel.DroidMill;

import static com.synorel.DroidMill.GameDriver.get;
import static com.synorel.DroidMill.GameTest.home;
import static com.synorel.DroidMill.GameTest.placeOne;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.synorel.framework.impl.AndroidDbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The menus as a player reaches them, and the settings that outlive the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MenuTest {

    @Test
    public void theHomeSoundButtonStopsAndStartsTheMusic() {
        GameDriver game = home();
        assertTrue(Assets.bgbackground.isPlaying());
        // The tap at (50, 50) on the home screen toggles soundEnabled, and the music follows it.
        game.tap(50, 50);
        assertFalse(Settings.soundEnabled);
        assertFalse(Assets.bgbackground.isPlaying());
        game.tap(50, 50);
        assertTrue(Assets.bgbackground.isPlaying());
    }

    @Test
    public void theMenuMusicStartsAgainWhenThePlayerComesBackToTheGame() {
        GameDriver game = home();
        // The first pass checks the home screen. The tap at the end of that pass opens help, and
        // the second pass checks there.
        for (int screen = 0; screen < 2; screen++) {
            game.controller.pause();
            assertFalse(Assets.bgbackground.isPlaying());
            game.controller.resume();
            // One frame runs after resume, and the music is expected to be back by then.
            game.frame();
            assertTrue(Assets.bgbackground.isPlaying());
            game.tap(237, 712);
        }
    }

    @Test
    public void theExitPopupClosesTheGameOrItselfAndASecondBackCloses() throws Exception {
        GameDriver game = home();
        // The tap at (43, 390) opens the exit popup, and (375, 590) closes it again. The tap at
        // (114, 590) closes the game.
        game.tap(43, 390);
        assertTrue((boolean) get(game.main.getCurrentScreen(), "exitPopUp"));
        game.tap(375, 590);
        assertFalse((boolean) get(game.main.getCurrentScreen(), "exitPopUp"));
        game.tap(43, 390);
        game.tap(114, 590);
        assertTrue(game.closed());

        game = home();
        game.waitSeconds(0.6);
        game.back();
        assertTrue((boolean) get(game.main.getCurrentScreen(), "exitPopUp"));
        game.waitSeconds(0.6);
        // A back press while the popup is open closes the game.
        game.back();
        assertTrue(game.closed());
    }

    @Test
    public void helpShowsItsPagesAndBackGoesToTheMainPageThenHome() throws Exception {
        GameDriver game = home();
        game.tap(237, 712);
        assertEquals("HelpScreen", game.screenName());
        // These are the four page buttons of help, in page order, and each one sets selected to
        // its page number.
        int[][] buttons = {{150, 230}, {150, 348}, {150, 472}, {150, 592}};
        for (int page = 1; page <= 4; page++) {
            game.tap(buttons[page - 1][0], buttons[page - 1][1]);
            assertEquals(page, get(game.main.getCurrentScreen(), "selected"));
        }
        // The on-screen button first returns from a page to the main page (selected 0), then from
        // there to home.
        game.tap(240, 717);
        assertEquals(0, get(game.main.getCurrentScreen(), "selected"));
        game.tap(240, 717);
        assertEquals("HomeScreen", game.screenName());

        game.tap(237, 712);
        game.tap(150, 230);
        // The back key from a page goes straight home, not to the main page.
        game.back();
        assertEquals("HomeScreen", game.screenName());
    }

    @Test
    public void moreTogglesSoundAndLeadsToAboutAndTheBestTimes() {
        GameDriver game = home();
        game.tap(433, 406);
        assertEquals("MoreScreen", game.screenName());
        // On the More screen, (445, 173) is the sound toggle and (429, 363) opens About. A tap
        // anywhere at (240, 400) returns from About.
        game.tap(445, 173);
        assertFalse(Settings.soundEnabled);
        assertFalse(Assets.bgbackground.isPlaying());
        game.tap(429, 363);
        assertEquals("AboutScreen", game.screenName());
        game.tap(240, 400);
        assertEquals("MoreScreen", game.screenName());
        game.tap(429, 363);
        game.back();
        assertEquals("MoreScreen", game.screenName());
        game.waitSeconds(0.6);
        game.back();
        assertEquals("HomeScreen", game.screenName());

        game.tap(433, 406);
        // The tap at (413, 719) leaves More for home.
        game.tap(413, 719);
        assertEquals("HomeScreen", game.screenName());
    }

    @Test
    public void theBestTimesShowTheirDigitsAndGoHomeByTheirButtonTheTopAndTheBackKey()
            throws Exception {
        GameDriver game = home();
        Settings.highScore[2] = 5 * 60;
        // The index 6 entry holds level 7's best time of 1507 seconds, drawn as the digits 2, 5,
        // 0, 7. The index 2 entry is drawn earlier and so never shows in the fields.
        Settings.highScore[6] = 25 * 60 + 7;
        // The ways home are the button at (425, 755), the top at (240, 70), and null for the back
        // key.
        int[][] ways = {{425, 755}, {240, 70}, null};
        for (int[] way : ways) {
            game.tap(433, 406);
            // The More screen draws the same digits before the tap at (270, 400) opens the best
            // times.
            assertArrayEquals(new int[] {2, 5, 0, 7}, lastTimeDrawn(game));
            game.tap(270, 400);
            assertEquals("HighScore", game.screenName());
            assertArrayEquals(new int[] {2, 5, 0, 7}, lastTimeDrawn(game));
            if (way == null)
                game.back();
            else
                game.tap(way[0], way[1]);
            assertEquals("HomeScreen", game.screenName());
        }
    }

    /** The digits of the last best time the current screen drew, the level 7 one. */
    static int[] lastTimeDrawn(GameDriver game) throws Exception {
        Object screen = game.main.getCurrentScreen();
        return new int[] {(int) get(screen, "hourNum"), (int) get(screen, "minNum"),
                (int) get(screen, "secondsNum1"), (int) get(screen, "secondsNum2")};
    }

    @Test
    public void soundBestTimesAndAGameToContinueSurviveARestart() {
        GameDriver game = home();
        game.tap(50, 50);
        Settings.highScore[6] = 75;
        game.startLevel(3);
        placeOne(game);
        // The board after one placement is copied so that it can be compared after the restart.
        int[] board = game.gameScreen().gameLevel.boardPositions.clone();
        game.back();
        game.waitSeconds(0.6);
        game.back();
        game.waitSeconds(0.6);
        game.back();
        assertTrue(game.closed());

        // restart() starts the app again, so sound, best times and the game in progress can come
        // only from what was saved.
        game.restart();
        assertFalse(Settings.soundEnabled);
        assertEquals(75, Settings.highScore[6]);
        game.back();
        game.grave(3);
        // After level 3 is reopened, the tap at (371, 415) continues the saved game rather than
        // starting a new one.
        game.tap(371, 415);
        assertArrayEquals(board, game.gameScreen().gameLevel.boardPositions);
        assertEquals(1, game.gameScreen().gameLevel.humansPlaced);
    }

    @Test
    public void aSaveThatFailsPartWayWritesNothingAndSaysSo() {
        AndroidDbAdapter db = new AndroidDbAdapter(RuntimeEnvironment.getApplication());
        db.openDb();
        // A null argument makes insertData throw part way through. The empty first cursor
        // afterwards shows that nothing was written.
        assertThrows(NullPointerException.class,
                () -> db.insertData(new int[] {1}, null, null, null, null));
        assertEquals(0, db.getData()[0].getCount());
        db.closeCursors();
        db.closeDb();
    }

    @Test
    public void aDatabaseWithNoRowsLeavesTheSettingsAsTheyAre() {
        // A fresh database has no rows, so load leaves levelOpened at 3 and keeps the sound and
        // best-time defaults that freshSettings set.
        GameDriver.freshSettings();
        Settings.levelOpened = 3;
        Settings.load(new AndroidDbAdapter(RuntimeEnvironment.getApplication()));
        assertEquals(3, Settings.levelOpened);
        assertTrue(Settings.soundEnabled);
        assertArrayEquals(new int[7], Settings.highScore);
    }
}
