package app.screen;

import android.util.Log;

import com.belmerio.headsoccerball.AndroidLauncher;

import adsdk.LoadFailure;
import fullscreen.FullScreenAd;
import fullscreen.FullScreenLoadCallback;

/**
 * Despite its name, this stores the result in launcher.appOpenAd.
 */
public final class InterstitialLoadCallback extends FullScreenLoadCallback {
    public final AndroidLauncher launcher;

    public InterstitialLoadCallback(AndroidLauncher launcher) {
        this.launcher = launcher;}

    @Override
    public final void onAdFailedToLoad(LoadFailure error) {
        Log.i("ContentValues", error.message);
        // On failure the slot is cleared so no stale ad can be shown.
        this.launcher.appOpenAd = null;}

    @Override
    public final void onAdLoaded(Object obj) {
        FullScreenAd ad = (FullScreenAd) obj;
        this.launcher.appOpenAd = ad;
        Log.i("ContentValues", "onAdLoaded");}
}
