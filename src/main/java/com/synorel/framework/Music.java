/*
 * Playable track with play, pause, stop, looping, volume, state queries and disposal.
 */
package com.synorel.framework;

public interface Music {

    void play();

    void stop();

    void pause();

    void setLooping(boolean looping);

    void setVolume(float volume);

    boolean isPlaying();

    boolean isStopped();

    boolean isLooping();

    void dispose();
}
