/*
 * Runs when the consent form closes or is skipped: any form error is logged, and if consent now
 * allows ad requests, the mobile ads SDK is initialized with a listener that then loads the ads.
 */
package app.screen;

import android.util.Log;

import com.belmerio.headsoccerball.AndroidLauncher;
import com.google.android.gms.ads.MobileAds;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;

public final class ConsentLoadListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AndroidLauncher launcher;

    public ConsentLoadListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onDismissed(FormError formError) {
        {
            if (formError != null) {
                Log.w("ContentValues", String.format("%s: %s",
                        formError.code, formError.message));
            }

            // 광고 요청이 가능하면 MobileAds를 한 번만 초기화
            if (this.launcher.consentInformation.canRequestAds() && !this.launcher.mobileAdsInitialized.getAndSet(true)) {
                MobileAds.initialize(this.launcher, new AdsInitListener(this.launcher));
            }
        }
    }
}
