/*
 * Reacts to a press on a reward button. It plays the button sound when sound is enabled, then
 * shows an interstitial ad if the launcher has one loaded, or else a rewarded ad if one is loaded,
 * and otherwise does nothing more. The ad is posted with runOnUiThread because libGDX input
 * listeners run on the render thread, not the Android UI thread.
 */
package app.minotor;

import com.belmerio.headsoccerball.AndroidLauncher;


import app.screen.LoadingScreen;
import app.screen.ShowRewardedAdRunnable;
import app.screen.ShowInterstitialAdRunnable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.audio.Sound;


public final class ShowAdClickListener extends ClickListener {
    public final LoadingScreen game;

    public ShowAdClickListener(LoadingScreen game) {
        this.game = game;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (game.host.getPrefBoolean("soundEnabled", true)) {
            (game.assets.get("audio/nextButton.wav", Sound.class)).play();
        }

        // game.packageProvider must be the AndroidLauncher, since the ad fields are read directly
        // from it.
        AndroidLauncher launcher = (AndroidLauncher) game.packageProvider;

        boolean adLoaded;
        if (launcher.interstitialAd != null) {
            adLoaded = true;
        } else {
            adLoaded = false;
        }

        if (adLoaded) {
            try {
                launcher.runOnUiThread(new ShowInterstitialAdRunnable(launcher));
            } catch (Exception e) {
                // failures while showing the ad are ignored
            }
        } else {
            if (launcher.rewardedAd != null) {
                adLoaded = true;
            } else {
                adLoaded = false;
            }

            if (adLoaded) {
                try {
                    launcher.runOnUiThread(new ShowRewardedAdRunnable(launcher));
                } catch (Exception e) {
                    // failures while showing the ad are ignored
                }
            }
        }

        // Returning false leaves the touch unhandled, so no touchUp is tracked for this press.
        return false;
    }
}
