/*
 * Tracks a single pointer. Every motion event updates the last position, but only down, up and
 * cancel add events to the buffer. getTouchEvents hands over the buffer and starts a new one.
 */
package com.synorel.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.synorel.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-touch handler: scales the view's coordinates to the game's frame and keeps down and up
 * events until the next getTouchEvents call.
 */
public class AndroidTouchHandler implements TouchHandler {
    boolean isTouched;
    int touchX;
    int touchY;
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    int frameWidth;
    int frameHeight;

    public AndroidTouchHandler(View view, int frameWidth, int frameHeight) {
        view.setOnTouchListener(this);
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // View pixels are scaled to the frame: on a 1080x1920 view, a touch at (540, 960) becomes
        // (240, 400).
        touchX = (int) (event.getX() * frameWidth / v.getWidth());
        touchY = (int) (event.getY() * frameHeight / v.getHeight());
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // A cancel is recorded as an up, type 1, so a screen waiting for a release still gets
            // one.
            isTouched = action == MotionEvent.ACTION_DOWN;
            TouchEvent touchEvent = new TouchEvent();
            touchEvent.type = isTouched ? 0 : 1;
            touchEvent.x = touchX;
            touchEvent.y = touchY;
            touchEventsBuffer.add(touchEvent);
        }
        // Returning true consumes every event, so the view keeps getting the rest of the gesture.
        return true;
    }

    @Override
    public boolean isTouchDown(int pointer) {
        // Only pointer 0 is tracked.
        return pointer == 0 && isTouched;
    }

    @Override
    public int getTouchX(int pointer) {
        // The pointer index is ignored; this is the last position seen, even after the finger has
        // lifted.
        return touchX;
    }

    @Override
    public int getTouchY(int pointer) {
        return touchY;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        List<TouchEvent> touchEvents = touchEventsBuffer;
        touchEventsBuffer = new ArrayList<TouchEvent>();
        return touchEvents;
    }
}
