package com.synorel.DroidMill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Runs the game as a player would, from the steps in the system property "steps" (see the
 * README): wait S, tap X Y, back, shot NAME, restart, away. "@FILE" reads the steps from FILE, a
 * line each, waiting for more lines until one says "end". Prints the current screen after each
 * step, whether the background music plays, and in a game the board (. empty, H human, Z zombie),
 * whose turn it is and the counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class Play {
    @Test
    public void play() throws Exception {
        GameDriver game = new GameDriver();
        System.out.println("start: " + game.screenName());
        for (Iterator<String> steps = steps(System.getProperty("steps", "")); steps.hasNext(); ) {
            String step = steps.next().trim();
            String[] w = step.split("\\s+");
            switch (w[0]) {
                case "wait": game.waitSeconds(Double.parseDouble(w[1])); break;
                case "tap": game.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                case "back": game.back(); break;
                case "shot": game.shot(w[1]); break;
                case "restart": game.restart(); break;
                case "away": game.controller.pause(); game.controller.resume(); game.frame(); break;
                case "": continue;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println(step + ": " + game.screenName() + board(game)
                    + (!game.closed() && Assets.bgbackground.isPlaying() ? " (music)" : ""));
        }
        game.stop();
    }

    static String board(GameDriver game) {
        if (game.closed() || !(game.main.getCurrentScreen() instanceof GameScreen))
            return "";
        GameLevel level = game.gameScreen().gameLevel;
        StringBuilder board = new StringBuilder();
        for (int position : level.boardPositions)
            board.append(".HZ".charAt(position));
        return " " + board + (level.humanTurn ? " human" : " zombie") + " turn, placed "
                + level.humansPlaced + "/" + level.zombiesPlaced + ", dead "
                + level.humansDeadCount + "/" + level.zombiesDeadCount
                + (level.gameOver ? (level.gameDraw ? ", draw" : level.humansWon ? ", won" : ", lost") : "");
    }

    static Iterator<String> steps(String steps) throws Exception {
        if (!steps.startsWith("@"))
            return Arrays.asList(steps.split(";")).iterator();
        BufferedReader in = new BufferedReader(new FileReader(steps.substring(1)));
        return new Iterator<String>() {
            String line;

            public boolean hasNext() {
                try {
                    while ((line = in.readLine()) == null)
                        Thread.sleep(200);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return !line.trim().equals("end");
            }

            public String next() {
                return line;
            }
        };
    }
}
