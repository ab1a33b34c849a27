// Stand-in for the ad SDK's ad load callback: told on the main looper that an ad loaded or failed to.
package fullscreen;

import adsdk.LoadFailure;

public abstract class FullScreenLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }
}
