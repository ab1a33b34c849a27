/*
 * Closes a ShopWindow when its control is touched. It plays the back-button sound if the
 * soundEnabled preference is on (default true), hides the dialog, then removes the shared
 * highlight image from every table in the list fixed at construction.
 */
package app.minotor;

import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogCloseListener extends InputListener {
    public final ShopWindow dialog;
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
            // Table.removeActor just returns false when the highlight is not a child of that
            // table, so every table can be tried without checking first.
            table.removeActor(highlight);
        }
        // Returning false leaves the touch unhandled, so this listener gets no touchUp or drag for
        // it.
        return false;
    }

    public DialogCloseListener(ShopWindow dialog, LoadingScreen game, ArrayList tables, Image highlight) {
        this.dialog = dialog;
        this.game = game;
        this.tables = tables;
        this.highlight = highlight;
    }
}
