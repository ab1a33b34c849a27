// Stand-in for the engine's Android audio: keeps the music tracks so that they pause and resume with the activity.
package com.badlogic.gdx.backends.android;

import android.content.Context;

import java.util.ArrayList;

import com.badlogic.gdx.audio.Music;

public class AndroidAudio {
    public final ArrayList<Music> musics = new ArrayList<>();
    private final ArrayList<Music> pausedByActivity = new ArrayList<>();

    /**
     * Ignores both arguments, whereas libGDX makes its SoundPool and AudioManager from them.
     */
    public AndroidAudio(Context context, AndroidApplicationConfiguration config) {
    }

    public void pause() {
        for (Music music : musics) {
            if (music.isPlaying()) {
                music.pause();
                pausedByActivity.add(music);
            }
        }
    }

    public void resume() {
        for (Music music : pausedByActivity) music.play();
        pausedByActivity.clear();
    }
}
