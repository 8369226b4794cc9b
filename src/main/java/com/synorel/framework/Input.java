package com.synorel.framework;

import java.util.List;

/**
 * Touch and key input, buffered between frames. Each get call returns the events since the last
 * call of the same kind.
 */
public interface Input {
    public static class KeyEvent {
        public int keyCode;
    }

    /**
     * type is 0 for a touch down and 1 for a touch up; x and y are in the game's 480x800 frame.
     */
    public static class TouchEvent {
        public int type;
        public int x, y;
    }

    public boolean isKeyPressed(int keyCode);

    public List<KeyEvent> getKeyEvents();

    public List<TouchEvent> getTouchEvents();
}
