/*
 * Wraps a decoded bitmap together with the pixel format AndroidGraphics found it to have; width
 * and height are read from the bitmap.
 */
package com.synorel.framework.impl;

import android.graphics.Bitmap;

import com.synorel.framework.Graphics.ImagemapFormat;
import com.synorel.framework.Imagemap;

public class AndroidImagemap implements Imagemap {
    Bitmap bitmap;
    ImagemapFormat format;

    public AndroidImagemap(Bitmap bitmap, ImagemapFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public ImagemapFormat getFormat() {
        return format;
    }

    @Override
    public void dispose() {
        // After recycle the bitmap's pixels are gone, and drawing it through AndroidGraphics would
        // fail.
        bitmap.recycle();
    }
}
