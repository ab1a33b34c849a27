package app.tournament;

import com.belmerio.headsoccerball.AndroidLauncher;
import app.screen.LoadingScreen;
import app.screen.ShowRewardedAdRunnable;
import app.screen.ShowInterstitialAdRunnable;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ModeListener extends ClickListener {

    public final int mode;
    public final LoadingScreen game;
    public final MatchScreen screen;

    public ModeListener(MatchScreen screen, int mode, LoadingScreen game) {
        this.screen = screen;
        this.mode = mode;
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only modes 0 and 1 are handled; any other mode does nothing and returns false.
        if (mode == 0) {
            if (game.host.getPrefBoolean("soundEnabled", true))
                game.assets.get("audio/nextButton.wav", Sound.class).play();

            // The result is fixed at 0 to 3 before saving, overriding whatever score the match
            // had.
            screen.matchSettings.score1 = 0;
            screen.matchSettings.score2 = 3;
            MatchScreen.saveMatchResults(screen, false);

            // With an interstitial ready, it is shown after 2000 ms and replay is set instead
            // of opening the next cup screen here. Otherwise the next cup screen opens at once.
            if (((AndroidLauncher) game.packageProvider).isAppOpenAdReady()) {
                ((AndroidLauncher) game.packageProvider).showAdWithDelay( 2000);
                screen.replay = true;
            } else screen.openNextCupScreen();

        } else if (mode == 1) {
            AndroidLauncher provider = (AndroidLauncher) game.packageProvider;
            boolean isRewardedLoaded = provider.rewardedAd != null;
            // Ads are started on the Android UI thread. Any exception while posting is swallowed,
            // so the click still completes.
            if (isRewardedLoaded) {
                try {
                    provider.runOnUiThread(new ShowRewardedAdRunnable(provider));
                } catch (Exception e) {
                    // failures to show the ad are ignored
                }

            } else {
                boolean isInterstitialLoaded = provider.interstitialAd != null;
                if (isInterstitialLoaded) {
                    try {
                        provider.runOnUiThread(new ShowInterstitialAdRunnable(provider));
                    } catch (Exception e) {
                        // failures to show the ad are ignored
                    }

                }
            }
            if (game.host.getPrefBoolean("soundEnabled", true))
                game.assets.get("audio/nextButton.wav", Sound.class).play();

            // rewardMode goes back to 0 whether or not an ad was shown; RewardListener sets it to
            // 1.
            screen.rewardMode = 0;
        }
        return false;
    }
}
