/*
 * Starts the game from scratch with GameDriver and checks the splash screen. By the time it shows,
 * every static field of Assets holds a value. The splash stays up at 9.5 seconds and has given way
 * to home by 10.5, and a back press skips it at once.
 */
package com.synorel.DroidMill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartTest {

    @Test
    public void startLoadsEveryAssetAndShowsTheSplashThenHomeAfterTenSeconds() throws Exception {
        GameDriver game = new GameDriver();
        assertEquals("SplashScreen", game.screenName());
        // Each static Assets field is read by reflection, and its name is the failure message if
        // it is null.
        for (Field field : Assets.class.getDeclaredFields())
            if (Modifier.isStatic(field.getModifiers()))
                assertNotNull(field.getName(), field.get(null));

        // The two waits bracket the ten-second mark.
        game.waitSeconds(9.5);
        assertEquals("SplashScreen", game.screenName());
        game.waitSeconds(1);
        assertEquals("HomeScreen", game.screenName());
    }

    @Test
    public void backDuringTheSplashGoesHomeAtOnce() {
        GameDriver game = new GameDriver();
        game.back();
        assertEquals("HomeScreen", game.screenName());
    }
}
