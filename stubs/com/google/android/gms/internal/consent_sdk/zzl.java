// Stand-in for the consent SDK's consent information: the update request (b) runs on the main looper and then
// runs its success listener; ads may be requested (a, canRequestAds) once the user's consent is recorded, which is
// kept in the app's own preferences file for this SDK.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import com.google.android.ump.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentRequestParameters;

public final class zzl {
    private static final String KEY_CONSENT = "consent_obtained";

    private final SharedPreferences store;
    public boolean updated;

    zzl(Context context) {
        this.store = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }

    /** Requests a consent information update; the success listener runs on the main looper. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, final OnConsentInfoUpdateSuccessListener onSuccess) {
        Objects.requireNonNull(activity, "Activity cannot be null.");
        // Unlike UMP's requestConsentInfoUpdate, this stub sends no request, ignores params and
        // has no failure listener, so success is always reported.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                updated = true;
                onSuccess.requestConsent();
            }
        });
    }


    public boolean canRequestAds() {
        return store.getBoolean(KEY_CONSENT, false);
    }

    /** Records the consent given through the consent form. */
    public void consentObtained() {
        store.edit().putBoolean(KEY_CONSENT, true).apply();
    }
}
