/*
 * Contract a screen uses to reach input, files, graphics, audio and the database, to switch the
 * current Screen, open a URL and close.
 */
package com.synorel.framework;

import android.content.Context;

public interface Game {

    Screen getStartScreen();

    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Context getContext();

    public void setonMainScreen(boolean x);

    public DatabaseIO getDbAdpater();

    public void goToLink(String url);

    public void onBackPressed();

    public void close();


}
