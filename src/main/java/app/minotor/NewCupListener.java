package app.minotor;

import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;

import app.tournament.CupSelectScreen;
import app.tournament.FadeTransitionScreen;

/**
 * Opens cup selection through a fade transition.
 */
public final class NewCupListener extends d2.g_2 {
    public final LoadingScreen game;
    @Override
    public final boolean i(d2.f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) this.game.host).getPrefBoolean("soundEnabled", true)) {
            this.game.assets.i("audio/nextButton.wav", g1.b_2.class).d();
        }
        // The new screen is wrapped, so the fade runs before cup selection shows.
        this.game.setScreen(new FadeTransitionScreen(this.game.game, new CupSelectScreen(this.game)));
        return false;
    }

    public NewCupListener(LoadingScreen game) {
        this.game = game;
    }
}
