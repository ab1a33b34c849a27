/*
 * On touch it plays the next sound when sound is enabled, then hands the built address to the
 * platform to open.
 */
package app.minotor;

import app.screen.LoadingScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;


/**
 * Builds the store page address for a given cup id and opens it through Gdx.net.openURI.
 */
public final class RateAppListener extends ClickListener {
    public final LoadingScreen game;
    public final String cupId;

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }

        // cupId is appended unchecked as the last part of the package id, and a null cupId becomes
        // the text null.
        Gdx.net.openURI(new StringBuilder("https://play.google.com/store/apps/details?id=com.example.").append(this.cupId)
                .toString());

        return false;
    }

    public RateAppListener(LoadingScreen game, String cupId) {
        this.game = game;
        this.cupId = cupId;
    }
}
