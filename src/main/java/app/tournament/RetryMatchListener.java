/*
 * Opens a "Retry Match" confirmation over a match screen. Apart from the title and the final
 * createDialog argument of 1, it follows the same steps as the quit handler: sound if enabled, add
 * the overlay to the table, then show the dialog on the stage.
 */
package app.tournament;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class RetryMatchListener extends InputListener {
    public final MatchScreen screen;

    public final Table table;

    public RetryMatchListener(MatchScreen matchScreen, Table table) {
        this.screen = matchScreen;
        this.table = table;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        LoadingScreen loadingScreen = this.screen.game;
        if (loadingScreen.host.getPrefBoolean("soundEnabled", true)) {
            this.screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // The trailing 1 is the value the quit handler passes as 0; createDialog uses it to tell
        // the two dialogs apart.
        Dialog dialog = MatchScreen.createDialog(this.screen, this.screen.game, this.table, "Retry Match", 1);
        this.table.addActor(this.screen.blackOverlay);
        dialog.show(this.screen.stage);
        // Claiming the touch keeps the touchUp for this press on this listener.
        return true;
    }
}
