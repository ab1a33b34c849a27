package app.minotor;

import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Closes the cup menu window and passes the background to each cup actor.
 */
public final class CloseWindowListener extends d2.g_2 {
    public final MinoTorWindow window;
    public final LoadingScreen game;
    public final ArrayList cupActors;
    public final f2.d_2 background;

    @Override
    public final boolean i(d2.f event, float x, float y, int pointer, int button) {
        // When the preference has never been set, the sound still plays.
        if (((AndroidLauncher) this.game.host).getPrefBoolean("soundEnabled", true)) {
            this.game.assets.i("audio/backButton.wav", g1.b_2.class).d();
        }

        // The window is closed before the background is handed to the actors.
        this.window.y0();
        Iterator iterator = this.cupActors.iterator();

        while (iterator.hasNext()) {
            com.badlogic.gdx.scenes.scene2d.ui.c_2 actor = (com.badlogic.gdx.scenes.scene2d.ui.c_2) iterator.next();
            actor.t0(this.background);
        }

        return false;
    }

    public CloseWindowListener(MinoTorWindow window, LoadingScreen game, ArrayList cupActors, f2.d_2 background) {
        this.window = window;
        this.game = game;
        this.cupActors = cupActors;
        this.background = background;
    }
}
