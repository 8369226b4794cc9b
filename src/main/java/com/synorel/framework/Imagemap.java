/*
 * Loaded image that reports its size and pixel format; dispose releases it.
 */
package com.synorel.framework;

public interface Imagemap {
    public int getWidth();

    public int getHeight();

    public Graphics.ImagemapFormat getFormat();

    public void dispose();

}
