/*
 * Checks the coin reward behind the plus button. The Get Rewards dialog offers one buyButton, and
 * tapping it shows a progress dialog and an ad. A couple of seconds later 5 coins are saved and
 * shown padded to seven digits. The second test empties the launcher's ad fields by hand. It
 * checks that the reward uses whichever ad is loaded and that showing with none loaded starts a
 * load.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import app.screen.ShowRewardedAdRunnable;
import app.screen.ShowInterstitialAdRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

/** Job 3: the + beside a coin counter offers a video ad whose reward adds 5 coins on the current screen. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @Test
    public void plusOnMenuAndTeamSelectShowsAnAdThatAddsFiveCoins() {
        GameDriver d = GameDriver.toMenu();
        d.tap("addButton");
        assertNotNull(d.find("Get Rewards"));
        assertEquals(1, d.describeAll().stream().filter(l -> l.equals("ImageButton: buyButton")).count());
        // The interstitial held now must be replaced after it is used, so a fresh one is ready for
        // next time.
        Object ad = d.launcher.interstitialAd;
        d.tap("buyButton");
        ProgressDialog progress = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // No coins are added at the tap itself; the reward arrives while frames run.
        assertEquals(0, d.launcher.getPrefInt("numberOfCoins"));
        d.run(2);
        assertEquals(5, d.launcher.getPrefInt("numberOfCoins"));
        assertNotNull(d.find("0000005"));
        // The progress dialog is dismissed once the reward has come in.
        assertFalse(progress.isShowing());
        assertNotSame(ad, d.launcher.interstitialAd);

        d.tap("closeButton");
        d.tap("friendlyButton");
        // The same plus button works on TeamSelectScreen and adds to the saved total: 5 + 5 = 10.
        assertTrue(d.runUntil("TeamSelectScreen", 3));
        d.tap("addButton");
        d.tap("buyButton");
        d.run(2.5);
        assertEquals(10, d.launcher.getPrefInt("numberOfCoins"));
        assertNotNull(d.find("0000010"));
    }

    @Test
    public void rewardComesFromWhicheverAdIsLoadedAndAnEmptySlotStartsALoad() {
        GameDriver d = GameDriver.toMenu();
        d.launcher.setPrefInt("numberOfCoins", 95);
        // Only the other ad loaded: the button shows that one, and 95 + 5 shows padded as 0000100.
        d.launcher.interstitialAd = null;
        // The rewarded ad currently held, which must be replaced once it has served the reward.
        Object other = d.launcher.rewardedAd;
        d.tap("addButton");
        d.tap("buyButton");
        d.run(2.5);
        assertEquals(100, d.launcher.getPrefInt("numberOfCoins"));
        assertNotNull(d.find("0000100"));
        assertNotSame(other, d.launcher.rewardedAd);
        assertNotNull(d.launcher.rewardedAd);

        // With no ad loaded, each show starts a load instead.
        d.launcher.interstitialAd = null;
        d.launcher.rewardedAd = null;
        new ShowInterstitialAdRunnable(d.launcher).run();
        new ShowRewardedAdRunnable(d.launcher).run();
        // Showing with no ad loaded does not load at once: the interstitial field is still null
        // right after both calls.
        assertNull(d.launcher.interstitialAd);
        d.run(0.1);
        // A tenth of a second of frames fills both fields.
        assertNotNull(d.launcher.interstitialAd);
        assertNotNull(d.launcher.rewardedAd);
        // With no ad shown, no reward is given, and coins stay at 100.
        assertEquals(100, d.launcher.getPrefInt("numberOfCoins"));
    }
}
