/*
 * Opens the settings window from a MatchScreen: after the optional click sound it builds a
 * SettingsDialog with the screen's menuTable and blackOverlay, puts the overlay on menuTable, and
 * shows the dialog on the screen's stage.
 */
package app.tournament;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.minotor.SettingsDialog;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SettingsListener extends ClickListener {

    public final MatchScreen screen;

    public SettingsListener(MatchScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        if (screen.game.host.getPrefBoolean("soundEnabled", true))
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();

        // Only the pause-menu table goes to the dialog here; the main menu's settings button
        // passes mainTable and cupsTable.
        ArrayList groups = new ArrayList<>();
        groups.add(screen.menuTable);
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = screen.game.mediumFont;
        style.background = new TextureRegionDrawable(screen.game.atlas.findRegion("settingsTable"));

        Dialog settingsWindow = new SettingsDialog(groups,
                screen.blackOverlay,
                style);
        // The overlay is added after the dialog is built but before show, the same order the main
        // menu's settings button uses.
        screen.menuTable.addActor(screen.blackOverlay);
        settingsWindow.show(screen.stage);

        return true;
    }
}
