/*
 * Drawing surface that loads Imagemaps in one of three pixel formats. It clears, draws pixels,
 * lines, rectangles, text, whole imagemaps and regions of imagemaps, and reports its width and
 * height.
 */
package com.synorel.framework;

public interface Graphics {
    public static enum ImagemapFormat {ARGB8888, ARGB4444, RGB565}

    public Imagemap newImagemap(String filename, ImagemapFormat format);

    public void clear(int color);

    public void drawPixel(int x, int y, int color);

    public void drawLine(int x, int y, int x2, int y2, int color);

    public void drawRect(int x, int y, int width, int height, int color);

    public void drawImagemap(Imagemap imagemap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);
    public void drawImagemap(Imagemap imagemap, double x, int y);

    public void drawText(String str, int x, int y, int color, int letterHeight);

    public int getWidth();

    public int getHeight();
}
