// Stand-in for the engine's music track: plays nothing audible, but remembers whether it plays.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.Gdx;

/**
 * libGDX's Music is an interface, made by Gdx.audio.newMusic, that also has looping, volume and
 * position.
 */
public class Music {
    private boolean playing;
    /** Times play() started the track. */
    public int plays;

    public Music(FileHandle file) {
        if (Gdx.audio != null) Gdx.audio.musics.add(this);
    }

    public void play() {
        if (!playing) plays++;
        playing = true;
    }


    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void dispose() {
        playing = false;
        if (Gdx.audio != null) Gdx.audio.musics.remove(this);
    }
}
