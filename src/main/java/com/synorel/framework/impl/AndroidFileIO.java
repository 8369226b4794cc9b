/*
 * Opens streams for the game: read-only ones on assets packed with the app, and read or write ones
 * on files in the app's private files folder. Each caller owns the stream it gets and must close
 * it.
 */
package com.synorel.framework.impl;

import android.content.Context;

import com.synorel.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets are read from the package; files are the app's own, in its files folder.
 */
public class AndroidFileIO implements FileIO {
    Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readAsset(String filename) throws IOException {
        return context.getAssets().open(filename);
    }

    @Override
    public InputStream readFile(String filename) throws IOException {
        // A file never written throws FileNotFoundException, which is an IOException the caller
        // must handle.
        return new FileInputStream(new File(context.getFilesDir(), filename));
    }

    @Override
    public OutputStream writeFile(String filename) throws IOException {
        // FileOutputStream creates the file if absent and otherwise replaces its contents.
        return new FileOutputStream(new File(context.getFilesDir(), filename));
    }
}
