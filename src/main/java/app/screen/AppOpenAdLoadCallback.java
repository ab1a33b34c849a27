/*
 * Receives the outcome of loading an app-open ad. Success stores the ad on the launcher, and
 * failure logs the error message and clears that field.
 */
package app.screen;

import android.util.Log;

import com.belmerio.headsoccerball.AndroidLauncher;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.AdLoadCallback;

/**
 * Despite its name, this stores the result in launcher.appOpenAd.
 */
public final class AppOpenAdLoadCallback extends AdLoadCallback {
    public final AndroidLauncher launcher;

    public AppOpenAdLoadCallback(AndroidLauncher launcher) {
        this.launcher = launcher;}

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.i("ContentValues", error.message);
        // On failure the slot is cleared so no stale ad can be shown.
        this.launcher.appOpenAd = null;}

    @Override
    public final void onAdLoaded(Object obj) {
        // The callback receives the ad as Object, so this cast throws if the callback is ever used
        // for a load of another ad type.
        AppOpenAd ad = (AppOpenAd) obj;
        this.launcher.appOpenAd = ad;
        Log.i("ContentValues", "onAdLoaded");}
}
