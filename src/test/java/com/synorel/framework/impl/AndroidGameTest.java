/*
 * Builds a real AndroidGame activity through Robolectric with a start screen that records its
 * lifecycle calls in the shared calls list. The tests then check touch scaling, back-key handling
 * and the order of calls in setScreen. setUp clears the list before each test.
 */
package com.synorel.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.synorel.framework.Game;
import com.synorel.framework.Input;
import com.synorel.framework.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework as the game uses it, on Robolectric's default (small) screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidGameTest {
    /**
     * The list is static so that each Recorder can append to it without a reference to the test.
     */
    static List<String> calls = new ArrayList<>();

    static class Recorder extends Screen {
        final String name;

        Recorder(Game game, String name) {
            super(game);
            this.name = name;
        }

        public void update(float deltaTime) { calls.add(name + ".update(" + deltaTime + ")"); }
        public void present(float deltaTime) { }
        public void pause() { calls.add(name + ".pause"); }
        public void resume() { calls.add(name + ".resume"); }
        public void dispose() { calls.add(name + ".dispose"); }
    }

    /**
     * Robolectric.buildActivity has to create this class itself, so it is a public static class.
     */
    public static class TestGame extends AndroidGame {
        public Screen getStartScreen() { return new Recorder(this, "start"); }
    }

    TestGame game;

    @Before
    public void setUp() {
        calls.clear();
        // setup() takes the activity through its start-up lifecycle, so the start screen is
        // already running.
        game = Robolectric.buildActivity(TestGame.class).setup().get();
    }

    @Test
    public void aTouchUpReachesTheScreenInGameCoordinates() {
        AndroidRenderView view = game.renderView;
        long now = SystemClock.uptimeMillis();
        // The touch is at half the view's width and a quarter of its height, whatever
        // Robolectric's screen size is.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                view.getWidth() / 2f, view.getHeight() / 4f, 0));

        List<Input.TouchEvent> events = game.getInput().getTouchEvents();
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).type);
        // The event arrives scaled to 240 by 200, half and a quarter of a 480 by 800 game frame.
        assertEquals(240, events.get(0).x);
        assertEquals(200, events.get(0).y);
        // getTouchEvents hands over the queued events, so a second call straight after returns
        // none.
        assertTrue(game.getInput().getTouchEvents().isEmpty());
    }

    @Test
    public void theBackKeyIsConsumedAndGoesToTheScreen() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.getInput().isKeyPressed(KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // The back press does not finish the activity, and the screen gets it as a single key
        // event instead.
        assertFalse(game.isFinishing());
        assertFalse(game.getInput().isKeyPressed(KeyEvent.KEYCODE_BACK));
        List<Input.KeyEvent> events = game.getInput().getKeyEvents();
        assertEquals(1, events.size());
        assertEquals(KeyEvent.KEYCODE_BACK, events.get(0).keyCode);
    }

    @Test
    public void setScreenPausesAndDisposesTheOldOneThenResumesAndUpdatesTheNew() {
        // The list is cleared again because the start screen's own calls from setUp would
        // otherwise come first.
        calls.clear();
        Screen next = new Recorder(game, "next");
        game.setScreen(next);
        // The old screen is paused and disposed before the new one is resumed, and then the new
        // one is updated once with a delta of 0.
        assertEquals(List.of("start.pause", "start.dispose", "next.resume", "next.update(0.0)"), calls);
        assertEquals(next, game.getCurrentScreen());
    }
}
