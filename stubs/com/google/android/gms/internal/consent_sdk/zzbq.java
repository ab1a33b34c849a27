// Stand-in for the consent SDK's consent form loader: loads the form on the main looper, or reports an error when
// the consent information has not been updated yet.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;

public final class zzbq {
    private final zzl information;

    zzbq(zzl information) {
        this.information = information;
    }

    public void b(final zzbg onLoaded, final zzbh onFailed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!information.updated) {
                    onFailed.a(new FormError(3,
                            "No consent information: request a consent information update first."));
                } else {
                    onLoaded.a(new ConsentForm(information));
                }
            }
        });
    }
}
