// Stand-in for the ad SDK's rewarded ad load callback.
package r3;

import fullscreen.FullScreenLoadCallback;

public abstract class b_2 extends FullScreenLoadCallback<a_2> {
}
