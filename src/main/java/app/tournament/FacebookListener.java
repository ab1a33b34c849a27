package app.tournament;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class FacebookListener extends ClickListener {

    public final LoadingScreen game;

    public FacebookListener(LoadingScreen game) {
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if(game.host.getPrefBoolean("soundEnabled", true))
            game.assets.get("audio/nextButton.wav", Sound.class).play();

        // Opens a fixed address through Gdx.net. Unlike RateListener, it does not depend on
        // the package name.
        Gdx.net.openURI("https://social.example/game-page/");
        return true;
    }
}
