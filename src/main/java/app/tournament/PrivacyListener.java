package app.tournament;

import com.belmerio.headsoccerball.AndroidLauncher;
import app.screen.LoadingScreen;
import audio.SoundEffect;
import platform.GameHolder;

public final class PrivacyListener extends d2.g_2 {

    public final LoadingScreen game;

    public PrivacyListener(LoadingScreen game) {
        this.game = game;
    }

    @Override
    public boolean i(d2.f event, float x, float y, int pointer, int button) {

        if(((AndroidLauncher) game.host).getBoolean("soundEnabled", true))
            game.assets.get("audio/nextButton.wav", SoundEffect.class).play();


        // Opens a fixed address through GameHolder.net after the click sound.
        GameHolder.net.openUri("https://developer.example/privacy-policy");
        return true;
    }
}
