// Stand-in for the ad SDK's full-screen ad: the app-open ad and the base of the rewarded
// and interstitial ads. Loads call back on the main looper; a show reports the reward to a given listener
// and, posted later on the main looper, the dismissal to the content callback set then. Ads never grant purchases.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public class AppOpenAd {
    public final RewardItem reward = new RewardItem(1, "reward");
    public FullScreenContentCallback callback;
    public boolean shown;

    public AppOpenAd(String adUnitId) {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        deliver(context, adUnitId, request, callback, new AppOpenAd(adUnitId));
    }

    /** Hands the loaded ad, or the reason there is none, to the callback on the main looper. */
    protected static <T> void deliver(Context context, String adUnitId, AdRequest request,
                                      final AdLoadCallback<T> callback, final T ad) {
        Objects.requireNonNull(context, "Context cannot be null.");
        Objects.requireNonNull(request, "AdRequest cannot be null.");
        Objects.requireNonNull(callback, "LoadCallback cannot be null.");
        // Any non-empty unit ID loads here with no network request, where the SDK fetches the ad
        // and can also fail for other reasons, such as no fill.
        final boolean valid = adUnitId != null && !adUnitId.isEmpty();
        main().post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID."));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /** Shows the ad once: the reward goes to the listener now, the dismissal to the callback later. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Objects.requireNonNull(activity, "Activity cannot be null.");
        if (shown) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                    }
                }
            });
            return;
        }
        shown = true;
        // A fixed reward of 1 "reward" is given at once, before the dismissal and whether or not
        // anything was watched, where the SDK reports the reward configured for the ad unit.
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
