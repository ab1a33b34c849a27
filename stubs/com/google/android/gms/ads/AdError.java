// Stand-in for the ad SDK's ad error (also called z2.a_2): its message.
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    public AdError(int code, String message) {
        this.message = message;
    }
}
