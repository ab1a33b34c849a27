/*
 * Opens a "Quit Match" confirmation over a match screen. It plays the next sound when sound is on.
 * It then builds the dialog with MatchScreen.createDialog and places the screen's black overlay on
 * the given table. Last, it shows the dialog on the screen's stage.
 */
package app.tournament;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class QuitMatchListener extends InputListener {
    public final MatchScreen screen;

    public final Table table;

    public QuitMatchListener(MatchScreen matchScreen, Table table) {
        this.screen = matchScreen;
        this.table = table;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        LoadingScreen loadingScreen = this.screen.game;
        if (loadingScreen.host.getPrefBoolean("soundEnabled", true)) {
            this.screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // The final argument 0 is what sets this dialog apart from the retry one, which passes 1
        // with the same other arguments.
        Dialog dialog = MatchScreen.createDialog(this.screen, this.screen.game, this.table, "Quit Match", 0);
        this.table.addActor(this.screen.blackOverlay);
        // The overlay is added before the dialog is shown, so it sits beneath the dialog, which
        // show puts on the stage.
        dialog.show(this.screen.stage);
        // Returning true claims the touch, so this listener also receives the matching touchUp.
        return true;
    }
}
