// Stand-in for the ad SDK's rewarded ad: a full-screen ad loaded through its own load callback (r3.b_2).
package r3;

import android.content.Context;

import adsdk.RequestSpec;
import fullscreen.FullScreenAd;

public class a_2 extends FullScreenAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, RequestSpec request, b_2 callback) {
        deliver(context, adUnitId, request, callback, new a_2(adUnitId));
    }
}
