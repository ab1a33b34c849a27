/*
 * Closes a dialog on a MatchScreen. On touch-down it plays the back-button sound if soundEnabled
 * (default true) allows, hides the given dialog, and takes the screen's blackOverlay off the given
 * table.
 */
package app.tournament;

import com.belmerio.headsoccerball.AndroidLauncher;
import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class BackListener extends ClickListener {

    public final MatchScreen screen;
    public final LoadingScreen game;
    public final Dialog dialog;
    public final Table table;

    public BackListener(MatchScreen screen, LoadingScreen game, Dialog dialog, Table table) {
        this.screen = screen;
        this.game = game;
        this.dialog = dialog;
        this.table = table;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled",true))
            game.assets.get("audio/backButton.wav", Sound.class).play();
        dialog.hide();
        table.removeActor(screen.blackOverlay);
        // Returns false, so the touch is not reported as handled, unlike the other listeners in
        // this package, which return true.
        return false;
    }
}
