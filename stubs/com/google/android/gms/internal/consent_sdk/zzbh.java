// Stand-in for the consent SDK's form-load-failure callback: hands the error to the dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;

public final class zzbh {
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbh(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    public void a(FormError error) {
        listener.onDismissed(error);
    }
}
