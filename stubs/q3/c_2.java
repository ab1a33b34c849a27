// Stand-in for the ad SDK's interstitial ad: a full-screen ad loaded through its own load callback (q3.d_2).
package q3;

import android.content.Context;

import adsdk.RequestSpec;
import fullscreen.FullScreenAd;

public class c_2 extends FullScreenAd {
    public c_2(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, RequestSpec request, d_2 callback) {
        deliver(context, adUnitId, request, callback, new c_2(adUnitId));
    }
}
