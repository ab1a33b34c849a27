/*
 * Starts a new cup on touch. It plays the next sound when sound is enabled and fades from the
 * current screen to a new CupSelectScreen.
 */
package app.minotor;

import app.screen.LoadingScreen;

import app.tournament.CupSelectScreen;
import app.tournament.FadeTransitionScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;


public final class NewCupListener extends ClickListener {
    public final LoadingScreen game;
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // A fresh CupSelectScreen is built on every touch, and game.screen is read at that moment
        // as the screen to fade from.
        this.game.setScreen(new FadeTransitionScreen(this.game.screen, new CupSelectScreen(this.game)));
        return false;
    }

    public NewCupListener(LoadingScreen game) {
        this.game = game;
    }
}
