/*
 * Once the mobile ads SDK reports initialization complete, the launcher's rewarded, interstitial
 * and app-open ads are requested, and then the banner view loads a plain request. The
 * initialization status is never inspected, so loading proceeds whatever the adapters reported.
 */
package app.screen;

import com.belmerio.headsoccerball.AndroidLauncher;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final AndroidLauncher launcher;

    public AdsInitListener(AndroidLauncher context) {
        this.launcher = context;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        {
            this.launcher.loadRewardedAd();
            this.launcher.loadInterstitialAd();
            AndroidLauncher.loadAppOpenAd(this.launcher);

            // Banner 요청
            AdView banner = this.launcher.bannerView;
            // A default builder adds no extras, unlike the builder produced by the query info
            // class.
            AdRequest request = new AdRequest(new AdRequest.Builder());
            banner.load(request);
        }
    }
}
