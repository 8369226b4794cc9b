/*
 * Plays and unloads one sound, by its id, in the shared SoundPool that AndroidAudio created.
 */
package com.synorel.framework.impl;

import android.media.SoundPool;

import com.synorel.framework.Sound;

public class AndroidSound implements Sound {
    int soundId;
    SoundPool soundPool;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    @Override
    public void play(float volume) {
        // Plays at the same volume on left and right, with priority 0, no loop and normal rate.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void dispose() {
        soundPool.unload(soundId);
    }
}
