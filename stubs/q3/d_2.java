// Stand-in for the ad SDK's interstitial ad load callback.
package q3;

import fullscreen.FullScreenLoadCallback;

public abstract class d_2 extends FullScreenLoadCallback<c_2> {
}
