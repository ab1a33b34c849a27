/*
 * Copies the vibration checkbox's checked state into the vibrationEnabled preference, the same key
 * SettingsDialog reads to set the box's starting state.
 */
package app.minotor;

import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;

public final class VibrationToggleListener implements EventListener {
    public final LoadingScreen game;
    public final CheckBox vibrationBox;

    @Override
    public boolean handle(Event event) {
        ((AndroidLauncher)game.host).setPrefBoolean("vibrationEnabled", vibrationBox.isChecked());
        // Because handle runs on each event the box gets, not only changes, the stored value
        // always follows isChecked at that moment.
        return false;
    }

    public VibrationToggleListener(LoadingScreen game, CheckBox vibrationBox) {
        this.game = game;
        this.vibrationBox = vibrationBox;
    }
}
