/*
 * isPrepared follows the player's state: the constructor prepares the player and sets it true,
 * stop sets it false, and play sets it true again after preparing. isStopped reads this flag, not
 * the player.
 */
package com.synorel.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.synorel.framework.Music;

import java.io.IOException;

/**
 * A MediaPlayer on an asset's file descriptor. A stopped track is prepared again on play.
 */
public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer;
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            // The descriptor can be closed once the data source is set, because the player does
            // not need it kept open.
            assetDescriptor.close();
            // prepare is synchronous, so the constructor blocks until the track is ready and
            // throws if it can't be read.
            mediaPlayer.prepare();
            isPrepared = true;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    @Override
    public void play() {
        // play on a playing track changes nothing; a paused track resumes where it stopped.
        if (mediaPlayer.isPlaying())
            return;
        try {
            if (!isPrepared) {
                // A MediaPlayer can't start again after stop without a new prepare, which is why
                // stop clears isPrepared.
                mediaPlayer.prepare();
                isPrepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        isPrepared = false;
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isStopped() {
        return !isPrepared;
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    @Override
    public void dispose() {
        // After release the player is gone, so no other method may be called once dispose has run.
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        mediaPlayer.release();
    }
}
