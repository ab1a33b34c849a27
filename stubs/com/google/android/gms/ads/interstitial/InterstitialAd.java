// Stand-in for the ad SDK's interstitial ad: a full-screen ad loaded through its own load callback (InterstitialAdLoadCallback).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class InterstitialAd extends AppOpenAd {
    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(context, adUnitId, request, callback, new InterstitialAd(adUnitId));
    }
}
