package com.synorel.DroidMill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the game as a player would, from the steps in the system property "steps" (see the
 * README): wait S, tap X Y, back, shot NAME, restart. Prints the current screen after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class Play {
    @Test
    public void play() throws Exception {
        GameDriver game = new GameDriver();
        System.out.println("start: " + game.screenName());
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] w = step.trim().split("\\s+");
            switch (w[0]) {
                case "wait": game.waitSeconds(Double.parseDouble(w[1])); break;
                case "tap": game.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                case "back": game.back(); break;
                case "shot": game.shot(w[1]); break;
                case "restart": game.restart(); break;
                case "": continue;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println(step.trim() + ": " + game.screenName());
        }
        game.stop();
    }
}
