/*
 * Shows the launcher's loaded rewarded ad behind a progress dialog after a two-second delay, or
 * requests a new rewarded ad when none is loaded. The no-argument Handler ties the delayed show to
 * the calling thread's looper, so the caller must be on a looper thread. When the ad closes
 * normally, the dialog is dismissed, the field is cleared and a reload begins; when it fails to
 * show, only the dismissal and clearing happen.
 */
package app.screen;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.belmerio.headsoccerball.AndroidLauncher;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class ShowRewardedAdRunnable implements Runnable {
    public final AndroidLauncher launcher;

    public ShowRewardedAdRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;}

    @Override
    public final void run() {
        {
            if (launcher.rewardedAd != null) {
                // The indeterminate dialog is dismissed only by the full-screen callbacks set
                // below.
                final ProgressDialog progressDialog = ProgressDialog.show(launcher, "Ads", "Showing ads...", true);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Earning a reward sets the launcher's adsActive flag.
                        launcher.rewardedAd.show(launcher, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                Log.d("ContentValues", "The user earned the reward.");
                                rewardItem.getAmount();
                                rewardItem.getType();
                                launcher.adsActive = true;
                            }
                        });

                        launcher.rewardedAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        if (progressDialog != null){
                                            progressDialog.dismiss();
                                        }
                                        // Nulling the ad before reloading keeps run from showing a
                                        // consumed ad while the next one loads.
                                        launcher.rewardedAd = null;
                                        launcher.loadRewardedAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError error) {
                                        super.onAdFailedToShowFullScreenContent(error);
                                        if (progressDialog != null){
                                            progressDialog.dismiss();
                                        }
                                        // No reload follows a failed show; the next run takes the
                                        // load branch instead.
                                        launcher.rewardedAd = null;
                                    }
                                });
                    }

                };
                // The rewarded ad is shown 2000 ms after the dialog appears.
                handler.postDelayed(runnable, 2000);
            } else {
                // Nothing is shown on this call; a later run can show the ad once it has loaded.
                launcher.loadRewardedAd();
            }
        }
    }
}
