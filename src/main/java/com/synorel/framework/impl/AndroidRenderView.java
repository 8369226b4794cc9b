package com.synorel.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

/**
 * Runs one frame each time it is drawn: the current screen's update and present with the seconds
 * since the last frame, then the frame buffer scaled to the view, then it asks for the next frame.
 */
public class AndroidRenderView extends View {
    AndroidGame game;
    Bitmap frameBuffer;
    Rect dstRect = new Rect();
    long startTime = -1;

    public AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
    }

    /**
     * The next frame's time is counted from now, so time spent paused is not passed on.
     */
    public void resume() {
        startTime = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float deltaTime = startTime < 0 ? 0 : (now - startTime) / 1000.0f;
        startTime = now;

        game.getCurrentScreen().update(deltaTime);
        game.getCurrentScreen().present(deltaTime);

        dstRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(frameBuffer, null, dstRect, null);
        invalidate();
    }
}
