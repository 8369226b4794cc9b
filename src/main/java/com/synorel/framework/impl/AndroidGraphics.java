/*
 * Loads images from assets and paints colors, shapes, text and images onto the frame buffer
 * through one Canvas. Every call reuses one Paint and two Rects, so color, style and text size
 * carry over from call to call, and calls must not overlap across threads. Each loaded image
 * records the pixel format the decoder actually produced, not the one asked for.
 */
package com.synorel.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.synorel.framework.Graphics;
import com.synorel.framework.Imagemap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the game's frame buffer; the render view scales that buffer to the screen.
 */
public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Bitmap frameBuffer;
    Canvas canvas;
    Paint paint = new Paint();
    Rect srcRect = new Rect();
    Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Imagemap newImagemap(String filename, ImagemapFormat format) {
        // ARGB_8888 is the default, used for ImagemapFormat.ARGB8888 and for any other value.
        Config config = Config.ARGB_8888;
        if (format == ImagemapFormat.RGB565)
            config = Config.RGB_565;
        else if (format == ImagemapFormat.ARGB4444)
            config = Config.ARGB_4444;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;

        Bitmap bitmap;
        // try-with-resources closes the asset stream after decoding, on success or on failure.
        try (InputStream in = assets.open(filename)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load imagemap from asset '" + filename + "'", e);
        }
        // decodeStream returns null instead of throwing when it can't read the data as an image.
        if (bitmap == null)
            throw new RuntimeException("Couldn't decode imagemap from asset '" + filename + "'");

        // An image with alpha may come back in another format than the one asked for.
        if (bitmap.getConfig() == Config.RGB_565)
            format = ImagemapFormat.RGB565;
        else if (bitmap.getConfig() == Config.ARGB_4444)
            format = ImagemapFormat.ARGB4444;
        else
            format = ImagemapFormat.ARGB8888;
        // The format passed in is overwritten, so getFormat reports the decoded config; any config
        // other than RGB_565 or ARGB_4444 is reported as ARGB8888.
        return new AndroidImagemap(bitmap, format);
    }

    @Override
    public void clear(int color) {
        // drawColor fills the whole buffer and ignores the shared paint.
        canvas.drawColor(color);
    }

    @Override
    public void drawPixel(int x, int y, int color) {
        paint.setColor(color);
        canvas.drawPoint(x, y, paint);
    }

    @Override
    public void drawLine(int x, int y, int x2, int y2, int color) {
        paint.setColor(color);
        canvas.drawLine(x, y, x2, y2, paint);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        // Style is set here because the shared paint keeps it for later calls.
        paint.setStyle(Paint.Style.FILL);
        // Width and height become right and bottom edges: drawRect(10, 20, 30, 40, c) fills x from
        // 10 to 40 and y from 20 to 60.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawImagemap(Imagemap imagemap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // The destination has the source's size, so the part is copied unscaled: source (64, 0,
        // 32, 32) drawn at (100, 200) covers x 100 to 132 and y 200 to 232.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        // The cast accepts only AndroidImagemap instances; a null paint draws the pixels as they
        // are.
        canvas.drawBitmap(((AndroidImagemap) imagemap).bitmap, srcRect, dstRect, null);
    }

    @Override
    public void drawImagemap(Imagemap imagemap, double x, int y) {
        // Draws the whole image at its own size; x is a double and can fall between pixels, while
        // y stays whole.
        canvas.drawBitmap(((AndroidImagemap) imagemap).bitmap, (float) x, y, null);
    }

    /**
     * y is the text's baseline.
     */
    @Override
    public void drawText(String str, int x, int y, int color, int letterHeight) {
        paint.setColor(color);
        // Text size is in frame-buffer pixels and stays set on the shared paint for later text.
        paint.setTextSize(letterHeight);
        canvas.drawText(str, x, y, paint);
    }

    @Override
    public int getWidth() {
        // This is 480 by 800 for the buffer that AndroidGame creates.
        return frameBuffer.getWidth();
    }

    @Override
    public int getHeight() {
        return frameBuffer.getHeight();
    }
}
