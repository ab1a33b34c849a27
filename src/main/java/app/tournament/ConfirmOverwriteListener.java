/*
 * Accept handler for the overwrite confirmation. It plays the next-button sound when the sound
 * preference allows it. It then calls the screen's handleEvent with the host and opens the
 * selected cup through the save dialog.
 */
package app.tournament;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class ConfirmOverwriteListener extends InputListener {
    public final CupTeamSelectScreen screen;

    public final LoadingScreen game;

    public ConfirmOverwriteListener(CupTeamSelectScreen screen, LoadingScreen loadingScreen) {
        this.screen = screen;
        this.game = loadingScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // This call runs before the cup is opened, so anything it sets on the screen is in place
        // when openSelectedCup reads it.
        this.screen.handleEvent(this.game.host);
        this.screen.saveDialog.openSelectedCup(this.game);
        return false;
    }
}
