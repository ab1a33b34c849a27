/*
 * Copies the sound checkbox's checked state into the soundEnabled preference. The close and nation
 * listeners check that preference before playing button sounds.
 */
package app.minotor;

import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;

public final class SoundToggleListener implements EventListener {
    public final LoadingScreen game;
    public final CheckBox soundBox;

    @Override
    public boolean handle(Event event) {
        ((AndroidLauncher)game.host).setPrefBoolean("soundEnabled", soundBox.isChecked());
        // handle runs for every event the box receives, so the preference is rewritten each time
        // with the current state.
        return false;
    }

    public SoundToggleListener(LoadingScreen game, CheckBox soundBox) {
        this.game = game;
        this.soundBox = soundBox;
    }
}
