/*
 * Handles the Cancel touch. It makes the launcher overlay visible, plays the back sound when
 * soundEnabled is on (the default is true), and then disposes the menu in mode 1 or only hides it
 * in any other mode.
 */
package app.minotor;

import app.screen.LoadingScreen;
import app.tournament.BaseScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;


public final class CancelListener extends ClickListener {
    public final LoadingScreen game;
    public final int mode;
    public final BaseScreen menu;

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        ((AndroidLauncher) this.game.packageProvider).setOverlayVisible(true);
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/backButton.wav", Sound.class).play();
        }

        if (this.mode == 1) {
            this.menu.dispose();
        } else {
            this.menu.hide();
        }

        // Returning false means this listener gets no touchUp for this touch.
        return false;
    }

    public CancelListener(LoadingScreen game, int mode, BaseScreen menu) {
        this.game = game;
        this.mode = mode;
        this.menu = menu;
    }
}
