package com.synorel.DroidMill;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

/**
 * Does the phone's part for the game under Robolectric: starts Main, draws frames while the clock
 * runs, and delivers touches in 480x800 game coordinates and the back key.
 */
public class GameDriver {
    static final long FRAME_MS = 33;

    ActivityController<Main> controller;
    Main main;
    Bitmap frame;

    public GameDriver() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        start();
    }

    /** A new process: Settings as the class declares it, then Main as the launcher starts it. */
    void start() {
        freshSettings();
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        frame();
    }

    /** The player closes the game (if it has not closed itself) and starts it again. */
    void restart() {
        stop();
        start();
    }

    void stop() {
        if (!controller.get().isDestroyed())
            controller.pause().stop().destroy();
    }

    boolean closed() {
        return main.isFinishing();
    }

    View view() {
        return ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** One frame: the clock moves on and the game view is drawn. */
    void frame() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(FRAME_MS));
        shadowOf(Looper.getMainLooper()).idle();
        View view = view();
        if (frame == null)
            frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
    }

    void waitSeconds(double seconds) {
        // Robolectric's frame callbacks move the clock on too, so the clock says when to stop.
        long end = SystemClock.uptimeMillis() + (long) (seconds * 1000);
        while (SystemClock.uptimeMillis() < end && !closed())
            frame();
    }

    void touch(int action, int x, int y) {
        View view = view();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    void back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        if (!closed())
            frame();
    }

    String screenName() {
        return closed() ? "closed" : main.getCurrentScreen().getClass().getSimpleName();
    }

    GameScreen gameScreen() {
        return (GameScreen) main.getCurrentScreen();
    }

    /** From the home screen: a level's grave and its 3 s animation. */
    void grave(int level) {
        tap(level == 3 ? 120 : 360, 520);
        waitSeconds(3.2);
    }

    /** From the home screen: a grave, its animation, and the 5 s toss of a new game. */
    void startLevel(int level) {
        grave(level);
        waitSeconds(5.1);
    }

    void tapPoint(int point) {
        int[] xy = gameScreen().gameLevel.poscoords[point];
        tap(xy[0], xy[1]);
    }

    /** Board positions from a string of 24: . empty, H human, Z zombie. */
    static int[] board(String board) {
        int[] positions = new int[board.length()];
        for (int i = 0; i < positions.length; i++)
            positions[i] = ".HZ".indexOf(board.charAt(i));
        return positions;
    }

    static Object get(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    static void set(Object object, String name, Object value) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(object, value);
    }

    void shot(String name) throws Exception {
        File dir = new File("target/play");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Settings' statics as a freshly started process has them, read from a new copy of the class. */
    static void freshSettings() {
        try (InputStream in = Settings.class.getResourceAsStream("Settings.class")) {
            byte[] bytes = in.readAllBytes();
            Class<?> fresh = new ClassLoader(Settings.class.getClassLoader()) {
                Class<?> define() {
                    return defineClass(Settings.class.getName(), bytes, 0, bytes.length);
                }
            }.define();
            for (Field field : Settings.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()))
                    continue;
                Field freshField = fresh.getDeclaredField(field.getName());
                freshField.setAccessible(true);
                field.setAccessible(true);
                field.set(null, freshField.get(null));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
