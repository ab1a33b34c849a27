/*
 * Starts the app at the menu through GameDriver, then reads and replaces the launcher's ad fields
 * directly. Swapping in a HeldAd, or marking an ad as shown, steers each show path. A shown ad is
 * replaced by a new load, one that cannot show is dropped without a load, and an empty field
 * starts a load.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import app.screen.AppOpenAdLoadCallback;
import app.screen.ShowRewardedAdRunnable;
import app.screen.ShowInterstitialAdRunnable;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: consent, the ad SDK's start and loads, the banner per screen, and shown ads replaced. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** An app-open ad that stays on screen until the test dismisses it. */
    static final class HeldAd extends AppOpenAd {
        HeldAd() {
            super("held");
        }

        /**
         * Setting shown without dismissing leaves the launcher waiting until the test calls the
         * callback.
         */
        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            shown = true;
        }
    }

    @Test
    public void consentThenAdsLoadBannerFollowsScreensAndAShownAdIsReplaced() {
        GameDriver d = GameDriver.toMenu();
        AndroidLauncher l = d.launcher;
        assertTrue("consent recorded", l.consentInformation.canRequestAds());
        assertTrue(l.mobileAdsInitialized.get());
        assertNotNull(l.rewardedAd);
        assertNotNull(l.interstitialAd);
        assertNotNull(l.appOpenAd);
        assertTrue(l.bannerView.loaded);
        assertEquals(View.VISIBLE, l.bannerView.getVisibility());

        // Taps through the menus to start a new American cup as Brazil; from here on the banner
        // stays hidden.
        for (String tap : new String[] {"cupsButton", "New Cup", "American_CupLogo", "START", "BrazilFlag", "START"})
            d.tap(tap);
        assertEquals(View.GONE, l.bannerView.getVisibility());
        d.tap("Select");
        assertTrue(d.runUntil("AmericanCupBracket", 3));
        d.tap("NEXT");
        assertTrue(d.runUntil("AmericanCupBracket", 3));
        assertEquals(View.GONE, l.bannerView.getVisibility());

        // Replacing the loaded app-open ad lets the test hold the match start while the ad is up.
        HeldAd held = new HeldAd();
        l.appOpenAd = held;
        d.tap("PLAY");
        d.run(2);
        assertTrue(held.shown);
        // PLAY shows the app-open ad first, and the bracket screen stays current until the ad is
        // dismissed.
        assertEquals("waits for the ad", "AmericanCupBracket", d.screenName());

        // callback is the one the launcher set when showing the ad; dismissing through it starts
        // the match, loads a fresh app-open ad and brings the banner back.
        held.callback.onAdDismissedFullScreenContent();
        assertTrue(d.runUntil("MatchScreen", 3));
        assertNotNull(l.appOpenAd);
        assertNotSame(held, l.appOpenAd);
        assertEquals(View.VISIBLE, l.bannerView.getVisibility());
    }

    @Test
    public void shownFailedAndMissingAds() {
        GameDriver d = GameDriver.toMenu();
        AndroidLauncher l = d.launcher;

        // An app-open ad that cannot show (already shown) is dropped, with no new load.
        AppOpenAd used = l.appOpenAd;
        used.shown = true;
        // adCompleted is set even when the ad cannot show, so a caller waiting on it is not stuck.
        l.showAdWithDelay(0);
        d.run(0.2);
        assertTrue(l.adCompleted);
        assertNull(l.appOpenAd);
        assertFalse(l.isAppOpenAdReady());
        // With none held, the call is done at once and a load starts.
        l.adCompleted = false;
        l.showAdWithDelay(0);
        assertTrue(l.adCompleted);
        d.run(0.1);
        assertNotNull(l.appOpenAd);
        // A failed load clears the slot.
        new AppOpenAdLoadCallback(l).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        assertNull(l.appOpenAd);

        // The rewarded ad shows after two seconds, reports its reward, is dropped and replaced.
        Object rewarded = l.rewardedAd;
        l.runOnUiThread(new ShowRewardedAdRunnable(l));
        // After 1.5 the rewarded ad is not yet up; one more takes the run past its two-second
        // delay.
        d.run(1.5);
        assertFalse(((AppOpenAd) rewarded).shown);
        d.run(1);
        assertTrue(((AppOpenAd) rewarded).shown);
        assertNotNull(l.rewardedAd);
        assertNotSame(rewarded, l.rewardedAd);
        // The interstitial the same way; one that cannot show is dropped without a new load.
        Object interstitial = l.interstitialAd;
        l.runOnUiThread(new ShowInterstitialAdRunnable(l));
        d.run(2.5);
        assertNotSame(interstitial, l.interstitialAd);
        // Marking the new interstitial as shown makes the next show attempt drop it.
        l.interstitialAd.shown = true;
        l.runOnUiThread(new ShowInterstitialAdRunnable(l));
        d.run(2.5);
        assertNull(l.interstitialAd);
        // With none loaded, a load starts.
        l.runOnUiThread(new ShowInterstitialAdRunnable(l));
        d.run(0.1);
        assertNotNull(l.interstitialAd);
    }
}
