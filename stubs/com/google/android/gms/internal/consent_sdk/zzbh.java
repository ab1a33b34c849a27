// Stand-in for the consent SDK's form-load-failure callback: hands the error to the dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentError;
import consent.ConsentPrompt;

public final class zzbh {
    private final ConsentPrompt.DismissListener listener;

    public zzbh(ConsentPrompt.DismissListener listener) {
        this.listener = listener;
    }

    public void a(ConsentError error) {
        listener.onDismissed(error);
    }
}
