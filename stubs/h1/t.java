// Stand-in for the engine's Android audio: keeps the music tracks so that they pause and resume with the activity.
package h1;

import android.content.Context;

import java.util.ArrayList;

import com.badlogic.gdx.audio.Music;

public class t {
    public final ArrayList<Music> musics = new ArrayList<>();
    private final ArrayList<Music> pausedByActivity = new ArrayList<>();

    public t(Context context, d_2 config) {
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
