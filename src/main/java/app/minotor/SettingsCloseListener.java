/*
 * Closes a SettingsDialog from its close button. It plays the back-button sound when the
 * soundEnabled preference is on (default true), hides the dialog, then removes the shared
 * highlight image from each table in the list given at construction.
 */
package app.minotor;

import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import app.screen.LoadingScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsCloseListener extends InputListener {
    public final SettingsDialog dialog;
    public final LoadingScreen game;
    /**
     * This is a raw list, and each element is cast to Table in touchDown, so it must hold only
     * tables.
     */
    public final ArrayList tables;
    public final Image highlight;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled", true))
            game.assets.get("audio/backButton.wav", Sound.class).play();
        dialog.hide();
        Iterator iterator = tables.iterator();

        while(iterator.hasNext()) {
            Table table = (Table)iterator.next();
            // removeActor returns false for a table that does not hold the highlight, so the loop
            // can try every table.
            table.removeActor(highlight);
        }
        // Returning false leaves the touch unhandled, so no touchUp or drag follows for this
        // listener.
        return false;
    }

    public SettingsCloseListener(SettingsDialog dialog, LoadingScreen game, ArrayList tables, Image highlight) {
        this.dialog = dialog;
        this.game = game;
        this.tables = tables;
        this.highlight = highlight;
    }
}
