// Stand-in for the consent SDK's component holder: one per application, handing out the consent information (b)
// and a consent form loader (c).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    private static zzc instance;

    private final Context context;
    private final zzl information;

    private zzc(Context context) {
        this.context = context;
        this.information = new zzl(context);
    }

    public static synchronized zzc a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new zzc(app);
        }
        return instance;
    }

    public zzl b() {
        return information;
    }

    public zzbq c() {
        return new zzbq(information);
    }
}
