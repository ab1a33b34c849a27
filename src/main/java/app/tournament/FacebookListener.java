package app.tournament;

import com.belmerio.headsoccerball.AndroidLauncher;
import app.screen.LoadingScreen;
import audio.SoundEffect;
import platform.GameHolder;

public final class FacebookListener extends d2.g_2 {

    public final LoadingScreen game;

    public FacebookListener(LoadingScreen game) {
        this.game = game;
    }

    @Override
    public boolean i(d2.f event, float x, float y, int pointer, int button) {
        if(((AndroidLauncher) game.host).getBoolean("soundEnabled", true))
            game.assets.get("audio/nextButton.wav", SoundEffect.class).play();

        // Opens a fixed address through GameHolder.net. Unlike RateListener, it does not depend on
        // the package name.
        GameHolder.net.openUri("https://social.example/game-page/");
        return true;
    }
}
