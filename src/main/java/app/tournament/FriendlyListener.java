package app.tournament;

import com.belmerio.headsoccerball.AndroidLauncher;
import app.screen.LoadingScreen;
import audio.SoundEffect;

public final class FriendlyListener extends d2.g_2 {

    public final  LoadingScreen game;

    public FriendlyListener(LoadingScreen game) {
        this.game = game;
    }

    @Override
    public boolean i(d2.f event, float x, float y, int pointer, int button) {

        if(((AndroidLauncher) game.host).getBoolean("soundEnabled", true))
            game.assets.get("audio/nextButton.wav", SoundEffect.class).play();

        ((AndroidLauncher)game.host).putInteger("playMode", 0);
        ((AndroidLauncher)game.host).putString("cupSelected","");
        // Stores playMode 0 and an empty cupSelected before switching, then moves to
        // TeamSelectScreen through a ScreenTransition from the current screen.
        game.setScreen(new ScreenTransition(game.screen, new TeamSelectScreen(game)));
        return true;
    }
}
