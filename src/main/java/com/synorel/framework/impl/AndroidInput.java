/*
 * Collects key presses from the render view and hands touches to an AndroidTouchHandler. A key
 * going down is buffered as one event until getKeyEvents swaps in a new list, while a 128-entry
 * table tracks which keys are held now.
 */
package com.synorel.framework.impl;

import android.view.View;

import com.synorel.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches through the touch handler; keys from the focused view, which consumes them so that the
 * back key reaches the screens instead of closing the activity.
 */
public class AndroidInput implements Input, View.OnKeyListener {
    TouchHandler touchHandler;
    /**
     * Indexed by Android key code, so codes of 128 or more are not tracked.
     */
    boolean[] pressedKeys = new boolean[128];
    List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

    public AndroidInput(View view, int frameWidth, int frameHeight) {
        touchHandler = new AndroidTouchHandler(view, frameWidth, frameHeight);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        // Out-of-range codes are neither tracked nor consumed, so the system handles them.
        if (keyCode < 0 || keyCode >= pressedKeys.length)
            return false;
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            // Auto-repeat sends more ACTION_DOWNs while a key is held; only the first, sent while
            // the key was up, becomes an event.
            if (!pressedKeys[keyCode]) {
                KeyEvent keyEvent = new KeyEvent();
                keyEvent.keyCode = keyCode;
                keyEventsBuffer.add(keyEvent);
            }
            pressedKeys[keyCode] = true;
        } else if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
            pressedKeys[keyCode] = false;
        }
        // Only the back key is reported as handled; volume and other keys go on to the system.
        return keyCode == android.view.KeyEvent.KEYCODE_BACK;
    }

    @Override
    public boolean isKeyPressed(int keyCode) {
        return keyCode >= 0 && keyCode < pressedKeys.length && pressedKeys[keyCode];
    }

    @Override
    public List<KeyEvent> getKeyEvents() {
        List<KeyEvent> keyEvents = keyEventsBuffer;
        // The buffer is replaced rather than cleared, so the returned list stays the caller's
        // while new events go to the new list.
        keyEventsBuffer = new ArrayList<KeyEvent>();
        return keyEvents;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        return touchHandler.getTouchEvents();
    }
}
