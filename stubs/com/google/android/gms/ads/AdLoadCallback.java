// Stand-in for the ad SDK's ad load callback: told on the main looper that an ad loaded or failed to.
package com.google.android.gms.ads;


public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
