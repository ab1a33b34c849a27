/*
 * Closes the cups window on touch. It plays the back sound when sound is enabled, hides the
 * window, and then takes the shared background image off each table in cupActors.
 */
package app.minotor;

import app.screen.LoadingScreen;

import java.util.ArrayList;
import java.util.Iterator;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Table;


public final class CloseWindowListener extends ClickListener {
    public final MinoTorWindow window;
    public final LoadingScreen game;
    public final ArrayList cupActors;
    public final Image background;

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/backButton.wav", Sound.class).play();
        }

        this.window.hide();
        Iterator iterator = this.cupActors.iterator();

        // Each element must be a Table or the cast throws. Removing the image from a table that
        // does not hold it changes nothing.
        while (iterator.hasNext()) {
            Table actor = (Table) iterator.next();
            actor.removeActor(this.background);
        }

        return false;
    }

    public CloseWindowListener(MinoTorWindow window, LoadingScreen game, ArrayList cupActors, Image background) {
        this.window = window;
        this.game = game;
        this.cupActors = cupActors;
        this.background = background;
    }
}
