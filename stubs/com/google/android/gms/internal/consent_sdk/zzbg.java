// Stand-in for the consent SDK's form-loaded callback: shows the loaded form on the activity with the dismiss listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentPrompt;

public final class zzbg {
    private final Activity activity;
    private final ConsentPrompt.DismissListener listener;

    public zzbg(Activity activity, ConsentPrompt.DismissListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void a(ConsentPrompt form) {
        form.show(activity, listener);
    }
}
