/*
 * Handler for the main menu's friendly button: it plays the click sound if enabled, stores
 * playMode 0 (the cups button in MainMenuScreen stores 1) and an empty cup choice, and switches to
 * team selection.
 */
package app.tournament;

import com.belmerio.headsoccerball.AndroidLauncher;
import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class FriendlyListener extends ClickListener {

    public final  LoadingScreen game;

    public FriendlyListener(LoadingScreen game) {
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        if(game.host.getPrefBoolean("soundEnabled", true))
            game.assets.get("audio/nextButton.wav", Sound.class).play();

        ((AndroidLauncher)game.host).setPrefInt("playMode", 0);
        ((AndroidLauncher)game.host).setPrefString("cupSelected","");
        // Stores playMode 0 and an empty cupSelected before switching, then moves to
        // TeamSelectScreen through a FadeTransitionScreen from the current screen.
        game.setScreen(new FadeTransitionScreen(game.screen, new TeamSelectScreen(game)));
        // Returns true, so the touch-down counts as handled.
        return true;
    }
}
