/*
 * Opens the load menu on touch. It hides the launcher overlay, plays the next sound when sound is
 * enabled, and shows the menu.
 */
package app.minotor;

import app.screen.LoadingScreen;
import app.tournament.BaseScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;


public final class LoadCupListener extends ClickListener {
    public final LoadingScreen game;
    public final BaseScreen menu;

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        ((AndroidLauncher) this.game.packageProvider).setOverlayVisible(false);
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }

        // CancelListener makes the overlay visible again when this menu is left through Cancel.
        this.menu.show();

        return false;
    }

    public LoadCupListener(LoadingScreen game, BaseScreen menu) {
        this.game = game;
        this.menu = menu;
    }
}
