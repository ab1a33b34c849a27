// Stand-in for the engine's sound effect: plays nothing audible, but counts its plays.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
    /** Times the sound was played; the last play's id. */
    public int plays;

    public Sound(FileHandle file) {
    }

    /** Plays the sound once and returns the play's id. */
    public long play() {
        // libGDX returns an instance id, or -1 on failure.
        return ++plays;
    }


    public void dispose() {
    }
}
