/*
 * Saves the music checkbox's state to the musicEnabled preference, then starts or stops the menu
 * track. It decides which by reading back the value it has just written.
 */
package app.minotor;

import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.audio.Music;

public final class MusicToggleListener implements EventListener {
    public final LoadingScreen game;
    public final CheckBox musicBox;

    @Override
    public boolean handle(Event event) {
        ((AndroidLauncher)game.host).setPrefBoolean("musicEnabled", musicBox.isChecked());
        // handle fires for every event that reaches the box, not only changes, so each call copies
        // whatever isChecked reports at that moment.
        if(((AndroidLauncher)game.host).getPrefBoolean("musicEnabled", true))
            game.assets.get("audio/Game-Menu.mp3", Music.class).play();
        else
            game.assets.get("audio/Game-Menu.mp3", Music.class).stop();
        return false;
    }

    public MusicToggleListener(LoadingScreen game, CheckBox musicBox) {
        this.game = game;
        this.musicBox = musicBox;
    }
}
