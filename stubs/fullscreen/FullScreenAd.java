// Stand-in for the ad SDK's full-screen ad: the app-open ad (also called j3.a_2) and the base of the rewarded (r3.a_2)
// and interstitial (q3.c_2) ads. Loads call back on the main looper; a show reports the reward to a given listener
// and, posted later on the main looper, the dismissal to the content callback set then. Ads never grant purchases.
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import adsdk.AdFailure;
import adsdk.LoadFailure;
import adsdk.RequestSpec;
import adsdk.RewardListener;
import adsdk.ScreenContentCallback;
import reward.RewardInfo;

public class FullScreenAd {
    public final RewardInfo reward = new RewardInfo(1, "reward");
    public ScreenContentCallback callback;
    public boolean shown;

    public FullScreenAd(String adUnitId) {
    }

    public static void load(Context context, String adUnitId, RequestSpec request, FullScreenLoadCallback callback) {
        deliver(context, adUnitId, request, callback, new FullScreenAd(adUnitId));
    }

    /** Hands the loaded ad, or the reason there is none, to the callback on the main looper. */
    protected static <T> void deliver(Context context, String adUnitId, RequestSpec request,
                                      final FullScreenLoadCallback<T> callback, final T ad) {
        Objects.requireNonNull(context, "Context cannot be null.");
        Objects.requireNonNull(request, "AdRequest cannot be null.");
        Objects.requireNonNull(callback, "LoadCallback cannot be null.");
        final boolean valid = adUnitId != null && !adUnitId.isEmpty();
        main().post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(new LoadFailure(1, "Invalid ad unit ID."));
                }
            }
        });
    }

    public void setFullScreenContentCallback(ScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /** Shows the ad once: the reward goes to the listener now, the dismissal to the callback later. */
    public void show(Activity activity, RewardListener rewardListener) {
        Objects.requireNonNull(activity, "Activity cannot be null.");
        if (shown) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdFailure(1, "The ad has already been shown."));
                    }
                }
            });
            return;
        }
        shown = true;
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(reward);
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
