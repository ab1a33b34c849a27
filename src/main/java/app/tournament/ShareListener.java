/*
 * Shares the game from the main menu: after the optional click sound it builds an ACTION_SEND
 * intent carrying a subject and a plain-text message with the store link for this package, and
 * starts it from the launcher.
 */
package app.tournament;

import android.content.Context;
import android.content.Intent;

import com.belmerio.headsoccerball.AndroidLauncher;
import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ShareListener extends ClickListener {

    public final LoadingScreen game;

    public ShareListener(LoadingScreen game) {
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        if(game.host.getPrefBoolean("soundEnabled", true))
            game.assets.get("audio/nextButton.wav", Sound.class).play();

        // The launcher serves as the Context both for getPackageName and for startActivity, so
        // game.packageProvider must be an AndroidLauncher.
        Context provider = (AndroidLauncher) game.packageProvider;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Head Soccer Ball");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "Hi I would like to share the with you it's amazing, You can Download it from Here https://play.google.com/store/apps/details?id=" + provider.getPackageName());
        // The text/plain type lets apps that accept plain text receive the message.
        sendIntent.setType("text/plain");
        provider.startActivity(sendIntent);

        return true;
    }
}
