// Stand-in for the ad SDK's rewarded ad: a full-screen ad loaded through its own load callback (RewardedAdLoadCallback).
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class RewardedAd extends AppOpenAd {
    public RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(context, adUnitId, request, callback, new RewardedAd(adUnitId));
    }
}
