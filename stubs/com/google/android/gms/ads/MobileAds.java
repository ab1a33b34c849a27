// Stand-in for the ad SDK's entry point: initialisation calls its listener back on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Posts an empty status to the listener without initialising anything, unlike the real SDK.
 */
public final class MobileAds {
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        Objects.requireNonNull(context, "Context cannot be null.");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus());
                }
            }
        });
    }
}
