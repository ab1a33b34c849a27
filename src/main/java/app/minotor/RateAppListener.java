package app.minotor;

import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;

import q7.z_2;

/**
 * Builds the store page address for a given cup id and passes it to z_2.q.b.
 */
public final class RateAppListener extends d2.g_2 {
    public final LoadingScreen game;
    public final String cupId;

    @Override
    public final boolean i(d2.f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) this.game.host).getPrefBoolean("soundEnabled", true)) {
            this.game.assets.i("audio/nextButton.wav", g1.b_2.class).d();
        }

        // The store id is the fixed package prefix followed directly by cupId, with no separator
        // added.
        z_2.q.b(androidx.activity.e_2.b("https://play.google.com/store/apps/details?id=com.example.").append(this.cupId)
                .toString());

        return false;
    }

    public RateAppListener(LoadingScreen game, String cupId) {
        this.game = game;
        this.cupId = cupId;
    }
}
