/*
 * Handles the close button of RewardsDialog: on touch down it plays the back sound when sound is
 * enabled (default on), hides the dialog and detaches the shared icon image from every item table
 * in the list it was given.
 */
package app.minotor;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import app.screen.LoadingScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;


public final class BackClickListener extends ClickListener {
    public final RewardsDialog dialog;
    public final LoadingScreen game;
    public final ArrayList itemTables;
    public final Image icon;

    public BackClickListener(RewardsDialog rewardsDialog, LoadingScreen game, ArrayList itemTables, Image icon) {
        this.dialog = rewardsDialog;
        this.game = game;
        this.itemTables = itemTables;
        this.icon = icon;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (game.host.getPrefBoolean("soundEnabled", true)) {
            (game.assets.get("audio/backButton.wav", Sound.class)).play();
        }

        dialog.hide();

        // The raw list is cast element by element, so any entry that is not a Table throws
        // ClassCastException here.
        for (Table itemTable : (ArrayList<Table>) itemTables) {
            itemTable.removeActor(icon);
        }

        return false;
    }
}
