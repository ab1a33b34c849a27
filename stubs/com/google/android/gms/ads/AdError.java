// Stand-in for the ad SDK's ad error: its message.
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    public AdError(int code, String message) {
        // The code is discarded.
        this.message = message;
    }
}
