/*
 * Builds the game's music and sounds from files in the app's assets. Each music file gets its own
 * player, while every sound is loaded into one shared pool, and the activity's volume keys are
 * tied to the music stream. A file that can't be opened throws a RuntimeException naming it.
 */
package com.synorel.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.synorel.framework.Audio;
import com.synorel.framework.Music;
import com.synorel.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // Up to 20 sounds can play at once from this one pool, which every AndroidSound shares.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Music newMusic(String filename) {
        try {
            // The descriptor stays open here; AndroidMusic closes it once its player has the data
            // source.
            return new AndroidMusic(assets.openFd(filename));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'", e);
        }
    }

    @Override
    public Sound newSound(String filename) {
        // try-with-resources closes the descriptor after load returns, and also when opening or
        // loading fails.
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            // 1 is load's priority argument; the returned id is what AndroidSound plays and
            // unloads.
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
        }
    }
}
