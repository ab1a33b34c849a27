// Stand-in for the ad SDK's full-screen content callback (also called z2.k_2): told when a shown ad closes or cannot show.
package adsdk;

public abstract class ScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdFailure error) {
    }
}
