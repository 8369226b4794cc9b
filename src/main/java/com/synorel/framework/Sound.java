/*
 * Short effect played at a given volume and released with dispose.
 */
package com.synorel.framework;

public interface Sound {
    public void play(float volume);

    public void dispose();
}
