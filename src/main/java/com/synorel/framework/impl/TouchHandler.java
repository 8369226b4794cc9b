package com.synorel.framework.impl;

import android.view.View;

import com.synorel.framework.Input;

import java.util.List;

/**
 * Touch listener for an Android View that reports per-pointer down state and coordinates, and
 * returns collected touch events.
 */
public interface TouchHandler extends View.OnTouchListener {

    public boolean isTouchDown(int pointer);

    public int getTouchX(int pointer);

    public int getTouchY(int pointer);

    public List<Input.TouchEvent> getTouchEvents();
}
