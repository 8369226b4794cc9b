package com.synorel.DroidMill;

import com.synorel.framework.Screen;
import com.synorel.framework.impl.AndroidGame;

public class Main extends AndroidGame {
    /**
     * Overrided to return the loading screen
     */
    @Override
    public Screen getStartScreen() {
        // Starts on LoadingScreen so Assets is filled before any other screen runs.
        return new LoadingScreen(this);
    }

    /**
     * The current screen's pause has run (a game in play has put its state into Settings), so the
     * settings are written now.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Settings.save(getDbAdpater());
    }
}
