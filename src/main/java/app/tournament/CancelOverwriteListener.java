/*
 * Back-out handler for the overwrite confirmation dialog. On touch it plays the back sound if the
 * sound preference allows it. It then hides the dialog and removes the save dialog's black
 * background actor, leaving the team selection screen as it was.
 */
package app.tournament;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;

public final class CancelOverwriteListener extends InputListener {
    public final CupTeamSelectScreen screen;

    public final Dialog dialog;
    public final LoadingScreen game;

    public CancelOverwriteListener(CupTeamSelectScreen screen, LoadingScreen loadingScreen, Dialog dialog) {
        this.screen = screen;
        this.game = loadingScreen;
        this.dialog = dialog;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The "soundEnabled" preference defaults to true, so the sound plays when the preference
        // was never saved.
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/backButton.wav", Sound.class).play();
        }
        this.dialog.hide();
        // The backdrop belongs to the save dialog, not to the hidden dialog, so it must be removed
        // separately.
        this.screen.saveDialog.removeActor(this.screen.saveDialog.blackBackground);
        // Returning false means this listener gets no touchUp or drag events for this press.
        return false;
    }
}
