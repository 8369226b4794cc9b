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
}
