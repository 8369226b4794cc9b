/*
 * The activity runs the game loop. onCreate builds one frame buffer, which AndroidGraphics draws
 * into and the render view scales to the screen. It then creates the file, audio, input and
 * database helpers and takes its first screen from the subclass's getStartScreen. Lifecycle calls
 * go on to the current screen, and setScreen swaps screens so that one screen is current at a
 * time.
 */
package com.synorel.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.synorel.framework.Audio;
import com.synorel.framework.DatabaseIO;
import com.synorel.framework.FileIO;
import com.synorel.framework.Game;
import com.synorel.framework.Graphics;
import com.synorel.framework.Input;
import com.synorel.framework.Screen;

/**
 * The activity behind every game: a full-screen 480x800 frame buffer drawn by a render view, and
 * the Android implementations of the framework.
 */
public abstract class AndroidGame extends Activity implements Game {
    /**
     * Screens draw in these fixed game coordinates, and AndroidInput scales touches to them.
     */
    static final int FRAME_WIDTH = 480;
    static final int FRAME_HEIGHT = 800;

    AndroidRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    DatabaseIO dbAdapter;
    Screen screen;
    boolean onMainScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // RGB_565 has no alpha channel, so the frame buffer is always opaque.
        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Config.RGB_565);
        renderView = new AndroidRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        // Input is built on the render view, so its touch and key listeners sit on the view that
        // takes focus.
        input = new AndroidInput(renderView, FRAME_WIDTH, FRAME_HEIGHT);
        dbAdapter = new AndroidDbAdapter(this);
        // getStartScreen runs after every helper exists, so a start screen may use them in its
        // constructor.
        screen = getStartScreen();
        setContentView(renderView);
        renderView.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The render view's clock is reset after the screen resumes, so the first frame after a
        // pause gets a delta of 0.
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        screen.pause();
        // The screen is disposed only when the activity is finishing, not on a pause such as going
        // to the background.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // The old screen is paused and disposed before the new one is resumed and given one update
        // with a delta of 0. During that update getCurrentScreen still returns the old screen,
        // because the field is set last.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setonMainScreen(boolean x) {
        onMainScreen = x;
    }

    @Override
    public DatabaseIO getDbAdpater() {
        return dbAdapter;
    }

    @Override
    public void goToLink(String url) {
        // Opens the URL in whichever app handles ACTION_VIEW; if no app can, startActivity throws.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void close() {
        // finish leads to onPause with isFinishing true, which disposes the current screen.
        finish();
    }
}
