// Stand-in for the consent SDK's thread check: the consent form is loaded from the main thread only.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzct {
    public static void a() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
