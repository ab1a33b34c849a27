package app.tournament;

import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Plays the back sound if "soundEnabled" is true or unset, then leaves for CupSelectScreen.
 */
public final class BackButtonListener extends InputListener {
    public final LoadingScreen game;

    public BackButtonListener(LoadingScreen loadingScreen) {
        this.game = loadingScreen;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        LoadingScreen loadingScreen = this.game;
        if (((AndroidLauncher) loadingScreen.host).getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/backButton.wav", Sound.class).play();
        }
        LoadingScreen loadingScreen2 = this.game;
        // Switches screens through a ScreenTransition. This listener stores no team choice before
        // leaving.
        loadingScreen2.setScreen(new ScreenTransition(loadingScreen2.app, new CupSelectScreen(loadingScreen2)));
        return true;
    }
}
