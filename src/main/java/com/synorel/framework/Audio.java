/*
 * Creates Music and Sound objects, each from a file name.
 */
package com.synorel.framework;

public interface Audio {
    public Music newMusic(String filename);

    public Sound newSound(String filename);
}
