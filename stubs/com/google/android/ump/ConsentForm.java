// Stand-in for the consent SDK's consent form: showing it records the user's consent in the consent information
// and, on the main looper, tells the dismiss listener.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import com.google.android.gms.internal.consent_sdk.zzl;

public final class ConsentForm {
    private final zzl information;

    public ConsentForm(zzl information) {
        this.information = information;
    }

    public void show(Activity activity, final OnConsentFormDismissedListener listener) {
        Objects.requireNonNull(activity, "Activity cannot be null.");
        // Nothing is displayed in this stub: consent is recorded at once, unlike the UMP SDK,
        // which shows the form first.
        information.consentObtained();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDismissed(null);
            }
        });
    }

    public interface OnConsentFormDismissedListener {
        void onDismissed(FormError error);
    }
}
