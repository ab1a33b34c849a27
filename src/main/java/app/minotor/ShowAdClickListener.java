package app.minotor;

import com.belmerio.headsoccerball.AndroidLauncher;

import java.util.Objects;

import app.screen.LoadingScreen;
import app.screen.ShowInterstitialAdRunnable;
import app.screen.ShowRewardedAdRunnable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ShowAdClickListener extends ClickListener {
    public final LoadingScreen game;

    public ShowAdClickListener(LoadingScreen game) {
        this.game = game;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true)) {
            (game.assets.get("audio/nextButton.wav", com.badlogic.gdx.audio.Sound.class)).play();
        }

        // Both ad fields are read from packageProvider, which must be an AndroidLauncher.
        AndroidLauncher interstitialAd = (AndroidLauncher) game.packageProvider;

        boolean adLoaded;
        if (interstitialAd.interstitialAd != null) {
            adLoaded = true;
        } else {
            adLoaded = false;
        }

        if (adLoaded) {
            Objects.requireNonNull(interstitialAd);

            try {
                // runOnUiThread hands the show call to the Android UI thread. Any exception it
                // throws is swallowed, so the click always returns normally. ShowRewardedAdRunnable
                // shows launcher.interstitialAd, the ad just found loaded.
                interstitialAd.runOnUiThread(new ShowRewardedAdRunnable(interstitialAd));
            } catch (Exception e) {
                // failures while showing the ad are ignored
            }
        } else {
            AndroidLauncher rewardedAd = interstitialAd;

            if (rewardedAd.rewardedAd != null) {
                adLoaded = true;
            } else {
                adLoaded = false;
            }

            if (adLoaded) {
                Objects.requireNonNull(rewardedAd);

                try {
                    // ShowInterstitialAdRunnable shows launcher.rewardedAd.
                    rewardedAd.runOnUiThread(new ShowInterstitialAdRunnable(rewardedAd));
                } catch (Exception e) {
                    // failures while showing the ad are ignored
                }
            }
        }

        return false;
    }
}
