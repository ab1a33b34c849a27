/*
 * Handler for the main menu's rate button: after the optional click sound it opens the store
 * details page for this app through Gdx.net.
 */
package app.tournament;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class RateListener extends ClickListener {

    public final LoadingScreen game;

    public RateListener(LoadingScreen game) {
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        if (game.host.getPrefBoolean("soundEnabled", true))
            game.assets.get("audio/nextButton.wav", Sound.class).play();

        // The id comes from getPackageName at runtime, so the link follows the package the app is
        // installed under.
        Gdx.net.openURI("https://play.google.com/store/apps/details?id="+game.packageProvider.getPackageName());
        return true;
    }
}
